/*
 * Checks the overlay guide, which picks its tip images by the from extra. Opened from the ranking,
 * it shows only the ranking tip, marks it seen in preferences and closes on one tap. Opened from
 * the setting, it shows the settings tip, swaps to the verify tip on the first tap, and closes
 * only after the second tap. The open helper builds the activity with the extra, and tap idles the
 * main looper so posted work runs before the asserts.
 */
package com.ixleto.preread.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.blankj.utilcode.util.SPStaticUtils;
import com.ixleto.preread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The overlay guide opened from the ranking and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    static GuideActivity open(String from) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuideActivity.class).putExtra("from", from);
        // setup runs the activity through create, start and resume, so the guide's views and
        // preference flag are in place when it returns.
        return Robolectric.buildActivity(GuideActivity.class, intent).setup().get();
    }

    static void tap(GuideActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Runs any work the click posted, such as finishing or swapping images, before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rankingTipClosesOnTap() {
        GuideActivity activity = open("ranking");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_guide_ranking).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_guide_setting).getVisibility());
        // The seen flag is written on opening, before any tap.
        assertTrue(SPStaticUtils.getBoolean("firstOpenRanking"));
        tap(activity, R.id.iv_guide_ranking);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void settingTipThenVerifyTipThenCloses() {
        GuideActivity activity = open("setting");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_guide_setting).getVisibility());
        assertTrue(SPStaticUtils.getBoolean("firstOpenSetting"));
        // Only the flag for the guide that was shown is set; the ranking flag stays unset.
        assertFalse(SPStaticUtils.getBoolean("firstOpenRanking"));
        tap(activity, R.id.iv_guide_setting);
        assertEquals(View.GONE, activity.findViewById(R.id.iv_guide_setting).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_guide_applyverified).getVisibility());
        // After the first tap the guide stays open to show the second tip.
        assertFalse(activity.isFinishing());
        tap(activity, R.id.iv_guide_applyverified);
        assertTrue(activity.isFinishing());
    }
}
