/*
 * Lets the user set a new login password after confirming an SMS code sent to the stored phone,
 * whose masked form is shown at the top. Get code sends the stored phone to requestPhoneCode, and
 * the countdown starts only when onPhoneCodeSuccess is called back. A shared TextWatcher on the
 * code and password fields gates the submit button. Submitting sends phone, loginPwd and phoneCode
 * to requestUpdatePwd. onPasswordUpdated shows a toast and closes the screen.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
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
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.ui.ContainsEmojiEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.PhoneCodePresenter;
import app.contract.PhoneCodeView;
import app.presenter.PhoneVerifyPresenter;
import app.util.InputValidator;
import app.util.SmsCodeTimer;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Changes the login password using an SMS code sent to the phone value from SPStaticUtils.getString("phone").
 */
public class ChangePasswordActivity extends BaseActivity<PhoneCodeView, PhoneCodePresenter> implements PhoneCodeView, TextWatcher {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public RelativeLayout rvHead;
    public TextView tvChangepwdBindphone;
    public EditText etChangepwdInputcode;
    public TextView tvChangepwdGetcode;
    public ContainsEmojiEditText etChangepwdSetpwd;
    public Button btnChangepwd;
    public TextView tvChangepwdContaceme;
    public TextView tvHeadfinish;
    //计时器
    public SmsCodeTimer countDownTimer;


    @Override
    public int getLayoutId() {
        return R.layout.activity_changepassword;
    }

    @Override
    public PhoneCodeView createView() {
        return this;
    }

    @Override
    public PhoneCodePresenter createPresenter() {
        // PhoneVerifyPresenter is used as the PhoneCodePresenter, with this activity as its view.
        return new PhoneVerifyPresenter(this);
    }

    @Override
    public void onPhoneCodeSuccess(PhoneCodeBean baseCodeBean) {
        // The countdown starts here, once the presenter reports the code as sent, not on the tap
        // itself.
        countDownTimer.start();
    }

    @Override
    public void onPasswordUpdated(SimpleBean simpleBean) {
        ToastUtils.showShort("密码修改成功");
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The && chain stops at the first failure, so isValidPassword runs only when the code has
        // six characters and the password has six or more. A 5-character password fails before
        // that call, while a 17-character one reaches it and then fails the 16-character limit.
        if (etChangepwdInputcode.length() == 6 && etChangepwdSetpwd.length() >= 6 && InputValidator.isValidPassword(etChangepwdSetpwd.getText().toString()) && etChangepwdSetpwd.length() <= 16) {
            btnChangepwd.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnChangepwd.setEnabled(true);
        } else {
            btnChangepwd.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnChangepwd.setEnabled(false);
        }
    }

    /**
     * The masked number requires the SPStaticUtils.getString("phone") value to be at least 11 characters, or
     * substring throws. Unlike the other screens, this one uses the one-argument fromHtml on every
     * API level.
     */
    @Override
    public void initData() {
        tvHeadtitle.setText(getString(R.string.changepassword));
        // bound phone number with its middle four digits masked
        tvChangepwdBindphone.setText(getString(R.string.bindphone, SPStaticUtils.getString("phone").substring(0, 3) + "****" + SPStaticUtils.getString("phone").substring(7, 11)));
        tvChangepwdContaceme.setText(Html.fromHtml(getString(R.string.contactme)));
        // Both inputs share this watcher, so an edit in either one evaluates the whole button
        // condition again.
        etChangepwdInputcode.addTextChangedListener(this);
        etChangepwdSetpwd.addTextChangedListener(this);
        // The timer is created after the watchers, at the end of initData, and onDestroy checks it
        // for null before cancelling.
        countDownTimer = new SmsCodeTimer(tvChangepwdGetcode, this, 60000, 1000);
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
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Rx streams composed with this transformer are disposed once the activity reaches
        // DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                ChangePasswordActivity.this.finish();
                break;
            case R.id.tv_changepwd_getcode:
                //获取验证码
                HashMap<String, String> map = new HashMap<>();
                // Unlike BindNewPhoneActivity, this screen sends the code to the stored phone, so
                // no number is typed or validated here.
                map.put("phone", SPStaticUtils.getString("phone"));
                getPresenter().requestPhoneCode(map, true, true);
                break;
            case R.id.btn_changepwd:
                //修改密码
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("phone", SPStaticUtils.getString("phone"));
                // The password text is sent exactly as typed; the button's rule limits it to 6 to
                // 16 characters that pass isValidPassword.
                map1.put("loginPwd", etChangepwdSetpwd.getText().toString());
                map1.put("phoneCode", etChangepwdInputcode.getText().toString());
                getPresenter().requestUpdatePwd(map1, true, true);
                break;
            case R.id.tv_changepwd_contaceme:
                Intent intent = new Intent(ChangePasswordActivity.this, H5Activity.class);
                intent.putExtra("url", "https://static.bookhub.example/app/html/contactUs.html");
                startActivity(intent);
                break;
        }
    }

}
