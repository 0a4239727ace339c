/*
 * Exercises the nickname and signature editors against the fake server. Each editor opens with the
 * signed-in user's current value and refuses empty input with a toast while staying open. On valid
 * input it saves to the server, toasts success and finishes. Opening the editor again checks that
 * it now starts with the saved value.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.SignedIn;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.Users;

/** Editing the nickname (J43) and the signature (J44). */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    @Rule
    public ServerRule serverRule = new ServerRule();

    @Test
    public void editNickname() {
        Users.User user = SignedIn.as(serverRule.server, "13800000021");
        EditNicknameActivity screen = Robolectric.buildActivity(EditNicknameActivity.class).setup().get();
        EditText name = screen.findViewById(R.id.et_nickname);
        assertEquals(user.nickName, name.getText().toString());
        // The delete icon clears the field, so the next finish press meets the empty check.
        Screens.click(screen, R.id.iv_delete);
        Screens.click(screen, R.id.tv_headfinish);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the editor open for another try.
        assertFalse(screen.isFinishing());

        name.setText("晨读者");
        Screens.click(screen, R.id.tv_headfinish);
        // The save goes through the server asynchronously, so the test waits for the activity to
        // finish before it checks the toast and the stored name.
        Idle.until(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("晨读者", user.nickName);
        EditNicknameActivity again = Robolectric.buildActivity(EditNicknameActivity.class).setup().get();
        assertEquals("晨读者", ((EditText) again.findViewById(R.id.et_nickname)).getText().toString());
    }

    @Test
    public void editSignature() {
        Users.User user = SignedIn.as(serverRule.server, "13800000022");
        EditSignatureActivity screen = Robolectric.buildActivity(EditSignatureActivity.class).setup().get();
        EditText text = screen.findViewById(R.id.et_signature);
        assertEquals("", text.getText().toString());
        assertEquals("请编辑一条个性签名", text.getHint().toString());
        // Input of spaces only counts as empty.
        text.setText("   ");
        Screens.click(screen, R.id.tv_headfinish);
        assertEquals("不能为空", ShadowToast.getTextOfLatestToast());

        // Surrounding spaces are trimmed before saving: the server and the preference key
        // autograph both get 每天读一点.
        text.setText(" 每天读一点 ");
        Screens.click(screen, R.id.tv_headfinish);
        Idle.until(screen::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("每天读一点", user.autograph);
        assertEquals("每天读一点", SPStaticUtils.getString("autograph"));
        // A new editor reads the signature saved above, not the text typed into the old one.
        EditSignatureActivity again = Robolectric.buildActivity(EditSignatureActivity.class).setup().get();
        assertTrue(((EditText) again.findViewById(R.id.et_signature)).getText().toString().equals("每天读一点"));
    }
}
