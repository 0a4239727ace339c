/*
 * Converts dp to pixels through the utility library and reads the screen density from a Context's
 * display metrics.
 */
package common.util;

import android.content.Context;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** The screen's density (pixels per dp). */
    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
