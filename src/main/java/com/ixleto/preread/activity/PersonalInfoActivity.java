/*
 * Shows a profile screen built from values kept in SpUtils and lets the user replace the avatar
 * image. initData creates the head-image dialog and fills the avatar, account, name and signature.
 * initEvents then wires that dialog's camera, gallery and cancel buttons, so it needs initData to
 * have run first. Camera and gallery both hand PictureSelector the same crop settings and come
 * back through onActivityResult, which uploads each compressed result through the presenter as a
 * multipart part. onImageUploaded stores the returned URL, reloads the avatar and posts an event,
 * while eventBusDispose refreshes the name or signature when an editname or editsignature
 * NavRequest arrives.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.UpLoadImgBean;
import com.trello.rxlifecycle2.android.ActivityEvent;

import common.util.SpUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.request.RequestOptions;
import app.contract.ImageUploadPresenter;
import app.contract.ImageUploadView;
import app.ui.dialog.SelectHeadImgDialog;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.progress.GlideRequest;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;
import app.util.NavRequest;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity<ImageUploadView, ImageUploadPresenter> implements ImageUploadView {

    public ImageView ivBack;
    public TextView tvHeadtitle;
    public RelativeLayout rvHead;
    public ImageView ivHeadimg;
    public ImageView ivMore;
    public RelativeLayout rvHeadimg;
    public TextView tvAccount;
    public ImageView ivLookmore;
    public RelativeLayout rvAccount;
    public TextView tvName;
    public ImageView ivLookmorename;
    public RelativeLayout rvName;
    public TextView tvSignature;
    public ImageView ivLookmoresignature;
    public RelativeLayout rvSignature;
    public TextView tvLabel;
    public ImageView ivLookmorelabel;
    public RelativeLayout rvLabel;
    public TextView tvCertification;
    public ImageView ivLookmorecertification;
    public RelativeLayout rvBasiccertification;
    public TextView tvKyc;
    public ImageView ivKyc;
    public RelativeLayout rvKyc;
    public TextView tvAddv;
    public ImageView ivAddv;
    public RelativeLayout rvAddv;
    /**
     * Created lazily in initData or onViewClicked, and dismissed and nulled in onDestroy.
     */
    public SelectHeadImgDialog pickerDialog;
    /**
     * Circle-crop is applied to both avatar loads, in initData and in onImageUploaded, so the
     * first image and a refreshed one are cropped the same way.
     */
    public RequestOptions requestOptions = RequestOptions.circleCropTransform();//图片加载的配置

    /**
     * Reused buffer that loadStatusList clears and refills each time the tag screen is opened from
     * onViewClicked.
     */
    public ArrayList<String> selectedTags = new ArrayList<>();//我的标签状态


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }


    /**
     * The dialog is created before anything else because initEvents looks up its buttons by id
     * right after.
     */
    @Override
    public void initData() {
        if (pickerDialog == null) {
            pickerDialog = new SelectHeadImgDialog(this);
        }

        tvHeadtitle.setText(getString(R.string.personalinformation));
        //头像加载
        GlideRequest<Drawable> request = GlideApp.with(this).load(SpUtils.getString("imgUrl"));
        // Shows the bundled head icon while the stored imgUrl loads.
        request.placeholder(R.drawable.icon_headimg);
        request.apply(requestOptions).into(ivHeadimg);
        //账号
        tvAccount.setText(SpUtils.getString("phone"));
        //姓名
        tvName.setText(SpUtils.getString("nickname"));
        //签名
        if (SpUtils.contains("autograph") && !"null".equals(SpUtils.getString("autograph"))) {
            // Reached only when the autograph key exists and its value is not the text "null". A
            // missing key and the text "null" both fall to the prompt in the else branch.
            tvSignature.setText(SpUtils.getString("autograph"));
        } else {
            tvSignature.setText("写点什么，介绍下自己吧");
        }
    }

    /**
     * Each of the three dialog paths hides the dialog, including the permission-denied path, so it
     * does not stay open after any choice.
     */
    @Override
    public void initEvents() {
        //头像弹框点击
        pickerDialog.findViewById(R.id.select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//拍照
                // Both the camera and storage groups are requested together. openCamera runs only
                // from the granted callback, so the camera picker never opens without both.
                AndPermission.with(PersonalInfoActivity.this).runtime()
                        .permission(Permission.Group.CAMERA,
                                Permission.Group.STORAGE)
                        .onDenied(deniedPermissions -> {

                            pickerDialog.hide();
                        })
                        .onGranted(grantResults -> {
                            openCamera();

                            pickerDialog.hide();

                        })
                        .start();
            }
        });

        pickerDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//从相册选择
                // Picks at most one image, cropped 1:1 under a circular overlay. The result
                // returns under request code 188, the same code openCamera uses.
                PictureSelector.create(PersonalInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())// 只显示图片
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(0)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5F)
                        .enableCrop(true)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)// 隐藏uCrop底部工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(true)// 是否开启圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                        .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                        .openClickSound(false)// 是否开启点击声音
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(1024)// 小于 size kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片
                        .isDragFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                // Hiding right after forResult only closes the dialog; the picked image arrives
                // later in onActivityResult.
                pickerDialog.hide();
            }
        });

        pickerDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消
                pickerDialog.hide();
            }
        });
    }

    //获取标签值
    public ArrayList<String> loadStatusList(ArrayList<String> status) {
        // Empties the caller's list and refills it from the keys Status_0 up to Status_(size-1),
        // where size is the stored Status_size int (default 0). For example, Status_size 2 yields
        // the values of Status_0 and Status_1 in that order, and size 0 leaves the list empty. The
        // same list object is returned, so the caller's field ends up holding the tags.
        status.clear();
        SPUtils spUtils = SpUtils.getDefault();
        int size = spUtils.getInt("Status_size", 0);
        for (int i = 0; i < size; i++) {
            status.add(SpUtils.getString("Status_" + i));
        }

        return status;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled pick or capture leaves the avatar as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // 只上传压缩后的图片
                    for (LocalMedia media : selectList) {
                        // Results not marked compressed are skipped, so nothing is uploaded for
                        // them.
                        if (media.isCompressed()) {
                            // The compressed copy's path is what gets sent, not the original file.
                            File file = new File(media.getCompressPath());
                            HashMap<String, Object> params = new HashMap<>();

                            // The userId stored in SpUtils is read as the long login stores and
                            // sent in the params map next to the file part.
                            params.put("userId", SpUtils.getValue("userId"));
                            //图片直接封装
                            RequestBody photoRequestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                            // The form field is named userImg and the filename is the compressed
                            // file's own name. For example, a compressed file at .../abc.jpg goes
                            // up as field userImg with filename abc.jpg and body type
                            // application/octet-stream.
                            MultipartBody.Part photoPart = MultipartBody.Part.createFormData("userImg", file.getName(), photoRequestBody);
                            // Each compressed item starts its own upload; with maxSelectNum(1) in
                            // both pickers, that is at most one call per result.
                            getPresenter().uploadImage(photoPart, params, true, true);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The base handler runs first. After that, only the two edit paths re-read their value from
     * SpUtils, and any other path is ignored here.
     */
    @Override
    public void eventBusDispose(NavRequest navRequest) {
        super.eventBusDispose(navRequest);
        switch (navRequest.path) {
            case "editname":
                tvName.setText(SpUtils.getString("nickname"));
                break;
            case "editsignature":
                // Unlike initData, this shows the stored autograph as it is, without the "null"
                // text check or the prompt.
                tvSignature.setText(SpUtils.getString("autograph"));
                break;
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed so its window is not left attached, and nulled so the reference
        // does not outlive the activity.
        super.onDestroy();
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }


    /**
     * Dispatches by view id; ids without a case do nothing. The view binding wires iv_back,
     * rv_headimg, rv_name, rv_signature and rv_label to this method.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_headimg:
                //头像弹框点击
                if (pickerDialog == null) {
                    pickerDialog = new SelectHeadImgDialog(this);
                }
                pickerDialog.show();
                break;
            case R.id.rv_label:
                Intent intent = new Intent(PersonalInfoActivity.this, MyTagsActivity.class);
                // Rebuilds selectedTags from SpUtils and passes it under the extra key
                // selectedlable.
                intent.putStringArrayListExtra("selectedlable", loadStatusList(selectedTags));
                startActivity(intent);
                break;
            case R.id.rv_name:
                Intent editname = new Intent(PersonalInfoActivity.this, EditNicknameActivity.class);
                startActivity(editname);
                break;
            case R.id.rv_signature:
                Intent editsignature = new Intent(PersonalInfoActivity.this, EditSignatureActivity.class);
                startActivity(editsignature);
                break;
        }
    }

    /**
     * Called only from the camera permission grant. It shares the gallery picker's crop and
     * compression settings, so both sources give onActivityResult the same kind of square,
     * compressed image.
     */
    public void openCamera() {
        PictureSelector.create(PersonalInfoActivity.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)
                .sizeMultiplier(0.5F)
                .enableCrop(true)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 隐藏uCrop底部工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(true)// 是否开启圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(1024)// 小于 size kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    public ImageUploadPresenter createPresenter() {
        return new app.presenter.ImageUploadPresenter(this);
    }

    @Override
    public ImageUploadView createView() {
        return this;
    }

    @Override
    public void onImageUploaded(UpLoadImgBean upLoadImgBean) {
        //删除缓存文件夹及其文件
        PictureFileUtils.deleteCacheDirFile(this);
        //更新到本地头像图片
        SpUtils.put("imgUrl", upLoadImgBean.getData().getImageUrl());
        GlideRequest<Drawable> request = GlideApp.with(this).load(SpUtils.getString("imgUrl"));
        // Here the head icon is the error image, shown if the new URL fails to load, whereas
        // initData uses it as the placeholder.
        request.error(R.drawable.icon_headimg);
        request.apply(requestOptions).into(ivHeadimg);

        // The eventBusDispose in this class has no case for editHeadimg, so the event does nothing
        // here.
        EventBus.getDefault().post(new NavRequest("editHeadimg", null));
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Ties each stream that uses this transformer to the activity lifecycle, ending it at
        // DESTROY so an upload reply is not delivered after the screen is gone.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
