/*
 * Checks the 广场 feed of the 快讯 tab on a tall phone screen: label tabs, banners, ads, paging,
 * reading counts, the detail page's bridge, the share card, and likes. openSquare builds a
 * NewsTab, waits for the first ten rows of 推荐, and keeps the server's record of the newest news,
 * so row texts can be compared with the counts the server holds. Taps go through Tap and the
 * NewsTab helpers, which poll until the row or toast changes, and started takes the next activity
 * home started. close destroys home after every test, so its fragments leave the event bus.
 */
package com.ixleto.preread.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.activity.FlashShareActivity;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.MyTagsActivity;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import server.News;
import server.Users;

import static com.ixleto.preread.fragment.NewsTab.news;
import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.fragment.NewsTab.stepOnAndUndo;
import static com.ixleto.preread.fragment.NewsTab.tapUntil;
import static com.ixleto.preread.fragment.NewsTab.tapUntilToast;
import static com.ixleto.preread.testing.Screens.text;
import static com.ixleto.preread.fragment.NewsTab.waitRows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 广场 feed of the 快讯 tab: J17 (tabs, banner, pages, ads), J18 (reading), J19 (like, step on), J20 (share card). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = NewsTab.PHONE)
public class SquareTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private NewsTab tab;
    private InterestTagSubFragment page;
    private RecyclerView list;
    /** The newest news, the first row of 推荐. */
    private News.Item item;

    /** Home on the 快讯 tab, its 广场 feed on 推荐 with its first page. */
    @Before
    public void openSquare() {
        tab = new NewsTab();
        page = tab.square();
        list = page.ryInteresttag;
        // The server's record, so its counts show what the server stored rather than what the row
        // shows.
        item = news(rule.server, "主链升级今晚完成，转账手续费下调");
        // The first page holds ten items, with an ad at position 4.
        waitRows(list, 10);
    }

    @After
    public void close() {
        tab.close();
    }

    private Intent started() {
        // Each call removes the start it returns, so call it once per click.
        return shadowOf(tab.home).getNextStartedActivity();
    }

    @Test
    public void feedByLabelWithBannerPagesAndAds() {
        SquareFragment square = (SquareFragment) page.getParentFragment();
        assertEquals(Arrays.asList("推荐", "区块链", "科技", "财经", "汽车", "体育", "娱乐"), square.tabNames);
        // 推荐 has labelCode "0".
        assertEquals("0", page.labelCode);
        assertEquals("主链升级今晚完成，转账手续费下调", text(row(list, 0), R.id.tv_news_title));

        // The label's banners; a tap opens the banner's page.
        Idle.until(() -> page.rvBanner.getVisibility() == View.VISIBLE);
        // The banner's first child is its ViewPager, holding two banners for this label.
        ViewPager banners = (ViewPager) page.bannerNormal.getChildAt(0);
        assertEquals(2, banners.getAdapter().getCount());
        ((ViewGroup) banners).getChildAt(0).performClick();
        assertEquals(rule.server.baseUrl() + "app/html/banner1.html", started().getStringExtra("url"));

        // Row 4 is an ad: it opens its page, and × takes it off the list.
        list.scrollToPosition(4);
        Idle.until(() -> row(list, 4) != null);
        assertEquals(2, page.adapter.getItemViewType(4));
        Tap.on(row(list, 4).findViewById(R.id.iv_ads));
        assertEquals(rule.server.baseUrl() + "app/html/ad1.html", started().getStringExtra("url"));
        // Closing the ad drops it from newsItems: 10 becomes 9, and the row after it moves to
        // index 4.
        Tap.on(row(list, 4).findViewById(R.id.iv_closeads));
        assertEquals(9, page.newsItems.size());
        assertEquals("两家交易所宣布暂停部分币种充值", page.newsItems.get(4).newsItem.getTitle());

        // Scrolled to its end the list loads page 2, the last (4 rows).
        list.scrollBy(0, 100000);
        Idle.until(() -> page.newsItems.size() == 13);
        assertEquals("年度音乐节阵容公布", page.newsItems.get(12).newsItem.getTitle());
        assertEquals(2, page.pageNumber);
        // At the end with no further page, nothing more loads: the refresh layout returns to its
        // first state (ordinal 0) and the page number stays 2.
        list.scrollBy(0, 100000);
        Idle.until(() -> page.refreshInteresttag.getState().ordinal() == 0);
        assertEquals(2, page.pageNumber);

        // Pulled down it starts again from page 1, with the server's news.
        item.state = News.REVIEWING;
        list.scrollToPosition(0);
        Idle.until(() -> row(list, 0) != null);
        Tap.drag(list, 400);
        Idle.until(() -> page.newsItems.size() == 10 && "新款折叠屏手机发布，售价下探".equals(page.newsItems.get(0).newsItem.getTitle()));

        // iv_selecttab opens the tag choice with the tabs shown.
        square.ivSelecttab.performClick();
        Intent tags = started();
        assertEquals(MyTagsActivity.class.getName(), tags.getComponent().getClassName());
        // The shown tab names go to MyTagsActivity as the selectedlable extra.
        assertEquals(square.tabNames, tags.getStringArrayListExtra("selectedlable"));

        // 体育 has nothing published now: the empty view, and no banner.
        news(rule.server, "城市联赛决赛门票今日开售").state = News.REVIEWING;
        square.tabType.getTabLayout().getTabAt(5).select();
        InterestTagSubFragment sports = (InterestTagSubFragment) square.fragments.get(5);
        assertEquals("5", sports.labelCode);
        Idle.until(() -> sports.ryInteresttag.getChildCount() == 1 && sports.adapter.getItemViewType(0) == 0x555);
        View empty = ((ViewGroup) sports.ryInteresttag.getChildAt(0)).getChildAt(0);
        assertEquals("暂无数据", ((TextView) ((ViewGroup) empty).getChildAt(0)).getText().toString());
        assertEquals(View.GONE, sports.rvBanner.getVisibility());
    }

    @Test
    public void readingCountsAndTheDetailPageRefreshesTheRow() {
        // The intro expands and the read is counted.
        tapUntil(list, 0, R.id.tv_news_details, R.id.tv_look, "321");
        assertEquals(99, ((TextView) row(list, 0).findViewById(R.id.tv_news_details)).getMaxLines());
        Idle.until(() -> item.readCount == 321);

        // The title opens the detail page.
        Tap.on(row(list, 0).findViewById(R.id.tv_news_title));
        Intent detail = started();
        assertEquals(H5Activity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getStringExtra("url").endsWith("flashDetails.html?newsId=" + item.newsId));
        // The from extra names this fragment's class.
        assertEquals("InterestTagSubFragment", detail.getStringExtra("from"));

        // The page reports a like and the comments: the row shows them.
        ActivityController<H5Activity> h5 = Robolectric.buildActivity(H5Activity.class, detail).setup();
        WebView web = (WebView) ((ViewGroup) h5.get().webLinear.getChildAt(0)).getChildAt(0);
        ((H5Activity.JavascriptBridge) shadowOf(web).getJavascriptInterface("android"))
                .totalnumber("1", "1", "15", String.valueOf(item.newsId));
        Idle.until(() -> "89".equals(text(row(list, 0), R.id.tv_awesome)));
        assertEquals("15", text(row(list, 0), R.id.tv_comment));
        // Destroyed so the detail screen doesn't outlive the test.
        h5.destroy();
    }

    /** J20: the row's share card is saved as a picture, or shared to an installed platform app. */
    @Test
    public void shareCardSavedOrSharedAndTheRowCounts() {
        // Storage permissions are granted so the card picture can be written.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Tap.on(row(list, 0).findViewById(R.id.ll_forward));
        Intent card = started();
        assertEquals(FlashShareActivity.class.getName(), card.getComponent().getClassName());
        ActivityController<FlashShareActivity> opened = Robolectric.buildActivity(FlashShareActivity.class, card).setup();
        FlashShareActivity flash = opened.get();
        assertEquals(item.title, flash.tvShareTitle.getText().toString());
        assertEquals(item.introduce, flash.tvShareContent.getText().toString());
        // 320 is the read count before this test reads anything.
        assertEquals("320", flash.tvReadcount.getText().toString());
        // A 星期 day mark and a full-width space, then the date and the time to the second.
        assertTrue(flash.tvShareTime.getText().toString().matches("星期.　\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        File pictures = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "preread");
        ShadowToast.reset();
        choose(flash, "保存图片");
        assertEquals("图片已保存", ShadowToast.getTextOfLatestToast());
        // The picture lands in the public Pictures directory under preread, with a .jpg name.
        assertTrue(pictures.listFiles()[0].getName().endsWith(".jpg"));

        // WeChat is not installed: it says so, and nothing is shared or counted.
        choose(flash, "微信");
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
        assertFalse(flash.isFinishing());
        // shareCount stays at 40 while the platform is not installed.
        assertEquals(40, item.shareCount);

        // Marks the platform installed for this part only; the finally clears it and destroys the
        // share screen, so later tests see it as not installed.
        UMShareAPI.setPlatformInstalled(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-20"));
        try {
            choose(flash, "微信");
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
            assertTrue(flash.isFinishing());
            // A successful share counts once: 40 becomes 41 on the server and in the row.
            Idle.until(() -> item.shareCount == 41);
            assertEquals("41", text(row(list, 0), R.id.tv_forward));
        } finally {
            UMShareAPI.setPlatformInstalled(SHARE_MEDIA.WEIXIN, null);
            opened.destroy();
        }
    }

    private static void choose(FlashShareActivity flash, String target) {
        // Clicks each share icon whose title matches, by adapter position, then idles the looper
        // for the posted work.
        for (int i = 0; i < flash.shareIcons.size(); i++) {
            if (flash.shareIcons.get(i).getTitle().equals(target)) {
                flash.rvShare.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void likeAndStepOnWithTheirRefusalsAndUndo() {
        // Logged out, both taps only give the 请先登录 toast.
        tapUntilToast(list, 0, R.id.ll_awesome, "请先登录");
        tapUntilToast(list, 0, R.id.ll_stepon, "请先登录");

        // Signed in after home opened; the like then counts, 88 becomes 89 with attitude 1 for the
        // user, and stepping on is refused.
        Users.User user = SignedIn.as(rule.server, "13800000019");
        tapUntil(list, 0, R.id.ll_awesome, R.id.tv_awesome, "89");
        assertEquals(Integer.valueOf(1), item.attitudes.get(user.userId));
        tapUntilToast(list, 0, R.id.ll_stepon, "已经点过赞，不能踩了哦");

        // The server's answer after a refresh shows the like.
        Tap.drag(list, 400);
        Idle.until(() -> page.refreshInteresttag.getState().ordinal() == 0 && "89".equals(text(row(list, 0), R.id.tv_awesome)));
        assertEquals(1, page.newsItems.get(0).newsItem.getAttitude());
        assertEquals(R.drawable.icon_awesomeed, shadowOf(((android.widget.ImageView) row(list, 0).findViewById(R.id.iv_awesome)).getDrawable()).getCreatedFromResId());

        // A second like tap undoes it: 89 becomes 88 on the server too, leaving the row liked
        // before and now not, as stepOnAndUndo needs.
        tapUntil(list, 0, R.id.ll_awesome, R.id.tv_awesome, "88");
        assertEquals(88, item.appreciateCount);
        stepOnAndUndo(list, item, user.userId);
    }
}
