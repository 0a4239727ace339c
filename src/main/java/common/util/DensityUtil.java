package common.util;

import com.blankj.utilcode.util.SizeUtils;

public class DensityUtil {

    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }
}
