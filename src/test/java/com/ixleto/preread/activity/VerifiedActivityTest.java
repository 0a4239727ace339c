/*
 * Exercises the real-name verification form against the test server. Validation messages come in a
 * fixed order: name, ID number validity, ID number length, then the front, back and hand-held
 * photos. Only when every check passes does the submission reach the server, post the "verified"
 * navigation path and finish the activity. pick drives the photo dialog and the album through the
 * Photos helpers, then waits for the upload toast before reading back the URL the activity stored
 * for that slot.
 */
package com.ixleto.preread.activity;

import android.widget.EditText;

import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Photos;
import com.ixleto.preread.testing.NavEvents;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import server.Users;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J47 on VerifiedActivity (opened from the post-news gate): three photos, the checks, the submission. */
@RunWith(RobolectricTestRunner.class)
public class VerifiedActivityTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Collects the navigation paths posted during the test, so the "verified" event can be
     * checked.
     */
    @Rule
    public NavEvents events = new NavEvents();

    /** Taps a photo slot, picks a picture from the album and waits for the server's URL. */
    private static String pick(final VerifiedActivity activity, int slot) throws Exception {
        activity.findViewById(slot).performClick();
        // The slot tap opens the picture-source dialog, and choosing the album closes it again
        // before the picture is delivered.
        assertTrue(activity.mSelectImgDialog.isShowing());
        activity.mSelectImgDialog.findViewById(R.id.select_fromalbum).performClick();
        assertFalse(activity.mSelectImgDialog.isShowing());
        // Clearing old toasts stops the previous slot's upload toast from satisfying the wait
        // below at once.
        ShadowToast.reset();
        Photos.pick(activity, Photos.png(activity, "photo" + slot));
        Idle.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        // Maps the tapped slot to the field the activity fills; any slot other than front or back
        // reads handPicture.
        return slot == R.id.ll_idcardfront ? activity.frontPicture : slot == R.id.ll_idcardbehind ? activity.backPicture : activity.handPicture;
    }

    @Test
    public void threePhotosThenSubmissionGoesUnderReview() throws Exception {
        Users.User user = SignedIn.as(rule.server, "13800000047");
        VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.tv_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.tv_idcard)).setText("110105199003071239");

        // Each click before all photos are present stops at the first missing one, in the order
        // front, back, hand-held.
        Screens.clickShows(activity.btnCommit, "请上传身份证正面照片");
        // The stored value is the server's upload URL, not the local file, which shows the upload
        // finished.
        assertTrue(pick(activity, R.id.ll_idcardfront).startsWith(rule.server.baseUrl() + "upload/"));
        Screens.clickShows(activity.btnCommit, "请上传身份证反面照片");
        pick(activity, R.id.ll_idcardbehind);
        Screens.clickShows(activity.btnCommit, "请上传手持身份证照片");
        pick(activity, R.id.ll_handidcard);

        activity.btnCommit.performClick();
        // The submission runs asynchronously, so finishing is waited for rather than asserted
        // after the click.
        Idle.until(activity::isFinishing);
        assertTrue(events.paths.contains("verified"));
        // A submission leaves approvalStatus at 1 and stores the typed name and ID number on the
        // server's user.
        assertEquals(1, user.approvalStatus);
        assertEquals("张三", user.realName);
        assertEquals("110105199003071239", user.identityNum);
    }

    @Test
    public void nameAndIdNumberAreCheckedFirst() {
        SignedIn.as(rule.server, "13800000048");
        VerifiedActivity activity = Robolectric.buildActivity(VerifiedActivity.class).setup().get();
        // The header title is checked to confirm the screen shows its real-name title.
        assertEquals("实名认证", ((android.widget.TextView) activity.findViewById(R.id.tv_headtitle)).getText().toString());
        Screens.clickShows(activity.btnCommit, "请输入名字");
        ((EditText) activity.findViewById(R.id.tv_name)).setText("张三");
        Screens.clickShows(activity.btnCommit, "请输入身份证号码");
        ((EditText) activity.findViewById(R.id.tv_idcard)).setText("110105199003071230");
        // An 18-digit number whose final check character does not match is rejected as invalid.
        Screens.clickShows(activity.btnCommit, "身份证无效，不是合法的身份证号码");
        ((EditText) activity.findViewById(R.id.tv_idcard)).setText("11010519900307");
        // A 14-digit number fails on length instead, so the two rules give distinct messages.
        Screens.clickShows(activity.btnCommit, "身份证号码长度应该为18位");
        // After each refused click the form stays open.
        assertFalse(activity.isFinishing());
    }
}
