/*
 * Centered dialog for the create-community layout. Unlike the bottom sheets, it leaves the window
 * width as it is and only changes the gravity.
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
 * 创建社区弹窗
 */
public class CreateCommunityDialog extends OutsideTouchDialog {
    /**
     * The inflated layout, public so its child views can be reached after construction.
     */
    public View contentView;

    public CreateCommunityDialog(Context context) {
        super(context);
        //填充数据
        contentView = getLayoutInflater().inflate(R.layout.dialog_createcommunity, null);
        //设置数据
        super.setContentView(contentView);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        //获取对话框当前的参值
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        Display windowDisplay = getWindow().getWindowManager().getDefaultDisplay();
        getWindow().setAttributes(layoutParams);

        // Centers the window instead of pinning it to the bottom; the setAttributes call after
        // this applies the change.
        layoutParams.gravity = Gravity.CENTER;
        //将属性设置给窗体
        dialogWindow.setAttributes(layoutParams);
    }

    @Override
    public void dismissOnOutsideTouch() {
        // Hides without dismissing, so dismiss listeners don't run and the view survives for a
        // later show().
        hide();
    }
}
