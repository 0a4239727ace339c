/*
 * Price editing dialog, centered and sized to 80% of the screen width once it is created.
 */
package app.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ixleto.preread.R;

import app.api.base.OutsideTouchDialog;

/**
 * 修改价格弹窗
 */
public class ModifyPriceDialog extends OutsideTouchDialog {
    /**
     * The inflated price layout, public so its child views can be reached after construction.
     */
    public View contentView;

    public ModifyPriceDialog(Context context) {
        super(context);
        //填充数据
        contentView = getLayoutInflater().inflate(R.layout.view_modifytheprice, null);
        //设置数据
        super.setContentView(contentView);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //需要设置宽高
        Window dialogWindow = getWindow();
        //获取对话框当前的参值
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        //获取屏幕的宽、高
        Display windowDisplay = getWindow().getWindowManager().getDefaultDisplay();
        getWindow().setAttributes(layoutParams);
        //设置窗口宽度为屏幕宽的0.8
        layoutParams.width = (int) (windowDisplay.getWidth() * 0.8);

        // The width above is cut to an int: 1080 gives 864, and 1079 gives 863.2, stored as 863.
        layoutParams.gravity = Gravity.CENTER;
        //将属性设置给窗体
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void dismissOnOutsideTouch() {
        // hide() only makes the window invisible, so dismiss listeners don't fire and a later
        // show() reuses the view.
        hide();
    }
}
