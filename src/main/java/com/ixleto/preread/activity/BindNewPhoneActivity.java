package com.ixleto.preread.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.LoginBean;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.utils.SerializableMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.LoginAndPhoneCodeView;
import app.contract.MessagePresenter;
import app.presenter.LoginPresenter;
import app.util.InputValidator;
import app.util.NavRequest;
import app.util.SmsCodeTimer;

import e.c.a.a.c_2;
import e.c.a.a.i_2;

import f.b.q;

import java.util.HashMap;

/**
 * Binds a new phone number. If the Intent has extras, the code and number are added to the map
 * found under "map" and a login is sent. Without extras, resetPassword is called with the
 * c_2.e("userId") value.
 */
public class BindNewPhoneActivity extends BaseActivity<LoginAndPhoneCodeView, MessagePresenter> implements LoginAndPhoneCodeView, TextWatcher {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public RelativeLayout rvHead;
    public TextView tvCitycode;
    public TextView tvLine;
    public EditText etInputcode;
    public TextView tvGetcode;
    public Button btnFinish;
    public TextView tvHeadfinish;
    public TextView tvBindtip;
    public EditText etInputphone;
    public SmsCodeTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_new_phone;
    }

    @Override
    public LoginAndPhoneCodeView createView() {
        return this;
    }

    @Override
    public MessagePresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * The countdown starts once the presenter reports the send, not on the tap.
     */
    @Override
    public void onPhoneCodeSent(PhoneCodeBean baseCodeBean) {
        countDownTimer.start();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Both fields share this callback, and s is never used to tell them apart, so both are
     * rechecked on every edit. The button is enabled only for an 11-character number that passes
     * isPhone together with a 6-character code.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (etInputphone.length() == 11 && etInputcode.length() == 6 && InputValidator.isPhone(etInputphone.getText().toString())) {
            btnFinish.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnFinish.setEnabled(false);
        }
    }

    @Override
    public void initData() {
        countDownTimer = new SmsCodeTimer(tvGetcode, this, 60000, 1000);
        tvHeadtitle.setText(getResources().getString(R.string.bindnewphone));
        // The two-argument fromHtml exists only from API 24. The one-argument form parses as
        // legacy mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBindtip.setText(Html.fromHtml(getString(R.string.agreeprotocol), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvBindtip.setText(Html.fromHtml(getString(R.string.agreeprotocol)));
        }
        etInputcode.addTextChangedListener(this);
        etInputphone.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public <T> q<T, T> provideTransformer() {
        return bindToLifecycle(ActivityEvent.DESTROY);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BindNewPhoneActivity.this.finish();
                break;
            // This screen never disables the get-code view, so the number is validated here on
            // every tap.
            case R.id.tv_getcode:
                if (InputValidator.isPhone(etInputphone.getText().toString())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", etInputphone.getText().toString());
                    getPresenter().sendLoginCode(map, true, true);
                } else {
                    i_2.a("请输入正确的手机号");
                }
                break;
            case R.id.btn_finish:
                // Both fields are rechecked here as well as in afterTextChanged. If either check
                // fails, nothing is sent.
                if (InputValidator.isPhone(etInputphone.getText().toString()) && etInputcode.length() == 6) {
                    // Any extras at all select the login path. In that case a SerializableMap must
                    // be present under "map", because getMap() is called on it directly.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        SerializableMap serializableMap = (SerializableMap) bundle.get("map");
                        HashMap<String, String> map = serializableMap.getMap();
                        // A null or empty map sends nothing and shows no message.
                        if (map != null && map.size() > 0) {
                            // Any values the map already holds under phoneCode or phone are
                            // replaced by these.
                            map.put("phoneCode", etInputcode.getText().toString());
                            map.put("phone", etInputphone.getText().toString());
                            getPresenter().login(map, true, true);
                        }
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userId", c_2.e("userId"));
                        map.put("phoneCode", etInputcode.getText().toString());
                        map.put("phone", etInputphone.getText().toString());
                        getPresenter().resetPassword(map, true, true);
                    }
                } else {
                    i_2.a("请输入正确的手机号码和短信验证码");
                }
                break;
            case R.id.tv_bindtip:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "https://static.bookhub.example/app/html/userAgreement.html");
                startActivity(intent);
                break;
        }
    }

    /**
     * The phone value passed to c_2.a comes from the input field, not from simpleBean.
     * FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing AccountmanagerActivity in
     * the task.
     */
    @Override
    public void onSimpleResult(SimpleBean simpleBean) {
        i_2.a("换绑成功");
        c_2.a("phone", etInputphone.getText().toString());
        i.a.a.c_2.d().b(new NavRequest("bindnewphone", null));
        Intent intent = new Intent(this, AccountmanagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * getData() is read for each field, so a null data block throws before any later line runs.
     * Concatenating with "" turns a null imgUrl or autograph into the text "null".
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        i_2.a("登录成功");
        c_2.a("plusV", loginBean.getData().getPlusV());
        c_2.a("userLevel", loginBean.getData().getUserGrade());
        c_2.a("userId", loginBean.getData().getUserId());
        c_2.a("phone", loginBean.getData().getPhone());
        c_2.a("nickname", loginBean.getData().getNickName());
        c_2.a("imgUrl", "" + loginBean.getData().getImgUrl());
        c_2.a("autograph", "" + loginBean.getData().getAutograph());
        c_2.a("weChatBinding", loginBean.getData().getWeChatBinding());
        c_2.a("blogBinding", loginBean.getData().getBlogBinding());
        c_2.a("vipAuthentication", loginBean.getData().getVipAuthentication());
        c_2.a("createTime", loginBean.getData().getCreateTime());
        c_2.a("token", loginBean.getData().getToken());
        c_2.a("followCount", loginBean.getData().getFollowCount());
        c_2.a("fansCount", loginBean.getData().getFansCount());
        c_2.a("qqbinding", loginBean.getData().getQqbinding());
        c_2.a("invitationCode", loginBean.getData().getInvitationCode());
        c_2.a("isLogin", true);
        c_2.a("type", loginBean.getData().getType());

        // Only type 2 writes an extra approvalstatus of 2. Other types leave that entry untouched.
        if (loginBean.getData().getType() == 2) {
            c_2.a("approvalstatus", 2);
        }
        // Any firstLogin other than 1 just closes this screen. A value of 1 opens MyTagsActivity
        // with from=login and skips the "loginToHome" request.
        if (loginBean.getData().getFirstLogin() != 1) {
            i.a.a.c_2.d().b(new NavRequest("login", null));
            i.a.a.c_2.d().b(new NavRequest("reLoad", null));
            i.a.a.c_2.d().b(new NavRequest("loginToHome", null));
            i.a.a.c_2.d().b(new NavRequest("refreshH5", null));
            finish();
        } else {
            Intent intent = new Intent(BindNewPhoneActivity.this, MyTagsActivity.class);
            i.a.a.c_2.d().b(new NavRequest("login", null));
            i.a.a.c_2.d().b(new NavRequest("reLoad", null));
            i.a.a.c_2.d().b(new NavRequest("refreshH5", null));
            intent.putExtra("from", "login");
            startActivity(intent);
            finish();
        }
    }
}
