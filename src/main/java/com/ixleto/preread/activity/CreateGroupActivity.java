/*
 * Lets the user fill in a new community group and submits it in two presenter calls. initData
 * loads the label list into the spinner and picks a random preset background; initEvents wires the
 * buttons of the photo-source dialog. onActivityResult stores the chosen city code and the head
 * image file. Pressing the finish text validates the form and uploads the head image;
 * showGroupLabelPicture then sends the create request using the returned picture URL and the
 * fields captured at validation time, and onGroupLabelCreated closes the screen. initEvents
 * dereferences loadingDialog, so it relies on initData having created it first.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.CreateGroupLabelBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.ui.CreateGroupSpinner;
import com.ixleto.preread.ui.NoEnojiEditText;
import com.trello.rxlifecycle2.android.ActivityEvent;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import app.contract.CreateGroupLabelPresenter;
import app.contract.CreateGroupLabelView;
import app.presenter.GroupLabelPresenter;
import app.ui.dialog.CircleCropTransformation;
import app.ui.dialog.SelectHeadImgDialog;
import com.sunfusheng.progress.GlideApp;
import com.sunfusheng.progress.GlideRequest;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Boot;
import com.yanzhenjie.permission.runtime.Permission;
import com.yanzhenjie.permission.runtime.Runtime;
import com.yanzhenjie.permission.runtime.option.RuntimeOption;
import common.params.ParamsUtil;
import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CreateGroupActivity extends BaseActivity<CreateGroupLabelView, CreateGroupLabelPresenter>
        implements CreateGroupLabelView {

    public View statusbarutilFakeStatusBarView;
    public ImageView ivBack;
    public TextView tvHeadtitle;
    public RelativeLayout rvHead;
    public LinearLayout llStatus;
    public NoEnojiEditText etCommunityname;
    public RelativeLayout rvName;
    public CreateGroupSpinner etCommunitylabel;
    public NoEnojiEditText etIntroduce;
    public RelativeLayout rvIntroduce;
    public TextView etCity;
    public TextView tvHeadfinish;
    public ImageView ivGroupheadimg;
    public ImageView ivChangeheadimg;
    public ImageView ivGroupbg;
    public ImageView ivChangebg;
    /**
     * Form values are copied from the views when the finish text is pressed. showGroupLabelPicture
     * reads them later, so the request reflects the form as it was at submit time.
     */
    public String communityName;
    public String label;
    /**
     * Created in initData, and showCreateGroupLabel appends to it, so it must exist before the
     * label response arrives.
     */
    public ArrayList<CreateGroupLabelBean.DataBean.LabelListBean> labelList;
    public String notice;
    /**
     * Only ever set from getRandomBackgroundUrl. It is sent as-is in the create request; only the
     * head image is uploaded.
     */
    public String backgroundImg;
    public String picturesUrl;
    /**
     * Set from the picker result. The finish check requires it to be non-null and to exist on disk
     * before any upload.
     */
    public File headImageFile;
    /**
     * Stays null until a city comes back under request code 1603, and submission is blocked while
     * it is empty.
     */
    public String cityCode;
    /**
     * The photo-source chooser shown from iv_changeheadimg. It is hidden after each choice so it
     * can be reused, and dismissed only in onDestroy.
     */
    public SelectHeadImgDialog loadingDialog;

    @Override
    public CreateGroupLabelPresenter createPresenter() {
        return new GroupLabelPresenter(this);
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Streams composed with this transformer complete when the activity reaches the DESTROY
        // event.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    @Override
    public CreateGroupLabelView createView() {
        return this;
    }

    @Override
    public void showCreateGroupLabel(CreateGroupLabelBean createGroupLabelBean) {
        // Appends every label from the response to the list (the sublist spans the whole list) and
        // hands the list to the spinner. A repeated response appends rather than replaces.
        labelList.addAll(createGroupLabelBean.getData().getLabelList().subList(0, createGroupLabelBean.getData().getLabelList().size()));
        etCommunitylabel.setMyData(labelList);
    }

    @Override
    public void onGroupLabelCreated(SimpleBean bean) {
        // Shows a short notice and closes the screen once the create result arrives.
        ToastUtils.showShort("正在审核，请耐心等待");
        CreateGroupActivity.this.finish();
    }


    @Override
    public void showGroupLabelPicture(UploadPictureBean uploadPictureBean) {
        // Builds the create request from the uploaded head image URL plus the form values captured
        // in onViewClicked. communityImg is the uploaded file, while backgroundImg is one of the
        // preset URLs.
        picturesUrl = uploadPictureBean.getData().getPicturesUrl();
        HashMap<String, String> params = new HashMap<>();
        ParamsUtil.putParam("userId", params, "userId");
        params.put("communityImg", picturesUrl);
        params.put("name", communityName);
        params.put("label", label);
        params.put("notice", notice);
        params.put("backgroundImg", backgroundImg);
        params.put("areaId", cityCode);
        getPresenter().requestCreateGroupLabel(params, true, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_creategroup;
    }

    @Override
    public void initData() {
        labelList = new ArrayList<>();
        tvHeadtitle.setText("创建你的小组");
        tvHeadfinish.setText("创建");
        tvHeadfinish.setTextColor(Color.parseColor("#2249ED"));
        // Requests labels with an empty parameter map; the spinner is filled when
        // showCreateGroupLabel runs.
        getPresenter().requestGroupLabelList(new HashMap<String, String>(), true, true);
        // Built here so that initEvents can attach its button handlers.
        if (loadingDialog == null) {
            loadingDialog = new SelectHeadImgDialog(this);
        }
        // A preset background is chosen up front, so the background check in onViewClicked passes
        // without any user action.
        backgroundImg = getRandomBackgroundUrl();
        // Loads the background with a center crop. The next statement shows a fixed default head
        // image through a circle-crop transformation; that image is display only, because
        // headImageFile stays null and submission still requires picking an image.
        GlideApp.with(this).load(backgroundImg)
                .apply(RequestOptions.bitmapTransform(new CenterCrop())).into(ivGroupbg);
        ((GlideRequest) GlideApp.with(this).asDrawable().load("https://images.example/community/20190820135409.jpg")).apply(new RequestOptions().transform(new CircleCropTransformation(4.0F, getResources().getColor(R.color.white)))).into(ivGroupheadimg);
    }

    @Override
    public void initEvents() {
        loadingDialog.findViewById(R.id.select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera and storage permission groups are requested together. The camera
                // opens only when they are granted, and the dialog is hidden on either outcome.
                RuntimeOption requestBuilder = ((Boot) AndPermission.with(CreateGroupActivity.this)).runtime();
                Action<List<String>> deniedCallback = new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        loadingDialog.hide();
                    }
                };
                String[][] permissionses = {Permission.Group.CAMERA, Permission.Group.STORAGE};
                ((Runtime) requestBuilder).permission(permissionses).onDenied(deniedCallback).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> data) {
                        openCamera();
                        loadingDialog.hide();
                    }
                }).start();
            }
        });
        loadingDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the gallery for a single image, compressed and not cropped, with the
                // result returned under CHOOSE_REQUEST to onActivityResult. The dialog is hidden
                // right after launch, without waiting for the result.
                PictureSelector.create(CreateGroupActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                        .minSelectNum(0)// 最小选择数量
                        .imageSpanCount(3)// 每行显示个数
                        .selectionMode(2)// 多选 or 单选
                        .previewImage(true)// 是否可预览图片
                        .isCamera(true)// 是否显示拍照按钮
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)// 是否裁剪
                        .compress(true)// 是否压缩
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)// 是否隐藏uCrop工具栏
                        .isGif(false)// 是否显示gif图片
                        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                        .circleDimmedLayer(true)// 是否圆形裁剪
                        .showCropFrame(false)// 是否显示裁剪矩
                        .showCropGrid(false)// 是否显示裁剪矩形网格
                        .openClickSound(false)// 是否开启点击声音
                        .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                        .cropCompressQuality(90)// 裁剪压缩质量
                        .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片
                        .isDragFrame(false)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
                loadingDialog.hide();
            }
        });
        loadingDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingDialog.hide();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results are ignored, so the previous city and head image stay in place.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Matches the request code used when the city field starts SelectCityActivity.
                case 1603:
                    etCity.setText(data.getStringExtra("cityName"));
                    cityCode = data.getStringExtra("cityCode");
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // maxSelectNum(1) normally yields one item. If several were returned, the last
                    // one would become headImageFile.
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia localMedia : selectList) {
                        // Uses the compressed copy when the picker produced one, otherwise the
                        // original path. Both branches show the image with the same circle crop.
                        if (localMedia.isCompressed()) {
                            headImageFile = new File(localMedia.getCompressPath());
                            GlideApp.with(this).load(headImageFile).apply(new RequestOptions().transform(new CircleCropTransformation(4.0F, getResources().getColor(R.color.white)))).into(ivGroupheadimg);
                        } else {
                            headImageFile = new File(localMedia.getPath());
                            GlideApp.with(this).load(headImageFile).apply(new RequestOptions().transform(new CircleCropTransformation(4.0F, getResources().getColor(R.color.white)))).into(ivGroupheadimg);
                        }
                    }
                    break;
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed so the dialog window does not outlive the activity. Nulling it lets
        // onViewClicked build a new one if needed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Handles clicks by view id; ids not listed here are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_changebg:
                // Each draw is independent, so the new background may be the same as the current
                // one.
                backgroundImg = getRandomBackgroundUrl();
                GlideApp.with(this).load(backgroundImg)
                        .apply(RequestOptions.bitmapTransform(new CenterCrop())).into(ivGroupbg);
                break;
            case R.id.et_city:
                Intent intent = new Intent(CreateGroupActivity.this, SelectCityActivity.class);
                startActivityForResult(intent, 1603);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_changeheadimg:
                if (loadingDialog == null) {
                    loadingDialog = new SelectHeadImgDialog(this);
                }
                loadingDialog.show();
                break;
            case R.id.tv_headfinish:
                // Values are read into fields now because the create request is sent later, from
                // showGroupLabelPicture.
                communityName = etCommunityname.getText().toString().trim();
                notice = etIntroduce.getText().toString().trim();
                label = etCommunitylabel.getSelectedLable();
                // Checks run in a fixed order and stop at the first failure, so only one toast
                // appears: background, head image, name, label, introduction, then city.
                if (TextUtils.isEmpty(backgroundImg)) {
                    ToastUtils.showShort("请选择背景图片");
                    return;
                }
                if (headImageFile == null || !headImageFile.exists()) {
                    ToastUtils.showShort("请选择社区头像");
                    return;
                }
                if (TextUtils.isEmpty(communityName)) {
                    ToastUtils.showShort("请填写社区名称");
                    return;
                }
                if (TextUtils.isEmpty(label)) {
                    ToastUtils.showShort("请选择社区标签");
                    return;
                }
                if (TextUtils.isEmpty(notice)) {
                    ToastUtils.showShort("请填写社区介绍");
                    return;
                }
                if (TextUtils.isEmpty(cityCode)) {
                    ToastUtils.showShort("请选择所在城市");
                    return;
                }
                // Uploads the head image as a generic binary part named pictures, using the file's
                // own name. The flow continues in showGroupLabelPicture.
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), headImageFile);
                MultipartBody.Part part = MultipartBody.Part.createFormData("pictures", headImageFile.getName(), requestBody);
                getPresenter().uploadGroupLabelCover(part, new HashMap<String, String>(), true, true);
                break;
        }
    }

    /**
     * Builds the six-entry list on every call and draws an index with nextInt(6), which yields 0
     * to 5; for example, 2 returns the third entry. Adding an entry without raising the bound
     * would leave that entry unreachable.
     */
    public String getRandomBackgroundUrl() {
        List<String> mBackgroundList = new ArrayList<>();
        mBackgroundList.add("https://images.example/community/1234.jpg");
        mBackgroundList.add("https://images.example/community/1235.jpg");
        mBackgroundList.add("https://images.example/community/1236.jpg");
        mBackgroundList.add("https://images.example/community/1237.jpg");
        mBackgroundList.add("https://images.example/community/1238.jpg");
        mBackgroundList.add("https://images.example/community/1239.jpg");
        Random random = new Random();
        int position = random.nextInt(6);
        return mBackgroundList.get(position);
    }

    /**
     * 打开相机
     */
    public void openCamera() {
        // Launches the camera for one compressed image. It returns under the same CHOOSE_REQUEST
        // code as the gallery, so onActivityResult handles both sources alike.
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .withAspectRatio(1, 1)
                .hideBottomControls(true)// 是否隐藏uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(1024)// 小于多少kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isDragFrame(false)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }
}
