/*
 * Tests the following screen's two tabs and the fans screen against the fake server. The helpers
 * read rows as name and button label, find a row by name, and press a row's button and wait for
 * its toast. The follow state shows on the button as 关注, 取消关注 or 互相关注. Follow relations are made
 * on the server, and the counts are copied into preferences before a screen opens, because the
 * screens show the stored count. Each press is checked both by its new label and by the server's
 * followStatus.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.fragment.MyFollowingSubFragment;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.Users;

/** J27, who I follow (推荐 / 关注的人), and J28, my fans: the lists, following and unfollowing. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /** The names and button labels of the list's rows, as "name:label". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_following_name);
            // Children without a name view, such as an empty view, are skipped, so only user rows
            // are returned.
            if (name != null) {
                rows.add(name.getText() + ":" + ((Button) list.getChildAt(i).findViewById(R.id.btn_following)).getText());
            }
        }
        return rows;
    }

    static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.tv_following_name);
            if (text != null && name.equals(text.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // The failure lists the rows present, so a wrong name or a list that is not yet loaded is
        // easy to tell apart.
        throw new AssertionError("no row " + name + " in " + rows(list));
    }

    /** Taps the row's button and waits for the toast it brings. */
    static Button press(RecyclerView list, String name, String toast) {
        // Clearing the toast record keeps an identical earlier toast, such as a second 关注成功, from
        // ending the wait before this press's own toast.
        ShadowToast.reset();
        Button button = row(list, name).findViewById(R.id.btn_following);
        button.performClick();
        Idle.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        return button;
    }

    private Users.User user(String phone) {
        // These phone numbers belong to users in the fake server's data.
        return rule.server.users.byPhone(phone);
    }

    @Test
    public void whoIFollowAndRecommended() {
        Users.User me = SignedIn.as(rule.server, "13800000061");
        Users.User news = user("19900000001"), chain = user("19900000002"), money = user("19900000003");
        rule.server.users.follow(me, money);
        rule.server.users.follow(chain, me);
        // The 关注的人 tab shows this stored count. It stays 1 (财经小编 only) even after the follows made
        // below, as asserted at 489.
        SPStaticUtils.put("followCount", me.followCount);
        FollowingActivity screen = Robolectric.buildActivity(FollowingActivity.class).setup().get();
        List<MyFollowingSubFragment> tabs = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            // The tab fragments are taken from the pager's adapter so their lists can be read
            // directly.
            tabs.add((MyFollowingSubFragment) ((com.ixleto.preread.adapter.MyPagerAdapter) screen.vpFollowing.getAdapter()).getItem(i));
        }

        // 推荐: the authors I don't follow yet.
        RecyclerView recommended = tabs.get(0).mrecyclerview;
        Idle.until(() -> rows(recommended).size() == 2);
        assertEquals(Arrays.asList("预读快讯:关注", "链闻观察:关注"), rows(recommended));
        assertEquals("互相关注", press(recommended, "链闻观察", "关注成功").getText().toString());
        Button button = press(recommended, "预读快讯", "关注成功");
        assertEquals("取消关注", button.getText().toString());
        press(recommended, "预读快讯", "取消关注成功");
        assertEquals("关注", button.getText().toString());
        // Status 0 means no follow left after the unfollow.
        assertEquals(0, rule.server.users.followStatus(me.userId, news.userId));

        // An avatar opens that author's home page.
        Tap.on(row(recommended, "预读快讯").findViewById(R.id.iv_following_headimg));
        Intent home = shadowOf(screen).getNextStartedActivity();
        assertEquals(HomepageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(String.valueOf(news.userId), home.getStringExtra("userId"));

        // 关注的人: the count stored at login, and whom I follow now, latest first.
        screen.mEnhanceTabLayout.getTabLayout().getTabAt(1).select();
        // Selecting the tab posts work to the main looper; idling runs it so the second fragment
        // starts loading.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView following = tabs.get(1).mrecyclerview;
        Idle.until(() -> rows(following).size() == 2);
        // Latest first: 链闻观察, followed during this test, comes before 财经小编, followed during setup.
        assertEquals(Arrays.asList("链闻观察:互相关注", "财经小编:取消关注"), rows(following));
        assertEquals("共关注1人", ((TextView) following.getChildAt(0).findViewById(R.id.tv_followingcount)).getText().toString());
        press(following, "财经小编", "取消关注成功");
        assertEquals(0, rule.server.users.followStatus(me.userId, money.userId));
    }

    @Test
    public void myFans() {
        Users.User me = SignedIn.as(rule.server, "13800000062");
        Users.User news = user("19900000001"), chain = user("19900000002");
        rule.server.users.follow(news, me);
        rule.server.users.follow(chain, me);
        rule.server.users.follow(me, chain);
        SPStaticUtils.put("fansCount", me.fansCount);
        assertEquals(2, me.newFans);
        MyFansActivity screen = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        assertEquals("我的粉丝", screen.tvHeadtitle.getText().toString());
        RecyclerView fans = screen.ryMyfans;
        // Opening the fans list also clears the server's new-fans counter, so the wait covers that
        // call too.
        Idle.until(() -> rows(fans).size() == 2 && me.newFans == 0);
        assertEquals(Arrays.asList("预读快讯:关注", "链闻观察:互相关注"), rows(fans));
        assertEquals("共2位粉丝", ((TextView) fans.getChildAt(0).findViewById(R.id.tv_followingcount)).getText().toString());

        assertEquals("互相关注", press(fans, "预读快讯", "关注成功").getText().toString());
        // After following back, the status reads 2, the value for a mutual follow.
        assertEquals(2, rule.server.users.followStatus(me.userId, news.userId));
        // 链闻观察 still follows me, so unfollowing it turns the button back to 关注 rather than
        // removing the row.
        assertEquals("关注", press(fans, "链闻观察", "取消关注成功").getText().toString());
        assertEquals(0, rule.server.users.followStatus(me.userId, chain.userId));
        // Pressing the buttons opens no other screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void noFansShowsTheEmptyView() {
        SignedIn.as(rule.server, "13800000063");
        SPStaticUtils.put("fansCount", 0);
        MyFansActivity screen = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        // With no fans, the adapter's only child is the wrapper holding the empty view.
        Idle.until(() -> screen.ryMyfans.getChildCount() == 1);
        // No header (the count line) is added when there are no fans.
        assertEquals(0, screen.followingAdapter.getHeaderLayoutCount());
        TextView empty = (TextView) ((android.view.ViewGroup) screen.emptyView).getChildAt(0);
        assertEquals("暂无数据", empty.getText().toString());
        assertEquals(screen.emptyView, ((android.view.ViewGroup) screen.ryMyfans.getChildAt(0)).getChildAt(0));
    }
}
