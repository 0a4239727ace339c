/*
 * Lets the user pick interest tags from a grid and saves or forwards the choice. initData adapts
 * the header to the entry point, requests labels and wires grid taps. onLabels pre-checks tags
 * named in the selectedlable extra and builds the adapter over tags. onViewClicked handles back,
 * finish, skip and select-all. selectedCount is a running count of checked tags that the grid,
 * load and select-all paths compare with tags.size() to pick the select-all text.
 */
package com.ixleto.preread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.ui.CustomGridView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.ui.adapter.TagGridAdapter;
import app.contract.LabelsView;
import app.contract.ProfileSavePresenter;
import app.presenter.LabelPresenter;
import app.util.NavRequest;

import common.util.SpUtils;
import org.greenrobot.eventbus.EventBus;

import io.reactivex.ObservableTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyTagsActivity extends BaseActivity<LabelsView, ProfileSavePresenter> implements LabelsView {
    public TextView tvHeadfinish;
    public TextView tvHeadtitle;
    public TextView tvSelecttags;
    public ImageView ivBack;
    public RelativeLayout rvHead;
    public CustomGridView gvTags;
    public Button btnFinish;
    public Button btnSelectall;
    public TextView tvSelecttiptag;
    public List<LablesBean.DataBean> tags = new ArrayList<>();
    public ArrayList<LablesBean.DataBean> selectedTags = new ArrayList<>();
    public ArrayList<Integer> selectedCodes = new ArrayList<>();
    public TagGridAdapter tagAdapter;
    /**
     * Starts at 1; onLabels subtracts that 1 again after counting pre-checked tags.
     */
    public int selectedCount = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tags;
    }

    @Override
    public LabelsView createView() {

        return this;
    }

    @Override
    public void initData() {
        tvHeadfinish.setText(R.string.skip);
        // Coming from login, back is hidden and a loginToHome NavRequest is posted; from anywhere
        // else the skip text is hidden instead.
        if (getIntent().getStringExtra("from") != null && "login".equals(getIntent().getStringExtra("from"))) {
            ivBack.setVisibility(View.GONE);
            EventBus.getDefault().post(new NavRequest("loginToHome", null));
        } else {
            tvHeadfinish.setVisibility(View.GONE);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", "0");
        getPresenter().loadLabels(params, true, true);
        gvTags.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the clicked cell view is made non-clickable; the toggle below still runs
                // for this tap.
                if (i == 0) {
                    view.setClickable(false);
                }
                if (!tags.get(i).isChecked()) {
                    selectedCount++;
                    tags.get(i).setChecked(true);

                } else {
                    selectedCount--;
                    tags.get(i).setChecked(false);
                }

                // Example: with 6 tags and 5 checked, checking the sixth makes selectedCount 6,
                // which equals the size, so the text switches to "取消全选".
                if (selectedCount == tags.size()) {

                    btnSelectall.setText("取消全选");
                } else {
                    btnSelectall.setText("全选");
                }
                tagAdapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void onLabels(LablesBean labelsBean) {
        List<LablesBean.DataBean> data = labelsBean.getData();

        if (getIntent().getStringArrayListExtra("selectedlable") != null) {
            ArrayList<String> selectedlables = getIntent().getStringArrayListExtra("selectedlable");
            for (int i = 0; i < data.size(); i++) {
                for (int j = 0; j < selectedlables.size(); j++) {
                    // Every name match adds one, so a name listed twice in the extra is counted
                    // twice.
                    if (data.get(i).getName().equals(selectedlables.get(j))) {
                        data.get(i).setChecked(true);
                        selectedCount++;
                    }
                }
            }
        }

        // Removes the starting 1. Example: 2 matches give 1 + 2 − 1 = 2.
        selectedCount--;
        // The text changes here only when every tag is pre-checked; otherwise the button keeps its
        // existing text.
        if (selectedCount == data.size()) {
            btnSelectall.setText("取消全选");
        }
        tags.addAll(data);
        tagAdapter = new TagGridAdapter(this, tags);
        gvTags.setAdapter(tagAdapter);
        // The finish button appears only once labels have arrived and the adapter exists.
        btnFinish.setVisibility(View.VISIBLE);
    }

    @Override
    public void onLabelActionSuccess(SimpleBean data) {
        // Only code 200 continues; any other code leaves the screen open with nothing shown.
        if (data.getCode() == 200) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("key", selectedTags);
            EventBus.getDefault().post(new NavRequest("SELECTEDTAG", bundle));
            EventBus.getDefault().post(new NavRequest("login", null));
            finish();
        }

    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:

                finish();
                break;
            case R.id.btn_finish:
                // Both lists are rebuilt from the checked flags on every tap, so repeated taps
                // never duplicate entries.
                selectedTags.clear();
                selectedCodes.clear();
                for (int i = 0; i < tags.size(); i++) {
                    if (tags.get(i).isChecked()) {
                        selectedTags.add(tags.get(i));

                        selectedCodes.add(Integer.valueOf(tags.get(i).getCode()));
                    }
                }
                if (SpUtils.getBoolean("isLogin")) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("userId", SpUtils.getValue("userId"));
                    // Example: [3, 7, 12].toString() is "[3, 7, 12]", and dropping the first and
                    // last characters sends "3, 7, 12". An empty selection sends an empty string.
                    params.put("codeList", selectedCodes.toString().subSequence(1, selectedCodes.toString().length() - 1).toString());
                    getPresenter().saveLabels(params, true, true);
                } else {
                    // Logged out, nothing is saved: the selection is posted in a bundle under
                    // "key", followed by a login request, the same events a successful save posts.
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("key", selectedTags);
                    EventBus.getDefault().post(new NavRequest("SELECTEDTAG", bundle));
                    EventBus.getDefault().post(new NavRequest("login", null));
                    finish();
                }

                break;
            // Skip closes the screen without saving or posting anything.
            case R.id.tv_headfinish:
                finish();
                break;
            case R.id.btn_selectall:
                // Before the labels have come there is nothing to select.
                if (tagAdapter == null) {
                    break;
                }
                if ("全选".equals(btnSelectall.getText())) {
                    // Select-all loops from index 1 and counts index 0 as already selected, so it
                    // ends with selectedCount equal to tags.size(). The clear branch ends at 1.
                    selectedCount = 1;
                    for (int i = 1; i < tags.size(); i++) {
                        tags.get(i).setChecked(true);
                        selectedCount++;
                    }
                    tagAdapter.notifyDataSetChanged();
                    btnSelectall.setText("取消全选");
                } else {
                    selectedCount = tags.size();
                    for (int i = 1; i < tags.size(); i++) {
                        tags.get(i).setChecked(false);
                        selectedCount--;
                    }
                    tagAdapter.notifyDataSetChanged();
                    btnSelectall.setText("全选");
                }
                break;
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return this.bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public ProfileSavePresenter createPresenter() {
        // The label presenter is returned through its ProfileSavePresenter type, which provides
        // loadLabels and saveLabels.
        return new LabelPresenter(this);
    }
}
