/*
 * Exercises the message center's three tabs against the fake server. Notices are added straight to
 * server.messages, and MessageActivity is opened through Screens. The rows are read from each
 * tab's MessageSubFragment. tab() switches to a tab and waits for an exact row count. open() taps
 * an unread row, checks the Intent it starts, and checks that the server's notice became read.
 * Both helpers reach the activity through the screen field, so each test must assign it before
 * calling them.
 */
package com.ixleto.preread.activity;

import static com.ixleto.preread.testing.Screens.row;
import static com.ixleto.preread.testing.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.fragment.MessageSubFragment;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import server.MessageApi;
import server.News;
import server.OrderApi;
import server.Users;

/** J46, the message center: 个人通知 / 任务通知 / 系统通知, a row read and opened, 编辑 → 已读 / 删除. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    /**
     * Set by each test before tab() or open() runs; the helpers read the window and pager through
     * it.
     */
    private MessageActivity screen;

    /** Chooses the tab, lets the page turn run (time passes, a frame is drawn), waits for its rows. */
    private MessageSubFragment tab(RadioButton button, int page, int rows) {
        // The click starts the pager's page change. The one-second idle lets its timed work run.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // Drawing the decor view onto a bitmap forces a layout pass, so the RecyclerView creates
        // the row views that row() looks up.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        // The pager positions are 0 for personal, 1 for task and 2 for system, as the tests use
        // them.
        MessageSubFragment tab = (MessageSubFragment) screen.pagerAdapter.getItem(page);
        // The count must match exactly. For example, asking for 5 rows when 6 loaded never
        // satisfies the wait.
        Idle.until(() -> tab.messageAdapter != null && tab.messageAdapter.getItemCount() == rows && row(tab.mrecyclerview, 0) != null);
        return tab;
    }

    /** Scrolls to the unread row and taps it: it greys once the server has it read, and the screen it names opens. */
    private Intent open(MessageSubFragment tab, int position, MessageApi.Notice notice, Class<?> next) {
        // Rows off screen have no view and row() returns null for them, so the list is scrolled
        // before the wait.
        tab.mrecyclerview.scrollToPosition(position);
        Idle.until(() -> row(tab.mrecyclerview, position) != null);
        // "查看" is the unread label, so a row that is already read fails here before it is tapped.
        assertEquals("查看", text(row(tab.mrecyclerview, position), R.id.tv_readstatus));
        Tap.on(row(tab.mrecyclerview, position).findViewById(R.id.ll_item));
        Intent intent = Screens.started(screen, next);
        Idle.until(() -> "已查看".equals(text(row(tab.mrecyclerview, position), R.id.tv_readstatus)));
        TextView title = row(tab.mrecyclerview, position).findViewById(R.id.tv_message_title);
        // A read row's title turns to color868686. The comparison uses the resolved colour int,
        // not the resource id.
        assertEquals(ContextCompat.getColor(screen, R.color.color868686), title.getCurrentTextColor());
        // The notice is the server's own object, so the read flag set by the server shows here
        // directly.
        assertEquals(1, notice.isRead);
        return intent;
    }

    @Test
    public void unreadRowsAreReadAndOpenWhatTheyName() {
        Users.User me = SignedIn.as(rule.server, "13800000046");
        MessageApi messages = rule.server.messages;
        News.Item news = rule.server.news.all().get(0);
        // Notices as the server sends them: the review desk's and an order's (no job of this user makes them),
        // another user's follow and like.
        MessageApi.Notice order = messages.add(me.userId, MessageApi.PERSONAL, 17, 0, "订单已完成", "招聘推广");
        // Each notice type is given by the third argument, and the open() calls below show that
        // the type decides which screen the row starts.
        MessageApi.Notice promotion = messages.add(me.userId, MessageApi.PERSONAL, 11, 0, "推广审核通过", "招聘推广");
        MessageApi.Notice published = messages.add(me.userId, MessageApi.PERSONAL, 7, 0, "快讯审核通过", "本地新闻");
        Users.User fan = rule.server.users.byPhone("19900000001");
        MessageApi.Notice follow = messages.add(me.userId, MessageApi.PERSONAL, MessageApi.NEW_FAN, 0, "新的粉丝", fan.nickName + " 关注了你");
        MessageApi.Notice liked = messages.add(me.userId, MessageApi.PERSONAL, MessageApi.LIKED, news.newsId, "快讯获赞", "赞了你的快讯");
        // Placing the order makes the task-tab notice used later; the five personal rows above are
        // unaffected.
        OrderApi.Order placed = rule.server.orders.place(rule.server.orders.promote(fan, "新品推广", "汽车", "100 - 500"), me);

        screen = screens.open(MessageActivity.class, new Intent());
        assertEquals("消息中心", screen.tvHeadtitle.getText().toString());
        MessageSubFragment personal = tab(screen.buttonPersonalmsg, 0, 5);
        Intent page = open(personal, 0, liked, H5Activity.class);
        // A liked row opens the news detail page in H5Activity, with the news id both in the URL
        // and as its own extra.
        assertTrue(page.getStringExtra("url").endsWith("flashDetails.html?newsId=" + news.newsId));
        assertEquals(String.valueOf(news.newsId), page.getStringExtra("newsId"));
        open(personal, 1, follow, MyFansActivity.class);
        open(personal, 2, published, NewsLetterActivity.class);
        open(personal, 3, promotion, PromotionActivity.class);
        open(personal, 4, order, MyOrderActivity.class);

        // 任务通知: the order to confirm; read here, its order row is read too.
        MessageSubFragment task = tab(screen.buttonTaskmsg, 1, 1);
        assertEquals("新订单待确认", text(row(task.mrecyclerview, 0), R.id.tv_message_title));
        // notifyIds[1] is the notice the test expects as the single task row.
        open(task, 0, messages.byId(placed.notifyIds[1]), MyOrderActivity.class);

        // 系统通知: the notices every user gets, each opening its page.
        MessageSubFragment system = tab(screen.buttonSystemmsg, 2, 2);
        page = open(system, 1, notice(me, "社区公约更新"), H5Activity.class);
        assertTrue(page.getStringExtra("url").endsWith("/html/systemNotifyDeatils.html"));
        assertEquals("1", page.getStringExtra("systemNotifyId"));
    }

    /**
     * Searches the user's server notices by title and returns the first match. A missing title
     * fails the test with the title as the message.
     */
    private MessageApi.Notice notice(Users.User user, String title) {
        for (MessageApi.Notice notice : rule.server.messages.of(user.userId)) {
            if (notice.title.equals(title)) {
                return notice;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void editMarksReadOrDeletesTheChosenRows() {
        Users.User me = SignedIn.as(rule.server, "13800000047");
        // Twelve notices are added, titled 新的粉丝1 to 新的粉丝12. The first page of 10 therefore shows
        // 12 down to 3.
        for (int i = 1; i <= 12; i++) {
            rule.server.messages.add(me.userId, MessageApi.PERSONAL, MessageApi.NEW_FAN, 0, "新的粉丝" + i, "关注了你");
        }
        screen = screens.open(MessageActivity.class, new Intent());
        MessageSubFragment personal = tab(screen.buttonPersonalmsg, 0, 10);
        assertEquals("新的粉丝12", text(row(personal.mrecyclerview, 0), R.id.tv_message_title));
        // The end of the list loads the next page.
        personal.mrecyclerview.scrollBy(0, 10000);
        Idle.until(() -> personal.messageAdapter.getItemCount() == 12);
        // Scrolling back to the top brings row 0 (新的粉丝12) back into view for the edit steps.
        personal.mrecyclerview.scrollToPosition(0);
        Idle.until(() -> row(personal.mrecyclerview, 0) != null);

        // 编辑, one row chosen, 已读.
        Screens.click(screen, R.id.tv_headfinish);
        assertEquals("取消", screen.tvHeadfinish.getText().toString());
        assertEquals(View.VISIBLE, personal.llMycollectionBottomDialog.getVisibility());
        assertEquals(View.VISIBLE, row(personal.mrecyclerview, 0).findViewById(R.id.rv_delete).getVisibility());
        // In edit mode a row tap selects the row instead of opening it.
        Tap.on(row(personal.mrecyclerview, 0).findViewById(R.id.ll_item));
        assertTrue(personal.llReadall.isEnabled());
        Screens.click(screen, R.id.ll_readall);
        // Only the chosen row is marked read; 新的粉丝11 stays unread on the server.
        Idle.until(() -> "已查看".equals(text(row(personal.mrecyclerview, 0), R.id.tv_readstatus)));
        assertEquals(1, notice(me, "新的粉丝12").isRead);
        assertEquals(0, notice(me, "新的粉丝11").isRead);
        // Marking as read also leaves edit mode.
        assertEquals("编辑", screen.tvHeadfinish.getText().toString());
        assertEquals(View.GONE, personal.llMycollectionBottomDialog.getVisibility());

        // 编辑, 删除 with nothing chosen (sends nothing), 全选 (a finger's tap), 删除: all gone here and on the server.
        Screens.click(screen, R.id.tv_headfinish);
        Screens.click(screen, R.id.ll_deleteall);
        assertFalse(personal.llDeleteall.isEnabled());
        assertEquals(0, notice(me, "新的粉丝11").isRead);
        Tap.on(personal.llSelectedall);
        assertEquals("取消全选", personal.tvSeletedstatus.getText().toString());
        Screens.click(screen, R.id.ll_deleteall);
        Screens.toast("删除成功");
        Idle.until(() -> personal.messageList.isEmpty());
        assertEquals("编辑", screen.tvHeadfinish.getText().toString());
        // The two that remain are the system notices every user gets; all twelve personal ones
        // were deleted.
        assertEquals(2, rule.server.messages.of(me.userId).size());
    }

    @Test
    public void tabsSwitchAfterTheScreenIsRecreated() {
        SignedIn.as(rule.server, "13800000048");
        // recreate() destroys the activity and builds a new one. controller.get() then returns the
        // new instance, whose tabs must still switch and load.
        ActivityController<MessageActivity> controller = Robolectric.buildActivity(MessageActivity.class).setup();
        controller.recreate();
        screen = controller.get();
        MessageSubFragment system = tab(screen.buttonSystemmsg, 2, 2);
        assertEquals("编辑", screen.tvHeadfinish.getText().toString());
        assertEquals("社区公约更新", text(row(system.mrecyclerview, 1), R.id.tv_message_title));
        // Destroying the controller ends the activity's lifecycle after the checks.
        controller.destroy();
    }
}
