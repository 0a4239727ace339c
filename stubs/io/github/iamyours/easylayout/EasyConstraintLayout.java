/*
 * Stand-in for EasyWidgets' EasyConstraintLayout (io.github.iamyours.easylayout, no published
 * artifact): a ConstraintLayout. The app uses it only as the share card's container, so its
 * rounded-corner and shadow child attributes are not needed.
 */
package io.github.iamyours.easylayout;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

public class EasyConstraintLayout extends ConstraintLayout {

    public EasyConstraintLayout(Context context) {
        super(context);
    }

    public EasyConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
