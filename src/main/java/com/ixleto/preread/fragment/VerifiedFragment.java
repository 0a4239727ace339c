/*
 * Shows the identity-verification screen: a stored approval status decides which panel is visible,
 * and the entry form collects a name, an ID number and three ID photos before submitting them
 * through the presenter. A click on one of the three photo areas sets pictureType and opens a
 * shared picker dialog. The dialog's camera and gallery buttons launch PictureSelector with the
 * same request code, and onActivityResult uploads the compressed file. The presenter reports each
 * upload through showVerifiedPicture, which uses pictureType (still set from the click) to store
 * the returned URL and preview it. Submitting checks every field in order and calls
 * requestVerified; showVerified then posts a navigation event and closes the activity.
 */
package com.ixleto.preread.fragment;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.VerifiedBean;
import com.ixleto.preread.ui.NoEnojiEditText;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.contract.VerifiedPresenter;
import app.contract.VerifiedView;
import app.ui.dialog.SelectHeadImgDialog;
import app.util.IdCardUtils;
import app.util.NavRequest;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as its own view for the presenter (createView returns this), so presenter results arrive in
 * showVerified and showVerifiedPicture. The public view fields are assigned and cleared by
 * VerifiedFragment_ViewBinding.
 */
public class VerifiedFragment extends BaseFragment<VerifiedView, VerifiedPresenter> implements VerifiedView {
    public NoEnojiEditText tvName;
    public EditText tvIdcard;
    public LinearLayout llIdcardfront;
    public LinearLayout llIdcardbehind;
    public LinearLayout llHandidcard;
    public Button btnCommit;
    public ImageView ivIdfront;
    public ImageView ivBehindid;
    public ImageView ivIdcardhand;
    public LinearLayout llApplysuccess;
    public Button btnRecommit;
    public LinearLayout llApplyfail;
    public LinearLayout llVerified;
    public TextView tvCertifiationinfo;
    /**
     * Created once in initData and shared by all three photo slots; it is dismissed and set to
     * null in onDestroy.
     */
    public SelectHeadImgDialog pickerDialog;

