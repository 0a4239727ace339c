/*
 * Checks the profile screen: its fields are filled from the signed-in server user and from
 * preferences, and three rows start their edit screens. An avatar change runs through the photo
 * dialog, the album picker, a crop, an upload to the test server and a NavRequest post. The test
 * object subscribes itself to the default EventBus only around the upload and collects the posted
 * paths in posted.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Photos;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import app.util.NavRequest;
import server.Users;

/** J42, the profile screen: its rows, and a new avatar picked, cropped, uploaded and shown. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoTest {

    @Rule
    public ServerRule rule = new ServerRule();

    /**
     * Paths of the NavRequest events received while this test is registered; the upload must add
     * exactly one.
     */
    private final List<String> posted = new ArrayList<>();

    /**
     * EventBus calls this on the posting thread, its default mode, and only between register and
     * unregister below.
     */
    @Subscribe
    public void on(NavRequest request) {
        posted.add(request.path);
    }

    @Test
    public void rowsAndNewAvatar() throws Exception {
        Users.User user = SignedIn.as(rule.server, "13800000051");
        // Tags are stored as a count plus indexed keys; the tag screen receives them in that index
        // order under selectedlable.
        SPStaticUtils.put("autograph", "只看快讯");
        SPStaticUtils.put("Status_size", 2);
        SPStaticUtils.put("Status_0", "科技");
        SPStaticUtils.put("Status_1", "财经");
        PersonalInfoActivity screen = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        assertEquals("个人资料", screen.tvHeadtitle.getText().toString());
        assertEquals("13800000051", screen.tvAccount.getText().toString());
        assertEquals(user.nickName, screen.tvName.getText().toString());
        assertEquals("只看快讯", screen.tvSignature.getText().toString());
        // No picture has been set yet, so the default drawable is shown.
        assertEquals(R.drawable.icon_headimg, shadowOf(screen.ivHeadimg.getDrawable()).getCreatedFromResId());

        Screens.click(screen, R.id.rv_name);
        // getNextStartedActivity consumes each started intent, so every click is checked against
        // only what it started.
        assertEquals(EditNicknameActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Screens.click(screen, R.id.rv_signature);
        assertEquals(EditSignatureActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        Screens.click(screen, R.id.rv_label);
        Intent tags = shadowOf(screen).getNextStartedActivity();
        assertEquals(MyTagsActivity.class.getName(), tags.getComponent().getClassName());
        assertEquals(Arrays.asList("科技", "财经"), tags.getStringArrayListExtra("selectedlable"));

        // The photo dialog, then the album: a 300 x 200 picture comes back.
        Screens.click(screen, R.id.rv_headimg);
        assertTrue(screen.pickerDialog.isShowing());
        screen.pickerDialog.findViewById(R.id.select_fromalbum).performClick();
        assertFalse(screen.pickerDialog.isShowing());
        File photo = new File(screen.getFilesDir(), "photo.png");
        // A 300 x 200 picture is not square, so the 200 x 200 size read back below shows the crop
        // took place.
        ImageIO.write(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Registered just for the pick and released in finally, so a failed wait cannot leave this
        // object subscribed to the shared bus for later tests.
        EventBus.getDefault().register(this);
        try {
            Photos.pick(screen, photo);
            // Waits until the server user has a new imgUrl and the same value has reached
            // preferences.
            Idle.until(() -> user.imgUrl != null && user.imgUrl.equals(SPStaticUtils.getString("imgUrl")));
            assertEquals(Arrays.asList("editHeadimg"), posted);
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // The server keeps the square cut of the picture under the URL it answered.
        BufferedImage stored = ImageIO.read(new URL(user.imgUrl));
        assertEquals(200, stored.getWidth());
        assertEquals(200, stored.getHeight());
        // The avatar shows the new picture in place of the default one.
        Idle.until(() -> screen.ivHeadimg.getDrawable() != null && shadowOf(screen.ivHeadimg.getDrawable()).getCreatedFromResId() != R.drawable.icon_headimg);
    }
}
