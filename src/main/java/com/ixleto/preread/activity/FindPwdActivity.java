/*
 * Lets a user reset a password by phone: the user enters a phone number, requests an SMS code,
 * enters the code and a new password, and submits. Edits in all three fields go to
 * afterTextChanged, which enables the finish button only when the inputs pass length and format
 * checks. onViewClicked validates again before calling the presenter. The presenter answers
 * through onPhoneCodeSuccess, which starts the countdown on the code button, and
 * onPasswordUpdated, which closes the screen on success; the countdown is created in initData and
 * cancelled in onDestroy.
 */
package com.ixleto.preread.activity;

import android.text.Editable;
import android.text.TextUtils;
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

import com.blankj.utilcode.util.ToastUtils;
import app.contract.PhoneCodePresenter;
import app.contract.PhoneCodeView;
import app.presenter.PhoneVerifyPresenter;
import app.util.SmsCodeTimer;
import app.util.InputValidator;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * The activity implements TextWatcher itself so one callback covers all three inputs.
 */
public class FindPwdActivity extends BaseActivity<PhoneCodeView, PhoneCodePresenter> implements PhoneCodeView, TextWatcher {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public TextView tvCitycode;
    public TextView tvLine;
    public EditText tvInputphone;
    public ContainsEmojiEditText etSetpwd;
    public EditText etInputcode;
    public TextView tvGetcode;
    public Button btnFinish;
    /**
     * 倒计时
     */
    public SmsCodeTimer countDownTimer;

    /**
     * Holds the last trimmed phone read from tvInputphone, refreshed on each code or finish click.
     */
    public String phone;

    @Override
    public void onPasswordUpdated(SimpleBean t) {
        // Only code 200 counts as success; any other code leaves the screen open with no message.
        if (t.getCode() == 200) {
            ToastUtils.showShort("密码修改成功");
            finish();
        }
    }

    @Override
    public void onPhoneCodeSuccess(PhoneCodeBean msg) {
        // The countdown starts only after a reply with code 200, so a rejected send leaves it
        // unstarted.
        if (msg.getCode() == 200) {
            ToastUtils.showShort("验证码发送成功");
            countDownTimer.start();
        }
    }

    @Override
    public PhoneCodePresenter createPresenter() {
        // The contract type is backed by PhoneVerifyPresenter, bound to this activity.
        return new PhoneVerifyPresenter(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void initData() {
        tvHeadtitle.setText(getString(R.string.findpwd));

        // Built with the code button, this activity and the values 60000 and 1000; it is started
        // only from onPhoneCodeSuccess.
        countDownTimer = new SmsCodeTimer(tvGetcode, FindPwdActivity.this, 60000, 1000);

    }

    @Override
    public void initEvents() {
        // All three fields share this activity's afterTextChanged, so the finish button is checked
        // again after any edit.
        tvInputphone.addTextChangedListener(this);
        etInputcode.addTextChangedListener(this);
        etSetpwd.addTextChangedListener(this);
    }

    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getcode:
                phone = tvInputphone.getText().toString().trim();
                upDatePhoneCode(phone);
                break;
            // Submit runs its checks in order: phone present, phone format, password present, code
            // present. The first failure shows its toast and stops, and only when all pass is the
            // update sent with phone, loginPwd and phoneCode.
            case R.id.btn_finish:
                String password, phoneCode;
                phone = tvInputphone.getText().toString().trim();
                password = etSetpwd.getText().toString().trim();
                phoneCode = etInputcode.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("请输入手机号");
                } else if (!InputValidator.isPhoneNumber(phone)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                } else if (TextUtils.isEmpty(password)) {
                    ToastUtils.showShort("请输入密码");
                } else if (TextUtils.isEmpty(phoneCode)) {
                    ToastUtils.showShort("请输入验证码");
                } else {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("phone", phone);
                    hashMap.put("loginPwd", password);
                    hashMap.put("phoneCode", phoneCode);
                    getPresenter().requestUpdatePwd(hashMap, true, true);
                }
                break;
        }
    }

    /**
     * Runs the same empty and format checks as the submit path, then asks the presenter to send a
     * code to this phone.
     */
    private void upDatePhoneCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("请输入手机号");
            return;
        }
        if (!InputValidator.isPhoneNumber(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return;
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        getPresenter().requestPhoneCode(hashMap, true, true);
    }

    @Override
    public PhoneCodeView createView() {
        return FindPwdActivity.this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_pwd;
    }

    /**
     * The timer is cancelled and dropped so no countdown is left running after the activity ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        /*
          销毁倒计时
         */
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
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
        // The button is enabled only when the phone is 11 characters and passes isPhoneNumber, the
        // code is exactly 6 characters, and the password is 6 to 16 characters and passes
        // isValidPassword. For example, a 5-character password or a 4-digit code keeps it disabled
        // with the shape_cannotlogin background. These lengths count the raw text, while
        // onViewClicked trims before its own checks.
        if (tvInputphone.length() == 11 && etInputcode.length() == 6 && etSetpwd.length() >= 6
                && InputValidator.isValidPassword(etSetpwd.getText().toString()) && InputValidator.isPhoneNumber(tvInputphone.getText().toString()) && etSetpwd.length() <= 16) {
            btnFinish.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnFinish.setEnabled(false);
        }
    }
}
