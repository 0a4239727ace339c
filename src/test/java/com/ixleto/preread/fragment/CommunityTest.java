/*
 * Tests the community tab of the home screen and the my-communities screen against the test
 * server's community store. The tab's outer list has three rows, each with a nested list under
 * ry_list: hot communities, mine (headed by a 发现社区 cell), and the discussion feed. openTab holds
 * the store's lock while the tab is opened and laid out, so rows are bound empty first and then
 * bound again when the data arrives. next() pops intents from the shared home activity. The
 * MyCommunityActivity tests read the lists of its sub-fragments instead, including paged loading
 * of ten and then the rest.
 */
package com.ixleto.preread.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.ixleto.preread.R;
import com.ixleto.preread.activity.CommunityDetailsActivity;
import com.ixleto.preread.activity.FindCommunityActivity;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.HomeActivity;
import com.ixleto.preread.activity.MyCommunityActivity;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.bean.MyCommnityBean;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;
import com.ixleto.preread.testing.Texts;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.util.NavRequest;
import server.CommunityApi;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J30 the 社区 tab (hot, mine, the discussion feed) and J40 my communities. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CommunityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Set by openTab or by the short-screen test, and read by next() for started intents.
     */
    private HomeActivity home;

    private CommunityFragment openTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The server's answer is held (its lock) until the tab has been laid out, as a network
        // answer comes after the first frame on a device: rows bind before the lists fill.
        synchronized (rule.server.communities) {
            home.findViewById(R.id.tv_home_community).performClick();
            // 100 ms of looper time is run while the lock is held, so layout happens before any
            // answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        final CommunityFragment tab = (CommunityFragment) home.fragments[HomeActivity.TAB_COMMUNITY];
        // The wait starts only after the lock is released, when the held answer can arrive.
        Idle.until(() -> Texts.of(tab.ryCommunity).contains("科技前沿"));
        return tab;
    }

    private static RecyclerView row(CommunityFragment tab, int row) {
        // getChildAt counts laid-out children, so this relies on the screen size showing all three
        // rows at once.
        return tab.ryCommunity.getChildAt(row).findViewById(R.id.ry_list);
    }

    private Intent next() {
        // getNextStartedActivity consumes the intent, so each call checks only the next start
        // after the previous one.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void browseHotMineAndTheFeed() {
        Users.User user = SignedIn.as(rule.server, "13800000301");
        CommunityApi.Community tech = rule.server.communities.byName("科技前沿");
        // Membership is added directly on the server before the tab opens, so the community shows
        // in the mine row.
        tech.members.add(user.userId);
        CommunityFragment tab = openTab();
        assertEquals("社区", tab.tvHeadtitle.getText().toString());

        List<String> hot = Texts.of(row(tab, 0));
        // Bound again when the answer came, the rows keep one spacing each.
        assertEquals(1, row(tab, 0).getItemDecorationCount());
        assertEquals(1, row(tab, 1).getItemDecorationCount());
        // Only the first three hot names are fixed; 科技前沿 is the third, at index 2.
        assertEquals(Arrays.asList("财经早知道", "区块链技术交流", "科技前沿"), hot.subList(0, 3));
        assertEquals(Arrays.asList("发现社区", "科技前沿"), Texts.of(row(tab, 1)));
        List<String> feed = Texts.of(tab.ryCommunity.getChildAt(2));
        assertEquals("社区讨论", feed.get(0));
        // After the 社区讨论 title, a feed row reads as community, age, title, then count.
        assertEquals(Arrays.asList("财经早知道", "1个小时前", "存款利率又降了，钱该放哪？", "28"), feed.subList(1, 5));

        // 查看更多 and the 发现社区 cell open the finder, 管理 my communities, a hot cell its page.
        Tap.on(tab.ryCommunity.getChildAt(0).findViewById(R.id.tv_features));
        assertEquals(FindCommunityActivity.class.getName(), next().getComponent().getClassName());
        Tap.on(Texts.view(row(tab, 1), "发现社区"));
        assertEquals(FindCommunityActivity.class.getName(), next().getComponent().getClassName());
        Tap.on(tab.ryCommunity.getChildAt(1).findViewById(R.id.tv_features));
        assertEquals(MyCommunityActivity.class.getName(), next().getComponent().getClassName());
        // Child 2 of the hot row is 科技前沿, so its page must carry that community's id.
        row(tab, 0).getChildAt(2).performClick();
        Intent page = next();
        assertEquals(CommunityDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(tech.communityId), page.getStringExtra("communityId"));

        // A feed post opens its page.
        RecyclerView posts = tab.ryCommunity.getChildAt(2).findViewById(R.id.ry_list);
        posts.getChildAt(0).performClick();
        page = next();
        assertEquals(H5Activity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/communityDetails.html"));
        // The dynamicId extra is parsed as a long and resolved on the server back to the tapped
        // post.
        assertEquals("存款利率又降了，钱该放哪？", rule.server.communities.postById(Long.parseLong(page.getStringExtra("dynamicId"))).title);

        // Pulling down reloads: a new post heads the feed.
        rule.server.communities.post(tech, user, "新帖：显卡降价了", "");
        // A positive drag pulls the list down, which triggers the reload.
        Tap.drag(tab.ryCommunity, 300);
        Idle.until(() -> Texts.of(tab.ryCommunity.getChildAt(2)).contains("新帖：显卡降价了"));

        // reLoadCommunity (posted after joining or leaving elsewhere) reloads my communities.
        rule.server.communities.byName("影视杂谈").members.add(user.userId);
        EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
        // Waiting for the joined community shows the event reloaded the mine row without a tap.
        Idle.until(() -> Texts.of(row(tab, 1)).contains("影视杂谈"));
    }

    @Test
    public void loggedOutSeesNoMineAndNoFeedTitle() {
        CommunityFragment tab = openTab();
        // Logged out, the mine row holds only the finder cell, and the feed has no title.
        assertEquals(Arrays.asList("发现社区"), Texts.of(row(tab, 1)));
        assertFalse(Texts.of(tab.ryCommunity.getChildAt(2)).contains("社区讨论"));
        // The + opens the create dialog; 创建 goes to the form.
        tab.ivCreate.performClick();
        assertTrue(tab.dialog.isShowing());
        tab.dialog.findViewById(R.id.view_create).performClick();
        assertFalse(tab.dialog.isShowing());
        assertEquals("com.ixleto.preread.activity.CreateGroupActivity", next().getComponent().getClassName());
        // Idling here, as at the end, clears the debounce left by the 创建 tap so the ivFind click
        // is taken.
        shadowOf(Looper.getMainLooper()).idle();
        tab.ivFind.performClick();
        assertEquals(FindCommunityActivity.class.getName(), next().getComponent().getClassName());
        // Lets the debounced click listeners take clicks again (their flag is shared).
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void myCommunitiesJoinedAndCreated() {
        Users.User user = SignedIn.as(rule.server, "13800000302");
        rule.server.communities.byName("跑步爱好者").members.add(user.userId);
        rule.server.communities.byName("影视杂谈").members.add(user.userId);
        // add makes the user the owner, so the community belongs on the 我创建的 page.
        CommunityApi.Community own = rule.server.communities.add("周末读书会", user);
        MyCommunityActivity my = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        assertEquals("我的社区", my.tvHeadtitle.getText().toString());
        assertEquals(Arrays.asList("我加入的", "我创建的"), Texts.of(my.tabLayout));
        MyPagerAdapter pages = (MyPagerAdapter) my.vpDynamic.getAdapter();
        MyCommunitySubFragment joined = (MyCommunitySubFragment) pages.getItem(0);
        // The size is waited for first, so the order assertion below sees a complete load.
        Idle.until(() -> Texts.of(joined.ryMycommunity).size() == 2);
        assertEquals(Arrays.asList("跑步爱好者", "影视杂谈"), Texts.of(joined.ryMycommunity));

        my.vpDynamic.setCurrentItem(1);
        MyCommunitySubFragment created = (MyCommunitySubFragment) pages.getItem(1);
        Idle.until(() -> Texts.of(created.ryMycommunity).contains("周末读书会"));
        // The first row of the created page is the only owned community, so its details carry
        // own's id.
        created.ryMycommunity.getChildAt(0).performClick();
        Intent page = shadowOf(my).getNextStartedActivity();
        assertEquals(CommunityDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(String.valueOf(own.communityId), page.getStringExtra("communityId"));
    }

    @Test
    public void myCommunitiesLoadPageByPage() {
        Users.User user = SignedIn.as(rule.server, "13800000303");
        // Twelve owned communities make two pages: the first load stops at 10, and the rest come
        // on the next.
        for (int i = 1; i <= 12; i++) {
            rule.server.communities.add("读书会" + i, user);
        }
        MyCommunityActivity my = Robolectric.buildActivity(MyCommunityActivity.class).setup().get();
        // Passing false switches pages without a smooth scroll.
        my.vpDynamic.setCurrentItem(1, false);
        MyCommunitySubFragment created = (MyCommunitySubFragment) ((MyPagerAdapter) my.vpDynamic.getAdapter()).getItem(1);
        Idle.until(() -> created.communityList.size() == 10);
        // A negative drag scrolls the list upward to its end, which asks for the next page.
        Tap.drag(created.ryMycommunity, -400);
        Idle.until(() -> created.communityList.size() == 12);
        Set<Long> ids = new HashSet<>();
        for (MyCommnityBean.DataBean.MyCommunityBean community : created.communityList) {
            ids.add(community.getCommunityId());
        }
        // Twelve distinct ids show that the second page appended only new communities and repeated
        // none.
        assertEquals(12, ids.size());
    }

    /** On a short screen the feed row is first bound only when scrolled to, after the answer came. */
    @Test
    @Config(qualifiers = "w360dp-h200dp")
    public void theFeedBoundAfterTheAnswerShowsItsPosts() {
        SignedIn.as(rule.server, "13800000304");
        // No lock is held here, so the answer may come before the feed row is ever bound.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_home_community).performClick();
        CommunityFragment tab = (CommunityFragment) home.fragments[HomeActivity.TAB_COMMUNITY];
        Idle.until(() -> Texts.of(tab.ryCommunity).contains("科技前沿"));
        // Still null because the short screen has not laid out the feed row yet.
        assertNull(tab.nineImageAdapter);
        // Scrolling binds the feed row late, and it must then show the posts from the earlier
        // answer.
        tab.ryCommunity.scrollToPosition(2);
        Idle.until(() -> tab.ryCommunity.findViewHolderForAdapterPosition(2) != null
                && Texts.of(tab.ryCommunity.findViewHolderForAdapterPosition(2).itemView).contains("存款利率又降了，钱该放哪？"));
    }
}
