/*
 * Holds the views and visibility flags of a dialog with a title, a message and two buttons, plus
 * the context and default display used to build it. dismiss does nothing while no dialog exists.
 * reset hides every part when the views exist, clears all four flags and returns this for
 * chaining.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CustomDialogBuilder {
    /**
     * 布局对象
     */
    public LinearLayout layoutBg;
    /**
     * dialog对象
     */
    public Dialog dialog;
    /**
     * 标题
     */
    public TextView txtTitle;
    /**
     * 消息内容
     */
    public TextView txtMsg;
    /**
     * 图标
     */
    public ImageView imgLine;
    /**
     * 取消按钮
     */
    public Button btnNeg;
    /**
     * 确定按钮
     */
    public Button btnPos;
    /**
     * 标题(title)内容是否启用
     */
    public boolean showTitle = false;
    /**
     * 消息内容是否启用
     */
    public boolean showMsg = false;
    /**
     * 按钮-确定是否启用
     */
    public boolean showPosBtn = false;
    /**
     * 按钮-取消是否启用
     */
    public boolean showNegBtn = false;
    /**
     * 屏幕显示对象
     */
    public Display display;
    /**
     * 上下文对象
     */
    public Context context;

    public CustomDialogBuilder(Context ctx) {
        this.context = ctx;
        // The window service's default display, read once at construction.
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public CustomDialogBuilder reset() {

        // Once layoutBg is set, the five views below must be set too, since they are used here
        // without their own null checks.
        if (layoutBg != null) {
            txtTitle.setVisibility(View.GONE);
            txtMsg.setVisibility(View.GONE);

            btnPos.setVisibility(View.GONE);
            btnNeg.setVisibility(View.GONE);

            imgLine.setVisibility(View.GONE);
        }

        showTitle = false;
        showMsg = false;
        showPosBtn = false;
        showNegBtn = false;

        return this;
    }
}
