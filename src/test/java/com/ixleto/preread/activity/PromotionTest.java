/*
 * Exercises the promotions list: row order and status icons, a new promotion whose picture goes
 * through the H5 page's bridge, a reload when that page goes back, a delete, and paging. Server
 * promotions are created through the test server, and the status icons are identified by the
 * drawable resource they were created from. The second test pages through 21 items and checks that
 * a refresh NavRequest reloads from the first page.
 */
package com.ixleto.preread.activity;

import android.view.View;
import android.widget.ImageView;

import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Photos;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.util.NavRequest;
import server.OrderApi;
import server.Users;

import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J55: the promotions with their status, a new one with its picture, a reload and a delete. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Returns the resource id the row's status image was created from, so a test can tell the
     * review icons apart.
     */
    private static int status(View row) {
        return shadowOf(((ImageView) row.findViewById(R.id.iv_status)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void promotionsListedAddedAndDeleted() throws IOException {
        Users.User owner = SignedIn.as(rule.server, "13800000055");
        rule.server.orders.promote(owner, "招聘前端工程师", "科技", "100 - 500");
        OrderApi.Promotion approved = rule.server.orders.promote(owner, "新车上市", "汽车", "1000 - 3000");
        // Status 2 shows the success icon; the untouched promotion shows the under-review icon,
        // and the newer one is listed first.
        approved.status = 2;
        PromotionActivity promotions = screens.open(PromotionActivity.class, null);
        Idle.until(() -> row(promotions.mrecyclerview, 1) != null);
        View first = row(promotions.mrecyclerview, 0);
        View second = row(promotions.mrecyclerview, 1);
        assertEquals("新车上市", text(first, R.id.tv_title));
        assertEquals(R.drawable.icon_successfulreview, status(first));
        assertEquals(R.drawable.icon_underreview, status(second));
        // The approved row hides its change-details area, while the one under review offers
        // delete.
        assertEquals(View.GONE, first.findViewById(R.id.ll_changedatails).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.iv_delete).getVisibility());

        promotions.ivPromotion.performClick();
        H5Activity page = screens.next(promotions, H5Activity.class);
        assertEquals("https://static.newsapp.example/mobile-app/html/extension.html", page.getIntent().getStringExtra("url"));
        // Calling the bridge method opens the picture dialog; the picked picture is uploaded, and
        // its URL is handed back to the page through obtainExtensionImg.
        H5ActivityTest.page(page).addExtensionImg();
        assertTrue(page.pictureDialog.isShowing());
        page.pictureDialog.findViewById(R.id.select_fromalbum).performClick();
        Photos.pick(page, Photos.png(page, "ad"));
        Idle.until(() -> String.valueOf(shadowOf(H5ActivityTest.webView(page)).getLastEvaluatedJavascript())
                .startsWith("obtainExtensionImg('" + rule.server.baseUrl() + "upload/"));

        // Added on the server while the page is open; going back finishes the page and the list
        // reloads with three rows, the newest on top.
        rule.server.orders.promote(owner, "周末促销", "娱乐", "200 - 800");
        H5ActivityTest.page(page).backPromotionList();
        assertTrue(page.isFinishing());
        Idle.until(() -> promotions.adapter.getData().size() == 3
                && "周末促销".equals(text(row(promotions.mrecyclerview, 0), R.id.tv_title)));

        // Row 2 is the oldest, still under review; scrolling binds it so its delete can be tapped,
        // leaving 新车上市 at row 1.
        promotions.mrecyclerview.scrollToPosition(2);
        Idle.until(() -> row(promotions.mrecyclerview, 2) != null);
        Tap.on(row(promotions.mrecyclerview, 2).findViewById(R.id.iv_delete));
        Idle.until(() -> promotions.adapter.getData().size() == 2);
        assertEquals("新车上市", text(row(promotions.mrecyclerview, 1), R.id.tv_title));
    }

    @Test
    public void aReloadAfterPagingStartsFromTheFirstPage() {
        Users.User owner = SignedIn.as(rule.server, "13800000057");
        // Twenty-one promotions with pages of ten: scrolling to the end twice loads 10, then 20,
        // then 21.
        for (int i = 1; i <= 21; i++) {
            rule.server.orders.promote(owner, "推广" + i, "科技", "100 - 500");
        }
        PromotionActivity promotions = screens.open(PromotionActivity.class, null);
        Idle.until(() -> promotions.adapter.getData().size() == 10);
        promotions.mrecyclerview.scrollBy(0, 100000);
        Idle.until(() -> promotions.adapter.getData().size() == 20);
        promotions.mrecyclerview.scrollBy(0, 100000);
        Idle.until(() -> promotions.adapter.getData().size() == 21);

        // What the promotion page posts on its way back.
        EventBus.getDefault().post(new NavRequest("refreshpromotion", null));
        // The refresh reloads only the first page, newest first, so index 9 holds 推广12 (21 - 9).
        Idle.until(() -> promotions.adapter.getData().size() == 10
                && "推广21".equals(text(row(promotions.mrecyclerview, 0), R.id.tv_title)));
        assertEquals("推广12", promotions.adapter.getData().get(9).getTitle());
    }
}
