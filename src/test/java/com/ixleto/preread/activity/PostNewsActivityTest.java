/*
 * Covers the news tab's send button, which routes by sign-in, account type and approval state, and
 * the post screen itself. On that screen it checks the input rules in the order they are checked,
 * a picture upload and a post sent for review, and an edit of an item under review that keeps its
 * category and picture. NavEvents records the NavRequest paths posted during each test, and
 * ServerRule's server holds the posted items.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.fragment.NewsLetterFragment;
import com.ixleto.preread.testing.NavEvents;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Photos;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import server.News;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J24: the 快讯 tab's send button, and posting or editing a news flash on PostNewsActivity. */
@RunWith(RobolectricTestRunner.class)
public class PostNewsActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    @Rule
    public NavEvents events = new NavEvents();

    /**
     * Clears earlier toasts so a null expectation really means none was shown, taps send on the
     * news tab's fragment and runs the main looper. It then checks the latest toast and returns
     * the short class name of the started activity, or null. Because getNextStartedActivity
     * consumes the intent, each call sees only what its own tap started.
     */
    private static String send(HomeActivity home, String toast) {
        ShadowToast.reset();
        ((NewsLetterFragment) home.fragments[HomeActivity.TAB_NEWS]).ivSend.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getShortClassName();
    }

    @Test
    public void sendButtonGoesByLoginTypeAndApprovalAndReturnsToTheTab() {
        ActivityController<HomeActivity> opened = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = opened.get();
        // Signed out, the button goes to login.
        assertEquals(".activity.LoginActivity", send(home, null));
        SignedIn.as(rule.server, "13800000024");
        // With type 1 the route depends on approvalstatus: 0 asks for verification, 1 and 3 only
        // show their toasts and start nothing, and 2 opens the post screen.
        SPStaticUtils.put("type", 1);
        SPStaticUtils.put("approvalstatus", 0);
        assertEquals(".activity.VerifiedActivity", send(home, null));
        SPStaticUtils.put("approvalstatus", 1);
        assertNull(send(home, "审核中，请等待审核通过"));
        SPStaticUtils.put("approvalstatus", 3);
        assertNull(send(home, "审核失败，请重新审核"));
        SPStaticUtils.put("approvalstatus", 2);
        assertEquals(".activity.PostNewsActivity", send(home, null));
        SPStaticUtils.put("approvalstatus", 1);
        SPStaticUtils.put("type", 2);
        // With type 2 the post screen opens even while approvalstatus is 1.
        assertEquals(".activity.PostNewsActivity", send(home, null));

        // Opened from home, the screen brings home back to this tab when it closes.
        SPStaticUtils.put("firstOpenRanking", true);
        // Moving home off the news tab first makes the return to TAB_NEWS observable.
        home.findViewById(R.id.tv_home_ranking).performClick();
        // The post screen is created with from=home and destroyed at once; idling runs what its
        // close posts, after which home is back on TAB_NEWS with that fragment visible.
        Robolectric.buildActivity(PostNewsActivity.class, new Intent().putExtra("from", "home")).setup().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.TAB_NEWS, home.currentTab);
        assertTrue(home.fragments[HomeActivity.TAB_NEWS].isVisible());
        // Destroys home so it does not outlive the test.
        opened.destroy();
    }

    private static void type(PostNewsActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        // Idling after setText lets the text watchers' work, such as toasts and the character
        // counter, run before the caller checks it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks a category from the spinner's list (the server's labels without the first). */
    private static void category(PostNewsActivity activity, int index) {
        activity.spinnerId.spinnerLayout.performClick();
        activity.spinnerId.dropDownList.performItemClick(null, index, index);
    }

    private static String repeat(String s, int n) {
        // Builds n NUL characters and replaces each with s, so repeat("长", 31) gives 31
        // characters.
        return new String(new char[n]).replace("\0", s);
    }

    @Test
    public void checksThenPostsWithAPictureForReview() throws Exception {
        Users.User user = SignedIn.as(rule.server, "13800000025");
        user.approvalStatus = 2;
        PostNewsActivity activity = Robolectric.buildActivity(PostNewsActivity.class).setup().get();
        // Six labels load, the first being 区块链; the spinner leaves that one out, so spinner index
        // 1 is 科技, which is posted as labelCode 2.
        Idle.until(() -> activity.labels.size() == 6);
        assertEquals("区块链", activity.labels.get(0).getName());

        // Each missing or too-long field blocks the commit with its own toast, in a fixed order:
        // title, category, content, then the title's length, then the content's length. Fixing
        // them one at a time walks through that order.
        Screens.clickShows(activity.btnCommit, "请输入标题");
        type(activity, R.id.tv_title, repeat("长", 31));
        // A 31-character title is flagged as soon as it is typed, before any commit.
        assertEquals("超过字数限制", ShadowToast.getTextOfLatestToast());
        Screens.clickShows(activity.btnCommit, "请选择行业分类");
        category(activity, 1);
        assertEquals("科技", activity.spinnerId.selectedText.getText().toString());
        Screens.clickShows(activity.btnCommit, "请输入快讯内容");
        type(activity, R.id.tv_content, repeat("字", 201));
        // The counter shows length over 200, so 201 characters read "201/200".
        assertEquals("201/200", activity.tvSize.getText().toString());
        Screens.clickShows(activity.btnCommit, "标题超过字数限制");
        type(activity, R.id.tv_title, "本地充电桩新增两千个");
        Screens.clickShows(activity.btnCommit, "快讯内容超过字数限制");
        type(activity, R.id.tv_content, "年内新增公共充电桩两千个，覆盖全部城区。");

        // A picture from the album, uploaded to the server.
        activity.ivAddimg.performClick();
        activity.pickerDialog.findViewById(R.id.select_fromalbum).performClick();
        Photos.pick(activity, Photos.png(activity, "news"));
        // The picked picture is uploaded right away, and its URL lies under the test server's
        // upload path.
        Idle.until(() -> activity.uploadedPicUrl != null);
        assertTrue(activity.uploadedPicUrl.startsWith(rule.server.baseUrl() + "upload/"));

        // A successful post finishes the screen, posts refreshNews and adds the item as the newest
        // one on the server, in review state.
        activity.btnCommit.performClick();
        Idle.until(activity::isFinishing);
        assertTrue(events.paths.contains("refreshNews"));
        News.Item posted = rule.server.news.all().get(rule.server.news.all().size() - 1);
        assertEquals("本地充电桩新增两千个", posted.title);
        assertEquals(2, posted.labelCode);
        assertEquals(activity.uploadedPicUrl, posted.newsUrl);
        assertEquals(user.userId, posted.authorId);
        assertEquals(News.REVIEWING, posted.state);
    }

    @Test
    public void newsUnderReviewIsEditedInPlace() {
        Users.User user = SignedIn.as(rule.server, "13800000026");
        user.approvalStatus = 2;
        // A refused item by the signed-in user, with a category and a picture, is what the edit
        // screen loads.
        News.Item item = new News.Item();
        item.title = "旧标题";
        item.introduce = "旧内容";
        item.newsLink = "https://www.newsapp.example/a";
        item.labelCode = 3;
        item.newsUrl = "https://images.example/news/old.jpg";
        item.authorId = user.userId;
        item.state = News.REFUSED;
        rule.server.news.add(item);

        // The controller is only built here, not set up, so the lock below can be taken before any
        // request starts.
        ActivityController<PostNewsActivity> opened = Robolectric.buildActivity(PostNewsActivity.class,
                new Intent().putExtra("newsId", String.valueOf(item.newsId)));
        PostNewsActivity activity = opened.get();
        // The labels answer first: the detail's answer is held (the server's news lock) until they are in.
        synchronized (rule.server.news) {
            opened.setup();
            // Waiting for the labels while still holding the lock guarantees they arrive before
            // the detail, which is let through when the block exits.
            Idle.until(() -> activity.labels.size() == 6);
        }
        Idle.until(() -> "旧标题".equals(activity.tvTitle.getText().toString()));
        assertEquals("旧内容", activity.tvContent.getText().toString());
        assertEquals("https://www.newsapp.example/a", activity.tvLink.getText().toString());
        // The stored labelCode 3 is shown as 财经 once the detail fills the form.
        assertEquals("财经", activity.spinnerId.selectedText.getText().toString());

        // Edited without picking the category again: the news keeps its own.
        type(activity, R.id.tv_title, "新标题");
        activity.btnCommit.performClick();
        Idle.until(activity::isFinishing);
        // The edit changes the existing item rather than adding one: the title is replaced, the
        // category and picture are kept, state returns to review, and no refreshNews is posted.
        assertEquals("新标题", item.title);
        assertEquals(3, item.labelCode);
        assertEquals("https://images.example/news/old.jpg", item.newsUrl);
        assertEquals(News.REVIEWING, item.state);
        assertFalse(events.paths.contains("refreshNews"));
    }
}
