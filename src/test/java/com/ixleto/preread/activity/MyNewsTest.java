/*
 * Tests NewsLetterActivity's three pages, 已发布, 审核中 and 未通过, each a ReleaseNewsFragment in a
 * MyPagerAdapter. News is created on the server with a chosen state and author. Each page is then
 * checked for only its own rows and for the controls they show. Opening, editing and deleting are
 * tried from the rows. A refreshNews NavRequest posted on EventBus must reload 审核中 while 已发布 keeps
 * what it loaded.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.fragment.ReleaseNewsFragment;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.util.NavRequest;
import server.News;
import server.Users;

/** J25, my published news: 已发布 / 审核中 / 未通过, a published row's page, edit, delete, refreshNews. */
@RunWith(RobolectricTestRunner.class)
public class MyNewsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Rule
    public Screens screens = new Screens();

    /**
     * Builds a news item that uses the title as its introduction and the current time, with the
     * given author and state. It stores the item on the server and returns the server's item.
     */
    private News.Item news(Users.User author, String title, int state) {
        News.Item item = new News.Item();
        item.title = title;
        item.introduce = title;
        item.labelCode = 2;
        item.authorId = author.userId;
        item.time = System.currentTimeMillis();
        item.state = state;
        return rule.server.news.add(item);
    }

    /**
     * Pages are indexed 0 for 已发布, 1 for 审核中 and 2 for 未通过.
     */
    private static ReleaseNewsFragment tab(NewsLetterActivity screen, int index) {
        return (ReleaseNewsFragment) ((MyPagerAdapter) screen.vpNewsletter.getAdapter()).getItem(index);
    }

    /** Swipes to the tab's page (the tab strip follows). */
    private static ReleaseNewsFragment select(NewsLetterActivity screen, int index) {
        // The page is changed without smooth scrolling, and the looper is drained so the listeners
        // update the tab strip before the assert.
        screen.vpNewsletter.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(index, screen.tabNewsletter.getTabLayout().getSelectedTabPosition());
        return tab(screen, index);
    }

    /** The title the row at the position shows; null while none shows there (or the empty view does). */
    private static String title(RecyclerView list, int position) {
        View row = Screens.row(list, position);
        return row == null || row.findViewById(R.id.tv_title) == null ? null : Screens.text(row, R.id.tv_title);
    }

    @Test
    public void myNewsByStateOpenEditDeleteAndRefresh() {
        Users.User me = SignedIn.as(rule.server, "13800000025");
        // Another user's published news must not appear, which is why the 已发布 page below holds
        // exactly one row.
        news(rule.server.users.byPhone("19900000001"), "别人的快讯", News.PUBLISHED);
        News.Item published = news(me, "已经发布的快讯", News.PUBLISHED);
        News.Item reviewing = news(me, "等待审核的快讯", News.REVIEWING);
        news(me, "未通过的快讯", News.REFUSED);

        NewsLetterActivity screen = screens.open(NewsLetterActivity.class, new Intent());
        assertEquals("我的快讯", screen.tvHeadtitle.getText().toString());
        RecyclerView publishedList = tab(screen, 0).mrecyclerview;
        Idle.until(() -> tab(screen, 0).newsList.size() == 1);
        assertEquals("已经发布的快讯", title(publishedList, 0));
        // Published rows hide the edit and delete controls.
        assertEquals(View.GONE, Screens.row(publishedList, 0).findViewById(R.id.ll_changedatails).getVisibility());
        Screens.row(publishedList, 0).performClick();
        Intent page = Screens.started(screen, H5Activity.class);
        assertTrue(page.getStringExtra("url").endsWith("flashDetails.html?newsId=" + published.newsId));
        assertEquals(String.valueOf(published.newsId), page.getStringExtra("newsId"));

        // 未通过: the refused one, to delete only.
        RecyclerView refusedList = select(screen, 2).mrecyclerview;
        Idle.until(() -> "未通过的快讯".equals(title(refusedList, 0)));
        // A refused row has no 修改 control but does show its content.
        assertEquals(View.GONE, Screens.row(refusedList, 0).findViewById(R.id.tv_change).getVisibility());
        assertEquals(View.VISIBLE, Screens.row(refusedList, 0).findViewById(R.id.tv_content).getVisibility());

        // 审核中: 修改 opens the form with the news id; 删除 removes it here and on the server.
        ReleaseNewsFragment reviewingTab = select(screen, 1);
        Idle.until(() -> "等待审核的快讯".equals(title(reviewingTab.mrecyclerview, 0)));
        Tap.on(Screens.row(reviewingTab.mrecyclerview, 0).findViewById(R.id.tv_change));
        // The form receives the row's own news id as a string extra.
        assertEquals(String.valueOf(reviewingTab.newsList.get(0).getNewsId()),
                Screens.started(screen, PostNewsActivity.class).getStringExtra("newsId"));
        Tap.on(Screens.row(reviewingTab.mrecyclerview, 0).findViewById(R.id.tv_delete));
        Idle.until(() -> reviewingTab.newsList.isEmpty());
        // Deleting removes the item from the server's list as well as from the page.
        assertFalse(rule.server.news.all().contains(reviewing));

        // A post elsewhere (refreshNews) reloads 审核中 only.
        news(me, "刚刚发布的快讯", News.REVIEWING);
        // This published item reaches the server too. It is used to show that 已发布 is not reloaded,
        // since its count stays at 1.
        news(me, "刚刚发布的已通过快讯", News.PUBLISHED);
        // The refreshNews request is posted on the default EventBus, the same way a post made
        // elsewhere would announce it.
        EventBus.getDefault().post(new NavRequest("refreshNews", null));
        Idle.until(() -> "刚刚发布的快讯".equals(title(reviewingTab.mrecyclerview, 0)));
        assertEquals(1, tab(screen, 0).newsList.size());
    }
}
