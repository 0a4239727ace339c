/*
 * Runs the SMS-code login screen and the third-party social login, then stores the returned
 * account data in shared preferences and moves on. Typing in the phone or code field re-checks
 * both inputs and turns the submit button on or off. Button clicks and the social-login callback
 * build request maps and hand them to the presenter. The presenter then calls back into
 * onLoginSuccess, onThirdLoginSuccess, onLoginError or onPhoneCodeSent. The params field holds the
 * third-party login data so that onLoginError can forward it to the phone-binding screen.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.app.MyApp;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.utils.SerializableMap;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.contract.LoginPresenter;
import app.contract.LoginView;
import app.presenter.LoginPresenter2;
import app.util.SmsCodeTimer;
import app.util.NavRequest;
import app.util.InputValidator;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity<LoginView,LoginPresenter> implements LoginView,TextWatcher {
    public ImageView ivClose;
    public TextView tvRegister;
    public TextView tvCitycode;
    public TextView tvLine;
    public EditText tvInputphone;
    public EditText etInputcode;
    public TextView tvGetcode;
    public Button btnFinish;
    public Button btnLogin;
    public TextView tvPwdLogin;
    public TextView tvLogintip;
    public ImageView ivWechat;
    public ImageView ivQq;
    public ImageView ivSina;
    /**
     * Built once in initData around the get-code view and started only after a code send is
     * confirmed; onDestroy cancels it and sets it to null.
     */
    public SmsCodeTimer codeTimer;
    public UMShareAPI shareApi;
    /**
     * Filled only by authListener.onComplete and read again by onLoginError when the error code is
     * 203. It is never cleared, so each new social login overwrites the same keys.
     */
    public HashMap<String, String> params = new HashMap<String, String>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }
    @Override
    public void initEvents() {
        // One watcher serves both fields, so an edit in either one re-runs afterTextChanged
        // against both. The view fields must already be bound, or these calls throw a
        // NullPointerException.
        tvInputphone.addTextChangedListener(this);
        etInputcode.addTextChangedListener(this);
    }
    @Override
    public void initData() {
        // The timer is bound to the get-code view here, but it does not run until onPhoneCodeSent
        // starts it. The same UMShareAPI instance is used later by the social buttons.
        codeTimer = new SmsCodeTimer(tvGetcode, this, 60000L, 1000L);
        tvLogintip.setText(Html.fromHtml(getString(R.string.logintip)));
        shareApi = UMShareAPI.get(this);
    }

    @Override
    public LoginView createView() {
        return this;
    }

    @Override
    public LoginPresenter createPresenter() {
        // The presenter is given this activity, and its results come back through the LoginView
        // callbacks below.
        return new LoginPresenter2(this);
    }

    /**
     * Stores every account field under a fixed preference key and sets isLogin to true. Other
     * screens read these keys, so renaming one breaks them. The firstLogin value decides the next
     * screen: any value other than 1 posts five refresh events, including loginToHome, and closes
     * the screen.
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        ToastUtils.showShort("登录成功");
        SPStaticUtils.put("plusV", loginBean.getData().getPlusV());
        SPStaticUtils.put("userLevel", loginBean.getData().getUserGrade());
        SPStaticUtils.put("userId", loginBean.getData().getUserId());
        SPStaticUtils.put("phone",loginBean.getData().getPhone());
        SPStaticUtils.put("nickname",loginBean.getData().getNickName());
        // Concatenating with "" stores a String even when the getter returns null, which becomes
        // the text "null".
        SPStaticUtils.put("imgUrl",loginBean.getData().getImgUrl()+"");
        SPStaticUtils.put("autograph",loginBean.getData().getAutograph()+"");
        SPStaticUtils.put("weChatBinding",loginBean.getData().getWeChatBinding());
        SPStaticUtils.put("blogBinding",loginBean.getData().getBlogBinding());
        SPStaticUtils.put("vipAuthentication",loginBean.getData().getVipAuthentication());
        SPStaticUtils.put("createTime",loginBean.getData().getCreateTime());
        SPStaticUtils.put("token",loginBean.getData().getToken());
        SPStaticUtils.put("followCount", loginBean.getData().getFollowCount());
        SPStaticUtils.put("fansCount", loginBean.getData().getFansCount());
        SPStaticUtils.put("qqbinding",loginBean.getData().getQqbinding());
        SPStaticUtils.put("invitationCode",loginBean.getData().getInvitationCode());
        SPStaticUtils.put("isLogin", true);
        SPStaticUtils.put("type",loginBean.getData().getType());
        // An approvalstatus of 2 is written only for type 2. For other types, an approvalstatus
        // left over from an earlier session stays in the preferences.
        if (loginBean.getData().getType() == 2){
            SPStaticUtils.put("approvalstatus", 2);
        }
        if (loginBean.getData().getFirstLogin() != 1){
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
            finish();
        }else {
            // When firstLogin is 1, four events are posted but not loginToHome. MyTagsActivity is
            // then opened with from=login before this screen finishes.
            Intent intent = new Intent(this, MyTagsActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
            intent.putExtra("from","login");
            startActivity(intent);
            finish();
        }
    }

    /**
     * 登录成功
     */
    @Override
    public void onThirdLoginSuccess(LoginBean loginBean) {
        // Same storage and routing as onLoginSuccess, used for the social-login request. Only the
        // order in which reLoadCommunity and refreshH5 are posted differs.
        ToastUtils.showShort("登录成功");
        SPStaticUtils.put("plusV", loginBean.getData().getPlusV());
        SPStaticUtils.put("userLevel", loginBean.getData().getUserGrade());
        SPStaticUtils.put("userId", loginBean.getData().getUserId());
        SPStaticUtils.put("phone",loginBean.getData().getPhone());
        SPStaticUtils.put("nickname",loginBean.getData().getNickName());
        SPStaticUtils.put("imgUrl",loginBean.getData().getImgUrl()+"");
        SPStaticUtils.put("autograph",loginBean.getData().getAutograph()+"");
        SPStaticUtils.put("weChatBinding",loginBean.getData().getWeChatBinding());
        SPStaticUtils.put("blogBinding",loginBean.getData().getBlogBinding());
        SPStaticUtils.put("vipAuthentication",loginBean.getData().getVipAuthentication());
        SPStaticUtils.put("createTime",loginBean.getData().getCreateTime());
        SPStaticUtils.put("token",loginBean.getData().getToken());
        SPStaticUtils.put("followCount", loginBean.getData().getFollowCount());
        SPStaticUtils.put("fansCount", loginBean.getData().getFansCount());
        SPStaticUtils.put("qqbinding",loginBean.getData().getQqbinding());
        SPStaticUtils.put("invitationCode",loginBean.getData().getInvitationCode());
        SPStaticUtils.put("isLogin", true);
        SPStaticUtils.put("type",loginBean.getData().getType());
        if (loginBean.getData().getType() == 2){
            SPStaticUtils.put("approvalstatus", 2);
        }
        if (loginBean.getData().getFirstLogin() != 1){
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            finish();
        }else {
            Intent intent = new Intent(this, MyTagsActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
            intent.putExtra("from","login");
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void onLoginError(int errorCode) {
        // Only error code 203 is handled here. The social-login map in params is wrapped in a
        // SerializableMap under the key "map" so that BindNewPhoneActivity can reuse it. Any other
        // code is ignored.
        if (errorCode == 203) {
            Intent intent = new Intent(this, BindNewPhoneActivity.class);
            SerializableMap myMap = new SerializableMap();
            myMap.setMap(params);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", myMap);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
        }
    }

    /**
     * 获取验证码回调
     */
    @Override
    public void onPhoneCodeSent(PhoneCodeBean phoneCodeBean) {
        // The countdown starts only when getCode() returns 200. For any other code there is no
        // toast and the get-code view stays untouched.
        if (200 == phoneCodeBean.getCode()) {
            ToastUtils.showShort("验证码发送成功");
            codeTimer.start();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The button is enabled only when the phone field has 11 characters, the code field has 6
        // and the phone passes InputValidator. For example, 11 valid digits with a 5-character
        // code keep it disabled.
        if (tvInputphone.length() == 11
                && etInputcode.length() == 6
                && InputValidator.isPhoneNumber(tvInputphone.getText().toString())) {
            btnFinish.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnFinish.setEnabled(false);
        }
    }

    /**
     * A single click handler serves all nine clickable views, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.tv_register://注册账号
                Intent rgIntent = new Intent(this, RegisteredActivity.class);
                startActivity(rgIntent);
                break;
            case R.id.tv_getcode://获取验证码
                String phone = tvInputphone.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!InputValidator.isPhoneNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                // This local map shadows the params field, so requesting a code leaves the stored
                // social-login data untouched.
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                getPresenter().sendPhoneCode(params, true, true);
                break;
            case R.id.btn_finish://提交手机号和验证码
                String phoneNumber = tvInputphone.getText().toString().trim();
                String code = etInputcode.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNumber)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!InputValidator.isPhoneNumber(phoneNumber)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                // The checks above use trimmed text, but the request is built from the raw field
                // text.
                HashMap<String, String> param = new HashMap<String, String>();
                param.put("phone", tvInputphone.getText().toString());
                param.put("deviceToken", MyApp.deviceToken);
                param.put("systemType","android");
                param.put("phoneCode", etInputcode.getText().toString());
                getPresenter().login(param, true, true);
                break;
            case R.id.tv_pwdlogin://跳转密码登录
                Intent intent = new Intent(this, PasswordLoginActivity.class);
                startActivity(intent);
                // This screen is closed here, unlike registration and the user agreement, which
                // stack on top of it.
                finish();
                break;
            case R.id.tv_logintip://跳转用户协议
                Intent agreementIntet = new Intent(this, H5Activity.class);
                agreementIntet.putExtra("url", "https://static.reader.example/mobile-app/html/userAgreement.html");
                startActivity(agreementIntet);
                break;
            case R.id.iv_wechat:
                // Each social button first checks that the matching app is installed. The result
                // arrives at authListener only because onActivityResult forwards the result to the
                // SDK.
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showShort("没有安装微信");
                }
                break;
            case R.id.iv_qq:
                if (shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                } else {
                    ToastUtils.showShort("没有安装QQ");
                }
                break;
            case R.id.iv_sina:
                if (shareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                    shareApi.getPlatformInfo(this, SHARE_MEDIA.SINA, authListener);
                } else {
                    ToastUtils.showShort("没有安装微博");
                }
                break;
        }
    }

    /**
     * Only onComplete does anything; start, error and cancel are silently ignored.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The request type comes from the SHARE_MEDIA ordinal: 4 gives "3", 6 gives "2" and 8
            // gives "1". Any other ordinal keeps the initial value.
            String data = "";
            // 按平台枚举序号确定登录类型
            switch (share_media.ordinal()) {
                case 4:
                    data = "3";
                    break;
                case 6:
                    data = "2";
                    break;
                case 8:
                    data = "1";
                    break;
            }
            // The phone and code keys are sent empty. The open id, name and icon URL come straight
            // from the map returned by the SDK.
            params.put("type", data);
            params.put("phone", "");
            params.put("phoneCode", "");
            params.put("openId", map.get("uid"));
            params.put("userName", map.get("name"));
            params.put("userHeadPortrait", map.get("iconurl"));
            params.put("deviceToken", MyApp.deviceToken);
            params.put("systemType","android");
            // If this request fails with code 203, onLoginError forwards this same map.
            getPresenter().thirdLogin(params, true, true);
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
        }
    };

    @Override
    public <T> io.reactivex.ObservableTransformer<T, T> provideTransformer() {
        // Requests that are composed with this transformer stop once the activity reaches DESTROY,
        // so no callback reaches a destroyed screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Without this forwarding, the social login screen's result never reaches authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further countdown updates on a view that is being destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer = null;
        }
        // When the screen was opened with from=home, loginToHome is posted on every destroy. This
        // includes after a successful login that already posted it, and after the user simply
        // closes the screen.
        String from = getIntent().getStringExtra("from");
        if (TextUtils.equals(from,"home")){
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
        }
    }
}
