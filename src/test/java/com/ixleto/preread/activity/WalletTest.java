/*
 * Tests the wallet's balance list, recharge and withdrawal through the H5 page bridge against the
 * test server, whose wallets, pay and user stores the tests seed and read directly. balances()
 * opens the wallet, taps through to the balance list and waits for its second row. shows() polls
 * the first row until both its balance and frozen text match, because the list reloads
 * asynchronously. Alipay's PayTask and AuthTask take canned answers through static setters, which
 * are cleared after each test. paysOnCreation plays the part of the payment app: it waits for the
 * server to record a new payment and marks that payment paid.
 */
package com.ixleto.preread.activity;

import android.view.View;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import server.PayApi;
import server.Users;
import server.Wallets;

import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.testing.Screens.toast;
import static com.ixleto.preread.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J50-J52: the balances of the wallet, recharging them and withdrawing to Alipay. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @After
    public void noPayments() {
        // Both answers are static, so they are cleared here to keep one test's outcome out of the
        // next.
        PayTask.setTestAnswer(null);
        AuthTask.setTestAnswer(null);
    }

    private MyBalanceActivity balances() {
        MyWalletActivity wallet = screens.open(MyWalletActivity.class, null);
        wallet.rvWalletBalance.performClick();
        MyBalanceActivity balances = screens.next(wallet, MyBalanceActivity.class);
        // Waiting for row 1 means both currency rows, RMB and points, are bound before any test
        // reads them.
        Idle.until(() -> row(balances.mrecyclerview, 1) != null);
        return balances;
    }

    private static void shows(MyBalanceActivity balances, String balance, String frozen) {
        // Both texts are checked in one condition, so a row with only one field updated does not
        // pass.
        Idle.until(() -> balance.equals(text(row(balances.mrecyclerview, 0), R.id.tv_balance))
                && frozen.equals(text(row(balances.mrecyclerview, 0), R.id.tv_freeze)));
    }

    @Test
    public void balancesOnePerCurrency() {
        Users.User user = SignedIn.as(rule.server, "13800000050");
        // 88.5 is moved in and 8.5 frozen, so the row shows 88.5 - 8.5 = 80.0 available and 8.5
        // frozen.
        rule.server.wallets.move(user.userId, Wallets.RMB, 88.5, "充值");
        rule.server.wallets.freeze(user.userId, Wallets.RMB, 8.5, "提现到支付宝");
        MyBalanceActivity balances = balances();
        assertEquals("我的余额", balances.tvHeadtitle.getText().toString());
        View rmb = row(balances.mrecyclerview, 0);
        View points = row(balances.mrecyclerview, 1);
        assertEquals("RMB", text(rmb, R.id.tv_type));
        shows(balances, "80.0", "8.5");
        assertEquals(View.VISIBLE, rmb.findViewById(R.id.ll_operating).getVisibility());
        assertEquals("积分", text(points, R.id.tv_type));
        assertEquals("500.0", text(points, R.id.tv_balance));
        // Only the RMB row offers the recharge and withdraw buttons.
        assertTrue(points.findViewById(R.id.ll_operating).getVisibility() != View.VISIBLE);

        // The head button on this screen opens the bill details page in H5Activity.
        balances.tvHeadfinish.performClick();
        assertEquals("https://static.newsapp.example/mobile-app/html/billDetails.html",
                Screens.started(balances, H5Activity.class).getStringExtra("url"));
    }

    /** The user pays in the WeChat or Alipay app: the payment the app asks for is paid before the app hears back. */
    private void paysOnCreation(Users.User user, Runnable ask) throws InterruptedException {
        // The newest payment is remembered so that the loop below can spot the one created by the
        // ask.
        PayApi.Payment before = rule.server.pay.newest(user.userId);
        ask.run();
        // Compared by reference: a new payment object ends the wait, which gives up after 1000
        // rounds of 10 ms.
        for (int i = 0; rule.server.pay.newest(user.userId) == before; i++) {
            assertTrue(i < 1000);
            Thread.sleep(10);
        }
        // The payment is marked paid on the server before the app checks it, as a real payment app
        // would have done.
        rule.server.pay.markPaid(rule.server.pay.newest(user.userId).orderId);
    }

    @Test
    public void rechargeWithWechatOrAlipay() throws InterruptedException {
        Users.User user = SignedIn.as(rule.server, "13800000051");
        MyBalanceActivity balances = balances();
        Tap.on(row(balances.mrecyclerview, 0).findViewById(R.id.tv_positive));
        H5Activity page = screens.next(balances, H5Activity.class);
        assertEquals("https://static.newsapp.example/mobile-app/html/recharge.html", page.getIntent().getStringExtra("url"));

        // Channel "1" without WeChat installed fails at once with a toast.
        H5ActivityTest.page(page).recharge("1", "100");
        toast("你没有安装微信");
        // Channel "2" with no canned PayTask answer ends as cancelled.
        H5ActivityTest.page(page).recharge("2", "100");
        toast("支付取消");
        // The cancelled attempt still left a 100 payment on the server, unpaid.
        assertTrue(rule.server.pay.newest(user.userId).amount == 100 && !rule.server.pay.newest(user.userId).paid);

        Map<String, String> paid = new HashMap<>();
        // Result status 9000 is the answer that leads to the success path and the 支付成功 toast
        // below.
        paid.put("resultStatus", "9000");
        PayTask.setTestAnswer(paid);
        paysOnCreation(user, () -> H5ActivityTest.page(page).recharge("2", "100"));
        Idle.until(page::isFinishing);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // Only the paid payment counts, so the balance is 100.0, not 200.0.
        shows(balances, "100.0", "0.0");
    }

    @Test
    public void withdrawToAlipayOnceAuthorised() {
        Users.User user = SignedIn.as(rule.server, "13800000052");
        MyBalanceActivity balances = balances();
        // With a zero balance the withdraw tap only shows a toast and opens no page.
        Tap.on(row(balances.mrecyclerview, 0).findViewById(R.id.tv_negative));
        toast("当前没有可提现的余额");
        assertNull(shadowOf(balances).getNextStartedActivity());

        // Money is added on the server only; the drag pulls the list down so it reloads and shows
        // it.
        rule.server.wallets.move(user.userId, Wallets.RMB, 100, "充值");
        Tap.drag(balances.mrecyclerview, 400);
        shows(balances, "100.0", "0.0");
        Tap.on(row(balances.mrecyclerview, 0).findViewById(R.id.tv_negative));
        H5Activity page = screens.next(balances, H5Activity.class);
        assertEquals("https://static.newsapp.example/mobile-app/html/applicationForCash.html", page.getIntent().getStringExtra("url"));
        // The page receives the balance and currency as string extras taken from the row.
        assertEquals("100.0", page.getIntent().getStringExtra("balance"));
        assertEquals("RMB", page.getIntent().getStringExtra("isCurrency"));

        // Without an AuthTask answer the first withdrawal attempt fails at authorisation.
        H5ActivityTest.page(page).applicaitonForCash("30", "RMB", "2");
        toast("授权失败");
        Map<String, String> authorised = new HashMap<>();
        authorised.put("resultStatus", "9000");
        // The user_id inside the result string is what the server stores as the wallet's
        // aliUserId.
        authorised.put("result", "success=true&result_code=200&user_id=2088000000000052");
        AuthTask.setTestAnswer(authorised);
        H5ActivityTest.page(page).applicaitonForCash("30", "RMB", "2");
        // Authorisation succeeds but does not submit, so a third call is needed to actually apply.
        toast("授权成功，请从新提交申请");
        assertEquals("2088000000000052", rule.server.wallets.of(user.userId).aliUserId);

        H5ActivityTest.page(page).applicaitonForCash("30", "RMB", "2");
        toast("申请成功，等待到账");
        assertTrue(page.isFinishing());
        // Withdrawing 30 of 100 leaves 70.0 available and 30.0 frozen until the payout.
        shows(balances, "70.0", "30.0");
    }
}
