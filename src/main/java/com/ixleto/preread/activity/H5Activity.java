/*
 * Hosts the app's web pages in an AgentWeb view inside a native screen and connects them to native
 * features through a JavaScript bridge registered under the name "android". The launch intent
 * supplies the page url and optional extras. When a page on the same host finishes loading,
 * onPageFinished defines JavaScript wrappers for the bridge and pushes the signed-in user, the
 * token and those extras into the page. Bridge calls start sharing, image picking, version checks,
 * withdrawals, recharges and order payments; payment requests go through the presenter, and its
 * replies come back through the PayView callbacks, which hand orders to PayHelper and later
 * confirm them with the server. Fields carry state between these steps: payType and orderId tie a
 * payment request to its confirmation, newsId ties a share to its report, and loadingDialog is
 * rebuilt for each page load.
 */
package com.ixleto.preread.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.sdk.app.AuthTask;
import com.allenliu.versionchecklib.core.http.HttpParams;
import com.allenliu.versionchecklib.core.http.HttpRequestMethod;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.AgentWebConfig;
import com.just.agentweb.WebViewClient;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.AliAuthBean;
import com.ixleto.preread.bean.AlipayBean;
import com.ixleto.preread.bean.PayBackBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UpDateBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.WechatPayBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import app.contract.PayPresenter;
import app.contract.PayView;
import app.share.listener.HideLoadingRunnable;
import app.share.listener.RefreshLoadingRunnable;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.SelectHeadImgDialog;
import app.ui.dialog.UpdateDialog;
import app.util.ListenerManager;
import app.util.NavRequest;
import app.util.PayHelper;
import app.util.PayResult;
import app.util.LogUtil;

import common.util.DensityUtil;
import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Screen class that is its own PayView, so presenter replies land in the show and on methods
 * below. It registers itself with ListenerManager in initData and removes itself in onDestroy.
 */
public class H5Activity extends BaseActivity<PayView, PayPresenter> implements PayView, ListenerManager.Listener {
    public AgentWeb agentWeb;
    public ImageView ivBack;
    public TextView tvHeadtitle, tvHeadfinish;
    public RelativeLayout rvHead;
    public LinearLayout webLinear;
    /**
     * Holds 1 or 2, set by the paymentType and recharge bridge calls before a payment request.
     * onSuccess and showPayBack branch on it, and the default 0 makes both do nothing. Balance
     * payment (code "3") leaves the previous value in place.
     */
    public int payType;
    /**
     * orderId is the order a payment confirmation is sent for: set from the page in paymentType,
     * or from the server reply in showAlipayOrder and showWechatPayResult. newsId is set by the
     * share bridge call and read when a share succeeds.
     */
    public String orderId,newsId;
    public com.allenliu.versionchecklib.v2.builder.DownloadBuilder versionBuilder;//创建版本更新构造器的实例
    /**
     * Loading overlay for page loads. onPageFinished dismisses it and sets it to null, so each
     * later page start builds a fresh one through showLoadingDialog.
     */
    public LoadingDialog loadingDialog;
    public SelectHeadImgDialog pictureDialog;
    /**
     * Shown exactly when the native header rvHead is hidden, as decided in initData.
     */
    public LinearLayout llH5Satus;

