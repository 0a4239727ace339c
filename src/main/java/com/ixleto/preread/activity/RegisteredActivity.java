/*
 * Registration screen that collects a phone number, password and SMS code, plus an invite code
 * that is passed along unchecked. Each edit to those fields runs afterTextChanged, which enables
 * the finish button only when every format rule holds. Clicks go through onViewClicked, which
 * checks input again and sends either a code request or a register request through the presenter.
 * showPhoneCode starts the resend countdown only after a successful send, and onRegistered closes
 * the screen on success.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.app.MyApp;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.PhoneCodeBean;
import com.ixleto.preread.bean.SimpleBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.blankj.utilcode.util.ToastUtils;

import app.contract.PhoneCodePresenter2;
import app.contract.PhoneCodeView2;
import app.util.AlphanumericWatcher;
import app.util.InputValidator;
import app.util.SmsCodeTimer;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * 注册账号页
 */
public class RegisteredActivity extends BaseActivity<PhoneCodeView2, PhoneCodePresenter2> implements PhoneCodeView2, TextWatcher {

    public ImageView ivBack;
    public TextView tvHeadtitle;
    public RelativeLayout rvHead;
    public TextView tvCitycode;
    public TextView tvLine;
    public EditText tvInputphone;
    public EditText etSetpwd;
    public TextView tvInvitecode;
    public TextView tvInviteline;
    public EditText etSetinvitecode;
    public EditText etInputcode;
    public TextView tvGetcode;
    public Button btnFinish;
    public TextView tvHeadfinish;
    public TextView tvRegistertip;
    /**
     * Countdown tied to tvGetcode; it is created in initData, started only by showPhoneCode and
     * cancelled in onDestroy.
     */
    public SmsCodeTimer countDownTimer;

    @Override
    public void initData() {
        tvHeadtitle.setText(getString(R.string.registernewuser));
        tvRegistertip.setText(Html.fromHtml(getString(R.string.registertip)));
        // Built here with 60000 and 1000 but not started; starting waits for a successful code
        // send.
        countDownTimer = new SmsCodeTimer(tvGetcode, this, 60000, 1000);

    }

    @Override
    public void initEvents() {
        tvInputphone.addTextChangedListener(this);
        etSetinvitecode.addTextChangedListener(this);
        etInputcode.addTextChangedListener(this);
        // The AlphanumericWatcher is added before this activity, so it is notified first on each
        // password edit.
        etSetpwd.addTextChangedListener(new AlphanumericWatcher(etSetpwd));
        etSetpwd.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops the countdown once the screen is gone; the null check covers a destroy
        // that happens before initData has created it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Single click handler for the views bound in the binding class, dispatched on view id; ids
     * without a case, such as tv_citycode, do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_finish:
                String phoneno = tvInputphone.getText().toString().trim();
                String pwd = etSetpwd.getText().toString().trim();
                String phonecode = etInputcode.getText().toString().trim();
                // Checks run in order, and the first failure shows its toast and leaves the
                // switch, so only one message appears per tap. The invite code is sent as typed,
                // untrimmed and unchecked.
                if (TextUtils.isEmpty(phoneno)) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                } else if (!InputValidator.isPhoneNumber(phoneno)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    break;
                } else if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.showShort("请输入密码");
                    break;
                } else if (TextUtils.isEmpty(phonecode)) {
                    ToastUtils.showShort("请输入验证码");
                    break;
                }
                HashMap<String, String> paramMap = new HashMap<>();
                paramMap.put("phone", phoneno);
                paramMap.put("loginPwd", pwd);
                paramMap.put("phoneCode", phonecode);
                paramMap.put("invitationCode", etSetinvitecode.getText().toString());
                paramMap.put("deviceToken", MyApp.deviceToken);
                paramMap.put("systemType", "android");
                getPresenter().requestRegister(paramMap, true, true);
                break;
            // Only the phone is checked before asking for a code; the countdown is not started
            // until the response confirms the send.
            case R.id.tv_getcode:
                String phoneNo = tvInputphone.getText().toString().trim();
                if (TextUtils.isEmpty(phoneNo)) {
                    ToastUtils.showShort("请输入手机号");
                    break;
                } else if (!InputValidator.isPhoneNumber(phoneNo)) {
                    ToastUtils.showShort("请输入正确的手机号码");
                    break;
                }
                HashMap<String, String> paramMap1 = new HashMap<>();
                paramMap1.put("phone", phoneNo);
                getPresenter().requestPhoneCode(paramMap1, true, true);
                break;
            case R.id.tv_registertip:
                Intent intent =new Intent(RegisteredActivity.this,H5Activity.class);
                intent.putExtra("url", "https://static.books.example/app/html/userAgreement.html");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRegistered(SimpleBean bean) {
        // Any code other than 200 leaves the screen open with no message from this method.
        if (200 == bean.getCode()) {
            ToastUtils.showShort("注册成功");
            finish();
        }
    }

    @Override
    public void showPhoneCode(PhoneCodeBean bean) {
        if (200 == bean.getCode()) {
            ToastUtils.showShort("验证码发送成功");
            countDownTimer.start();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_registered;
    }

    @Override
    public PhoneCodePresenter2 createPresenter() {
        return new app.presenter.PhoneCodePresenter2(this);
    }

    @Override
    public PhoneCodeView2 createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs after any change to the phone, code, password or invite field and recomputes the button
     * state from all of them, so the triggering text s is not used. The invite code is not part of
     * the test, so editing it only re-runs the same check.
     */
    @Override
    public void afterTextChanged(Editable s) {

        // All five rules must hold to enable the button. For example, a valid 11-digit phone and a
        // 6 to 16 character password with a 5-character code keep it disabled until a sixth code
        // character is typed.
        if (tvInputphone.length() == 11 && etInputcode.length() == 6 &&
                InputValidator.isValidPassword(etSetpwd.getText().toString()) &&
                InputValidator.isPhoneNumber(tvInputphone.getText().toString()) &&
                etSetpwd.length() >= 6 && etSetpwd.length() <= 16
                ) {
            btnFinish.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnFinish.setEnabled(true);
        } else {
            btnFinish.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnFinish.setEnabled(false);
        }

    }
}
