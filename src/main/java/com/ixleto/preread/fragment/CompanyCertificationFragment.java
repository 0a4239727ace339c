/*
 * Drives the enterprise certification screen: it shows one of three panels from a stored status
 * code, lets the user capture a business license photo, and submits it in two network steps. A tap
 * on the image opens a dialog whose camera, album and cancel buttons are wired to listener objects
 * that each receive this fragment. The camera result arrives in onActivityResult, which keeps the
 * chosen file in licenseFile and previews it. On commit the name is saved in enterpriseName and
 * the file is uploaded; the presenter then calls showUploadedPicture with the URL, which sends the
 * certification request, and onEnterpriseAuthenticationSent switches the screen to the pending
 * panel.
 */
package com.ixleto.preread.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.ui.NoEnojiEditText;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.contract.UploadPicturePresenter;
import app.contract.UploadPictureView;
import app.ui.dialog.SelectHeadImgDialog;
import app.ui.click.DismissClickListener;
import app.ui.click.GalleryPickClickListener;
import app.ui.click.PermissionRequestClickListener;

import common.params.ParamsUtil;
import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;
import com.bumptech.glide.Glide;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CompanyCertificationFragment extends BaseFragment<UploadPictureView, UploadPicturePresenter> implements UploadPictureView {

    public NoEnojiEditText tvName;
    public ImageView ivIdfront;
    public ImageView ivRightlicense;
    public ImageView ivIncorrectlicense;
    public Button btnCommit;
    public LinearLayout llApplysuccess;
    public Button btnRecommit;
    public LinearLayout llApplyfail;
    public TextView tvCertifiationinfo;
    public LinearLayout llVerified;
    public SelectHeadImgDialog photoDialog;
    /**
     * Set only from a returned picture result; commit refuses to upload until it points to an
     * existing regular file.
     */
    public File licenseFile;
    /**
     * Filled from the upload response and sent as businessLicenseImg in the certification request.
     */
    public String businessLicenseUrl;
    /**
     * Captured at commit time, before the upload starts, because showUploadedPicture reads it
     * later to build the certification request.
     */
    public String enterpriseName;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_companycertification;
    }

    @Override
    public void initData() {
        // Only one panel is made visible here and none are hidden, so the others keep whatever
        // visibility the layout gives them; any value other than 1, 2 or 3 falls to the unverified
        // form.
        int enterprise = SpUtils.getInt("enterpriseauthentication");
        switch (enterprise) {
            case 1:    //审核中
                llApplysuccess.setVisibility(View.VISIBLE);
                tvCertifiationinfo.setText("审核中，请耐心等待");
                break;
            case 2:    //认证成功
                llApplysuccess.setVisibility(View.VISIBLE);
                tvCertifiationinfo.setText("恭喜您认证成功！");
                break;
            case 3:   //认证失败
                llApplyfail.setVisibility(View.VISIBLE);
                break;
            default://未认证
                llVerified.setVisibility(View.VISIBLE);
                break;
        }
        // The dialog is created once and reused; onDestroy dismisses and nulls it, so a later
        // initData builds a new one.
        if (photoDialog == null) {
            photoDialog = new SelectHeadImgDialog(hostContext);
        }
        // The three dialog buttons are rewired on every initData call, each listener being handed
        // this fragment.
        photoDialog.findViewById(R.id.select_camera).setOnClickListener(new PermissionRequestClickListener(this));
        photoDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new GalleryPickClickListener(this));
        photoDialog.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(this));
    }

    public void openCameraForImage() {
        // Asks PictureSelector for one compressed, uncropped still image from the camera; the
        // result comes back to onActivityResult under PictureConfig.CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(2)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)//是否隐藏底部容器，默认显示
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)
                .cropCompressQuality(90)
                .minimumCompressSize(1024)
                .synOrAsy(true)
                .rotateEnabled(false)
                .scaleEnabled(false)
                //非正方形裁剪框能用，拖动图片去选择裁剪的范围
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves licenseFile and the preview unchanged.
        if (resultCode == Activity.RESULT_OK) {

            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> pictrueList = PictureSelector.obtainMultipleResult(data);
                // Each item overwrites licenseFile, so if several came back the last one would be
                // the one submitted.
                for (LocalMedia media : pictrueList) {
                    //若图片被压缩后取压缩后地址
                    if (media.isCompressed()) {
                        licenseFile = new File(media.getCompressPath());
                        // The preview goes into ivIdfront, the same view whose tap opens the
                        // picker dialog.
                        Glide.with(this).load(licenseFile).into(ivIdfront);
                    } else {//不压缩时取原始地址
                        licenseFile = new File(media.getPath());
                        Glide.with(this).load(licenseFile).into(ivIdfront);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog before dropping the reference keeps it from staying on screen
        // after the fragment is gone.
        if (photoDialog != null) {
            photoDialog.dismiss();
            photoDialog = null;
        }
    }

    /**
     * Receives taps on the image, commit and recommit views, routed here by
     * CompanyCertificationFragment_ViewBinding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_idfront:
                photoDialog.show();
                break;
            case R.id.btn_commit:
                // The name is checked before the file, so an empty name is reported first even
                // when no picture was chosen; whitespace-only input trims to empty and is
                // rejected.
                enterpriseName = this.tvName.getText().toString().trim();
                if (TextUtils.isEmpty(enterpriseName)) {
                    ToastUtils.show("请填写企业名称");
                    return;
                }

                // Rejects a missing reference, a file deleted since it was picked, or a directory,
                // before any request body is built.
                if (licenseFile == null || !licenseFile.exists() || !licenseFile.isFile()) {
                    ToastUtils.show("请选择营业执照");
                    return;
                }
                // The file is sent as a raw octet-stream part under the form field name pictures,
                // keeping the file's own name; the empty map adds no other parameters.
                RequestBody requestBodyPicture =
                        RequestBody.create(MediaType.parse("application/octet-stream"), licenseFile);
                MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("pictures",
                        licenseFile.getName(), requestBodyPicture);
                HashMap<String, String> map = new HashMap<>();
                getPresenter().uploadPicture(multipartBody, map, true, true);

                break;
            case R.id.btn_recommit:
                // Recommit swaps the failure panel for the unverified form and opens the picker
                // straight away.
                llApplyfail.setVisibility(View.GONE);
                llVerified.setVisibility(View.VISIBLE);
                photoDialog.show();
                break;

        }
    }

    @Override
    public void showUploadedPicture(UploadPictureBean uploadPictureBean) {
        // Second step of the submission: the URL returned by the upload and the name saved at
        // commit time make up the certification request.
        businessLicenseUrl = uploadPictureBean.getData().getPicturesUrl();
        HashMap<String, Object> map = new HashMap<>();

        // The user id entry is filled in by ParamsUtil rather than taken from this fragment.
        ParamsUtil.putParam("userId", map, "userId");
        map.put("enterpriseName", enterpriseName);
        map.put("businessLicenseImg", businessLicenseUrl);
        getPresenter().requestEnterpriseAuthentication(map, true, true);
    }

    @Override
    public void onEnterpriseAuthenticationSent(SimpleBean uploadHeadPictureBean) {
        // Disabling commit blocks a second submission; the panels switch to match the status 1
        // case in initData, though the stored status itself is not written here.
        btnCommit.setEnabled(false);
        ToastUtils.show("审核中，请耐心等待");
        llVerified.setVisibility(View.GONE);
        llApplysuccess.setVisibility(View.VISIBLE);
        tvCertifiationinfo.setText("审核中，请耐心等待");
    }

    @Override
    public UploadPicturePresenter createPresenter() {
        // The fully qualified name picks the presenter implementation, not the imported
        // app.contract type of the same simple name.
        return new app.presenter.UploadPicturePresenter(hostContext);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Subscriptions bound through this transformer end when the fragment reaches DESTROY.
        return super.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public UploadPictureView createView() {
        // The fragment itself is the view the presenter calls back.
        return this;
    }

}