    /**
     * Slot chosen by the last photo-area click: 0 front, 1 back, 2 hand-held. It must still hold
     * that value when the upload result returns, so a new click in the meantime sends the result
     * to the new slot.
     */
    public int pictureType;
    /**
     * These fields hold the server URLs received in showVerifiedPicture. Each stays null until its
     * upload succeeds, and btn_commit refuses to submit while any of them is empty.
     */
    public String frontPicture;
    public String backPicture;
    public String holdPicture;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_verified;
    }

    @Override
    public void initData() {
        //认证状态（1：审核中 2：已认证 3：失败）
        int approvalStatus = com.blankj.utilcode.util.SPStaticUtils.getInt("approvalstatus");
        // Exactly one panel is made visible. Any value other than 1, 2 or 3 shows the entry form
        // llVerified.
        switch (approvalStatus) {
            case 1:
                llApplysuccess.setVisibility(View.VISIBLE);
                tvCertifiationinfo.setText("审核中，请耐心等待");
                break;
            case 2:
                llApplysuccess.setVisibility(View.VISIBLE);
                tvCertifiationinfo.setText("恭喜您认证成功！");
                break;
            case 3:
                llApplyfail.setVisibility(View.VISIBLE);
                break;
            default:
                llVerified.setVisibility(View.VISIBLE);
                break;
        }
        // The null check keeps a single dialog across repeated initData calls, while the listeners
        // are bound again each time and replace the earlier ones.
        if (pickerDialog == null) {
            pickerDialog = new SelectHeadImgDialog(hostContext);
        }
        bindPickerClicks();
    }

    /**
     * Requires pickerDialog to be non-null, since it looks up the dialog's buttons directly.
     */
    public void bindPickerClicks() {
        pickerDialog.findViewById(R.id.select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The camera opens only when both the camera and storage groups are granted. On
                // denial the dialog is just hidden and no message is shown.
                AndPermission.with(VerifiedFragment.this)
                        .runtime()
                        .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                pickerDialog.hide();
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                openCamera();
                                pickerDialog.hide();
                            }
                        })
                        .start();
            }
        });
        pickerDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses request code 188, the same as openCamera, so onActivityResult handles
                // gallery and camera results the same way.
                PictureSelector.create(VerifiedFragment.this)
                        .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(0)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片 true or false
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                        .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                        .isDragFrame(false)// 是否可拖动裁剪框(固定) true or false
                        .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
                // The dialog is hidden right after the gallery launches, without waiting for a
                // result.
                pickerDialog.hide();
            }
        });
        pickerDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickerDialog.hide();
            }
        });
    }

    /**
     * Uses the same request code and compression settings as the gallery path, so onActivityResult
     * handles camera shots in the same branch.
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选 or 单选PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// int 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(false)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定) true or false
                .forResult(PictureConfig.CHOOSE_REQUEST);//结果回调onActivityResult code
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick falls through with nothing uploaded and pictureType
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    //图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Only compressed results are uploaded, read from getCompressPath; an
                    // uncompressed item is skipped without a message. With maxSelectNum(1) the
                    // loop normally runs at most once.
                    for (LocalMedia media : selectList) {
                        if (media.isCompressed()) {
                            File file = new File(media.getCompressPath());
                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("application/octet-stream"), file);
                            // Sent as a multipart part named "pictures" with the file's own name
                            // and a generic binary content type; params is sent empty.
                            MultipartBody.Part body =
                                    MultipartBody.Part.createFormData("pictures", file.getName(), requestFile);
                            HashMap<String, String> params = new HashMap<>();
                            getPresenter().uploadVerifiedImage(body, params, true, true);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
        // When the host activity was opened with from="home", a "loginToHome" NavRequest is posted
        // on the way out.
        String from = getActivity().getIntent().getStringExtra("from");
        // TextUtils.equals treats a missing "from" extra (null) as no match, so no event is
        // posted.
        if (TextUtils.equals(from, "home")) {
            EventBus.getDefault().post(new NavRequest("loginToHome", null));
        }
    }

    @Override
    public VerifiedPresenter createPresenter() {
        return new app.presenter.VerifiedPresenter(hostContext);
    }

    @Override
    public VerifiedView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Presenter observables composed with this transformer stop at the fragment's DESTROY
        // event, so late responses are not delivered to a destroyed view.
        return bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void showVerified(VerifiedBean verifiedBean) {
        // The "verified" NavRequest is posted before the activity finishes, so subscribers receive
        // it while the activity is closing.
        EventBus.getDefault().post(new NavRequest("verified", null));
        getActivity().finish();
    }

    @Override
    public void showVerifiedPicture(UploadPictureBean uploadPictureBean) {
        // The success toast shows even when pictureType is outside 0..2; in that case the URL is
        // neither stored nor displayed.
        String picturesUrl = uploadPictureBean.getData().getPicturesUrl();
        ToastUtils.showShort("上传成功");
        switch (pictureType) {
            case 0:
                frontPicture = picturesUrl;
                com.bumptech.glide.Glide.with(this).load(picturesUrl).into(ivIdfront);
                break;
            case 1:
                backPicture = picturesUrl;
                com.bumptech.glide.Glide.with(this).load(picturesUrl).into(ivBehindid);
                break;
            case 2:
                holdPicture = picturesUrl;
                com.bumptech.glide.Glide.with(this).load(picturesUrl).into(ivIdcardhand);
                break;
        }
    }

    public void onViewClicked(View view) {
        // The three photo areas only record the slot and open the picker. The upload and its
        // result are handled later in onActivityResult and showVerifiedPicture.
        switch (view.getId()) {
            case R.id.ll_idcardfront:
                pictureType = 0;
                pickerDialog.show();
                break;
            case R.id.ll_idcardbehind:
                pictureType = 1;
                pickerDialog.show();
                break;
            case R.id.ll_handidcard:
                pictureType = 2;
                pickerDialog.show();
                break;
            case R.id.btn_commit:
                // Checks run in a fixed order and stop at the first failure with a toast: name, ID
                // number, ID format, then the front, back and hand-held photos. For example, with
                // a valid name and number and only the front and back uploaded, the user sees
                // 请上传手持身份证照片 and no request is sent.
                String realName = tvName.getText().toString().trim();
                String identityNum = tvIdcard.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    ToastUtils.showShort("请输入名字");
                    return;
                }
                if (TextUtils.isEmpty(identityNum)) {
                    ToastUtils.showShort("请输入身份证号码");
                    return;
                }
                // An empty result means the number passed; any other string is the message shown
                // to the user.
                String validate = IdCardUtils.checkIdCard(identityNum);
                if (!TextUtils.isEmpty(validate)) {
                    ToastUtils.showShort(validate);
                    return;
                }
                if (TextUtils.isEmpty(frontPicture)) {
                    ToastUtils.showShort("请上传身份证正面照片");
                    return;
                }
                if (TextUtils.isEmpty(backPicture)) {
                    ToastUtils.showShort("请上传身份证反面照片");
                    return;
                }
                if (TextUtils.isEmpty(holdPicture)) {
                    ToastUtils.showShort("请上传手持身份证照片");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                // userId is read from SPStaticUtils as a long and sent as its decimal string.
                params.put("userId", String.valueOf(com.blankj.utilcode.util.SPStaticUtils.getLong("userId")));
                params.put("realName", realName);
                params.put("identityNum", identityNum);
                params.put("positivePicture", frontPicture);
                params.put("backPicture", backPicture);
                params.put("holdPicture", holdPicture);
                getPresenter().requestVerified(params, true, true);
                break;
            case R.id.btn_recommit:
                // Swaps the failure panel for the form. URLs uploaded earlier stay in their
                // fields, so they still count toward the next submit.
                llApplyfail.setVisibility(View.GONE);
                llVerified.setVisibility(View.VISIBLE);
                break;
        }
    }
}
