/*
 * Edits the user's personal signature. initData fills the field from the locally stored
 * "autograph" value. The finish button sends the trimmed text and the stored user id through
 * ReportPresenter. onItemActionDone, the ItemActionView callback, then stores the trimmed text
 * locally, posts a NavRequest event and finishes.
 */
package com.ixleto.preread.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.SimpleBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;
import app.contract.ItemActionPresenter;
import app.contract.ItemActionView;
import app.presenter.ReportPresenter;
import app.util.NavRequest;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 修改个性签名界面
 */

public class EditSignatureActivity extends BaseActivity<ItemActionView, ItemActionPresenter> implements ItemActionView {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public EditText etSignature;

    @Override
    public ItemActionPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    public ItemActionView createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_signature;
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }


    @Override
    public void initData() {
        tvHeadtitle.setText(getString(R.string.editsignature));
        tvHeadfinish.setText(getString(R.string.finish));
        // A stored value equal to the literal text "null" counts as no signature, so a hint is
        // shown instead of that text.
        if (!"null".equals(SpUtils.getString("autograph"))) {
            etSignature.setText(SpUtils.getString("autograph"));
        } else {
            etSignature.setHint("请编辑一条个性签名");
        }
    }

    @Override
    public void onItemActionDone(SimpleBean bean) {
        ToastUtils.show("修改成功");
        SpUtils.put("autograph", etSignature.getText().toString().trim());
        if (getIntent().getStringExtra("from") != null && "H5Activity".equals(getIntent().getStringExtra("from"))) {
            EventBus.getDefault().post(new NavRequest("refreshH5", null));
        } else {
            EventBus.getDefault().post(new NavRequest("editsignature", null));
        }
        finish();
    }

    /**
     * Only back and finish are bound to this method; any other id falls through the switch with no
     * effect.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_headfinish:
                // Whitespace-only input is rejected. Both the check and the sent value use the
                // trimmed text.
                if (!TextUtils.isEmpty(etSignature.getText().toString().trim())) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userId", SpUtils.getValue("userId"));
                    params.put("autograph", etSignature.getText().toString().trim());
                    getPresenter().requestItemAction(params, true, true);
                } else {
                    ToastUtils.show("不能为空");
                }
                break;
        }
    }
}
