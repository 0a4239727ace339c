/*
 * Account-management screen that shows the masked bound phone and three third-party binding
 * toggles, and offers a dialog for changing the phone. initData reads the stored phone and binding
 * flags into the views and builds one alert dialog that is reused afterwards. A toggle click in
 * onViewClicked either removes authorization or fetches platform info through shareAPI.
 * authListener.onComplete then records the platform code in loginType and asks the presenter to
 * unbind or bind. onAccountBound and onAccountUnbound read that same loginType to write the stored
 * flag and switch icon, so they depend on onComplete having run first.
 */
package com.ixleto.preread.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.SimpleBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;
import app.contract.SimpleActionPresenter;
import app.contract.SimpleActionView;
import app.ui.dialog.CustomDialogBuilder;
import app.ui.dialog.DismissAfterClickListener;
import app.ui.dialog.DismissOnClickListener;
import app.ui.dialog.DismissClickListener;
import app.util.NavRequest;
import app.presenter.ArticleActionPresenter;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

/**
 * 账户管理
 */

public class AccountmanagerActivity extends BaseActivity<SimpleActionView,SimpleActionPresenter> implements SimpleActionView {

    public ImageView ivBack;
    public TextView tvHeadTitle;
    public RelativeLayout rvLoginpwd;
    public RelativeLayout rvPaypwd;
    public ImageView ivLookmorephone;
    public RelativeLayout rvPhone;
    public ImageView ivLookmoreemail;
    public RelativeLayout rvEmail;
    public RelativeLayout rvWechat;
    public RelativeLayout rvTencentqq;
    public RelativeLayout rvSina;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public TextView tvPhone;
    public ImageView ivWxbinding;
    public ImageView ivQqbinding;
    public ImageView ivSinabinding;

    /**
     * UMeng auth handle obtained in initData; onViewClicked, onActivityResult and onDestroy all
     * use it, so it must be set before any of them runs.
     */
    public UMShareAPI shareAPI;
    /**
     * Phone text placed in the change-phone dialog; set in initData and replaced when a
     * bindnewphone event arrives.
     */
    public String maskedPhone;
    /**
     * Platform code of the last completed authorization: "1" WEIXIN, "2" QQ, "3" SINA. It is
     * written only in authListener.onComplete and read later by onAccountBound and
     * onAccountUnbound, so it is state shared between the auth callback and the presenter's
     * result.
     */
    public String loginType;

    /**
     * Built once in initData and reconfigured on each phone-row click, with reset() called before
     * the fields are set again.
     */
    public CustomDialogBuilder alertDialog;

    /**
     * Receives the results of both getPlatformInfo (bind) and deleteOauth (unbind) for all three
     * platforms; only onComplete does work, so errors and cancellations leave the flags and icons
     * unchanged.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Request body for the presenter: userId from preferences, type from loginType, plus
            // openId when binding.
            HashMap params = new HashMap<>();
            params.put("userId", String.valueOf(SpUtils.getValue("userId")));
            // A platform other than QQ, SINA or WEIXIN matches no case and leaves loginType at its
            // previous value.
            switch (platform) {
                case QQ:
                    loginType = "2";
                    break;
                case SINA:
                    loginType = "3";
                    break;
                case WEIXIN:
                    loginType = "1";
                    break;
            }

            params.put("type", loginType);
            // 2：获取平台用户信息之后
            if (action == 2) {
                // The platform's "uid" entry becomes openId; if the map has no such key, null is
                // stored.
                params.put("openId", data.get("uid"));
                //绑定操作
                getPresenter().bindAccount(params,true,true);
            }

            // 1：删除授权之后
            if (action == 1) {
                //解绑操作
                getPresenter().unbindAccount(params,true,true);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_accountmanager;
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    /**
     * Streams composed with this transformer stop once the activity reaches DESTROY.
     */
    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void eventBusDispose(NavRequest navRequest) {
        super.eventBusDispose(navRequest);
        // Only the bindnewphone path is handled here; other requests get only the base handling.
        if ("bindnewphone".equals(navRequest.path)) {
            // Shows the stored phone in full, unlike the masked form set in initData. maskedPhone
            // takes the new phone too, for the change dialog.
            tvPhone.setText(SpUtils.getString("phone"));
            maskedPhone = SpUtils.getString("phone").substring(0, 3) + "****" + SpUtils.getString("phone").substring(7, 11);
        }
    }

