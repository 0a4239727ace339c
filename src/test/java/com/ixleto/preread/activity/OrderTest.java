/*
 * Drives the order screen against the test server held by ServerRule, with Screens opening
 * activities and reporting toasts and started screens. The first test places two orders from one
 * promotion to the signed-in provider. It checks the to-confirm row and opens its details, then
 * prices one order through ModifyPriceDialog and refuses the other. The second test signs in the
 * buyer and pays an already-priced order from the to-pay tab through the payment page's bridge
 * calls. Order states are read from the server's own order objects, which the app's requests
 * change in place.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.fragment.MyOrderFragment;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.ui.dialog.ModifyPriceDialog;
import server.OrderApi;
import server.Users;
import server.Wallets;

import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.testing.Screens.toast;
import static com.ixleto.preread.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** J53 and J54: 我的订单, incoming orders priced or refused, and an order paid. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Switches the pager to the tab without animation, takes that tab's fragment and waits until
     * its list has a first row. Callers therefore only touch a tab after its data has loaded, and
     * a tab with no orders keeps the wait from ever being met.
     */
    private MyOrderFragment list(MyOrderActivity orders, int tab) {
        orders.vpOrder.setCurrentItem(tab, false);
        MyOrderFragment list = (MyOrderFragment) orders.fragments.get(tab);
        Idle.until(() -> row(list.mrecyclerview, 0) != null);
        return list;
    }

    @Test
    public void incomingOrdersPricedOrRefused() {
        // The buyer owns the promotion and only the provider is signed in, so both orders show up
        // as the provider's incoming ones.
        Users.User buyer = rule.server.users.create("13800000154", "广告主");
        OrderApi.Promotion promotion = rule.server.orders.promote(buyer, "招聘推广", "科技", "100 - 500");
        Users.User provider = SignedIn.as(rule.server, "13800000054");
        OrderApi.Order refused = rule.server.orders.place(promotion, provider);
        // The order placed second is the one shown at row 0: the row tapped for pricing below ends
        // with priced, not refused, changed.
        OrderApi.Order priced = rule.server.orders.place(promotion, provider);
        MyOrderActivity orders = screens.open(MyOrderActivity.class, null);
        // Pager order matters: list(orders, 1) later relies on index 1 being the to-pay tab.
        assertEquals(Arrays.asList("待确认", "待支付", "已支付", "已完成", "失效"), orders.titles);
        MyOrderFragment toConfirm = list(orders, 0);
        View row = row(toConfirm.mrecyclerview, 0);
        assertEquals("招聘推广", text(row, R.id.tv_title));
        // The introduction joins the category and the price range with a full-width space and a
        // currency suffix.
        assertEquals("科技　100 - 500元", text(row, R.id.tv_introduce));
        assertEquals("待确认", text(row, R.id.tv_positive));

        TextView title = row.findViewById(R.id.tv_title);
        // Before the row is opened its title uses the unread colour; after the detail page starts
        // it turns to color868686, and the server marks the message at notifyIds[1] of the shown
        // order as read.
        assertEquals(ContextCompat.getColor(orders, R.color.color010101), title.getCurrentTextColor());
        row.performClick();
        Intent details = Screens.started(orders, H5Activity.class);
        assertEquals("https://static.newsapp.example/mobile-app/html/promotionDetails.html", details.getStringExtra("url"));
        assertEquals(String.valueOf(promotion.extensionId), details.getStringExtra("extensionId"));
        assertEquals("0", details.getStringExtra("isModify"));
        Idle.until(() -> ContextCompat.getColor(orders, R.color.color868686)
                == ((TextView) row(toConfirm.mrecyclerview, 0).findViewById(R.id.tv_title)).getCurrentTextColor());
        assertEquals(1, rule.server.messages.byId(priced.notifyIds[1]).isRead);

        Tap.on(row(toConfirm.mrecyclerview, 0).findViewById(R.id.tv_positive));
        ModifyPriceDialog dialog = toConfirm.priceDialog;
        assertEquals("平台将会抽成20%，请您合理确定价格！", ((TextView) dialog.findViewById(R.id.tv_tip)).getText().toString());
        EditText price = dialog.findViewById(R.id.vi_content);
        View confirm = dialog.findViewById(R.id.vi_confirm_button);
        // Each rejected entry keeps the dialog open with its own toast: empty, zero, 50 below the
        // range, and an eleven-digit number above it. Only 200, inside 100 - 500, is accepted.
        confirm.performClick();
        toast("请输入价格");
        price.setText("0");
        confirm.performClick();
        toast("不能输入0哦");
        price.setText("50");
        confirm.performClick();
        toast("请输入100 - 500的价格");
        price.setText("12345678901");
        confirm.performClick();
        toast("请输入100 - 500的价格");
        price.setText("200");
        confirm.performClick();
        // The accepted price removes that order from the to-confirm list, leaving one row, closes
        // the dialog and sets the server order to status 2 with actualPrice 200.
        Idle.until(() -> toConfirm.adapter.getData().size() == 1);
        assertFalse(dialog.isShowing());
        assertEquals(2, priced.status);
        assertEquals(200, priced.actualPrice, 0);

        // Refusing needs no dialog: the last row leaves the list and the order's status becomes 4.
        Tap.on(row(toConfirm.mrecyclerview, 0).findViewById(R.id.tv_negative));
        Idle.until(() -> toConfirm.adapter.getData().isEmpty());
        assertEquals(4, refused.status);
        // The priced order now appears on the to-pay tab, its price rendered as a double, so 200
        // reads "200.0".
        assertEquals("200.0", list(orders, 1).adapter.getData().get(0).order.getActualPrice() + "");
    }

    @Test
    public void orderPaidWithWechatAlipayOrBalance() {
        // Roles are reversed here: the buyer is signed in, so the order is one to pay rather than
        // to price.
        Users.User buyer = SignedIn.as(rule.server, "13800000053");
        Users.User provider = rule.server.users.create("13800000153", "接单人");
        OrderApi.Order order = rule.server.orders.place(rule.server.orders.promote(buyer, "新品推广", "汽车", "100 - 500"), provider);
        // The provider's confirmation at "300" is what moves the order onto the to-pay tab.
        rule.server.orders.confirm(order, provider.userId, "300");
        MyOrderActivity orders = screens.open(MyOrderActivity.class, null);
        MyOrderFragment toPay = list(orders, 1);
        View row = row(toPay.mrecyclerview, 0);
        assertEquals("支付", text(row, R.id.tv_positive));
        Tap.on(row.findViewById(R.id.tv_positive));
        H5Activity page = screens.next(orders, H5Activity.class);
        assertEquals("https://static.newsapp.example/mobile-app/html/orderPayment.html", page.getIntent().getStringExtra("url"));
        String orderId = page.getIntent().getStringExtra("orderId");
        assertEquals(String.valueOf(order.orderId), orderId);
        assertEquals("300.0", page.getIntent().getStringExtra("orderMoney"));

        // The page's script calls are made directly with types "1", "2" and "3". In this
        // environment the first two fail with the toasts shown, and the third fails for lack of
        // balance, so the order is still status 2.
        H5ActivityTest.page(page).paymentType("1", orderId);
        toast("你没有安装微信");
        H5ActivityTest.page(page).paymentType("2", orderId);
        toast("支付取消");
        H5ActivityTest.page(page).paymentType("3", orderId);
        toast("余额不足");
        assertEquals(2, order.status);

        // Crediting 500 to the buyer's RMB wallet lets balance payment go through: the page
        // finishes, the row leaves the list, status becomes 3, and 500 minus the 300 paid leaves
        // 200.
        rule.server.wallets.move(buyer.userId, Wallets.RMB, 500, "充值");
        H5ActivityTest.page(page).paymentType("3", orderId);
        Idle.until(page::isFinishing);
        toast("支付成功");
        Idle.until(() -> toPay.adapter.getData().isEmpty());
        assertEquals(3, order.status);
        assertEquals(200, rule.server.wallets.account(buyer.userId, Wallets.RMB).balance, 0);
    }
}