    /**
     * Client installed on the AgentWeb view. It decides which links stay in this view, drives the
     * loading overlay and, after each load, injects the bridge wrappers and launch data into the
     * page.
     */
    public WebViewClient webViewClient = new WebViewClient(){

        // 拦截url跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http and https links are handled here; returning false for any other scheme
            // leaves it to the WebView's default handling.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                // Only the app's own site opens here, beside the bridge; any other goes to the browser.
                if (!isAppPage(url)) {
                    // A link to another host is handed to whatever app takes ACTION_VIEW, and
                    // returning true keeps it out of this view.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                // A same-host link is loaded into this view by hand, and returning true stops the
                // WebView's default handling of it.
                view.loadUrl(url);
                view.stopLoading();
                return true;
            }
           else {
               return false;
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // The dialog built in initData serves the first load. After onPageFinished has cleared
            // the field, showLoadingDialog builds and shows a new one.
            if (loadingDialog != null){
                loadingDialog.show();
            }else {
                showLoadingDialog();
            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so a page whose certificate fails is not
            // shown.
            handler.cancel();
        }



        @Override
        public void onPageFinished(WebView view, String url) {

            // Clearing the field here is what makes the next onPageStarted build a new dialog
            // instead of reusing a dismissed one.
            if (loadingDialog != null){
                loadingDialog.dismiss();
                loadingDialog = null;
            }
        LogUtil.logError("url",url);
            // The signed-in user and the bridge functions are handed to the app's own pages only.
            if (!isAppPage(url)) {
                return;
            }
            //添加分享的方法
            view.loadUrl("javascript:function share(title,content,url,shareNewsId){android.share(title,content,url,shareNewsId)}");
            view.loadUrl("javascript:function addExtensionImg(){android.addExtensionImg()}");
            //点击“更新版本”
            view.loadUrl("javascript:function versionUpdate(){android.versionUpdate()}");
            //返回
            view.loadUrl("javascript:function goBack(){android.back()}");
            //提现申请
            view.loadUrl("javascript:function applicaitonForCash(money,isCurrency,paymentType){android.applicaitonForCash(money,isCurrency,paymentType)}");
            view.loadUrl("javascript:function addBankSuccess(){android.addBankSuccess()}");
            //返回营销列表并刷新列表
            view.loadUrl("javascript:function backPromotionList(){android.backPromotionList()}");
            //跳转登陆页面
            view.loadUrl("javascript:function login(){android.tologin()}");
            //点击支付方式后跳转方法
            view.loadUrl("javascript:function paymentType(paymentType,orderId){android.paymentType(paymentType,orderId)}");
            //充值
            view.loadUrl("javascript:function recharge(rechargeType,rechargePrice){android.recharge(rechargeType,rechargePrice)}");
            view.loadUrl("javascript:function doTasks(doTasksType){android.dotasks(doTasksType)}");// 传递 1-9
            //个人主页
            view.loadUrl("javascript:function personalHomepage(serviceId) {android.personalHomepage(serviceId) }");
            //点赞评论
            view.loadUrl("javascript:function totalNumber(totalType,totalFlag,totalComment,newsId){android.totalnumber(totalType,totalFlag,totalComment,newsId)}");


          // Every same-host page receives the user id and token twice, through userMessage and
          // then getNewsId, each as a call of the form name('userId','token') built as script
          // text.
          agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("userMessage('")
                    .append(SpUtils.getValue("userId"))
                    .append("','")
                    .append(SpUtils.getString("token"))
                    .append("')")
                    .toString());
            agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("getNewsId('")
                    .append(SpUtils.getValue("userId"))
                    .append("','")
                    .append(SpUtils.getString("token"))
                    .append("')")
                    .toString());
            // The log line keeps the user id but writes *** in place of the token.
            LogUtil.logError("url","userMessage('"
                    +SpUtils.getValue("userId")+"','***')");
            // The remaining calls depend on which extras the launching screen put in the intent,
            // and each runs only when its key extra is non-empty. A missing secondary extra is
            // appended as the text null: balance "12.5" with no isCurrency sends
            // getBalance('12.5','null').
            if(!TextUtils.isEmpty(getIntent().getStringExtra("balance"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("getBalance('")
                        .append(getIntent().getStringExtra("balance"))
                        .append("','")
                        .append(getIntent().getStringExtra("isCurrency"))
                        .append("')")
                        .toString());
            }

            if (!TextUtils.isEmpty(getIntent().getStringExtra("communityId"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("allCommunity('")
                        .append(SpUtils.getValue("userId"))
                        .append("','")
                        .append(SpUtils.getString("token"))
                        .append("','")
                        .append(getIntent().getStringExtra("communityId"))
                        .append("')")
                        .toString());
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("dynamicId"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("getCommunityId('")
                        .append(SpUtils.getValue("userId"))
                        .append("','")
                        .append(SpUtils.getString("token"))
                        .append("','")
                        .append(getIntent().getStringExtra("dynamicId"))
                        .append("')")
                        .toString());
            }
            // getExtensionId puts the extension id and isModify before the user id and token,
            // unlike the calls around it, so the page function must take its arguments in that
            // order.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("extensionId"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("getExtensionId('")
                        .append(getIntent().getStringExtra("extensionId"))
                        .append("','")
                        .append(getIntent().getStringExtra("isModify"))
                        .append("','")
                        .append(SpUtils.getValue("userId"))
                        .append("','")
                        .append(SpUtils.getString("token"))
                        .append("')")
                        .toString());
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("commentId"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("commentIn('")
                        .append(SpUtils.getValue("userId"))
                        .append("','")
                        .append(SpUtils.getString("token"))
                        .append("','")
                        .append(getIntent().getStringExtra("commentId"))
                        .append("')")
                        .toString());
            }

            // systemNotify gets only the token and the notification id, not the user id.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("systemNotifyId"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("systemNotify('")
                        .append(SpUtils.getString("token"))
                        .append("','")
                        .append(getIntent().getStringExtra("systemNotifyId"))
                        .append("')")
                        .toString());
            }
            // Keyed on orderTitle but sends five order extras; any of the other four that is
            // absent arrives as null.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("orderTitle"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("getData('")
                        .append(getIntent().getStringExtra("orderTitle"))
                        .append("','")
                        .append(getIntent().getStringExtra("orderIndustry"))
                        .append("','")
                        .append(getIntent().getStringExtra("orderMoney"))
                        .append("','")
                        .append(getIntent().getStringExtra("orderTime"))
                        .append("','")
                        .append(getIntent().getStringExtra("orderId"))
                        .append("')")
                        .toString());
            }
            if (!TextUtils.isEmpty(getIntent().getStringExtra("vouchersId"))){
                agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("getVouchersId('")
                        .append(SpUtils.getValue("userId"))
                        .append("','")
                        .append(SpUtils.getString("token"))
                        .append("','")
                        .append(getIntent().getStringExtra("vouchersId"))
                        .append("','")
                        .append(getIntent().getStringExtra("type"))
                        .append("')")
                        .toString());
            }

            // The native header title follows the loaded page's title after every load.
            tvHeadtitle.setText(view.getTitle());
        }
    };


    @Override
    public PayPresenter createPresenter() {
        return new app.presenter.PayPresenter(this);
    }

    @Override
    public PayView createView() {
        // Returning the activity itself routes every presenter reply to the PayView methods
        // implemented below.
        return this;
    }


    @Override
    public int getLayoutId() {

        return R.layout.activity_h5;


    }

    @Override
    public void initData() {

        // The picture dialog is built once here. The button listeners in initEvents are attached
        // to this instance, and addExtensionImg shows it.
        if (pictureDialog == null){
            pictureDialog = new SelectHeadImgDialog(this);
        }

        // The overlay is prepared before the page loads so onPageStarted can show it on the first
        // load. Back can dismiss it, but touching outside cannot.
        if (loadingDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
            LoadingDialog mLoadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
            TextView tipTextView = view.findViewById(R.id.tipTextView);// 提示文字
            tipTextView.setText("页面加载中...");
            mLoadingDialog.setContentView(view);
            mLoadingDialog.setCancelable(true);
            mLoadingDialog.setCanceledOnTouchOutside(false);

            loadingDialog = mLoadingDialog;
        }

        getIntent().getStringExtra("newsId");
        // The url extra is required: it is compared below, loaded into the view and used as the
        // host for isAppPage, so a missing extra throws here on equals.
        String urlLink = getIntent().getStringExtra("url");
// Pages in this set draw their own header, so the native one is hidden. Most entries must match
// exactly, but the last three use contains, so those pages still match with a query string: an
// extension page url ending in ?id=7 hides the header, while the recharge page with any suffix
// keeps it.
if( urlLink.equals("https://static.newsapp.example/mobile-app/html/commodityDetails.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/billDetails.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/communityRelease.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/communityDetails.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/membershipRank.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/promotionDetails.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/applicationForCash.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/recharge.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/addBankCard.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/orderPayment.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/inviteFriends.html")
        ||urlLink.equals("https://static.newsapp.example/mobile-app/html/myPoints.html")
        || urlLink.contains("https://static.newsapp.example/mobile-app/html/flashDetails.html")
        || urlLink.contains("https://static.newsapp.example/mobile-app/html/extension.html")
        || urlLink.contains("https://static.newsapp.example/mobile-app/html/systemNotifyDeatils.html")){

    rvHead.setVisibility(View.GONE);
}
        // llH5Satus is the opposite of the header: visible exactly when rvHead is gone.
        if (rvHead.getVisibility() == View.GONE){
            llH5Satus.setVisibility(View.VISIBLE);
        }else {
            llH5Satus.setVisibility(View.GONE);

        }

        // 显示调试日志
        AgentWebConfig.debug();
        // 添加监听器
        ListenerManager.getInstance(getApplicationContext()).addListener(this);
      // The WebView is created inside webLinear and fills it. The progress bar height is 1.5 /
      // density + 0.5 truncated to int, so density 3 gives 1 and density 1 gives 2. The bridge is
      // registered under the name "android" that the wrappers in onPageFinished call, and
      // webViewClient replaces the default client.
      agentWeb =  AgentWeb.with(this)
                .setAgentWebParent(webLinear, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(ContextCompat.getColor(this,R.color.color4083E2),(int)(1.5f/ DensityUtil.getDensity(getApplicationContext()) + 0.5f))
                .addJavascriptInterface("android", new JavascriptBridge())
                .setWebViewClient(webViewClient)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .createAgentWeb()
                .ready()
                .go(urlLink);
        //不使用缓存
        agentWeb.getAgentWebSettings().getWebSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

    }

    @Override
    public void initEvents() {

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 如果当前返回键有效，那么处理返回键事件
                 * 如果当前没有页面历史,即不能后退,那么直接 finish() Activity
                 */
                if (!agentWeb.back()) { // true 表示AgentWeb 处理了该事件

                    finish();

                }
            }
        });

        // Camera button: asks for the camera and storage permission groups, and both the denied
        // and the granted callback post a runnable built from the callback object to the main
        // thread.
        pictureDialog.findViewById(R.id.select_camera).setOnClickListener(new H5CameraClickListener(H5Activity.this) {
            @Override
            public void onClick(View view) {

                AndPermission.with(H5Activity.this).runtime()
                        .permission(Permission.Group.CAMERA, Permission.Group.STORAGE)
                        .onDenied(new H5HideCallback(this) {
                            @Override
                            public void onAction(List<String> o) {
                                List permissionList = (List) o;
                                runOnUiThread(new HideLoadingRunnable(this));
                            }
                        }).onGranted(new H5ReloadCallback(this) {
                    @Override
                    public void onAction(List<String> o) {
                        List permissionList = (List) o;

                        runOnUiThread(new RefreshLoadingRunnable(this));
                    }
                })
                        .start();
            }
        });

        pictureDialog.findViewById(R.id.select_fromalbum).setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {


                // Gallery button: opens the picker for one image with compression on and cropping
                // off. The choice comes back to onActivityResult under
                // PictureConfig.CHOOSE_REQUEST, where it is uploaded.
                PictureSelector.create(H5Activity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(0)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(2)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .withAspectRatio(1, 1)// 裁剪比例
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .isGif(false)// 是否显示gif图片 true or false
                .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
                .circleDimmedLayer(true)// 是否圆形裁剪 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
                .openClickSound(false)// 是否开启点击声音 true or false
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
                .cropCompressQuality(90)// 裁剪压缩质量
                .minimumCompressSize(1024)// 小于该大小的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
                .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
                .isDragFrame(false)// 是否可拖动裁剪框(固定)
                .forResult(PictureConfig.CHOOSE_REQUEST);

                // The dialog is hidden rather than dismissed, so addExtensionImg can show the same
                // instance again.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pictureDialog.hide();
                    }
                });

            }
        });
        pictureDialog.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Cancel also only hides the dialog, keeping it for the next addExtensionImg call.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        pictureDialog.hide();
                    }
                });
            }
        });

    }

