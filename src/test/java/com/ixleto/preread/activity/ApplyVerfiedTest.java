/*
 * Exercises the three verification pages held in ApplyVerfiedActivity's ViewPager: real name,
 * author plus-V and enterprise. Each test signs in, sets fields of the server's user record or
 * stored status, opens the activity on one tab and finds the page fragment by class in the
 * fragment manager. Pictures are chosen through the page's photo dialog and handed back with
 * Photos.pick. Uploads and submits are awaited with Idle.until, and results are checked three
 * ways: the server record, the stored preferences the panels are built from, and the interaction
 * count the 我的 tab reads through MessagePresenter.
 */
package com.ixleto.preread.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.bean.InteractionCountBean;
import com.ixleto.preread.bean.MessageReadBean;
import com.ixleto.preread.fragment.AuthorAddVFragment;
import com.ixleto.preread.fragment.CompanyCertificationFragment;
import com.ixleto.preread.fragment.VerifiedFragment;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Photos;
import com.ixleto.preread.testing.NavEvents;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Tap;
import com.yanzhenjie.permission.bridge.BridgeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import app.contract.InteractionView;
import app.presenter.MessagePresenter;
import io.reactivex.ObservableTransformer;
import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J47-J49 from ApplyVerfiedActivity: real name (tab 0), author plus-V (tab 1), enterprise (tab 2). */
@RunWith(RobolectricTestRunner.class)
public class ApplyVerfiedTest {

    /**
     * Gives each test a fresh server; rule.server supplies users and the base URL uploads are
     * stored under.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Collects navigation event paths; the real-name test expects a verified event once the screen
     * closes.
     */
    @Rule
    public NavEvents events = new NavEvents();

    /**
     * Set by open and read by page, pick and the assertions, so open has to run before any of
     * them.
     */
    private ApplyVerfiedActivity activity;

