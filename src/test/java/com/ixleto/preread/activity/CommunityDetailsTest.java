/*
 * Tests the community details screen against the test server's community store: the post list and
 * its paging, joining and leaving, the owner's notice, pin and dissolve tools, likes, and the
 * hand-off to the web publishing page. open starts the screen with a communityId extra and waits
 * until the list has rows or the name is filled. Tests then change server-side community objects
 * directly to model another party's actions, such as an owner admitting a member, and reopen the
 * screen to see the result. A fixed screen size is set so the list lays out real child views,
 * which post reads by position.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;
import com.ixleto.preread.testing.Texts;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;
import java.util.List;
import java.util.function.Function;

import server.CommunityApi;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A community's page: J33 its posts, J34 join and leave, J35 owner tools, J36 likes, J37 publishing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CommunityDetailsTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Looks a community up by name; after dissolving it returns null, as the owner test checks.
     */
    private CommunityApi.Community community(String name) {
        return rule.server.communities.byName(name);
    }

    static CommunityDetailsActivity open(CommunityApi.Community community) {
        // The community id travels as a string extra.
        Intent intent = new Intent().putExtra("communityId", String.valueOf(community.communityId));
        CommunityDetailsActivity page = Robolectric.buildActivity(CommunityDetailsActivity.class, intent).setup().get();
        // Either condition counts as loaded, since a community may have no posts to show.
        Idle.until(() -> page.ryCommunityDynamic.getChildCount() > 0 || page.tvCommunityName.length() > 0);
        return page;
    }

    /** Opens the page and taps the button; the toast follows. */
    private static CommunityDetailsActivity tap(CommunityApi.Community community, Function<CommunityDetailsActivity, View> button, String toast) {
        CommunityDetailsActivity page = open(community);
        Screens.click(button.apply(page));
        // Screens.toast checks the latest toast, which is how the refusals for a signed-out user
        // or a non-member are seen.
        Screens.toast(toast);
        return page;
    }

    private static View post(CommunityDetailsActivity page, int row) {
        // The row index is a child position in the RecyclerView, so only rows that are laid out
        // can be reached.
        return page.ryCommunityDynamic.getChildAt(row);
    }

    private static int likeIcon(View post) {
        ImageView like = post.findViewById(R.id.iv_community_details_like);
        // The like state is read from the drawable's resource id: icon_community_awsome when not
        // liked, icon_community_awsomed when liked.
        return shadowOf(like.getDrawable()).getCreatedFromResId();
    }

    private static String likes(View post) {
        return ((TextView) post.findViewById(R.id.tv_community_details_awsomecount)).getText().toString();
    }

    @Test
    public void pageShowsTheCommunityAndPagesItsPosts() {
        CommunityApi.Community money = community("财经早知道");
        CommunityDetailsActivity page = open(money);
        Idle.until(() -> page.ryCommunityDynamic.getChildCount() == 2);
        assertEquals("财经早知道", page.tvCommunityName.getText().toString());
        // The member count carries the 个成员 suffix, and the notice field is read-only for a
        // non-owner.
        assertEquals("4个成员", page.tvCommunityNumber.getText().toString());
        assertEquals("每天早八点更新要闻，欢迎补充。", page.etCommunityDetailsNotice.getText().toString());
        assertFalse(page.etCommunityDetailsNotice.isEnabled());

        // Texts.of gives a row's visible texts in order; the vote line joins the question and 去投票
        // with an ideographic space.
        List<String> first = Texts.of(post(page, 0));
        assertEquals(Arrays.asList("财经小编", "1个小时前", "存款利率又降了，钱该放哪？", "大家说说自己的配置思路。",
                "你会把存款转去买理财吗？\u3000去投票 >", "54"), first);
        assertEquals(3, ((android.view.ViewGroup) post(page, 0).findViewById(R.id.ni_community_details_img)).getChildCount());
        // A post without a vote hides its vote line.
        assertEquals(View.GONE, post(page, 1).findViewById(R.id.tv_community_details_vote).getVisibility());
        assertEquals(4, ((android.view.ViewGroup) post(page, 1).findViewById(R.id.ni_community_details_img)).getChildCount());

        // Ten more posts: a pull down shows the first page of ten, the end of the list the rest.
        Users.User owner = rule.server.users.byId(money.ownerId);
        // Ten new posts make twelve in all.
        for (int i = 1; i <= 10; i++) {
            rule.server.communities.post(money, owner, "早报第" + i + "期", "");
        }
        // Pulling down reloads the first page of ten; scrolling to the end then loads the
        // remaining two.
        Tap.drag(page.ryCommunityDynamic, 300);
        Idle.until(() -> page.adapter.getData().size() == 10);
        page.ryCommunityDynamic.scrollBy(0, 100000);
        Idle.until(() -> page.adapter.getData().size() == 12);
        // The last of the twelve is a seeded post, listed after the ten new ones.
        assertEquals("三张图看懂本周行情", page.imageModels.get(11).title);
    }

    @Test
    public void joinAndLeave() {
        CommunityApi.Community chain = community("区块链技术交流");
        // Signed out, the join button only asks for login.
        tap(chain, page -> page.tvCommunityApplyjoin, "请先登录");
        Users.User user = SignedIn.as(rule.server, "13800000311");
        // A join request stays pending: the label is unchanged and the user is only an applicant.
        CommunityDetailsActivity page = tap(chain, p -> p.tvCommunityApplyjoin, "请耐心等待群主审核");
        assertEquals("申请加入", page.tvCommunityApplyjoin.getText().toString());
        assertTrue(chain.applicants.contains(user.userId));

        // The owner lets the user in.
        chain.applicants.remove(user.userId);
        chain.members.add(user.userId);
        CommunityDetailsActivity member = open(chain);
        // Membership arrives with the page's data, so the label is awaited before tapping it to
        // leave.
        Idle.until(() -> "已加入".equals(member.tvCommunityApplyjoin.getText().toString()));
        Screens.click(member.tvCommunityApplyjoin);
        Screens.toast("退出成功");
        assertEquals("申请加入", member.tvCommunityApplyjoin.getText().toString());
        assertFalse(chain.members.contains(user.userId));
    }

    @Test
    public void ownerEditsTheNoticePinsAndDissolves() {
        Users.User owner = SignedIn.as(rule.server, "13800000312");
        CommunityApi.Community club = rule.server.communities.add("周末读书会", owner);
        club.notice = "每周六下午";
        CommunityDetailsActivity page = open(club);
        // Owner tools appear once the page has the community's data, and the join button stays
        // hidden for the owner.
        Idle.until(() -> page.tvCommunityEdit.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.tvCommunityApplyjoin.getVisibility());

        // The edit label toggles: the first tap unlocks the notice and shows 完成, the second saves
        // it to the server and locks it again.
        Screens.click(page.tvCommunityEdit);
        assertEquals("完成", page.tvCommunityEdit.getText().toString());
        assertTrue(page.etCommunityDetailsNotice.isEnabled());
        page.etCommunityDetailsNotice.setText("改到周日下午");
        Screens.click(page.tvCommunityEdit);
        Screens.toast("修改成功");
        assertEquals("改到周日下午", club.notice);
        assertEquals("编辑", page.tvCommunityEdit.getText().toString());
        assertFalse(page.etCommunityDetailsNotice.isEnabled());

        // The owner's menu dialog: its second entry pins the community, its first dissolves it.
        Screens.click(page.ivMenu);
        assertTrue(page.dialog.isShowing());
        assertEquals("解散社区", ((TextView) page.dialog.findViewById(R.id.txt_first)).getText().toString());
        page.dialog.findViewById(R.id.txt_second).performClick();
        Screens.toast("置顶成功");
        // Pinning adds the community id to the owner's pinned list on the server.
        assertEquals(Arrays.asList(club.communityId), rule.server.communities.pinnedBy(owner));

        Screens.click(page.ivMenu);
        page.dialog.findViewById(R.id.txt_first).performClick();
        Screens.toast("解散成功");
        // Dissolving closes the screen and removes the community from the server.
        assertTrue(page.isFinishing());
        assertNull(community("周末读书会"));
    }

    @Test
    public void likesAndUnlikesFollowTheServer() {
        Users.User user = SignedIn.as(rule.server, "13800000313");
        CommunityApi.Community chain = community("区块链技术交流");
        chain.members.add(user.userId);
        CommunityDetailsActivity page = open(chain);
        Idle.until(() -> page.adapter.getData().size() == 2);
        // The server post behind the first row is found through the id in the adapter's data.
        CommunityApi.Post pinned = rule.server.communities.postById(page.imageModels.get(0).dynamicId);
        assertEquals("主链升级后的手续费实测", pinned.title);
        assertEquals(R.drawable.icon_community_awsome, likeIcon(post(page, 0)));
        assertEquals("36", likes(post(page, 0)));

        // The count changes only after the server answers, hence the waits; each tap toggles both
        // the icon and the server's liker list.
        Tap.on(post(page, 0).findViewById(R.id.iv_community_details_like));
        Idle.until(() -> "37".equals(likes(post(page, 0))));
        assertEquals(R.drawable.icon_community_awsomed, likeIcon(post(page, 0)));
        assertTrue(pinned.likers.contains(user.userId));

        Tap.on(post(page, 0).findViewById(R.id.iv_community_details_like));
        Idle.until(() -> "36".equals(likes(post(page, 0))));
        assertEquals(R.drawable.icon_community_awsome, likeIcon(post(page, 0)));
        assertFalse(pinned.likers.contains(user.userId));

        // A like the server holds shows when the page opens.
        pinned.likers.add(user.userId);
        CommunityDetailsActivity again = open(chain);
        Idle.until(() -> again.adapter.getData().size() == 2);
        assertEquals(R.drawable.icon_community_awsomed, likeIcon(post(again, 0)));
        assertEquals("37", likes(post(again, 0)));
    }

    @Test
    public void publishingNeedsLoginAndMembership() {
        CommunityApi.Community chain = community("区块链技术交流");
        tap(chain, page -> page.ivCommunitydetailsReleaseDynamic, "请先登录");
        Users.User user = SignedIn.as(rule.server, "13800000314");
        tap(chain, page -> page.ivCommunitydetailsReleaseDynamic, "加入该社区，才能发帖哦");

        chain.members.add(user.userId);
        CommunityDetailsActivity member = open(chain);
        Idle.until(() -> "已加入".equals(member.tvCommunityApplyjoin.getText().toString()));
        Screens.click(member.ivCommunitydetailsReleaseDynamic);
        // A member's tap starts H5Activity with the publishing page URL and the community id.
        Intent release = shadowOf(member).getNextStartedActivity();
        assertEquals(H5Activity.class.getName(), release.getComponent().getClassName());
        assertTrue(release.getStringExtra("url").endsWith("/communityRelease.html"));
        assertEquals(String.valueOf(chain.communityId), release.getStringExtra("communityId"));

        // The post page gets the user and the community when it has loaded.
        ActivityController<H5Activity> h5 = Robolectric.buildActivity(H5Activity.class, release).setup();
        // The WebView is the first child of webLinear's first child.
        WebView web = (WebView) ((android.view.ViewGroup) h5.get().webLinear.getChildAt(0)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        // Firing onPageFinished by hand makes the screen call allCommunity with the user id, token
        // and community id, each quoted as a string.
        shadow.getWebViewClient().onPageFinished(web, release.getStringExtra("url"));
        assertEquals("allCommunity('" + user.userId + "','" + SPStaticUtils.getString("token") + "','" + chain.communityId + "')",
                shadow.getLastEvaluatedJavascript());
        h5.destroy();
    }
}
