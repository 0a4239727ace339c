/*
 * Shows the stored phone number with its middle digits masked and checks an SMS code sent to that
 * number before the user moves on to binding a new one. Taps on Get code and Next step go through
 * onViewClicked to the presenter, which reports back through onPhoneCodeSent and
 * onPhoneCodeVerified. The countdown timer is the one piece of shared state: initData creates it,
 * onPhoneCodeSent starts it and onDestroy cancels it. The code field's watcher gates the Next step
 * button, and submitting sends whatever text the field holds.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.os.Build;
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
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.PasswordPresenter;
import app.contract.PasswordView;
import app.util.SmsCodeTimer;

import com.blankj.utilcode.util.SPStaticUtils;

import io.reactivex.ObservableTransformer;

import java.util.HashMap;

/**
 * Verifies an SMS code sent to the phone value from SPStaticUtils.getString("phone"), then opens
 * BindNewPhoneActivity. A single TextWatcher on the code field controls the next-step button.
 */
public class AuthenticationActivity extends BaseActivity<PasswordView, PasswordPresenter> implements PasswordView, TextWatcher {
    /**
     * Built in initData with tvGetcode, a 60000 ms total and a 1000 ms step; it is null before
     * initData runs and after onDestroy.
     */
    public SmsCodeTimer countDownTimer;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public RelativeLayout rvHead;
    public TextView tvBindphone;
    public EditText etInputcode;
    public TextView tvGetcode;
    public Button btnNextstep;
    public TextView tvContaceme;

    @Override
    public int getLayoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public PasswordView createView() {
        return this;
    }

    @Override
    public PasswordPresenter createPresenter() {
        // The concrete presenter comes from app.presenter and is given this activity, which acts
        // as its PasswordView.
        return new app.presenter.PhoneCodePresenter(this);
    }

    @Override
    public void onPhoneCodeVerified(SimpleBean simpleBean) {
        // finish is not called here, so this screen stays on the back stack beneath
        // BindNewPhoneActivity.
        startActivity(new Intent(AuthenticationActivity.this, BindNewPhoneActivity.class));
    }

    @Override
    public void onPhoneCodeSent(PhoneCodeBean baseCodeBean) {
        // The countdown begins here rather than on the tap, so it runs only after the presenter
        // reports the send.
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
        // length counts characters of any kind: "12345" disables the button and "123456" enables
        // it, and nothing checks that they are digits.
        if (etInputcode.length() == 6) {
            btnNextstep.setBackgroundResource(R.drawable.shape_changepwdbtn);
            btnNextstep.setEnabled(true);
        } else {
            btnNextstep.setBackgroundResource(R.drawable.shape_cannotlogin);
            btnNextstep.setEnabled(false);
        }
    }

    /**
     * The masked number below needs SPStaticUtils.getString("phone") to be at least 11 characters long, or substring
     * throws. For example, "12345678901" shows as "123****8901", and anything past index 10 is
     * dropped.
     */
    @Override
    public void initData() {
        countDownTimer = new SmsCodeTimer(tvGetcode, this, 60000, 1000);
        tvHeadtitle.setText(getResources().getString(R.string.authentication));

        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24 (N), so
        // older devices fall back to the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            tvContaceme.setText(Html.fromHtml(getString(R.string.contactme), Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvContaceme.setText(Html.fromHtml(getString(R.string.contactme)));
        }
        // bound phone number with its middle four digits masked
        tvBindphone.setText(getString(R.string.bindphone, SPStaticUtils.getString("phone").substring(0, 3) + "****" + SPStaticUtils.getString("phone").substring(7, 11)));
        // Until the first edit triggers afterTextChanged, the button keeps whatever enabled state
        // and background the layout gives it.
        etInputcode.addTextChangedListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This guards the case where initData never ran, and nulling the field makes a later pass
        // skip the cancel.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Rx streams composed with this transformer are disposed once the activity reaches
        // DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                AuthenticationActivity.this.finish();
                break;
            case R.id.tv_getcode:
                HashMap<String, String> map = new HashMap<>();
                map.put("phone", SPStaticUtils.getString("phone"));
                // The phone is read again from storage at tap time, not taken from the masked
                // label.
                getPresenter().sendPhoneCode(map, true, true);
                break;
            case R.id.btn_nextstep:
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("phoneCode", etInputcode.getText().toString());
                map1.put("phone", SPStaticUtils.getString("phone"));
                getPresenter().verifyPhoneCode(map1, true, true);
                break;
            case R.id.tv_contaceme:
                Intent intent = new Intent(this, H5Activity.class);
                intent.putExtra("url", "https://static.bookhub.example/app/html/contactUs.html");
                startActivity(intent);
                break;
        }
    }
}
