/*
 * Connects the views of the find-password layout to FindPwdActivity's public fields. It sends
 * clicks on the back button, the get-code text and the finish button to onViewClicked, which tells
 * them apart by view id. The constructor looks up each required view by id and throws on a missing
 * or mistyped one. unbind may be called at most once: it clears the target reference first, nulls
 * every bound field, then detaches the three listeners.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.ContainsEmojiEditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindPwdActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; a null value here marks a binding that was already released.
     */
    public FindPwdActivity target;

    /**
     * The three clickable views are held separately so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    public View ivBackView;
    public View tvGetcodeView;
    public View btnFinishView;

    @UiThread
    public FindPwdActivity_ViewBinding(final FindPwdActivity target, View source) {
        this.target = target;

        View view;
        // A view with a click handler is fetched as a plain View, cast into its field, then given
        // a listener.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // Each debounced listener forwards to the same onViewClicked, and repeated taps on one
        // view in quick succession are collapsed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        target.tvCitycode = Utils.findRequiredViewAsType(source, R.id.tv_citycode, "field 'tvCitycode'", TextView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
        target.tvInputphone = Utils.findRequiredViewAsType(source, R.id.tv_inputphone, "field 'tvInputphone'", EditText.class);
        // The password field is bound as ContainsEmojiEditText, so the layout's et_setpwd view
        // must be of that type.
        target.etSetpwd = Utils.findRequiredViewAsType(source, R.id.et_setpwd, "field 'etSetpwd'", ContainsEmojiEditText.class);
        target.etInputcode = Utils.findRequiredViewAsType(source, R.id.et_inputcode, "field 'etInputcode'", EditText.class);
        // tvGetcode is the same view the activity later hands to its countdown timer.
        view = Utils.findRequiredView(source, R.id.tv_getcode, "field 'tvGetcode' and method 'onViewClicked'");
        target.tvGetcode = Utils.castView(view, R.id.tv_getcode, "field 'tvGetcode'", TextView.class);
        tvGetcodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'onViewClicked'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindPwdActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.tvCitycode = null;
        target.tvLine = null;
        target.tvInputphone = null;
        target.etSetpwd = null;
        target.etInputcode = null;
        target.tvGetcode = null;
        target.btnFinish = null;

        // Listeners are removed last, after the fields; each removal drops that listener's hold on
        // the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvGetcodeView.setOnClickListener(null);
        tvGetcodeView = null;
        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
    }
}