    /** Opens the screen on the tab of that page (all three pages are kept alive). */
    private <T extends Fragment> T open(Class<T> page, int tab) {
        // Builds a new activity on every call, so a test can reopen the screen after changing
        // stored status and see pages built from the new values.
        activity = Robolectric.buildActivity(ApplyVerfiedActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.vp_verfied)).setCurrentItem(tab, false);
        // Runs pending main-thread work so the pages exist before page looks them up.
        shadowOf(Looper.getMainLooper()).idle();
        return page(page);
    }

    private <T extends Fragment> T page(Class<T> page) {
        // Searches every attached fragment; because all pages are kept, a page other than the
        // current tab can be found too, as statePanelsFollowTheStoredStatus does.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(fragment)) {
                return page.cast(fragment);
            }
        }
        // Fails the test rather than returning null when no fragment of that class is attached.
        throw new AssertionError(page + " not shown");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Taps the slot, picks a picture from the album in the photo dialog. */
    private void pick(View slot, Dialog dialog) throws Exception {
        // The slot opens the picker dialog, and choosing the album closes it before the picture
        // comes back.
        Screens.click(slot);
        assertTrue(dialog.isShowing());
        Screens.click(dialog.findViewById(R.id.select_fromalbum));
        assertFalse(dialog.isShowing());
        // Clears earlier toasts so pickAndUpload waits for this upload's toast and not a stale
        // one.
        ShadowToast.reset();
        // Each slot gets its own PNG, named photo followed by the slot's view id.
        Photos.pick(activity, Photos.png(activity, "photo" + slot.getId()));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void pickAndUpload(View slot, Dialog dialog) throws Exception {
        pick(slot, dialog);
        // The upload completes asynchronously; its success toast marks when the page holds the
        // returned URL.
        Idle.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** personal/getinteractioncount as the 我的 tab asks it. */
    private InteractionCountBean interactionCount() {
        // A one-element array lets the anonymous view store the answer from inside its callback.
        final InteractionCountBean[] answer = new InteractionCountBean[1];
        MessagePresenter presenter = new MessagePresenter(RuntimeEnvironment.getApplication());
        presenter.attachView(new InteractionView() {
            @Override
            public void onInteractionCount(InteractionCountBean bean) {
                answer[0] = bean;
            }

            @Override
            public void onMessageRead(MessageReadBean bean) {
            }

            @Override
            public <T> ObservableTransformer<T, T> provideTransformer() {
                // Identity transformer: the view adds nothing to the request's stream.
                return upstream -> upstream;
            }
        });
        HashMap<String, String> params = new HashMap<>();
        // Asks for the signed-in user, whose id is read from the stored userId.
        params.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
        presenter.loadInteractionCount(params, false, true);
        Idle.until(() -> answer[0] != null);
        return answer[0];
    }

    @Test
    public void realNameOnTabZeroGoesUnderReview() throws Exception {
        Users.User user = SignedIn.as(rule.server, "13800000471");
        VerifiedFragment page = open(VerifiedFragment.class, 0);
        // With no stored status the form panel is the one shown.
        assertEquals(View.VISIBLE, page.llVerified.getVisibility());
        page.tvName.setText("张三");
        page.tvIdcard.setText("110105199003071239");

        // clickShows taps and expects that toast; the missing pictures are reported in the order
        // front, back, hand-held, so each upload moves the message on to the next.
        Screens.clickShows(page.btnCommit, "请上传身份证正面照片");
        pickAndUpload(page.llIdcardfront, page.pickerDialog);
        // The page keeps the URL the server returned for the front picture, which lies under the
        // server's upload path.
        assertTrue(page.frontPicture.startsWith(rule.server.baseUrl() + "upload/"));
        Screens.clickShows(page.btnCommit, "请上传身份证反面照片");
        pickAndUpload(page.llIdcardbehind, page.pickerDialog);
        Screens.clickShows(page.btnCommit, "请上传手持身份证照片");
        pickAndUpload(page.llHandidcard, page.pickerDialog);

        Screens.click(page.btnCommit);
        Idle.until(activity::isFinishing);
        assertTrue(events.paths.contains("verified"));
        // The server now has the application under review, status 1, with the id number that was
        // sent.
        assertEquals(1, user.approvalStatus);
        assertEquals("110105199003071239", user.identityNum);
        assertEquals(1, interactionCount().getData().getAuthenticationStatus());
    }

    @Test
    public void realNameChecksNameAndIdNumberFirst() {
        SignedIn.as(rule.server, "13800000472");
        VerifiedFragment page = open(VerifiedFragment.class, 0);
        // The name is checked before the id number, and the id number before any picture.
        Screens.clickShows(page.btnCommit, "请输入名字");
        page.tvName.setText("张三");
        Screens.clickShows(page.btnCommit, "请输入身份证号码");
        // This number differs from the one accepted above only in its last character, so validity
        // is checked beyond length and format.
        page.tvIdcard.setText("110105199003071230");
        Screens.clickShows(page.btnCommit, "身份证无效，不是合法的身份证号码");
        assertFalse(activity.isFinishing());
    }

    @Test
    public void statePanelsFollowTheStoredStatus() {
        SignedIn.as(rule.server, "13800000473");
        // The panels read the stored statuses when built: 1 shows the under-review text and 2 the
        // success text, on both the real-name and enterprise pages.
        SPStaticUtils.put("approvalstatus", 1);
        SPStaticUtils.put("enterpriseauthentication", 2);
        VerifiedFragment verified = open(VerifiedFragment.class, 0);
        assertEquals(View.GONE, verified.llVerified.getVisibility());
        assertEquals("审核中，请耐心等待", text(verified.tvCertifiationinfo));
        assertEquals("恭喜您认证成功！", text(page(CompanyCertificationFragment.class).tvCertifiationinfo));

        SPStaticUtils.put("approvalstatus", 2);
        SPStaticUtils.put("enterpriseauthentication", 1);
        assertEquals("恭喜您认证成功！", text(open(VerifiedFragment.class, 0).tvCertifiationinfo));
        assertEquals("审核中，请耐心等待", text(page(CompanyCertificationFragment.class).tvCertifiationinfo));

        // Status 3 is a refusal: the failure panel offers a resubmit, and tapping it brings the
        // form back.
        SPStaticUtils.put("approvalstatus", 3);
        SPStaticUtils.put("enterpriseauthentication", 3);
        verified = open(VerifiedFragment.class, 0);
        assertEquals(View.VISIBLE, verified.llApplyfail.getVisibility());
        assertEquals("重新提交", text(verified.btnRecommit));
        Screens.click(verified.btnRecommit);
        assertEquals(View.GONE, verified.llApplyfail.getVisibility());
        assertEquals(View.VISIBLE, verified.llVerified.getVisibility());
        CompanyCertificationFragment company = page(CompanyCertificationFragment.class);
        // On the enterprise page resubmitting also opens the photo dialog right away.
        Screens.click(company.btnRecommit);
        assertEquals(View.VISIBLE, company.llVerified.getVisibility());
        assertTrue(company.photoDialog.isShowing());
    }

    /** Opens the plus-V tab of a user with 100 fans and waits for the status answer. */
    private AuthorAddVFragment plusVTab() {
        AuthorAddVFragment page = open(AuthorAddVFragment.class, 1);
        // Callers give the user 100 fans, so the fans label turning 已完成 marks that the status
        // answer has arrived.
        Idle.until(() -> "已完成".equals(text(page.tvFansAims)));
        return page;
    }

    @Test
    public void plusVOnceEveryCriterionIsMet() {
        Users.User user = SignedIn.as(rule.server, "13800000481");
        // Real name approved, 100 fans and grade 3 meet every criterion, so the button reads 申请认证.
        user.approvalStatus = 2;
        user.fansCount = 100;
        user.userGrade = 3;
        AuthorAddVFragment page = plusVTab();
        assertEquals("已完成", text(page.tvGocertification));
        assertEquals("已完成", text(page.tvLevelAims));
        assertEquals("申请认证", text(page.btnCommit));
        assertEquals(View.GONE, page.ivAddvstatus.getVisibility());

        // The plus-V badge appears only once the server has accepted the application.
        Tap.on(page.btnCommit);
        Idle.until(() -> page.ivAddvstatus.getVisibility() == View.VISIBLE);
        assertEquals(1, user.plusV);
        assertEquals(1, interactionCount().getData().getPlusV());
    }

    @Test
    public void plusVButtonStaysInactiveUntilEveryCriterionIsMet() {
        Users.User user = SignedIn.as(rule.server, "13800000482");
        // Only the fans criterion is met; with real name unapproved and the default grade the
        // button stays unclickable.
        user.fansCount = 100;
        AuthorAddVFragment page = plusVTab();
        assertEquals("前往认证", text(page.tvGocertification));
        assertEquals("未完成", text(page.tvLevelAims));
        assertEquals("申请加V", text(page.btnCommit));
        assertFalse(page.btnCommit.isClickable());

        // The 前往认证 link moves the pager to the real-name tab.
        Screens.click(page.tvGocertification);
        assertEquals(0, ((ViewPager) activity.findViewById(R.id.vp_verfied)).getCurrentItem());

        // Once the server reports plus-V, a freshly opened screen shows the done state even though
        // the other criteria are still unmet.
        user.plusV = 1;
        AuthorAddVFragment again = plusVTab();
        assertEquals("已加V", text(again.btnCommit));
        assertEquals(View.VISIBLE, again.ivAddvstatus.getVisibility());
    }

    @Test
    public void enterpriseLicenceFromAlbumGoesUnderReview() throws Exception {
        Users.User user = SignedIn.as(rule.server, "13800000491");
        CompanyCertificationFragment page = open(CompanyCertificationFragment.class, 2);
        page.tvName.setText("预读科技有限公司");
        // Only picks, without waiting for an upload: the enterprise page keeps the chosen file,
        // and the licence URL reaches the server with the submit.
        pick(page.ivIdfront, page.photoDialog);
        assertTrue(page.licenseFile.isFile());

        Screens.click(page.btnCommit);
        Idle.until(() -> "审核中，请耐心等待".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, page.llApplysuccess.getVisibility());
        // After submitting, the success panel shows and the button is disabled.
        assertFalse(page.btnCommit.isEnabled());
        assertEquals(1, user.enterpriseAuthentication);
        assertEquals("预读科技有限公司", user.enterpriseName);
        assertTrue(user.businessLicenseImg.startsWith(rule.server.baseUrl() + "upload/"));
        assertEquals(1, interactionCount().getData().getEnterpriseAuthentication());
    }

    @Test
    public void enterpriseChecksAndThePhotoDialog() throws Exception {
        SignedIn.as(rule.server, "13800000492");
        CompanyCertificationFragment page = open(CompanyCertificationFragment.class, 2);
        // The company name is checked before the licence.
        Screens.clickShows(page.btnCommit, "请填写企业名称");
        page.tvName.setText("预读科技有限公司");
        Screens.clickShows(page.btnCommit, "请选择营业执照");

        Screens.click(page.ivIdfront);
        // Cancel only closes the dialog.
        Screens.click(page.photoDialog.findViewById(R.id.cancel));
        assertFalse(page.photoDialog.isShowing());

        // The camera asks its permissions; a refusal only hides the dialog.
        Screens.click(page.ivIdfront);
        // The camera choice asks for permissions through the permission library's BridgeActivity;
        // the requested permissions are read from that intent and answered directly.
        Screens.click(page.photoDialog.findViewById(R.id.select_camera));
        Idle.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent bridge = shadowOf(activity).getNextStartedActivity();
        assertEquals(BridgeActivity.class.getName(), bridge.getComponent().getClassName());
        // The camera permission comes first in the request, and every entry is answered.
        String[] asked = bridge.getStringArrayExtra("KEY_PERMISSIONS");
        assertEquals(Manifest.permission.CAMERA, asked[0]);
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        // Delivers a refusal for every requested permission to the bridge's permission callback.
        Robolectric.buildActivity(BridgeActivity.class, bridge).create().get().onRequestPermissionsResult(1, asked, refused);
        Idle.until(() -> !page.photoDialog.isShowing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After a refusal no image capture is started, so the next intent is either absent or
        // something else.
        assertTrue(next == null || !MediaStore.ACTION_IMAGE_CAPTURE.equals(next.getAction()));

        // With the permissions granted beforehand, the same taps lead straight to the capture
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        Screens.click(page.ivIdfront);
        Screens.click(page.photoDialog.findViewById(R.id.select_camera));
        Idle.until(() -> !page.photoDialog.isShowing());
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