    @Override
    public void initData() {
        // shareAPI is assigned here, before any click or activity result can reach it.
        shareAPI = UMShareAPI.get(this);
        // Keeps the first 3 characters and characters 8 to 11, e.g. "12345678901" becomes
        // "123****8901". A phone shorter than 11 characters (or none) is shown as it is.
        String phone = SpUtils.getString("phone");
        maskedPhone = phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7, 11);
        tvPhone.setText(maskedPhone);
        tvHeadTitle.setText(getString(R.string.accountmanager));
        // The builder's view fields are filled from view_alert_dialog before reset() is called and
        // before the Dialog is created with that same layout.
        CustomDialogBuilder builder = new CustomDialogBuilder(this);
        View dialogView = LayoutInflater.from(builder.context).inflate(R.layout.view_alert_dialog, null);
        builder.layoutBg = (LinearLayout) dialogView.findViewById(R.id.lLayout_bg);
        builder.txtTitle = (TextView) dialogView.findViewById(R.id.txt_title);
        builder.txtMsg = (TextView) dialogView.findViewById(R.id.txt_msg);
        builder.btnNeg = (Button) dialogView.findViewById(R.id.btn_neg);
        builder.btnPos = (Button) dialogView.findViewById(R.id.btn_pos);
        builder.imgLine = (ImageView) dialogView.findViewById(R.id.img_line);
        builder.reset();
        builder.dialog = new Dialog(builder.context, R.style.AlertDialogStyle);
        builder.dialog.setContentView(dialogView);
        // 对话框宽度为屏幕宽度的 85%
        Point point = new Point();
        // Width example: a 1080-pixel-wide display gives (int)(1080 * 0.85) = 918 pixels for the
        // dialog background, with the height wrapping its content.
        builder.display.getSize(point);
        int screenWidth = point.x;
        builder.layoutBg.setLayoutParams(new FrameLayout.LayoutParams((int) (screenWidth * 0.85), FrameLayout.LayoutParams.WRAP_CONTENT));
        alertDialog = builder;

        // A stored flag of 1 means bound; any other value shows the closed switch.
        if (SpUtils.getInt("qqbinding") == 1) {
            ivQqbinding.setImageDrawable(getDrawable(R.drawable.icon_swichopen));
        } else {
            ivQqbinding.setImageDrawable(getDrawable(R.drawable.icon_swichclose));
        }

        if (SpUtils.getInt("weChatBinding") == 1) {
            ivWxbinding.setImageDrawable(getDrawable(R.drawable.icon_swichopen));
        } else {
            ivWxbinding.setImageDrawable(getDrawable(R.drawable.icon_swichclose));
        }

        if (SpUtils.getInt("blogBinding") == 1) {
            ivSinabinding.setImageDrawable(getDrawable(R.drawable.icon_swichopen));
        } else {
            ivSinabinding.setImageDrawable(getDrawable(R.drawable.icon_swichclose));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //添加回调
        shareAPI.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareAPI.release();//释放资源
    }

    @Override
    public SimpleActionView createView() {
        return this;
    }

    @Override
    public SimpleActionPresenter createPresenter() {
        // The view is this activity itself; the presenter is an ArticleActionPresenter created
        // with it.
        return new ArticleActionPresenter(this);
    }

