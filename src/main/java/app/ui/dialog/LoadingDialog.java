/*
 * Plain Dialog with a theme, built and shown by LoadingHandler.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
