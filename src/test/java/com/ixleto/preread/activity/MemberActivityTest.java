/*
 * Drives the community member screen against the fake server that ServerRule holds. First, someone
 * outside a community is turned away with a toast. Then an owner opens MemberActivity from the
 * community details page and accepts, refuses and removes people. Each test writes the community's
 * members and applicants lists on the server directly and opens CommunityDetailsActivity. It
 * catches the Intent that page starts and builds MemberActivity from that Intent, so the screen
 * gets the same extras. Assertions check both the rendered texts and the server's lists, so the
 * screen and the server must stay in step.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J39 a community's members: applicants accepted or refused, a member removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class MemberActivityTest {

    /**
     * Supplies rule.server, which every step in a test shares; the users, communities and their
     * lists all live there.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void ownerAcceptsRefusesAndRemoves() {
        // The first part runs as this signed-in visitor, who is not a member of the community
        // opened below.
        Users.User visitor = SignedIn.as(rule.server, "13800000331");
        Users.User runner = rule.server.users.byPhone("19900000011");
        Users.User nomad = rule.server.users.byPhone("19900000012");
        CommunityDetailsActivity outside = CommunityDetailsTest.open(rule.server.communities.byName("科技前沿"));
        // The test takes ivMenu becoming clickable as the sign that the details page has loaded;
        // tapping the member list earlier would act on an unloaded page.
        Idle.until(() -> outside.ivMenu.isClickable());
        outside.findViewById(R.id.rv_community_member).performClick();
        // For a non-member the tap only raises this toast; no screen is started.
        Idle.until(() -> "加入社区才能访问成员列表哦".equals(ShadowToast.getTextOfLatestToast()));

        // Signing in again makes the owner the current user for the rest of the test.
        Users.User owner = SignedIn.as(rule.server, "13800000332");
        CommunityApi.Community club = rule.server.communities.add("周末读书会", owner);
        club.members.add(runner.userId);
        club.applicants.add(visitor.userId);
        club.applicants.add(nomad.userId);
        CommunityDetailsActivity page = CommunityDetailsTest.open(club);
        // Waits for joinStatus to reach 1, then drains the main looper so the click handler sees
        // the loaded state before the member list is tapped.
        Idle.until(() -> page.joinStatus == 1);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.rv_community_member).performClick();
        // The started Intent is captured rather than launched, so MemberActivity is built from it
        // on the next lines.
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(MemberActivity.class.getName(), intent.getComponent().getClassName());

        MemberActivity members = Robolectric.buildActivity(MemberActivity.class, intent).setup().get();
        RecyclerView applicants = members.waitUserHeaderView.findViewById(R.id.ry_member_newmember);
        // ryMember holds three children: the applicants header at 0, then the owner and the other
        // member. The header's own list holds the two applicants in the order they were added.
        Idle.until(() -> members.ryMember.getChildCount() == 3 && applicants.getChildCount() == 2);
        assertEquals(Arrays.asList("成员列表", "新成员申请", visitor.nickName, "拒绝", "同意", nomad.nickName, nomad.autograph, "拒绝", "同意",
                "社区成员", owner.nickName, runner.nickName, runner.autograph), Texts.of(members.getWindow().getDecorView()));
        // Child 1 is the owner's row, which has no delete button.
        assertEquals(View.GONE, members.ryMember.getChildAt(1).findViewById(R.id.iv_member_delete).getVisibility());

        Tap.on(applicants.getChildAt(0).findViewById(R.id.tv_member_accept));
        // Accepting takes the first applicant out of waitUserList (2 to 1), so child 0 below is
        // then the second applicant.
        Idle.until(() -> members.waitUserList.size() == 1);
        assertTrue(club.members.contains(visitor.userId));
        Tap.on(applicants.getChildAt(0).findViewById(R.id.tv_member_refuse));
        Idle.until(() -> members.waitUserList.isEmpty());
        assertFalse(club.members.contains(nomad.userId));
        assertTrue(club.applicants.isEmpty());

        // Child 2 is the plain member's row, because the header sits at 0 and the owner at 1.
        Tap.on(members.ryMember.getChildAt(2).findViewById(R.id.iv_member_delete));
        Idle.until(() -> members.memberList.size() == 1);
        assertFalse(club.members.contains(runner.userId));
        assertEquals(owner.nickName, members.memberList.get(0).getNickName());
    }

    @Test
    public void applicantsAfterTheFirstLoadShowOnRefresh() {
        // The user is only created here; they apply later in the test.
        Users.User visitor = rule.server.users.create("13800000334", "新来的");
        Users.User owner = SignedIn.as(rule.server, "13800000333");
        CommunityApi.Community club = rule.server.communities.add("夜跑小组", owner);
        CommunityDetailsActivity page = CommunityDetailsTest.open(club);
        Idle.until(() -> page.joinStatus == 1);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.rv_community_member).performClick();
        MemberActivity members = Robolectric.buildActivity(MemberActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        RecyclerView applicants = members.waitUserHeaderView.findViewById(R.id.ry_member_newmember);
        // Even with no applicants the header child is present, so one member gives two children.
        Idle.until(() -> members.memberList.size() == 1 && members.ryMember.getChildCount() == 2);
        assertEquals(Arrays.asList("成员列表", "社区成员", owner.nickName), Texts.of(members.getWindow().getDecorView()));

        // Someone applies: a pull down shows the applicant above the members, ready to accept.
        club.applicants.add(visitor.userId);
        // A downward drag of 300 pulls the list to refresh, which reloads the applicants from the
        // server.
        Tap.drag(members.ryMember, 300);
        Idle.until(() -> applicants.getChildCount() == 1);
        assertEquals(Arrays.asList("成员列表", "新成员申请", visitor.nickName, "拒绝", "同意", "社区成员", owner.nickName),
                Texts.of(members.getWindow().getDecorView()));

        // The application is gone (withdrawn): the next pull down takes the row away.
        club.applicants.clear();
        // The same pull with the server's applicants emptied must clear the header's list.
        Tap.drag(members.ryMember, 300);
        Idle.until(() -> applicants.getChildCount() == 0);
    }
}
