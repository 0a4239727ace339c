/*
 * Lets the user edit their nickname. initData shows the locally stored "nickname" value. The
 * finish button sends the field text with the stored user id through SettingsPresenter.
 * onSimpleActionDone, the SimpleActionView2 callback, then saves the text locally, posts a
 * NavRequest event and closes the screen.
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
import app.contract.SimpleActionPresenter2;
import app.contract.SimpleActionView2;
import app.presenter.SettingsPresenter;
import app.util.NavRequest;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public class EditNicknameActivity extends BaseActivity<SimpleActionView2, SimpleActionPresenter2> implements SimpleActionView2 {
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadFinish;
    public RelativeLayout rvHead;
    public EditText etNickname;
    public ImageView ivDelete;

    @Override
    public SimpleActionPresenter2 createPresenter() {
        return new SettingsPresenter(this);
    }

    @Override
    public SimpleActionView2 createView() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_nickname;
    }

    @Override
    public void initData() {
        tvHeadtitle.setText(getString(R.string.editnickname));
        tvHeadFinish.setText(getString(R.string.finish));
        etNickname.setText(SpUtils.getString("nickname"));
    }


    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void onSimpleActionDone(SimpleBean bean) {
        ToastUtils.show("修改成功");
        SpUtils.put("nickname", etNickname.getText().toString());
        if (getIntent().getStringExtra("from") != null && "H5Activity".equals(getIntent().getStringExtra("from"))) {
            EventBus.getDefault().post(new NavRequest("refreshH5", null));
        } else {
            EventBus.getDefault().post(new NavRequest("editname", null));
        }
        finish();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_headfinish:
                // Whitespace-only input is rejected, but the text that is sent keeps any leading
                // or trailing spaces.
                if (!TextUtils.isEmpty(etNickname.getText().toString().trim())) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userId", SpUtils.getValue("userId"));
                    params.put("nickName", etNickname.getText().toString());
                    getPresenter().requestSimpleAction(params, true, true);
                } else {
                    ToastUtils.show("不能为空");
                }
                break;
            // Clearing only empties the field; nothing is sent until finish is pressed.
            case R.id.iv_delete:
                etNickname.setText("");
                break;
        }
    }
}
