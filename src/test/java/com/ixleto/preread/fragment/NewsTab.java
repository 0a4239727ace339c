/*
 * Builds a HomeActivity when constructed, exposes its 快讯 fragment, and gives the feed tests shared
 * helpers for waiting on rows, tapping row children and finding news on the replacement server.
 * square and dynamic reach their pages through the pager adapters' fragment lists, so they need
 * home already set up. settle moves the looper's clock forward and draws a frame so pager turns
 * finish. The static tap helpers poll until a row text or the latest toast matches, because server
 * answers come later. Callers must call close after each test.
 */
package com.ixleto.preread.fragment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixleto.preread.R;
import com.ixleto.preread.activity.HomeActivity;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Tap;

import org.junit.Assert;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.News;
import server.ReplacementServer;

import java.time.Duration;

import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.testing.Screens.text;
import static org.robolectric.Shadows.shadowOf;

/** The 快讯 tab of a home screen started for a test, and what the tests of its lists share. */
final class NewsTab {

    /** A phone screen tall enough for a whole news row under the banner. */
    static final String PHONE = "w360dp-h760dp";

    /**
     * Field initializers run in order: home is built and set up before newsLetter is read, so
     * constructing a NewsTab is enough to have the tab ready.
     */
    final ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
    final HomeActivity home = controller.get();
    final NewsLetterFragment newsLetter = (NewsLetterFragment) home.fragments[HomeActivity.TAB_NEWS];

    /** Closes home, so its fragments leave the event bus and hear no later test's events. */
    void close() {
        controller.destroy();
    }

    /** The 广场 page shown, once its first rows have come. */
    InterestTagSubFragment square() {
        // Page 1 of the 快讯 pager is the square; its own pages exist only after its label list
        // arrives, hence the first wait.
        SquareFragment square = (SquareFragment) ((MyPagerAdapter) newsLetter.vpNewsletter.getAdapter()).fragments.get(1);
        Idle.until(() -> !square.fragments.isEmpty());
        InterestTagSubFragment page = (InterestTagSubFragment) square.fragments.get(square.vpType.getCurrentItem());
        // The adapter stays null until the first answer; a child count above 0 means rows have
        // been laid out.
        Idle.until(() -> page.adapter != null && page.ryInteresttag.getChildCount() > 0);
        return page;
    }

    /** The 动态 page, showing 关注 (page 0) or 推荐 (page 1), once the pagers have turned. */
    Fragment dynamic(int page) {
        // 动态 is selected before its fragment is read, so its pager and buttons are in place.
        newsLetter.tabNewsletter.getTabLayout().getTabAt(0).select();
        settle();
        DynamicFragment dynamic = (DynamicFragment) ((MyPagerAdapter) newsLetter.vpNewsletter.getAdapter()).fragments.get(0);
        (page == 0 ? dynamic.buttonAttention : dynamic.buttonRecommend).performClick();
        settle();
        return ((DynamicFragment.ViewPagerFragmentAdapter) dynamic.vpMessage.getAdapter()).fragments.get(page);
    }

    /** Lets a pager's page turn run to its end: its time passes and a frame is drawn. */
    void settle() {
        // A second of looper time lets the scroll end; drawing the decor view into an offscreen
        // bitmap gives the frame the turn needs, and the last idle runs what the draw posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = home.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the list holds that many rows and shows the first. */
    static void waitRows(RecyclerView list, int rows) {
        // Both conditions are needed: the count can be right before layout has bound row 0.
        Idle.until(() -> list.getAdapter().getItemCount() == rows && row(list, 0) != null);
    }

    /** J19 on the first row, liked before and now not: step on, the refusal to like, undo. */
    static void stepOnAndUndo(RecyclerView list, News.Item item, long userId) {
        // item is the server's record, so despiseCount and attitudes check what the server stored,
        // not just what the row shows.
        tapUntil(list, 0, R.id.ll_stepon, R.id.tv_stepon, "1");
        tapUntilToast(list, 0, R.id.ll_awesome, "已经点过踩，不能赞了哦");
        Assert.assertEquals(1, item.despiseCount);
        tapUntil(list, 0, R.id.ll_stepon, R.id.tv_stepon, "0");
        Assert.assertFalse(item.attitudes.containsKey(userId));
    }

    /** Taps a row's child as a finger would and waits for the toast it leads to. */
    static void tapUntilToast(RecyclerView list, int position, int id, String toast) {
        // Reset first, so an identical earlier toast can't end the wait.
        ShadowToast.reset();
        Tap.on(row(list, position).findViewById(id));
        Idle.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps a row's child and waits until the row's text view shows the text. */
    static void tapUntil(RecyclerView list, int position, int id, int textId, String text) {
        Tap.on(row(list, position).findViewById(id));
        Idle.until(() -> text.equals(text(row(list, position), textId)));
    }

    static News.Item news(ReplacementServer server, String title) {
        // Linear search of the server's news by exact title; an unknown title fails the test with
        // the title as the message instead of returning null.
        for (News.Item item : server.news.all()) {
            if (item.title.equals(title)) {
                return item;
            }
        }
        throw new AssertionError(title);
    }
}