    /**
     * Single click handler for every bound view; ids without a case here (pay password, email and
     * the three platform rows) do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_wxbinding:
                // Each toggle follows the same pattern: if the platform app is missing, only a
                // toast appears; if the stored flag is 1 the authorization is deleted (onComplete
                // with action 1, unbind); otherwise platform info is fetched (action 2, bind).
                // Nothing is stored here, since flags change only after the presenter result.
                if (shareAPI.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    if (SpUtils.getInt("weChatBinding") == 1) {
                        shareAPI.deleteOauth(this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        shareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                } else {
                    ToastUtils.show("没有安装微信");
                }
                break;
            case R.id.iv_qqbinding:
                if (shareAPI.isInstall(this, SHARE_MEDIA.QQ)) {
                    if (SpUtils.getInt("qqbinding") == 1) {
                        shareAPI.deleteOauth(this, SHARE_MEDIA.QQ, authListener);
                    } else {
                        shareAPI.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                    }
                } else {
                    ToastUtils.show("没有安装QQ");
                }
                break;
            case R.id.iv_sinabinding:
                if (shareAPI.isInstall(this, SHARE_MEDIA.SINA)) {
                    if (SpUtils.getInt("blogBinding") == 1) {
                        shareAPI.deleteOauth(this, SHARE_MEDIA.SINA, authListener);
                    } else {
                        shareAPI.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                    }
                } else {
                    ToastUtils.show("没有安装微博");
                }
                break;
            case R.id.rv_loginpwd:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            // Reconfigures the shared alert dialog on every click: title, message with
            // maskedPhone, cancel and confirm buttons, then the show flags choose the layout.
            case R.id.rv_phone: {
                alertDialog.reset();
                alertDialog.showTitle = true;
                if (TextUtils.isEmpty("更换当前绑定的手机号")) {
                    alertDialog.txtTitle.setText("提示");
                } else {
                    alertDialog.txtTitle.setText("更换当前绑定的手机号");
                }
                // maskedPhone is the format argument of the bindphone string, so the message shows
                // the masked form unless a bindnewphone event has replaced it.
                String message = getString(R.string.bindphone, maskedPhone);
                alertDialog.showMsg = true;
                if (TextUtils.isEmpty(message)) {
                    alertDialog.txtMsg.setText("");
                } else {
                    alertDialog.txtMsg.setText(message);
                }
                View.OnClickListener cancelListener = v -> alertDialog.dismiss();
                alertDialog.showNegBtn = true;
                alertDialog.btnNeg.setText("取消");
                alertDialog.btnNeg.setTextColor(ContextCompat.getColor(alertDialog.context, R.color.color979799));
                alertDialog.btnNeg.setOnClickListener(new DismissAfterClickListener(alertDialog, cancelListener));
                // Confirm opens AuthenticationActivity; the listener is wrapped in
                // DismissOnClickListener together with the dialog.
                View.OnClickListener confirmListener = v -> startActivity(new Intent(this, AuthenticationActivity.class));
                alertDialog.showPosBtn = true;
                alertDialog.btnPos.setText("确定");
                alertDialog.btnPos.setTextColor(ContextCompat.getColor(alertDialog.context, R.color.color262626));
                alertDialog.btnPos.setOnClickListener(new DismissOnClickListener(alertDialog, confirmListener));
                // 根据已设置的标题、内容和按钮决定各控件的显示方式
                if (!alertDialog.showTitle && !alertDialog.showMsg) {
                    alertDialog.txtTitle.setText("");
                    alertDialog.txtTitle.setVisibility(View.VISIBLE);
                }
                if (alertDialog.showTitle) {
                    alertDialog.txtTitle.setVisibility(View.VISIBLE);
                }
                if (alertDialog.showMsg) {
                    alertDialog.txtMsg.setVisibility(View.VISIBLE);
                }
                if (!alertDialog.showPosBtn && !alertDialog.showNegBtn) {
                    alertDialog.btnPos.setText("");
                    alertDialog.btnPos.setVisibility(View.VISIBLE);
                    alertDialog.btnPos.setBackgroundResource(R.drawable.alert_dialog_selector);
                    alertDialog.btnPos.setOnClickListener(new DismissClickListener(alertDialog));
                }
                if (alertDialog.showPosBtn && alertDialog.showNegBtn) {
                    alertDialog.btnPos.setVisibility(View.VISIBLE);
                    alertDialog.btnPos.setBackgroundResource(R.drawable.alert_dialog_right_selector);
                    alertDialog.btnNeg.setVisibility(View.VISIBLE);
                    alertDialog.btnNeg.setBackgroundResource(R.drawable.alert_dialog_left_selector);
                    alertDialog.imgLine.setVisibility(View.VISIBLE);
                }
                if (alertDialog.showPosBtn && !alertDialog.showNegBtn) {
                    alertDialog.btnPos.setVisibility(View.VISIBLE);
                    alertDialog.btnPos.setBackgroundResource(R.drawable.alert_dialog_selector);
                }
                if (!alertDialog.showPosBtn && alertDialog.showNegBtn) {
                    alertDialog.btnNeg.setVisibility(View.VISIBLE);
                    alertDialog.btnNeg.setBackgroundResource(R.drawable.alert_dialog_selector);
                }
                // Shows the Dialog created in initData, whose content view was set there.
                alertDialog.dialog.show();
                break;
            }
        }
    }

    /**
     * 将当前平台标记为已绑定
     */
    @Override
    public void onAccountBound(SimpleBean simpleBean) {
        // Maps loginType back to its preference key and icon, the reverse of the switch in
        // onComplete; a value outside "1" to "3" changes nothing.
        switch (loginType) {
            case "1":
                SpUtils.put("weChatBinding", 1);
                ivWxbinding.setImageDrawable(getDrawable(R.drawable.icon_swichopen));
                break;
            case "2":
                SpUtils.put("qqbinding", 1);
                ivQqbinding.setImageDrawable(getDrawable(R.drawable.icon_swichopen));
                break;
            case "3":
                SpUtils.put("blogBinding", 1);
                ivSinabinding.setImageDrawable(getDrawable(R.drawable.icon_swichopen));
                break;
        }
    }

    /**
     * 将当前平台标记为未绑定
     */
    @Override
    public void onAccountUnbound(SimpleBean simpleBean) {
        // Uses the same loginType mapping as onAccountBound, but writes 0 and the closed icon.
        switch (loginType) {
            case "1":
                SpUtils.put("weChatBinding", 0);
                ivWxbinding.setImageDrawable(getDrawable(R.drawable.icon_swichclose));
                break;
            case "2":
                SpUtils.put("qqbinding", 0);
                ivQqbinding.setImageDrawable(getDrawable(R.drawable.icon_swichclose));
                break;
            case "3":
                SpUtils.put("blogBinding", 0);
                ivSinabinding.setImageDrawable(getDrawable(R.drawable.icon_swichclose));
                break;
        }
    }
}
