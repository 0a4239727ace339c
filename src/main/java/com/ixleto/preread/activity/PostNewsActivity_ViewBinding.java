/*
 * Connects PostNewsActivity's layout to the activity's public view fields and handlers. The
 * constructor looks up each required view by id and assigns it to the activity. It routes clicks
 * on back, add-image and commit to onViewClicked through debouncing listeners. It also attaches
 * watchers that pass every title and content edit to textLimited and editTextDetailChange. unbind
 * undoes all of this once: it nulls the activity's fields, detaches the listeners and watchers,
 * and throws if it is called again.
 */
package com.ixleto.preread.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixleto.preread.R;
import com.ixleto.preread.ui.NoEnojiEditText;
import com.ixleto.preread.ui.SpinnerView;

public class PostNewsActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind; a null here means the bindings are already released.
     */
    public PostNewsActivity target;

    /**
     * Views and watchers kept so unbind can detach exactly what the constructor attached.
     */
    public View viewTitle;
    public TextWatcher viewTitleTextWatcher;
    public View viewContent;
    public TextWatcher viewContentTextWatcher;
    public View viewBack;
    public View viewAddImg;
    public View viewCommit;

    /**
     * findRequiredView fails with the given description when source lacks the id, and castView
     * checks the view's type before the field is assigned.
     */
    @UiThread
    public PostNewsActivity_ViewBinding(final PostNewsActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewBack = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, guarding against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvHeadtitle = Utils.findRequiredViewAsType(source, R.id.tv_headtitle, "field 'tvHeadtitle'", TextView.class);
        target.tvHeadfinish = Utils.findRequiredViewAsType(source, R.id.tv_headfinish, "field 'tvHeadfinish'", TextView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'textLimited'");
        target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", NoEnojiEditText.class);
        viewTitle = view;
        // Only afterTextChanged does any work. It hands the title to textLimited after every
        // change, including text set from code.
        viewTitleTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.textLimited(editable);

            }
        };
        ((TextView) view).addTextChangedListener(viewTitleTextWatcher);
        target.tvLink = Utils.findRequiredViewAsType(source, R.id.tv_link, "field 'tvLink'", NoEnojiEditText.class);
        target.tvNews = Utils.findRequiredViewAsType(source, R.id.tv_news, "field 'tvNews'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_content, "field 'tvContent' and method 'editTextDetailChange'");
        target.tvContent = Utils.castView(view, R.id.tv_content, "field 'tvContent'", NoEnojiEditText.class);
        viewContent = view;
        // Same pattern as the title watcher, feeding every content change to editTextDetailChange,
        // which also updates the counter.
        viewContentTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                target.editTextDetailChange(editable);

            }
        };
        ((TextView) view).addTextChangedListener(viewContentTextWatcher);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_addimg, "field 'ivAddimg' and method 'onViewClicked'");
        target.ivAddimg = Utils.castView(view, R.id.iv_addimg, "field 'ivAddimg'", ImageView.class);
        viewAddImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The spinner gets no listener here; its selection is read only when commit is pressed.
        target.spinnerId = Utils.findRequiredViewAsType(source, R.id.spinnerid, "field 'spinnerId'", SpinnerView.class);
    }

    /**
     * Call this once after construction; a second call throws because the first one nulled target.
     */
    @CallSuper
    @Override
    public void unbind() {
        PostNewsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvHeadtitle = null;
        target.tvHeadfinish = null;
        target.rvHead = null;
        target.tvTitle = null;
        target.tvLink = null;
        target.tvNews = null;
        target.tvContent = null;
        target.tvSize = null;
        target.ivAddimg = null;
        target.btnCommit = null;
        target.spinnerId = null;

        // Listeners are removed through the stored views, since the activity's fields have already
        // been nulled above.
        viewBack.setOnClickListener(null);
        viewBack = null;
        ((TextView) viewTitle).removeTextChangedListener(viewTitleTextWatcher);
        viewTitleTextWatcher = null;
        viewTitle = null;
        ((TextView) viewContent).removeTextChangedListener(viewContentTextWatcher);
        viewContentTextWatcher = null;
        viewContent = null;
        viewAddImg.setOnClickListener(null);
        viewAddImg = null;
        viewCommit.setOnClickListener(null);
        viewCommit = null;
    }
}
