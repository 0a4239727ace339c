/*
 * Tests the 动态 page of the news tab through the NewsTab helper, which opens home and returns the
 * page's sub-fragments by index: 0 is the followed authors' news, 1 the recommended authors. The
 * NewsTab tap helpers retry a tap until a view shows the expected text or a toast appears, since
 * each tap waits on the server. Sign-in happens after the rows have loaded, and the follow, like
 * and step-on taps then act for that reader, as the server's follow status shows.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixleto.preread.R;
import com.ixleto.preread.activity.HomepageActivity;
import com.ixleto.preread.activity.LoginActivity;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
import static org.robolectric.Shadows.shadowOf;

/** The 动态 page of the 快讯 tab: J21 (关注, the authors' news) with J19 on it, and J22 (推荐 authors). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = NewsTab.PHONE)
public class DynamicTest {

    @Rule
    public ServerRule rule = new ServerRule();

    private NewsTab tab;

    @Before
    public void openHome() {
        // A fresh NewsTab per test opens home; it is closed after each test.
        tab = new NewsTab();
    }

    @After
    public void close() {
        tab.close();
    }

    @Test
    public void authorsNewsFollowAndAttitudes() {
        AttentionFragment attention = (AttentionFragment) tab.dynamic(0);
        RecyclerView list = attention.ryAttentionNews;
        // Ten rows are waited for before any tap, so the row indexes below exist.
        waitRows(list, 10);
        Users.User reader = SignedIn.as(rule.server, "13800000021");
        Users.User author = rule.server.users.byPhone("19900000002");
        assertEquals("主链升级今晚完成，转账手续费下调", text(row(list, 0), R.id.tv_news_title));
        assertEquals("链闻观察", text(row(list, 0), R.id.tv_news_authorname));

        // Following the author marks every row of theirs; unfollowing clears them again.
        tapUntil(list, 0, R.id.tv_news_attention, R.id.tv_news_attention, "已关注");
        assertEquals(1, rule.server.users.followStatus(reader.userId, author.userId));
        for (int i = 0; i < attention.newsList.size(); i++) {
            // Rows are matched to the author by user id; other authors must stay unfollowed.
            boolean theirs = attention.newsList.get(i).getUserId() == author.userId;
            assertEquals(theirs ? 1 : 0, attention.newsList.get(i).getAuthorFollowStatus());
        }
        tapUntil(list, 0, R.id.tv_news_attention, R.id.tv_news_attention, "+关注");
        assertEquals(0, rule.server.users.followStatus(reader.userId, author.userId));
        // After unfollowing, row 4's status is back to 0 as well.
        assertEquals(0, attention.newsList.get(4).getAuthorFollowStatus());

        // Like, the refusal to step on, undo; then step on and undo.
        News.Item item = news(rule.server, "主链升级今晚完成，转账手续费下调");
        // The like raises the count from 88 to 89; a second like tap undoes it, back to 88.
        tapUntil(list, 0, R.id.ll_awesome, R.id.tv_awesome, "89");
        // While the like stands, stepping on is refused with a toast.
        tapUntilToast(list, 0, R.id.ll_stepon, "已经点过赞，不能踩了哦");
        tapUntil(list, 0, R.id.ll_awesome, R.id.tv_awesome, "88");
        stepOnAndUndo(list, item, reader.userId);

        // The avatar opens the author's home page.
        Tap.on(row(list, 0).findViewById(R.id.iv_news_authorheadimg));
        // The started intent is read from the home activity that hosts the tab.
        Intent home = shadowOf(tab.home).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(author.userId), home.getStringExtra("userId"));
    }

    @Test
    public void loggedOutTheAuthorsNewsAskForLogin() {
        RecyclerView list = ((AttentionFragment) tab.dynamic(0)).ryAttentionNews;
        waitRows(list, 10);
        // Logged out, each of the three actions only shows the login toast.
        tapUntilToast(list, 0, R.id.tv_news_attention, "请先登录");
        tapUntilToast(list, 0, R.id.ll_awesome, "请先登录");
        tapUntilToast(list, 0, R.id.ll_stepon, "请先登录");
    }

    @Test
    public void recommendedAuthorsFollowedLeaveTheList() {
        RecommendFragment recommend = (RecommendFragment) tab.dynamic(1);
        RecyclerView list = recommend.mrecyclerview;
        // Three recommended authors are waited for, with 链闻观察 first.
        waitRows(list, 3);
        assertEquals("链闻观察", text(row(list, 0), R.id.tv_following_name));
        assertEquals("只写区块链", text(row(list, 0), R.id.tv_following_signature));

        Tap.on(row(list, 0).findViewById(R.id.btn_following));
        // A logged-out follow opens the login screen instead of showing a toast.
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.home).getNextStartedActivity().getComponent().getClassName());

        Users.User reader = SignedIn.as(rule.server, "13800000022");
        Tap.on(row(list, 0).findViewById(R.id.btn_following));
        // A followed author leaves the list, so it shrinks from 3 to 2 and the next author moves
        // up to row 0.
        Idle.until(() -> recommend.authorList.size() == 2);
        assertEquals("预读快讯", text(row(list, 0), R.id.tv_following_name));
        // The follow is also recorded on the server for the first author's account.
        assertEquals(1, rule.server.users.followStatus(reader.userId, rule.server.users.byPhone("19900000002").userId));
    }
}
