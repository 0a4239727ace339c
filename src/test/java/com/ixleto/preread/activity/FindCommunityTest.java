/*
 * Covers the community finder. The first page holds ten communities, and scrolling to the end
 * loads the rest. A join tap is refused while signed out and becomes an application once signed
 * in. The community's owner then sees the applicant on the member screen. The open helper waits
 * for a loaded first page, so each phase starts from the same list.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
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
import static org.junit.Assert.assertTrue;

/** J31 finding a community (paged) and applying to join; its owner then sees the applicant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class FindCommunityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Waits for exactly ten items and at least one laid-out row, because the join tap needs a row
     * view.
     */
    private static FindCommunityActivity open() {
        FindCommunityActivity find = Robolectric.buildActivity(FindCommunityActivity.class).setup().get();
        Idle.until(() -> find.communityAdapter.getData().size() == 10 && find.ryCommunity.getChildCount() > 0);
        return find;
    }

    /**
     * Taps the join icon on the top row, which is 区块链技术交流, and waits for the given toast.
     */
    private static void applyOnFirstRow(FindCommunityActivity find, String toast) {
        Tap.on(find.ryCommunity.getChildAt(0).findViewById(R.id.iv_add));
        Idle.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void findPagesAndApply() {
        Users.User owner = rule.server.users.create("13800000341", "书友");
        // The eight added communities plus five from the server's data make 13. Ten fill the first
        // page and three arrive with the next one.
        for (int i = 1; i <= 8; i++) {
            rule.server.communities.add("同城读书会" + i, owner);
        }
        FindCommunityActivity find = open();
        assertEquals("分类找社区", find.tvHeadtitle.getText().toString());
        assertEquals(Arrays.asList("全部"), Texts.of(find.ryClass));
        assertEquals(Arrays.asList("区块链技术交流", "3人加入", "只聊技术，不谈币价；发帖请附来源。"),
                Texts.of(find.ryCommunity.getChildAt(0)));
        applyOnFirstRow(find, "请先登录");
        // Scrolling far past the end makes the list request the next page.
        find.ryCommunity.scrollBy(0, 100000);
        Idle.until(() -> find.communityAdapter.getData().size() == 13);

        Users.User user = SignedIn.as(rule.server, "13800000342");
        // A new finder is opened after signing in, so the join request carries the new user's
        // session.
        applyOnFirstRow(open(), "请耐心等待群主审核");
        CommunityApi.Community chain = rule.server.communities.byName("区块链技术交流");
        assertTrue(chain.applicants.contains(user.userId));

        // The owner sees the applicant among the members.
        Users.User chainOwner = rule.server.users.byId(chain.ownerId);
        // Switches the stored session to the community's owner by writing the token and user id
        // into preferences.
        SPStaticUtils.put("token", rule.server.users.login(chainOwner));
        SPStaticUtils.put("userId", chainOwner.userId);
        Intent intent = new Intent().putExtra("communityId", String.valueOf(chain.communityId));
        MemberActivity members = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        // The applicants' list lives in the member screen's header view, not in its main list.
        RecyclerView applicants = members.waitUserHeaderView.findViewById(R.id.ry_member_newmember);
        Idle.until(() -> applicants.getChildCount() == 1);
        assertEquals(user.nickName, Texts.of(applicants).get(0));
    }
}
