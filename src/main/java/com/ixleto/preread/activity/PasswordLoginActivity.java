/*
 * Password login screen that also offers WeChat, QQ and Weibo sign-in through UMShareAPI.
 * onViewClicked validates phone and password, then asks the presenter for a login; third-party
 * taps start platform auth, and authListener turns the returned profile into a third-party login
 * request. The presenter answers through showLoginResult, showThirdLogin or onLoginStatus, which
 * store the user's profile with SPStaticUtils, post NavRequest events on the EventBus, and either
 * close the screen or open MyTagsActivity on a first login. loginParams is the state shared
 * between the auth callback and the status-203 path. As a TextWatcher, the activity enables the
 * login button only while both fields look valid.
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
import com.ixleto.preread.ui.ContainsEmojiEditText;
import com.ixleto.preread.utils.SerializableMap;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.contract.LoginPresenter2;
import app.contract.LoginView2;
import app.presenter.AccountPresenter;
import app.util.NavRequest;
import app.util.InputValidator;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;
import java.util.Map;

public class PasswordLoginActivity extends BaseActivity<LoginView2, LoginPresenter2> implements LoginView2, TextWatcher {

    public TextView tvCodelogin;
    public Button btnFinish;
    public ImageView ivClose;
    public TextView tvCitycode;
    public EditText tvInputphone;
    public ContainsEmojiEditText etInputpwd;
    public TextView tvForgetpwd;
    public TextView tvRegister;
    public TextView tvLine;
    public ImageView ivWechat;
    public ImageView ivQq;
    public ImageView ivSina;
    public TextView tvLogintip;
    /**
     * Set in initData; onViewClicked uses it for the third-party buttons, so initData must run
     * before any click.
     */
    public UMShareAPI shareApi;
    /**
     * Filled only by authListener.onComplete and read again by onLoginStatus, so after a password
     * login it holds no values. Each new third-party attempt overwrites the same keys.
     */
    public HashMap<String, String> loginParams = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_password_login;
    }

    @Override
    public void initData() {
        shareApi = UMShareAPI.get(this);
        // The agreement text is stored as an HTML string resource and rendered with fromHtml.
        tvLogintip.setText(Html.fromHtml(getString(R.string.logintip)));
        // Both inputs share this activity as their watcher, so an edit to either field re-runs
        // afterTextChanged on the pair.
        tvInputphone.addTextChangedListener(this);
        etInputpwd.addTextChangedListener(this);
    }

    @Override
    public LoginPresenter2 createPresenter() {
        return new AccountPresenter(this);
    }

    @Override
    public LoginView2 createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams bound this way are disposed when the activity is destroyed, so presenter results
        // are not delivered to a dead screen.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The auth started by getPlatformInfo returns through this callback; without forwarding it
        // to UMShareAPI, authListener would not receive the result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoginResult(LoginBean loginBean) {
        // Only code 200 is acted on; any other code leaves the screen open and shows nothing here.
        if (200 == loginBean.getCode()) {
            ToastUtils.showShort("登录成功");
            SPStaticUtils.put("plusV", loginBean.getData().getPlusV());
            SPStaticUtils.put("userLevel", loginBean.getData().getUserGrade());//用户等级
            SPStaticUtils.put("userId", loginBean.getData().getUserId());//用户id
            SPStaticUtils.put("phone", loginBean.getData().getPhone());//手机号
            SPStaticUtils.put("nickname", loginBean.getData().getNickName());//昵称
            // Concatenating "" makes the value a String; a null value is stored as the text
            // "null".
            SPStaticUtils.put("imgUrl", loginBean.getData().getImgUrl() + "");//头像
            SPStaticUtils.put("autograph", loginBean.getData().getAutograph() + "");//签名
            SPStaticUtils.put("weChatBinding", loginBean.getData().getWeChatBinding());//是否绑定微信
            SPStaticUtils.put("blogBinding", loginBean.getData().getBlogBinding());//是否绑定微博
            SPStaticUtils.put("vipAuthentication", loginBean.getData().getVipAuthentication());//是否认证会员
            SPStaticUtils.put("createTime", loginBean.getData().getCreateTime());//注册时间
            SPStaticUtils.put("token", loginBean.getData().getToken());//token
            SPStaticUtils.put("followCount", loginBean.getData().getFollowCount());//关注的人的数量
            SPStaticUtils.put("fansCount", loginBean.getData().getFansCount());//粉丝数量
            SPStaticUtils.put("qqbinding", loginBean.getData().getQqbinding());//是否绑定qq
            SPStaticUtils.put("invitationCode", loginBean.getData().getInvitationCode());//邀请码
            SPStaticUtils.put("isLogin", true);
            SPStaticUtils.put("type", loginBean.getData().getType());//用户类型

            // Only type 2 writes approvalstatus; other types leave any value from an earlier
            // session untouched.
            if (loginBean.getData().getType() == 2) {
                SPStaticUtils.put("approvalstatus", 2);
            }
            // A firstLogin other than 1 counts as a returning user: it also posts loginToHome and
            // then just closes. A value of 1 skips loginToHome and sends the user to
            // MyTagsActivity with from=login before closing.
            if (loginBean.getData().getFirstLogin() != 1) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
                finish();
            } else {
                Intent intent = new Intent(PasswordLoginActivity.this, MyTagsActivity.class);
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
                org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
                intent.putExtra("from", "login");
                startActivity(intent);
                finish();
            }
        }

    }

    @Override
    public void showThirdLogin(LoginBean loginBean) {
        ToastUtils.showShort("登录成功");
        SPStaticUtils.put("plusV", loginBean.getData().getPlusV());
        SPStaticUtils.put("userLevel", loginBean.getData().getUserGrade());//用户等级
        SPStaticUtils.put("userId", loginBean.getData().getUserId());//用户id
        SPStaticUtils.put("phone", loginBean.getData().getPhone());//手机号
        SPStaticUtils.put("nickname", loginBean.getData().getNickName());//昵称
        SPStaticUtils.put("imgUrl", loginBean.getData().getImgUrl() + "");//头像
        SPStaticUtils.put("autograph", loginBean.getData().getAutograph() + "");//签名
        SPStaticUtils.put("weChatBinding", loginBean.getData().getWeChatBinding());//是否绑定微信
        SPStaticUtils.put("blogBinding", loginBean.getData().getBlogBinding());//是否绑定微博
        SPStaticUtils.put("vipAuthentication", loginBean.getData().getVipAuthentication());//是否认证会员
        SPStaticUtils.put("createTime", loginBean.getData().getCreateTime());//注册时间
        SPStaticUtils.put("token", loginBean.getData().getToken());//token
        SPStaticUtils.put("followCount", loginBean.getData().getFollowCount());//关注的人的数量
        SPStaticUtils.put("fansCount", loginBean.getData().getFansCount());//粉丝数量
        SPStaticUtils.put("qqbinding", loginBean.getData().getQqbinding());//是否绑定qq
        SPStaticUtils.put("invitationCode", loginBean.getData().getInvitationCode());//邀请码
        SPStaticUtils.put("isLogin", true);
        SPStaticUtils.put("type", loginBean.getData().getType());//用户类型

        if (loginBean.getData().getType() == 2) {
            SPStaticUtils.put("approvalstatus", 2);
        }
        // Same branching on firstLogin as the password path, but here reLoad is posted before
        // loginToHome, so subscribers see a different event order.
        if (loginBean.getData().getFirstLogin() != 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            finish();
        } else {
            Intent intent = new Intent(PasswordLoginActivity.this, MyTagsActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
            intent.putExtra("from", "login");
            startActivity(intent);
            finish();
        }

    }

    /**
     * Every bound click lands here, and the view id selects the action.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_codelogin:
                startActivity(new Intent(this, LoginActivity.class));
                // Closing this screen when switching to code login keeps the two login screens
                // from stacking.
                finish();
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_forgetpwd:
                // Forgot-password and register open on top without finishing, so pressing back
                // returns here.
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.tv_register:
                startActivity(new Intent(this, RegisteredActivity.class));
                break;
            case R.id.iv_wechat:
                // Each third-party button first checks the client app is installed. If it is not,
                // only a not-installed message is passed to ToastUtils.showShort and no auth starts.
                if (shareApi.isInstall(this, SHARE_MEDIA.WEIXIN)) {
                    shareApi.getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                } else {
                    ToastUtils.showShort("没有安装微信");
                }
                break;
            case R.id.iv_qq:
                if (shareApi.isInstall(this, SHARE_MEDIA.QQ)) {
                    shareApi.getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.QQ, authListener);
                } else {
                    ToastUtils.showShort("没有安装QQ");
                }
                break;
            case R.id.iv_sina:
                if (shareApi.isInstall(this, SHARE_MEDIA.SINA)) {
                    shareApi.getPlatformInfo(PasswordLoginActivity.this, SHARE_MEDIA.SINA, authListener);
                } else {
                    ToastUtils.showShort("没有安装微博");
                }
                break;
            case R.id.tv_logintip:
                // Shows the user agreement page in H5Activity.
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "https://static.example/mobile-app/html/userAgreement.html");
                startActivity(intent);
                break;
            case R.id.btn_finish:
                // Inputs are trimmed, then checked in order: empty phone, malformed phone, empty
                // password. The first failure shows its message and returns without a request.
                String phone = tvInputphone.getText().toString().trim();
                String pwd = etInputpwd.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                if (!InputValidator.isPhoneNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    return;
                }
                // A fresh map is built on each click, so password logins never touch loginParams.
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", phone);
                map.put("loginPwd", pwd);
                map.put("deviceToken", MyApp.deviceToken);
                map.put("systemType", "android");
                getPresenter().requestLogin(map, true, true);
                break;
        }
    }

    /**
     * Only onComplete acts; start, error and cancel do nothing, so a failed or cancelled auth
     * leaves the screen unchanged with no message.
     */
    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // Maps the platform to the server's type code: WEIXIN→"1", QQ→"2", SINA→"3". Only
            // these three are ever requested in this class, so the empty default is not reached
            // from here.
            String type = "";
            switch (platform) {
                case WEIXIN:
                    type = "1";
                    break;
                case QQ:
                    type = "2";
                    break;
                case SINA:
                    type = "3";
                    break;
            }
            loginParams.put("type", type);
            // Phone and phoneCode are sent empty because a third-party login has no phone yet; the
            // server can answer with status 203 to ask for one.
            loginParams.put("phone", "");
            loginParams.put("phoneCode", "");
            // The platform's uid, name and iconurl entries become openId, userName and
            // userHeadPortrait.
            loginParams.put("openId", data.get("uid"));
            loginParams.put("userName", data.get("name"));
            loginParams.put("userHeadPortrait", data.get("iconurl"));
            loginParams.put("deviceToken", MyApp.deviceToken);
            loginParams.put("systemType", "android");
            getPresenter().requestThirdLogin(loginParams, true, true);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {

        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

        }
    };

    @Override
    public void onLoginStatus(int status) {
        // On 203 the third-party parameters are wrapped in a SerializableMap and passed in a
        // Bundle to BindNewPhoneActivity, which can then repeat the login with a phone. Other
        // statuses are ignored here.
        if (status == 203) {
            Intent intent=new Intent(PasswordLoginActivity.this, BindNewPhoneActivity.class);
            SerializableMap tmpMap = new SerializableMap();
            tmpMap.setMap(loginParams);
            Bundle bundle = new Bundle();
            bundle.putSerializable("map", tmpMap);
            intent.putExtras(bundle);
            startActivity(intent);
            finish();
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
        // The button is enabled only when the phone has exactly 11 characters, the password has at
        // least 6, and both pass InputValidator. For example, a valid 11-digit phone with a
        // 5-character password stays disabled. The lengths are measured untrimmed, while the click
        // handler trims, so both checks run.
        if (tvInputphone.length() == 11 && etInputpwd.length() >= 6
                && InputValidator.isValidPassword(etInputpwd.getText().toString())
                && InputValidator.isPhoneNumber(tvInputphone.getText().toString())) {
            // Background and enabled state are switched together, so the button's look always
            // matches whether it can be tapped.
            btnFinish.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnFinish.setEnabled(false);
        }
    }
}
