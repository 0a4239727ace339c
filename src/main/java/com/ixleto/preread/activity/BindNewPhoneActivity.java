/*
 * Takes a new phone number and an SMS code for it, then submits them along one of two paths chosen
 * by whether the launching Intent carries extras. Get code validates the typed number and asks the
 * presenter to send a code to it, and the countdown starts only when onPhoneCodeSent comes back.
 * One TextWatcher on both inputs gates the Finish button. A successful phone update stores the new
 * number and returns to AccountmanagerActivity. A successful third-party login stores the returned
 * profile and then either closes the screen or opens MyTagsActivity.
 */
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

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Binds a new phone number. If the Intent has extras, the code and number are added to the map
 * found under "map" and a thirdLogin is sent. Without extras, updatePhone is called with the
 * stored userId.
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
    /**
     * Built in initData with tvGetcode, a 60000 ms total and a 1000 ms step; onDestroy cancels it
     * and sets it to null.
     */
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
        // LoginPresenter serves as the MessagePresenter, with this activity passed in as its view.
        return new LoginPresenter(this);
    }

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

    @Override
    public void afterTextChanged(Editable s) {
        // All three checks run again after an edit to either field. An 11-character valid number
        // with a 5-character code keeps the button disabled, and so does a 6-character code with a
        // 10-character number.
        if (etInputphone.length() == 11 && etInputcode.length() == 6 && InputValidator.isPhoneNumber(etInputphone.getText().toString())) {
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvBindtip.setText(Html.fromHtml(getString(R.string.agreeprotocol), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvBindtip.setText(Html.fromHtml(getString(R.string.agreeprotocol)));
        }
        // The same watcher is added to both inputs, so afterTextChanged reads both fields rather
        // than the Editable passed in.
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
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                BindNewPhoneActivity.this.finish();
                break;
            case R.id.tv_getcode:
                // The code goes to the number typed here, not to the stored phone, and an invalid
                // number only shows a toast.
                if (InputValidator.isPhoneNumber(etInputphone.getText().toString())) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("phone", etInputphone.getText().toString());
                    getPresenter().sendLoginCode(map, true, true);
                } else {
                    ToastUtils.showShort("请输入正确的手机号");
                }
                break;
            case R.id.btn_finish:
                // Validation is repeated at submit time instead of relying on the button state
                // alone.
                if (InputValidator.isPhoneNumber(etInputphone.getText().toString()) && etInputcode.length() == 6) {
                    // Any extras at all select the thirdLogin path. In that case a SerializableMap must
                    // be present under "map", because getMap() is called on it directly.
                    Bundle bundle = getIntent().getExtras();
                    if (bundle != null) {
                        // A value of another type stored under "map" makes this cast throw
                        // ClassCastException.
                        SerializableMap serializableMap = (SerializableMap) bundle.get("map");
                        HashMap<String, String> map = serializableMap.getMap();
                        // A null or empty map sends nothing and shows no message.
                        if (map != null && map.size() > 0) {
                            // These puts replace any phoneCode or phone entries the incoming map
                            // already held.
                            map.put("phoneCode", etInputcode.getText().toString());
                            map.put("phone", etInputphone.getText().toString());
                            getPresenter().thirdLogin(map, true, true);
                        }
                    } else {
                        HashMap<String, String> map = new HashMap<>();
                        // The stored userId is a long and is sent as its decimal string, so 1024
                        // becomes "1024".
                        map.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                        map.put("phoneCode", etInputcode.getText().toString());
                        map.put("phone", etInputphone.getText().toString());
                        getPresenter().updatePhone(map, true, true);
                    }
                } else {
                    ToastUtils.showShort("请输入正确的手机号码和短信验证码");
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
     * The phone value passed to SPStaticUtils.put comes from the input field, not from simpleBean.
     * FLAG_ACTIVITY_CLEAR_TOP closes every activity above an existing AccountmanagerActivity in
     * the task.
     */
    @Override
    public void onPhoneUpdated(SimpleBean simpleBean) {
        ToastUtils.showShort("换绑成功");
        SPStaticUtils.put("phone", etInputphone.getText().toString());
        // Posted before AccountmanagerActivity starts; the event carries the key "bindnewphone"
        // and a null second argument.
        org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("bindnewphone", null));
        Intent intent = new Intent(this, AccountmanagerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // This is needed because CLEAR_TOP clears only when an AccountmanagerActivity already sits
        // below; otherwise the new one opens on top and this screen would remain beneath it.
        finish();
    }

    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        ToastUtils.showShort("登录成功");
        // Each profile value from loginBean.getData() is written to SPStaticUtils, replacing
        // whatever an earlier login stored.
        SPStaticUtils.put("plusV", loginBean.getData().getPlusV());
        SPStaticUtils.put("userLevel", loginBean.getData().getUserGrade());
        SPStaticUtils.put("userId", loginBean.getData().getUserId());
        SPStaticUtils.put("phone", loginBean.getData().getPhone());
        SPStaticUtils.put("nickname", loginBean.getData().getNickName());
        // The "" + prefix stores a String, so a null imgUrl or autograph is saved as the text
        // "null".
        SPStaticUtils.put("imgUrl", "" + loginBean.getData().getImgUrl());
        SPStaticUtils.put("autograph", "" + loginBean.getData().getAutograph());
        SPStaticUtils.put("weChatBinding", loginBean.getData().getWeChatBinding());
        SPStaticUtils.put("blogBinding", loginBean.getData().getBlogBinding());
        SPStaticUtils.put("vipAuthentication", loginBean.getData().getVipAuthentication());
        SPStaticUtils.put("createTime", loginBean.getData().getCreateTime());
        SPStaticUtils.put("token", loginBean.getData().getToken());
        SPStaticUtils.put("followCount", loginBean.getData().getFollowCount());
        SPStaticUtils.put("fansCount", loginBean.getData().getFansCount());
        SPStaticUtils.put("qqbinding", loginBean.getData().getQqbinding());
        SPStaticUtils.put("invitationCode", loginBean.getData().getInvitationCode());
        SPStaticUtils.put("isLogin", true);
        SPStaticUtils.put("type", loginBean.getData().getType());

        // Only type 2 writes approvalstatus, and any other type leaves a previously stored
        // approvalstatus untouched.
        if (loginBean.getData().getType() == 2) {
            SPStaticUtils.put("approvalstatus", 2);
        }
        // Any firstLogin other than 1 posts login, reLoad, loginToHome and refreshH5 and then
        // closes. A value of exactly 1 posts the same events minus loginToHome and opens
        // MyTagsActivity with from set to login.
        if (loginBean.getData().getFirstLogin() != 1) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            finish();
        } else {
            Intent intent = new Intent(BindNewPhoneActivity.this, MyTagsActivity.class);
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("login", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("reLoad", null));
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshH5", null));
            intent.putExtra("from", "login");
            startActivity(intent);
            finish();
        }
    }
}
