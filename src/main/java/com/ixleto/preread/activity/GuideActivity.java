/*
 * Shows a full-screen guide image chosen by the "from" extra, and records in preferences that this
 * guide has been shown. The ranking guide closes on a tap. The setting guide takes two taps: the
 * first replaces it with the verification image, and the second closes the screen.
 */
package com.ixleto.preread.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;

import com.blankj.utilcode.util.SPStaticUtils;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

public class GuideActivity extends BaseActivity {

    public ImageView ivGuideRanking;
    public ImageView ivGuideSetting;
    public ImageView ivGuideVerified;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        String from = getIntent().getStringExtra("from");
        // TextUtils.equals accepts a null extra. Any value other than "ranking" or "setting"
        // leaves both images in whatever visibility the layout gives them.
        if (TextUtils.equals(from, "ranking")) {
            ivGuideRanking.setVisibility(View.VISIBLE);
            // The flag is written as soon as the guide is shown, not when it is dismissed.
            SPStaticUtils.put("firstOpenRanking", true);
        }
        if (TextUtils.equals(from, "setting")) {
            ivGuideSetting.setVisibility(View.VISIBLE);
            SPStaticUtils.put("firstOpenSetting", true);
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_guide_ranking:
                finish();
                break;
            // This case is the first step of the two-step setting guide. It hides the current
            // image and shows the verification image in its place.
            case R.id.iv_guide_setting:
                ivGuideSetting.setVisibility(View.GONE);
                ivGuideVerified.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_guide_applyverified:
                finish();
                break;

        }
    }
}
