/*
 * Real-name verification screen: collects a name, an ID number and three ID photos, uploads each
 * photo, then submits everything. Tapping a photo area records slot 0, 1 or 2 in mSelectedImgIndex
 * and shows the picker dialog; the camera button (after a permission request) or the album button
 * launches PictureSelector with CHOOSE_REQUEST. onActivityResult uploads the compressed image, and
 * showVerifiedPicture stores the returned URL in the field for the recorded slot and shows it. The
 * commit button validates the inputs and the three URLs before calling requestVerified; success
 * posts a navigation event and finishes, and onDestroy posts another one when the screen was
 * opened from home.
 */
package com.ixleto.preread.activity;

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
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.VerifiedBean;
import com.ixleto.preread.ui.NoEnojiEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.VerifiedPresenter;
import app.contract.VerifiedView;
import app.ui.dialog.SelectHeadImgDialog;
import app.util.IdCardUtils;
import app.util.NavRequest;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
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
 * 实名认证页面
 */
public class VerifiedActivity extends BaseActivity<VerifiedView, VerifiedPresenter> implements VerifiedView {
    public TextView tvHeadTitle;
    public NoEnojiEditText tvName;
    public EditText tvIdcard;
    public LinearLayout llIdcardfront;
    public LinearLayout llIdcardbehind;
    public LinearLayout llHandidcard;
    public ImageView ivIdfront;
    public ImageView ivBehindid;
    public ImageView ivIdcardhand;
    public Button btnCommit;

    /**
     * 选择照片对话框
     */
    public SelectHeadImgDialog mSelectImgDialog;

    // 记录点击的照片
    public int mSelectedImgIndex;

