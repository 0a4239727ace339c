/*
 * Screen for writing a short news item or editing one. It loads industry labels at start. When the
 * intent carries a newsId, it also loads that item's detail to prefill the form. An image from the
 * camera or gallery goes through a dialog and PictureSelector to onActivityResult, which uploads
 * it; the returned URL is kept in uploadedPicUrl. Watchers bound by the view binding keep
 * titleValid and contentValid current. On commit the screen checks those flags and the required
 * fields, then calls updateNews when a newsId exists or publishNews otherwise. Presenter callbacks
 * fill the form, show the image or close the screen.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.LablesBean;
import com.ixleto.preread.bean.ReturnNewsDetailBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.ui.NoEnojiEditText;
import com.ixleto.preread.ui.SpinnerView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import app.contract.NewsPublishPresenter;
import app.contract.NewsPublishView;
import app.presenter.ArticlePresenter;
import app.ui.dialog.SelectHeadImgDialog;
import app.util.NavRequest;

import com.blankj.utilcode.util.ToastUtils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.ObservableTransformer;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//发布新闻
public class PostNewsActivity extends BaseActivity<NewsPublishView, NewsPublishPresenter> implements NewsPublishView {

    public ImageView ivBack;
    public TextView tvHeadtitle;
    public TextView tvHeadfinish;
    public RelativeLayout rvHead;
    public NoEnojiEditText tvTitle;
    public NoEnojiEditText tvLink;
    public TextView tvNews;
    public NoEnojiEditText tvContent;
    public TextView tvSize;
    public ImageView ivAddimg;
    public Button btnCommit;
    public SpinnerView spinnerId;

    /**
     * Choices for the category spinner, appended in onLabelsLoaded; created in initData before the
     * label request goes out, so the callback has a list to add to.
     */
    public ArrayList<LablesBean.DataBean> labels;
    /**
     * Image source dialog; created in initData so initEvents can wire its buttons, and dismissed
     * and nulled in onDestroy.
     */
    public SelectHeadImgDialog pickerDialog;
    /**
     * Sent as newsUrl on commit. It is set by an upload or by the loaded detail, and an empty
     * string is sent while it is null.
     */
    public String uploadedPicUrl;
    /**
     * Set by onNewsDetail and handed to the spinner there and in onLabelsLoaded, so the spinner
     * picks it up whichever answer arrives first.
     */
    public String labelCode;
    /**
     * Both flags start true, so a form whose text has never changed passes the length checks; the
     * content and title watchers set them false past 200 and 30 characters.
     */
    public boolean contentValid = true;//标题和快讯字数是否超收限制标识
    public boolean titleValid = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_postnews;
    }

    /**
     * The label and detail requests both start here, so their answers may arrive in either order;
     * labelCode and the two spinner calls cover both orders.
     */
    @Override
    public void initData() {
        labels = new ArrayList<>();
        tvHeadtitle.setText("发布快讯");

        if (pickerDialog == null) {
            pickerDialog = new SelectHeadImgDialog(PostNewsActivity.this);
        }

        //获取行业分类标签
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", "0");
        getPresenter().loadLabels(params, true, true);

        //进入新闻详情
        if (!TextUtils.isEmpty(getIntent().getStringExtra("newsId"))) {
            HashMap<String, String> params2 = new HashMap<>();
            params2.put("newsId", getIntent().getStringExtra("newsId"));
            getPresenter().loadNewsDetail(params2, true, true);
        }
    }

    /**
     * Wires the dialog's camera, album and cancel buttons, so pickerDialog must already exist when
     * this runs.
     */
    @Override
    public void initEvents() {

        //拍照
        pickerDialog.findViewById(R.id.select_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks for the camera and storage permission groups. If they are denied the dialog
                // just closes; if granted, the camera opens and then the dialog closes.
                AndPermission.with(PostNewsActivity.this).runtime().permission(Permission.Group.CAMERA, Permission.Group.STORAGE).onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> result) {
                        pickerDialog.hide();
                    }
                }).onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> result) {
                        openCamera();
                        pickerDialog.hide();
                    }
                }).start();
            }
        });

        //相册选择图片,选择一张,压缩后
        pickerDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gallery pick of a single compressed image without cropping. The result returns
                // under CHOOSE_REQUEST, the same code openCamera uses, so both sources share one
                // upload path.
                PictureSelector.create(PostNewsActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)
                        .minSelectNum(0)
                        .imageSpanCount(3)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .sizeMultiplier(0.5f)
                        .enableCrop(false)
                        .compress(true)
                        .withAspectRatio(1, 1)
                        .hideBottomControls(true)
                        .isGif(false)
                        .freeStyleCropEnabled(false)
                        .circleDimmedLayer(true)
                        .showCropFrame(false)
                        .showCropGrid(false)
                        .openClickSound(false)
                        .previewEggs(true)//预览图播放按下效果
                        .cropCompressQuality(90) // 裁剪压缩质量
                        .minimumCompressSize(1024)
                        .synOrAsy(true)
                        .rotateEnabled(false) // 裁剪是否可旋转图片
                        .scaleEnabled(false)// 裁剪是否可放大缩小图片
                        .isDragFrame(false)// 是否可拖动裁剪框
                        .forResult(PictureConfig.CHOOSE_REQUEST);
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
     * Only successful results with CHOOSE_REQUEST are handled. Each selected item that was
     * compressed is uploaded on its own; uncompressed items are skipped, so they never reach
     * uploadedPicUrl.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);

                for (final LocalMedia localMedia : images) {
                    if (localMedia.isCompressed()) {
                        File file = new File(localMedia.getCompressPath());
                        // The compressed file is sent as a raw octet-stream multipart part named
                        // pictures, using the file's own name as the filename.
                        RequestBody requestBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
                        MultipartBody.Part pictures = MultipartBody.Part.createFormData("pictures", file.getName(), requestBody);
                        getPresenter().uploadPicture(pictures, new HashMap<String, String>(), true, true);

                    }
                }
            }
        }
    }

    /**
     * Runs after every change to the content field. It shows the count as, for example, 201/200.
     * Above 200 it clears contentValid and toasts on each keystroke, and commit is refused until
     * the text is 200 characters or fewer.
     */
    public void editTextDetailChange(Editable s) {
        int length = s.length();
        tvSize.setText(length + "/200");

        if (length > 200) {
            contentValid = false;
            ToastUtils.showShort("超过字数限制");
        } else {
            contentValid = true;
        }
    }

    /**
     * When opened with from=home, the screen posts a loginToHome navigation request as it is
     * destroyed. The dialog is dismissed so it does not outlive the activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (TextUtils.equals(getIntent().getStringExtra("from"), "home")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("loginToHome", null));
        }
        if (pickerDialog != null) {
            pickerDialog.dismiss();
            pickerDialog = null;
        }
    }

    /**
     * Receives the back, add-image and commit clicks routed here by the view binding.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.iv_addimg:
                pickerDialog.show();
                break;

            case R.id.btn_commit:
                // Text is trimmed, so a title or content made only of spaces counts as empty.
                String title = tvTitle.getText().toString().trim();
                String link = tvLink.getText().toString().trim();
                String cataname = spinnerId.getSelectedLable();
                String content = tvContent.getText().toString().trim();

                // Checks stop at the first failure, in this order: title, category, content, title
                // length, content length.
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showShort("请输入标题");
                    return;
                }
                if (TextUtils.isEmpty(cataname)) {
                    ToastUtils.showShort("请选择行业分类");
                    return;
                }

                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请输入快讯内容");
                    return;
                }

                if (!titleValid) {
                    ToastUtils.showShort("标题超过字数限制");
                    return;
                }

                if (!contentValid) {
                    ToastUtils.showShort("快讯内容超过字数限制");
                    return;
                }

                HashMap<String, String> params = new HashMap<>();
                // The author is the userId read as a long from shared preferences.
                params.put("author", String.valueOf(com.blankj.utilcode.util.SPStaticUtils.getLong("userId")));
                params.put("title", title);
                params.put("newsLink", link == null ? "" : link);
                params.put("labelCode", cataname);
                params.put("introduce", content);
                params.put("newsUrl", uploadedPicUrl != null ? uploadedPicUrl : "");

                // When editing, the same fields plus newsId go to updateNews instead of
                // publishNews.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("newsId"))) {
                    params.put("newsId", getIntent().getStringExtra("newsId"));
                    getPresenter().updateNews(params, true, true);
                } else {
                    getPresenter().publishNews(params, true, true);
                }


                break;
        }
    }

    /**
     * Same options as the gallery pick, but it opens the camera. Its result also arrives under
     * CHOOSE_REQUEST and is uploaded by onActivityResult.
     */
    public void openCamera() {
        PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(0)
                .imageSpanCount(3)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .enableCrop(false)
                .compress(true)
                .withAspectRatio(1, 1)
                .hideBottomControls(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(false)
                .previewEggs(true)//预览图播放按下效果
                .cropCompressQuality(90) // 裁剪压缩质量
                .minimumCompressSize(1024)
                .synOrAsy(true)
                .rotateEnabled(false) // 裁剪是否可旋转图片
                .scaleEnabled(false)// 裁剪是否可放大缩小图片
                .isDragFrame(false)// 是否可拖动裁剪框
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Title counterpart of editTextDetailChange, with a 30-character limit and no counter; a
     * 31-character title sets titleValid false.
     */
    public void textLimited(Editable s) {
        if (s.length() > 30) {
            titleValid = false;
            ToastUtils.showShort("超过字数限制");
        } else {
            titleValid = true;
        }
    }

    /**
     * The first entry of the returned list is dropped, so five returned labels become four
     * choices. labelCode is applied afterwards: if the detail came first, its label is preselected
     * now; otherwise labelCode is still null here and onNewsDetail applies it later.
     */
    @Override
    public void onLabelsLoaded(LablesBean labels) {
        this.labels.addAll(labels.getData().subList(1, labels.getData().size()));
        spinnerId.setMyData(this.labels);
        spinnerId.setLabelCode(labelCode);
    }

    /**
     * Keeps the URL for commit and shows the uploaded image in the add-image view.
     */
    @Override
    public void onPictureUploaded(UploadPictureBean uploadPictureBean) {
        uploadedPicUrl = uploadPictureBean.getData().getPicturesUrl();
        Glide.with(PostNewsActivity.this).load(uploadPictureBean.getData().getPicturesUrl()).into(ivAddimg);
    }

    /**
     * After an edit the screen just closes, while onNewsPublished also posts refreshNews first.
     */
    @Override
    public void onNewsUpdated(SimpleBean deleted) {
        finish();
    }

    @Override
    public void onNewsPublished(SimpleBean newsPublished) {
        org.greenrobot.eventbus.EventBus.getDefault().post(new NavRequest("refreshNews", null));
        finish();
    }

    /**
     * Prefills title, link and content from the loaded item. With the watchers attached, these
     * setText calls run them, so the counter and validity flags match the loaded text.
     */
    @Override
    public void onNewsDetail(ReturnNewsDetailBean detail) {
        tvTitle.setText(detail.getData().getNews().getTitle());
        tvLink.setText(detail.getData().getNews().getNewsLink());
        tvContent.setText(detail.getData().getNews().getIntroduce());
        Glide.with(PostNewsActivity.this).load(detail.getData().getNews().getNewsUrl()).into(ivAddimg);
        // The detail's image is kept as the news's picture until another is uploaded.
        uploadedPicUrl = detail.getData().getNews().getNewsUrl();
        // Kept for onLabelsLoaded to preselect the spinner.
        labelCode = detail.getData().getNews().getLabelCode();
        // Preselected here too, for when the labels have arrived first.
        spinnerId.setLabelCode(labelCode);
    }

    /**
     * An RxLifecycle transformer that ends a stream when the activity reaches DESTROY.
     */
    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

    /**
     * ArticlePresenter serves as this screen's NewsPublishPresenter, with the activity itself as
     * its view.
     */
    @Override
    public NewsPublishPresenter createPresenter() {
        return new ArticlePresenter(this);
    }

    @Override
    public NewsPublishView createView() {
        return this;
    }
}