// 分享

    public UMShareListener shareListener = new UMShareListener() {
        // Start and error are ignored; only success and cancel react.
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        /**
         * @descrption 分享成功的回调
         * @param platform  平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // newsId is set by the share bridge call; while it is empty, a successful share is not
            // reported at all. A user who is not logged in is reported as userId "0".
            if (!TextUtils.isEmpty(newsId)){

                ToastUtils.show("快讯分享成功");
                HashMap<String, String> hashMap = new HashMap<>();
                if (SpUtils.getBoolean("isLogin")){
                    hashMap.put("userId", String.valueOf(SpUtils.getValue("userId")));
                }else {
                    hashMap.put("userId","0");
                }
                hashMap.put("newsId",newsId);
                getPresenter().requestShare(hashMap,false,true);
            }

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.show("快讯分享取消");
        }
    };


    @Override
    public boolean isEventBusEnabled() {
        // Opts this screen into EventBus; the messages it reacts to are handled in
        // eventBusDispose.
        return true;
    }


    // 添加一个对象, 让JS可以访问该对象的方法
    public class JavascriptBridge {
        //分享

        @JavascriptInterface
        public void share(String share_title, String share_contect , String url, String shareNewsId) {
           // Stored before sharing so shareListener.onResult can report which news item was
           // shared. It stays set for later shares until another share call replaces it.
           newsId = shareNewsId;
            // With storage already granted, the board opens straight away. Otherwise it opens only
            // after the permission request is granted, and a denial drops the share without a
            // message.
            if (AndPermission.hasPermissions(H5Activity.this, Permission.Group.STORAGE)){
                // The page calls in on the bridge's thread; the share board opens on the main one.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                // The link card uses the page's url, its trimmed title and description, and the
                // app icon as thumbnail. Title and description must be non-null because both are
                // trimmed.
                new ShareAction(H5Activity.this)
                        .withMedia(new UMWeb(url,share_title.trim(),share_contect.trim(),new UMImage(H5Activity.this, BitmapFactory.decodeResource(getResources(),R.mipmap.icon_logo))))
                        .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,
                                SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.SINA)
                        .setCallback(shareListener)
                        .open();
                    }
                });

            }else {

                AndPermission.with(H5Activity.this).runtime()
                        .permission(Permission.Group.STORAGE)
                        .onDenied(new com.yanzhenjie.permission.Action<List<String>>() {
                            @Override
                            public void onAction(List<String> o) {
                                List permissionList = (List) o;


                            }
                        }).onGranted(new com.yanzhenjie.permission.Action<List<String>>() {
                    @Override
                    public void onAction(List<String> o) {
                        List permissionList = (List) o;

                    new ShareAction(H5Activity.this)
                            .withMedia(new UMWeb(url,share_title.trim(),share_contect.trim(),new UMImage(H5Activity.this, BitmapFactory.decodeResource(getResources(),R.mipmap.icon_logo))))
                            .setDisplayList(SHARE_MEDIA.QQ,SHARE_MEDIA.QZONE,
                                    SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE,
                                    SHARE_MEDIA.WEIXIN_FAVORITE,SHARE_MEDIA.SINA)
                            .setCallback(shareListener)
                            .open();
                    }
                })
                        .start();
            }

        }

        @JavascriptInterface
        public void back() {

           // Closes the whole screen, not one step of page history as the back key does.
           finish();


        }

        @JavascriptInterface
        public void addExtensionImg() {

            // Dialogs must be shown on the main thread, hence the post. A new dialog is created
            // here only when the field is null.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (pictureDialog == null){
                        pictureDialog = new SelectHeadImgDialog(H5Activity.this);
                        pictureDialog.show();
                    }else {
                        pictureDialog.show();
                    }

                }
            });


        }

        //更新版本
        @JavascriptInterface
        public void versionUpdate() {
            // Asks the update service for the Android release. The request url can be overridden
            // with the preread.update.url system property.
            HttpParams httpParams = new HttpParams();
            httpParams.put("systemType","Android");
            versionBuilder = com.allenliu.versionchecklib.v2.AllenVersionChecker.getInstance().requestVersion()
                    .setRequestMethod(HttpRequestMethod.GET)
                    .setRequestParams(httpParams)
                    .setRequestUrl(System.getProperty("preread.update.url", "https://app.newsapp.example/home/editionupgrade"))
                    .request(new com.allenliu.versionchecklib.v2.callback.RequestVersionListener() {
                        @Nullable
                        @Override
                        public com.allenliu.versionchecklib.v2.builder.UIData onRequestVersionSuccess(String response) {
                            //解析返回的json，有新版本时返回非null
                                UpDateBean upDateBean = new Gson().fromJson(response, UpDateBean.class);
                            // The server's edition string loses its dots and is read as an
                            // integer, then compared with the installed versionCode. Edition
                            // "2.1.0" becomes 210, so an install with versionCode 209 gets the
                            // update dialog and one with 210 gets the up-to-date toast. Anything
                            // other than digits and dots in the edition makes Integer.valueOf
                            // throw.
                            int version  = Integer.valueOf(upDateBean.getData().getReturnForm().getEditionNumber().replace(".",""));
                                if (version>getVersionCode(H5Activity.this)){
                                    // The returned UIData carries the download path and the
                                    // release notes; the notes appear in the dialog built by
                                    // createDialogFactory.
                                    return com.allenliu.versionchecklib.v2.builder.UIData.create()
                                            .setDownloadUrl(upDateBean.getData().getReturnForm().getDownloadPath())
                                            .setContent(upDateBean.getData().getReturnForm().getFunctionExplain());
                                }else {
                                    ToastUtils.show("当前版本已是最新版本");
                                    return null;
                                }
                        }

                        @Override
                        public void onRequestVersionFailure(String response) {

                        }
                    });
            versionBuilder.executeMission(H5Activity.this);
            versionBuilder.setCustomVersionDialogListener(createDialogFactory());

        }




        @JavascriptInterface
        public void applicaitonForCash(String money, String isCurrency, String paymentType) {

            // Builds the withdrawal request for the presenter from the page's amount and account
            // type plus the stored user id.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", String.valueOf(SpUtils.getValue("userId")));
            hashMap.put("money", money);
            // Only "RMB" adds currencyCode "100"; any other currency sends no currencyCode. A null
            // isCurrency throws, because a switch on a null String does.
            switch (isCurrency){
                case "RMB":
                    hashMap.put("currencyCode","100");

                    break;

            }
            hashMap.put("accountType", paymentType);

            getPresenter().requestWithdrawal(hashMap,true,true);

        }

        @JavascriptInterface
        public void addBankSuccess() {

            finish();
        }
        @JavascriptInterface
        public void backPromotionList() {

            finish();
            EventBus.getDefault().post(new NavRequest("refreshpromotion",null));
        }

        //跳转登陆页面
        @JavascriptInterface
        public void tologin() {

           startActivity(new Intent(H5Activity.this, LoginActivity.class));

        }

        @JavascriptInterface
        public void paymentType(String paymenType, String oreId) {

         // orderId is stored first, so the balance case below and the later confirmation in
         // onSuccess use the same order.
         orderId = oreId;
            // Page payment codes: "1" and "2" record payType so onSuccess and showPayBack know
            // which confirmation applies. "3" pays from balance and leaves payType as it was.
            // Other codes do nothing.
            switch (paymenType){
                case"1":
                    payType = 1;
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("orderId", oreId);
                    getPresenter().requestGoWechatPay(hashMap, true, true);


                    break;
                case"2":
                    payType = 2;
                    HashMap<String, String> hashMap1 = new HashMap<>();
                    hashMap1.put("orderId", oreId);
                    getPresenter().requestGotopay(hashMap1, true, true);

                    break;
                case"3":
                    HashMap<String, String> hashMap2 = new HashMap<>();
                    hashMap2.put("userId", String.valueOf(SpUtils.getValue("userId")));
                    hashMap2.put("orderId", orderId);
                    getPresenter().requestBalancePay(hashMap2, true, true);

                    break;
                    }
        }

        @JavascriptInterface
        public void dotasks(String doTask) {

            // Codes 1 to 4 all send the user to the home screen through a loginToHome message and
            // close this screen. 5 loads the invite page in this same view. 6 to 8 open editing
            // screens tagged from=H5Activity, while 9 opens the phone binding screen without that
            // tag. Other values do nothing.
            switch (doTask){
                case"1":

                    EventBus.getDefault().post(new NavRequest("loginToHome",null));
                    finish();


                    break;
                case"2":
                    EventBus.getDefault().post(new NavRequest("loginToHome",null));
                    finish();

                    break;
                case"3":
                    EventBus.getDefault().post(new NavRequest("loginToHome",null));
                    finish();

                    break;
                case"4":
                    EventBus.getDefault().post(new NavRequest("loginToHome",null));
                    finish();

                    break;
                case"5":
                    agentWeb.getUrlLoader().loadUrl("https://static.newsapp.example/mobile-app/html/inviteFriends.html");
                    break;
                case"6":
                    Intent intent = new Intent(H5Activity.this, EditNicknameActivity.class);
                    intent.putExtra("from","H5Activity");
                    startActivity(intent);
                    break;
                case"7":
                    Intent intent1 = new Intent(H5Activity.this, EditSignatureActivity.class);
                    intent1.putExtra("from","H5Activity");
                    startActivity(intent1);
                    break;
                case"8":
                    Intent intent2 = new Intent(H5Activity.this, AccountmanagerActivity.class);
                    intent2.putExtra("from","H5Activity");
                    startActivity(intent2);
                    break;
                case"9":

                    Intent intent3 = new Intent(H5Activity.this, BindNewPhoneActivity.class);
                    startActivity(intent3);
                    break;
            }
        }

        @JavascriptInterface
        public void recharge(String rechargeType, String rechargePrice) {

            // orderId is not set here, so onSuccess later confirms with whatever orderId was last
            // stored.
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("price", rechargePrice);
            hashMap.put("userId", String.valueOf(SpUtils.getValue("userId")));
            // Only "1" and "2" send a request; any other type builds the map and drops it.
            switch (rechargeType){
                case "1":
                    //微信支付
                    payType = 1;
                    getPresenter().requestWechatPay( hashMap,true,true);

                    break;
                case "2":
                    //支付宝支付
                    payType = 2;
                    getPresenter().requestTopay( hashMap,true,true);

            }

        }



        //前往社区用户主页
        @JavascriptInterface
        public void personalHomepage(String userId) {
            // The page's user id is passed through as the userId extra of the profile screen.
            Intent intent = new Intent(H5Activity.this,HomepageActivity.class);
            intent.putExtra("userId",userId);
            startActivity(intent);
        }

        //点赞评论后通知来源列表刷新
        @JavascriptInterface
        public void totalnumber(String totalNumberFlag, String totalNumber, String comment,String newsId) {

            // flag packs two page arguments into one number. Type "1" gives 1 when totalNumber is
            // "1" and 2 otherwise, type "2" gives 3 or 4 the same way, and any other type leaves
            // 0. For example, ("2","0","15",id) posts flag 4 with totalComment 15.
            int flag = 0;
           switch (totalNumberFlag){

               case"1":
                 if ("1".equals(totalNumber)){
                     flag = 1;
                 }else {
                     flag = 2;
                 }
                   break;
               case"2":
                   if ("1".equals(totalNumber)){
                       flag = 3;
                   }else {
                       flag = 4;
                   }

           }
            Bundle bundle = new Bundle();
            bundle.putInt("flag",flag);
            // comment must be a decimal integer string, or Integer.valueOf throws.
            bundle.putInt("totalComment",Integer.valueOf(comment));
            // The update reaches a list only when the launching screen named itself in the from
            // extra. From any other caller the bundle is built and dropped.
            if ("InterestTagSubFragment".equals(getIntent().getStringExtra("from"))){
                EventBus.getDefault().post(new NavRequest("refreshInterestTagSubFragment",bundle));
            }
            if ("AttentionFragment".equals(getIntent().getStringExtra("from"))){
                EventBus.getDefault().post(new NavRequest("refreshAttentionFragment",bundle));
            }


        }
    }



    @Override
    public void onResume() {
        // AgentWeb is resumed before the activity's own onResume, and paused before its onPause
        // below.
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true in both branches means the system never handles back here; other keys get
        // the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /**
             * 如果当前返回键有效，那么处理返回键事件
             * 如果当前没有页面历史,即不能后退,那么直接 finish() Activity
             */
            if (!agentWeb.back()) { // true 表示AgentWeb 处理了该事件
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    //分享及图片选择的回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Forwarded first, for every result, so the share SDK can finish its own callbacks whether
        // or not the result is OK.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);


        // Only a successful picker result is handled; a cancelled pick uploads nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                    // Each compressed image is uploaded on its own under the multipart field
                    // "pictures", and an item the picker did not compress is skipped. Both pickers
                    // allow at most one image.
                    for (LocalMedia media :
                            selectList) {
                        if (media.isCompressed()) {
                            File file = new File(media.getCompressPath());

                            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);

                            MultipartBody.Part multiHead = MultipartBody.Part.createFormData("pictures", file.getName(), requestFile);

                            getPresenter().uploadPayProof(multiHead, new HashMap<String, String>(), true, true);

                        }


                    }

                    break;


            }
        }
    }




    @Override
    public void onDestroy() {
        // onDestroy runs on the main thread, so runOnUiThread runs this at once rather than later.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (pictureDialog != null){
                    pictureDialog.dismiss();
                    pictureDialog = null;
                }
            }
        });



        if (loadingDialog != null){
            loadingDialog.dismiss();
            loadingDialog = null;
        }


        // The web view is destroyed before super.onDestroy. The share SDK is released and the
        // ListenerManager registration from initData is removed afterwards.
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
        UMShareAPI.get(this).release();
        // 移除监听器
        ListenerManager.getInstance(getApplicationContext()).removeListener(this);
    }





    public void openCamera(){

        // Same picker options as the gallery button, but opens the camera. Its result also returns
        // as CHOOSE_REQUEST and goes through the same upload in onActivityResult.
        PictureSelector.create(H5Activity.this)
                .openCamera(PictureMimeType.ofImage())
                .maxSelectNum(1)// 最大图片选择数量
        .minSelectNum(0)// 最小选择数量
        .imageSpanCount(3)// 每行显示个数
        .selectionMode(2)// 多选 or 单选
        .previewImage(true)// 是否可预览图片
        .isCamera(true)// 是否显示拍照按钮
        .isZoomAnim(true)// 图片列表点击 缩放效果
        .sizeMultiplier(0.5f)// 加载图片大小 0~1之间
        .enableCrop(false)// 是否裁剪 true or false
        .compress(true)// 是否压缩 true or false
        .withAspectRatio(1, 1)// 裁剪比例
        .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
        .isGif(false)// 是否显示gif图片 true or false
        .freeStyleCropEnabled(false)// 裁剪框是否可拖拽 true or false
        .circleDimmedLayer(false)// 是否圆形裁剪 true or false
        .showCropFrame(false)// 是否显示裁剪矩形边框 true or false
        .showCropGrid(false)// 是否显示裁剪矩形网格 true or false
        .openClickSound(false)// 是否开启点击声音 true or false
        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验 true or false
        .cropCompressQuality(90)// 裁剪压缩质量
        .minimumCompressSize(1024)// 小于该大小的图片不压缩
        .synOrAsy(true)//同步true或异步false 压缩
        .rotateEnabled(false) // 裁剪是否可旋转图片 true or false
        .scaleEnabled(false)// 裁剪是否可放大缩小图片 true or false
        .isDragFrame(false)// 是否可拖动裁剪框(固定)
        .forResult(PictureConfig.CHOOSE_REQUEST);

    }

    //版本更新的自定义对话框
    public final com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener createDialogFactory() {
        // UpdateDialog shows the release notes from the UIData content in its tv_title view and
        // can be closed by touching outside.
        return new com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener() {
            @Override
            public Dialog getCustomVersionDialog(Context context, com.allenliu.versionchecklib.v2.builder.UIData versionBundleBuilder) {
                Dialog dialog = new UpdateDialog(context);
                ((TextView) dialog.findViewById(R.id.tv_title)).setText(versionBundleBuilder.getContent());
                dialog.setCanceledOnTouchOutside(true);

                return dialog;
            }
        };
    }

    /** A page of the site this screen was opened on: its links stay here and it gets the user. */
    public boolean isAppPage(String url) {
        // Hosts are compared exactly, ignoring scheme, port and path: an http link to the launch
        // host passes, while a subdomain of it does not. TextUtils.equals treats two null hosts as
        // equal.
        return TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(getIntent().getStringExtra("url")).getHost());
    }

    public int getVersionCode(Context context) {
        // Stays 0 when the package lookup fails, which makes any positive server edition count as
        // newer in versionUpdate.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }



    @Override
    public void eventBusDispose(NavRequest navRequest) {
        super.eventBusDispose(navRequest);
        // Reloading runs onPageStarted and onPageFinished again, so the page receives the user
        // data and launch extras anew.
        if ("refreshH5".equals(navRequest.path)){
            if (agentWeb!=null){
                agentWeb.getUrlLoader().reload();
            }
        }


    }

    public void showLoadingDialog(){

        // Builds the same overlay as initData and shows it; onPageStarted calls this once the
        // previous overlay was dismissed and cleared.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_loading, null);
        LoadingDialog mLoadingDialog = new LoadingDialog(this, R.style.MyDialogStyle);
        TextView tipTextView = view.findViewById(R.id.tipTextView);// 提示文字
        tipTextView.setText("页面加载中...");
        mLoadingDialog.setContentView(view);
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog =mLoadingDialog;

        loadingDialog.show();
    }

    @Override
    public void onSuccess() {

        // Confirms the payment with the server for the stored orderId, passing payType as the
        // channel. With payType still 0, nothing is sent.
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);
        switch (payType){
            case 1:
                getPresenter().requestPayCallback(hashMap, 1, true, true);
                break;
            case 2:
                getPresenter().requestPayCallback(hashMap, 2, true, true);
                break;

        }

    }

    @Override
    public void onCancel() {

        ToastUtils.show("支付取消");
        // Cancel and failure only close the overlay; payType and orderId keep their values for the
        // next attempt.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

    @Override
    public void onFailure() {

        ToastUtils.show("支付异常");
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * Hands the order data to PayHelper with channel 1. orderId is not taken from this reply, so
     * the one stored by paymentType is used.
     */
    @Override
    public void showWechatPayOrder(WechatPayBean wechatPayBean) {
        //订单
        PayHelper.getInstance(this).pay(1, wechatPayBean.getData());
    }

    /**
     * Unlike showWechatPayOrder, this reply overwrites orderId with the server's order id before
     * paying through channel 2.
     */
    @Override
    public void showAlipayOrder(AlipayBean alipayBean) {

        //订单
        orderId = String.valueOf(alipayBean.getOrderId());
        PayHelper.getInstance(this).pay(2, alipayBean.getData().getPayPath());
    }

    @Override
    public void showPayBack(PayBackBean payBackBean) {

        // The confirmation's outcome is read per channel: payType 1 reports SUCCESS or FAIL,
        // payType 2 reports TRADE_SUCCESS or TRADE_CLOSED. Any other status leaves the overlay and
        // the screen as they are.
        switch (payType){
            case 1:
                switch (payBackBean.getData()){
                    case "SUCCESS":

                        if (loadingDialog != null) loadingDialog.dismiss();
                        ToastUtils.show("支付成功");
                        // On success, the launch url decides who is told: the recharge page has
                        // the balance refreshed, and the order payment page sends removePayBack.
                        // Either way the screen closes.
                        if (getIntent().getStringExtra("url").equals("https://static.newsapp.example/mobile-app/html/recharge.html")){
                            EventBus.getDefault().post(new NavRequest("refreshbalance",null));

                        }else if ("https://static.newsapp.example/mobile-app/html/orderPayment.html".equals(getIntent().getStringExtra("url"))){
                            EventBus.getDefault().post(new NavRequest("removePayBack",null));
                        }

                        finish();
                        break;
                    case "FAIL":

                        if (loadingDialog != null) loadingDialog.dismiss();
                        break;
                }
                break;
            case 2:
                switch (payBackBean.getData()){

                    case "TRADE_CLOSED":
                        if (loadingDialog != null) loadingDialog.dismiss();
                        break;

                    case "TRADE_SUCCESS":
                        if (loadingDialog != null) loadingDialog.dismiss();
                        ToastUtils.show("支付成功");
                        if (getIntent().getStringExtra("url").equals("https://static.newsapp.example/mobile-app/html/recharge.html")){

                            EventBus.getDefault().post(new NavRequest("refreshbalance",null));
                        }else if ("https://static.newsapp.example/mobile-app/html/orderPayment.html".equals(getIntent().getStringExtra("url"))){
                            EventBus.getDefault().post(new NavRequest("removePayBack",null));

                        }

                        finish();
                        break;
                }
                break;
        }

    }

    @Override
    public void showWechatPayResult(WechatPayBean wechatPayBean) {

        // Records the server's order id so onSuccess confirms the right order.
        orderId = String.valueOf(wechatPayBean.getOrderId());
        PayHelper.getInstance(this).pay(1, wechatPayBean.getData());


    }

    @Override
    public void showWithdrawal(AliAuthBean aliAuthBean) {
        // Type 1 means the withdrawal was accepted. Type 2 means authorization is needed first,
        // with getData supplying the string passed to authV2.
        switch (aliAuthBean.getType()){
            case 1:
                ToastUtils.show("申请成功，等待到账");
                EventBus.getDefault().post(new NavRequest("refreshbalance",null));
                finish();
                break;
            case 2:
                //支付宝授权
                Runnable authRunnable = new Runnable() {
                    @Override
                    public void run() {
                        AuthTask authTask = new AuthTask(H5Activity.this);
                        Map<String, String> result = authTask.authV2(aliAuthBean.getData(),true);
                        Message rechargeMsg = new Message();
                        rechargeMsg.what = 2;
                        rechargeMsg.obj = result;
                        authHandler.sendMessage(rechargeMsg);
                    }
                };
                // authV2 waits for the user's authorization, so it runs on its own thread. Its
                // result map returns to the main thread through authHandler with what 2.
                Thread authThread = new Thread(authRunnable);
                authThread.start();

                break;

        }
    }

    /**
     * Created during activity construction on the main thread, so the no-argument Handler delivers
     * to the main looper, and handleMessage can call the presenter and show toasts.
     */
    @SuppressLint("HandlerLeak")
    public Handler authHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj, true);
                // 判断resultCode 是否为“200”且resultStatus 为“9000”则代表调用成功
                if (TextUtils.equals(payResult.resultStatus, "9000") && TextUtils.equals(payResult.resultCode, "200")) {
                    HashMap<String, String> hashMap = new HashMap<>();
                    hashMap.put("userId", String.valueOf(SpUtils.getValue("userId")));
                    hashMap.put("ailUserId",payResult.ailUserId);
                    // Binds the authorized account id to the user; after binding, the user is
                    // asked to submit the withdrawal again.
                    getPresenter().requestAliUserData(hashMap,true, true);

                } else {

                    ToastUtils.show("授权失败");
                }
            }
        }
    };

    @Override
    public void showPayProof(UploadPictureBean uploadPictureBean) {

        // Hands the uploaded picture's url to the page's obtainExtensionImg, closing the loop
        // started by addExtensionImg and the picker.
        agentWeb.getJsAccessEntrace().quickCallJs(new StringBuilder("obtainExtensionImg('")
                .append(uploadPictureBean.getData().getPicturesUrl())
                .append("')")
                .toString());
    }

    @Override
    public void onBalancePaid(SimpleBean simpleBean) {
        // Only code 200 counts as paid; any other code leaves the screen open without a message.
        if (200 == simpleBean.getCode()){

            ToastUtils.show("支付成功");
            EventBus.getDefault().post(new NavRequest("removePayBack",null));
            finish();
        }
    }


    /**
     * Unlike showAlipayOrder, this reply does not update orderId.
     */
    @Override
    public void showAlipayResult(AlipayBean alipayBean) {
        //订单
        PayHelper.getInstance(this).pay(2, alipayBean.getData().getPayPath());
    }

    /**
     * Replies to share reports need no action.
     */
    @Override
    public void onShareLoaded(SimpleBean simpleBean) {

    }


    @Override
    public void onAliUserBound(SimpleBean simpleBean) {

        ToastUtils.show("授权成功，请从新提交申请");
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Presenter streams bound through this transformer are disposed when the activity is
        // destroyed.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }
}