    // 存储上传的图片的Url
    public String frontPicture;
    public String backPicture;
    /**
     * Like frontPicture, set only from an upload reply in showVerifiedPicture; the commit check
     * requires all three to be non-empty.
     */
    public String handPicture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_verified;
    }

    @Override
    public VerifiedPresenter createPresenter() {
        return new app.presenter.VerifiedPresenter(this);
    }

    @Override
    public VerifiedView createView() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public void initData() {
        tvHeadTitle.setText("实名认证");
        // The null check keeps a single dialog if initData runs again.
        if (mSelectImgDialog == null) {
            mSelectImgDialog = new SelectHeadImgDialog(VerifiedActivity.this);
        }
    }

    /**
     * Needs initData to have run first: it dereferences mSelectImgDialog, which only initData
     * creates.
     */
    @Override
    public void initEvents() {
        // 拍照
        mSelectImgDialog.findViewById(R.id.select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Camera and storage permissions are requested together; on denial the dialog just
                // closes, on grant the camera opens and then the dialog closes.
                AndPermission.with(VerifiedActivity.this).runtime()
                        .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                        .onDenied(new Action<List<String>>() {

                            @Override
                            public void onAction(List<String> permissions) {
                                // 权限被拒绝
                                mSelectImgDialog.hide();
                            }
                        })
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 权限已授予
                                openCamera();
                                mSelectImgDialog.hide();
                            }
                        })
                        .start();

            }
        });

        // 从相册选取
        mSelectImgDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Album picks come back through onActivityResult under CHOOSE_REQUEST, the same
                // code the camera path uses, so both share one upload path; at most one image is
                // picked and it is compressed.
                PictureSelector.create(VerifiedActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)// 图片列表点击 缩放效果
                        .sizeMultiplier(0.5f) // 加载图片大小倍数
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(true)// 是否压缩 true or false
                        .withAspectRatio(1, 1)// 裁剪比例
                        .hideBottomControls(true)// 是否隐藏裁剪工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 是否可拖动裁剪框(固定)
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音 true or false
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .rotateEnabled(false)
                        .scaleEnabled(false)
                        .isDragFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);

                // The dialog hides right after the picker launches; mSelectedImgIndex keeps the
                // tapped slot for when the result returns.
                mSelectImgDialog.hide();
            }
        });

        // 取消
        mSelectImgDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectImgDialog.hide();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result carrying the picker's request code is handled; cancelled or
        // other results end after the super call.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);

            for (LocalMedia media : result) {
                // Only the compressed copy is sent, so an item the picker left uncompressed is
                // skipped without notice.
                if (media.isCompressed()) {
                    File imageFile = new File(media.getCompressPath());

                    RequestBody requestFile =
                            RequestBody.create(
                                    MediaType.parse("application/octet-stream"),
                                    imageFile);

                    // Each file goes as a multipart part named "pictures" with its own file name
                    // and an octet-stream body; the extra field map is empty.
                    MultipartBody.Part body =
                            MultipartBody.Part.createFormData("pictures", imageFile.getName(), requestFile);

                    // One upload request per compressed file; with maxSelectNum set to 1 that is
                    // at most one per pick.
                    getPresenter().uploadVerifiedImage(body, new HashMap<String, String>(), true, true);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The dialog is dismissed and dropped so it is not left attached to the finished activity.
        if (mSelectImgDialog != null) {
            mSelectImgDialog.dismiss();
            mSelectImgDialog = null;
        }

        // When the screen was opened with the extra "from" equal to "home", destroying it, whether
        // after submit or back, posts a navigation event; TextUtils.equals treats a missing extra
        // as not equal.
        if (TextUtils.equals(getIntent().getStringExtra("from"), "home")) {
            EventBus.getDefault().post(new NavRequest("loginToHome", null));
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.ll_idcardfront: {
                // The slot 0, 1 or 2 chosen here decides in showVerifiedPicture which picture
                // field and image view receive the next upload.
                mSelectedImgIndex = 0;
                mSelectImgDialog.show();
                break;
            }

            case R.id.ll_idcardbehind: {
                mSelectedImgIndex = 1;
                mSelectImgDialog.show();
                break;
            }

            case R.id.ll_handidcard: {
                mSelectedImgIndex = 2;
                mSelectImgDialog.show();
                break;
            }

            case R.id.btn_commit: {
                // Both inputs are trimmed, so text of spaces alone counts as empty.
                String name = tvName.getText().toString().trim();
                String idNumber = tvIdcard.getText().toString().trim();

                // Checks run in order: name, ID number, ID format, then front, back and hand
                // photos; the first failure shows a toast and returns without sending.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入名字");
                    return;
                } else if (TextUtils.isEmpty(idNumber)) {
                    ToastUtils.showShort("请输入身份证号码");
                    return;
                } else {
                    // A non-empty result from checkIdCard is shown as the error and stops the
                    // submit; an empty or null result lets it go on.
                    String error = IdCardUtils.checkIdCard(idNumber);
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.showShort(error);
                        return;
                    }
                }

                if (TextUtils.isEmpty(frontPicture)) {
                    ToastUtils.showShort("请上传身份证正面照片");
                    return;
                } else if (TextUtils.isEmpty(backPicture)) {
                    ToastUtils.showShort("请上传身份证反面照片");
                    return;
                } else if (TextUtils.isEmpty(handPicture)) {
                    ToastUtils.showShort("请上传手持身份证照片");
                    return;
                }

                HashMap<String, String> body = new HashMap<>();
                // The user id is read from stored preferences as a long and sent as text, along
                // with the trimmed inputs and the three uploaded URLs.
                body.put("userId", String.valueOf(SPStaticUtils.getLong("userId")));
                body.put("realName", name);
                body.put("identityNum", idNumber);
                body.put("positivePicture", frontPicture);
                body.put("backPicture", backPicture);
                body.put("holdPicture", handPicture);

                getPresenter().requestVerified(body, true, true);
                break;
            }

        }
    }

    /**
     * 打开照相机
     */
    public void openCamera() {
        // Same options as the album picker except that the circular dim layer is off; the result
        // arrives in onActivityResult under CHOOSE_REQUEST.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f) // 加载图片大小倍数
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏裁剪工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 是否可拖动裁剪框(固定)
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false)
                .scaleEnabled(false)
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public void showVerifiedPicture(UploadPictureBean verifiedPicture) {
        String url = verifiedPicture.getData().getPicturesUrl();
        // The success toast is shown before the slot is chosen, so an index outside 0 to 2 still
        // toasts but stores nothing.
        ToastUtils.showShort("上传成功");

        // The URL goes to the slot recorded when an area was last tapped; if another area was
        // tapped before this reply arrived, it lands in that later slot.
        switch (mSelectedImgIndex) {
            case 0:
                frontPicture = url;
                Glide.with(VerifiedActivity.this).load(url).into(ivIdfront);
                break;

            case 1:
                backPicture = url;
                Glide.with(VerifiedActivity.this).load(url).into(ivBehindid);
                break;

            case 2:
                handPicture = url;
                Glide.with(VerifiedActivity.this).load(url).into(ivIdcardhand);
                break;
        }
    }

    @Override
    public void showVerified(VerifiedBean verifiedBean) {
        // Success posts a "verified" navigation event before finishing; onDestroy may then post a
        // second event when the screen was opened from home.
        EventBus.getDefault().post(new NavRequest("verified", null));
        finish();
    }

}
