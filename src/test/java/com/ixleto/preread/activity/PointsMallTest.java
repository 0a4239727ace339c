/*
 * Opens the points mall for a signed-in user and checks a voucher row, the voucher page it opens
 * and the script that page runs once loaded. It also checks a row already redeemed further down.
 * Two redemptions are then made on the server, and the records screen is opened from the mall,
 * where each record opens either an outside page or the voucher page.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.Users;

import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J56: the points mall (banners, vouchers and their pages) and the redemption records. */
@RunWith(RobolectricTestRunner.class)
public class PointsMallTest {

    /**
     * Shared by the mall's voucher rows and by records that point back to one of the app's own
     * vouchers.
     */
    static final String VOUCHER_PAGE = "https://static.newsapp.example/mobile-app/html/commodityDetails.html";

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @Test
    public void vouchersAndRedemptionRecords() {
        Users.User user = SignedIn.as(rule.server, "13800000056");
        TokenStoreActivity store = screens.open(TokenStoreActivity.class, null);
        Idle.until(() -> row(store.ryTokenstore, 1) != null);
        // The first voucher sits at row 1; waiting for it means the banners have loaded too.
        assertEquals(2, store.bannerList.size());
        View first = row(store.ryTokenstore, 1);
        assertEquals("视频会员月卡", text(first, R.id.tv_goodsname));
        assertEquals("300积分", text(first, R.id.tv_needscore));
        assertEquals("立即兑换", text(first, R.id.tv_exchange));

        first.performClick();
        H5Activity page = screens.next(store, H5Activity.class);
        assertEquals(VOUCHER_PAGE, page.getIntent().getStringExtra("url"));
        WebView web = H5ActivityTest.webView(page);
        // Robolectric loads no page, so finishing it by hand is what makes the activity run its
        // script, which the shadow records as the last evaluated JavaScript.
        shadowOf(web).getWebViewClient().onPageFinished(web, VOUCHER_PAGE);
        // The arguments are the user id and the stored token, then '1' and '0'.
        assertEquals("getVouchersId('" + user.userId + "','" + SPStaticUtils.getString("token") + "','1','0')",
                shadowOf(web).getLastEvaluatedJavascript());
        // Scrolling binds row 3 so that its button text can be read.
        store.ryTokenstore.scrollToPosition(3);
        Idle.until(() -> "已兑换".equals(text(row(store.ryTokenstore, 3), R.id.tv_exchange)));

        rule.server.mall.redeem(user, 1);
        rule.server.mall.redeem(user, 2);
        // Clicking tvHeadfinish starts RedemptionRecordActivity.
        store.tvHeadfinish.performClick();
        RedemptionRecordActivity records = screens.next(store, RedemptionRecordActivity.class);
        Idle.until(() -> row(records.ryRecord, 1) != null);
        assertEquals("咖啡代金券 10元", text(row(records.ryRecord, 0), R.id.tv_goodsname));
        assertEquals("有效期至:2027-03-31", text(row(records.ryRecord, 0), R.id.tv_date));
        // The two records open different pages: row 0 an outside shop link, row 1 the app's
        // voucher page with vouchersId and type both "1".
        row(records.ryRecord, 0).performClick();
        assertEquals("https://shop.newsapp.example/coupon", Screens.started(records, H5Activity.class).getStringExtra("url"));
        row(records.ryRecord, 1).performClick();
        Intent own = Screens.started(records, H5Activity.class);
        assertEquals(VOUCHER_PAGE, own.getStringExtra("url"));
        assertEquals("1", own.getStringExtra("vouchersId"));
        assertEquals("1", own.getStringExtra("type"));
    }
}
