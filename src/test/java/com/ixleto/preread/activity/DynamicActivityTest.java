/*
 * Checks a community's post-history screen. Opening it from the details page needs a signed-in
 * member. The screen shows the creator's posts and the user's own posts in two tabs, a like
 * updates the count and the server, and deleting an own post removes it from both the server and
 * the list. The test sets up the server state first (membership, two posts a minute apart), then
 * reaches the tab fragments through the ViewPager's adapter. A last launch with power 1 shows only
 * the own-posts tab.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.MyPagerAdapter;
import com.ixleto.preread.fragment.DynamicSubFragment;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;
import com.ixleto.preread.testing.Texts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.CommunityApi;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J38 a community's post history (创建者 / 我的) and deleting an own post; J36 liking there. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DynamicActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Only laid-out rows are children of the RecyclerView, so the index counts visible rows, not
     * data positions.
     */
    private static View row(DynamicSubFragment page, int row) {
        return page.ryDynamic.getChildAt(row);
    }

    @Test
    public void historyTabsLikeAndDeleteOwnPost() {
        CommunityApi.Community chain = rule.server.communities.byName("区块链技术交流");
        CommunityDetailsActivity page = CommunityDetailsTest.open(chain);
        // Signed out, a tap on the community name only toasts a login prompt instead of opening
        // the history.
        page.tvCommunityName.performClick();
        Idle.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));

        Users.User user = SignedIn.as(rule.server, "13800000321");
        // Membership is added on the server directly, so the details page opened next reports
        // joinStatus 1.
        chain.members.add(user.userId);
        CommunityApi.Post first = rule.server.communities.post(chain, user, "我的第一帖", "测试网领水教程");
        // Moving the first post a minute earlier fixes the order. Posts are listed newest first,
        // so 我的第二帖 heads the own-posts tab.
        first.time -= 60000;
        CommunityApi.Post second = rule.server.communities.post(chain, user, "我的第二帖", "钱包备份要点");
        CommunityDetailsActivity member = CommunityDetailsTest.open(chain);
        // The name is tapped only after the page has loaded the membership state.
        Idle.until(() -> member.joinStatus == 1);
        shadowOf(Looper.getMainLooper()).idle();
        member.tvCommunityName.performClick();
        Intent history = shadowOf(member).getNextStartedActivity();
        assertEquals(DynamicActivity.class.getName(), history.getComponent().getClassName());
        // The community id travels as a string extra, not an int.
        assertEquals(String.valueOf(chain.communityId), history.getStringExtra("communityId"));

        DynamicActivity dynamic = Robolectric.buildActivity(DynamicActivity.class, history).setup().get();
        assertEquals(Arrays.asList("创建者", "我的"), Texts.of(dynamic.tabLayout));
        MyPagerAdapter pages = (MyPagerAdapter) dynamic.vpDynamic.getAdapter();
        DynamicSubFragment owner = (DynamicSubFragment) pages.getItem(0);
        // The creator tab holds one post from the server's data; the user is not its author, so
        // the delete icon stays hidden.
        Idle.until(() -> owner.dynamics.size() == 1 && owner.ryDynamic.getChildCount() == 1);
        assertEquals("主链升级后的手续费实测", owner.dynamics.get(0).title);
        assertEquals(View.GONE, row(owner, 0).findViewById(R.id.iv_community_details_delete).getVisibility());

        // A like from the history.
        Tap.on(row(owner, 0).findViewById(R.id.iv_community_details_like));
        // The count is read from the row itself, so the wait covers both the server call and the
        // row update to 37.
        Idle.until(() -> "37".equals(((TextView) row(owner, 0).findViewById(R.id.tv_community_details_awsomecount)).getText().toString()));
        assertTrue(rule.server.communities.postById(owner.dynamics.get(0).dynamicId).likers.contains(user.userId));

        // Switches to the second tab without animation, so its fragment starts loading at once.
        dynamic.vpDynamic.setCurrentItem(1, false);
        DynamicSubFragment mine = (DynamicSubFragment) pages.getItem(1);
        Idle.until(() -> mine.ryDynamic.getChildCount() == 2);
        assertEquals(Arrays.asList("我的第二帖", "我的第一帖"), Arrays.asList(mine.dynamics.get(0).title, mine.dynamics.get(1).title));
        assertEquals(View.VISIBLE, row(mine, 0).findViewById(R.id.iv_community_details_delete).getVisibility());

        // Deleting removes that post, and its row leaves.
        Tap.on(row(mine, 0).findViewById(R.id.iv_community_details_delete));
        // Deleting is asynchronous, so the test waits on the list size before checking the server
        // and the remaining post.
        Idle.until(() -> mine.dynamics.size() == 1);
        assertNull(rule.server.communities.postById(second.dynamicId));
        assertEquals("我的第一帖", mine.dynamics.get(0).title);

        // The owner's history has only the one tab.
        DynamicActivity ownHistory = Robolectric.buildActivity(DynamicActivity.class, new Intent(history).putExtra("power", 1)).setup().get();
        assertEquals(Arrays.asList("我的"), Texts.of(ownHistory.tabLayout));
    }
}
