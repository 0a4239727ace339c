/*
 * Base dialog built with the MyAnimDialog style that reports touches landing beyond its window to
 * a subclass. The subclass decides the reaction in dismissOnOutsideTouch, and the event still
 * reaches Dialog's own handler afterwards.
 */
package app.api.base;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.ixleto.preread.R;

public abstract class OutsideTouchDialog extends Dialog {

    public OutsideTouchDialog(Context context) {
        super(context, R.style.MyAnimDialog);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        final Context context = getContext();
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        final int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        final View decorView = getWindow().getDecorView();
        // With a slop of 8 and a decor view 400 wide, an x of 409 counts as outside but an x of
        // 405 does not.
        boolean isOutSide =
                (x < -slop) || (y < -slop)
                        || (x > (decorView.getWidth() + slop))
                        || (y > (decorView.getHeight() + slop));
        if (isOutSide) {
            dismissOnOutsideTouch();
        }

        return super.onTouchEvent(event);
    }

    public abstract void dismissOnOutsideTouch();
}
