/*
 * Drives the community-creation form through every check in turn. Each press of the finish button
 * must fail with the toast for the first missing field, until every field is filled and the fake
 * server holds the new community. The create helper idles the main looper, clicks finish and waits
 * for one exact toast, so each step proves which check the form now reaches first. The city comes
 * from a separate SelectCityActivity started for a result, and its result is handed back to the
 * form by hand. A second test checks how the head image's circle-crop transformation compares for
 * equality.
 */
package com.ixleto.preread.activity;

import android.graphics.Color;
import android.os.Looper;

import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Photos;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import app.ui.dialog.CircleCropTransformation;
import server.CommunityApi;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J32 creating a community: labels, the city picker, the head image, each check, the upload. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class CreateGroupTest {

    /**
     * Supplies the fake server the activities talk to. JUnit builds a new test instance for each
     * test, so each test gets a fresh rule.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * The form under test, shared by the create helper and the test body.
     */
    private CreateGroupActivity form;

    /**
     * Idling first lets posted work, such as a dismissed dialog or a finished load, settle before
     * the click. Waiting on the exact toast text shows which check stopped the creation.
     */
    private void create(String toast) {
        shadowOf(Looper.getMainLooper()).idle();
        form.tvHeadfinish.performClick();
        Idle.until(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void createAfterEachCheck() throws Exception {
        Users.User user = SignedIn.as(rule.server, "13800000351");
        form = Robolectric.buildActivity(CreateGroupActivity.class).setup().get();
        assertEquals("创建你的小组", form.tvHeadtitle.getText().toString());
        // The six labels must be loaded before the label picker is opened and compared against
        // them below.
        Idle.until(() -> form.labelList.size() == 6);
        create("请选择社区头像");
        // The form already has a background image, so the first press stops at the head image.
        // Clearing the background shows that the background check runs before the head check.
        form.backgroundImg = null;
        create("请选择背景图片");
        form.ivChangebg.performClick();
        assertTrue(form.backgroundImg.startsWith("https://images.example/community/"));

        // The head image from the album, through the picture dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Opens the picture dialog, which the form keeps in loadingDialog.
        form.ivChangeheadimg.performClick();
        assertTrue(form.loadingDialog.isShowing());
        form.loadingDialog.findViewById(R.id.select_fromalbum).performClick();
        // Feeds a generated PNG back as the album result; the form must keep a local file of it
        // for the upload.
        Photos.pick(form, Photos.png(form, "head"));
        assertTrue(form.headImageFile.exists());
        create("请填写社区名称");

        // Emoji are refused in the name.
        form.etCommunityname.append("\uD83D\uDE00");
        // The whole appended emoji is refused, so the field stays empty and a toast explains why.
        assertEquals("", form.etCommunityname.getText().toString());
        assertEquals("不支持输入Emoji表情符号", ShadowToast.getTextOfLatestToast());
        form.etCommunityname.setText("咖啡同好会");
        create("请选择社区标签");

        form.etCommunitylabel.container.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(form.etCommunitylabel.popupWindow.isShowing());
        assertEquals(Arrays.asList("科技", "财经", "区块链", "运动", "影视", "生活"),
                Texts.of(form.etCommunitylabel.popupWindow.getContentView()));
        // Position 5 is the sixth entry, 生活; the server later stores label 6 for it.
        form.etCommunitylabel.listView.performItemClick(null, 5, 5);
        assertEquals("生活", form.etCommunitylabel.selectedText.getText().toString());
        create("请填写社区介绍");
        form.etIntroduce.setText("分享手冲心得");
        create("请选择所在城市");

        // The city: a province, then one of its cities, handed back to the form.
        shadowOf(Looper.getMainLooper()).idle();
        form.etCity.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        // receiveResult below is matched against this request code, so the form must use 1603.
        assertEquals(1603, pick.requestCode);
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, pick.intent).setup().get();
        // Five provinces are shown, with the first province's single city, 北京, preselected in the
        // city list.
        Idle.until(() -> city.ryProvince.getChildCount() == 5 && city.ryCity.getChildCount() == 1);
        assertEquals("北京", Texts.of(city.ryCity).get(0));
        Tap.on(Texts.view(city.ryProvince, "广东省"));
        Idle.until(() -> Texts.of(city.ryCity).equals(Arrays.asList("广州", "深圳", "珠海")));
        Tap.on(Texts.view(city.ryCity, "深圳"));
        assertTrue(city.isFinishing());
        // Robolectric does not carry results between separately built activities, so the picker's
        // result code and intent are passed to the form by hand.
        shadowOf(form).receiveResult(pick.intent, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        assertEquals("深圳", form.etCity.getText().toString());

        // With every check met, the form uploads, toasts that the community awaits review, and
        // closes.
        create("正在审核，请耐心等待");
        assertTrue(form.isFinishing());
        CommunityApi.Community created = rule.server.communities.byName("咖啡同好会");
        assertEquals(user.userId, created.ownerId);
        assertFalse(created.reviewed);
        assertEquals(6, created.label);
        // The area id the server stores for 深圳 must be 440300.
        assertEquals(440300, created.areaId);
        assertEquals("分享手冲心得", created.notice);
        assertEquals(form.backgroundImg, created.backgroundImg);
        // The head image file went through the fake server's upload, so its address lies under the
        // server's upload path.
        assertTrue(created.img.startsWith(rule.server.baseUrl() + "upload/"));
    }

    /** Glide's cache tells the head image's circle crops apart by their border. */
    @Test
    public void circleCropsWithOtherBordersAreCachedApart() {
        assertEquals(new CircleCropTransformation(4.0F, Color.WHITE), new CircleCropTransformation(4.0F, Color.WHITE));
        assertNotEquals(new CircleCropTransformation(4.0F, Color.WHITE), new CircleCropTransformation(2.0F, Color.WHITE));
        assertNotEquals(new CircleCropTransformation(4.0F, Color.WHITE), new CircleCropTransformation(4.0F, Color.BLACK));
    }
}
