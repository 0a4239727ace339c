/*
 * Shows a share card for one news item, with text taken from the launching intent's extras and a
 * five-column grid of share targets underneath. The cancel text finishes the activity through
 * FinishClickListener, and grid taps go to ShareItemClickListener, which is given this activity.
 * saveBitmap and viewToBitmap are public helpers: one renders a view into a bitmap, the other
 * writes a bitmap as a JPEG into the public Pictures directory. After a successful share,
 * shareListener reports the share to the presenter, may post an EventBus refresh event depending
 * on the "from" extra, and then finishes. The Umeng share API is fed activity results and released
 * on destroy.
 */
package com.ixleto.preread.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixleto.preread.R;
import com.ixleto.preread.adapter.ShareIconAdapter;
import com.ixleto.preread.base.BaseActivity;
import com.ixleto.preread.bean.AliAuthBean;
import com.ixleto.preread.bean.AlipayBean;
import com.ixleto.preread.bean.PayBackBean;
import com.ixleto.preread.bean.ShareIconBean;
import com.ixleto.preread.bean.SimpleBean;
import com.ixleto.preread.bean.UploadPictureBean;
import com.ixleto.preread.bean.WechatPayBean;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import common.params.ParamsUtil;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ToastUtils;
import app.share.listener.FinishClickListener;
import app.share.listener.ShareItemClickListener;

import app.contract.PayPresenter;
import app.contract.PayView;
import app.util.NavRequest;

import io.reactivex.ObservableTransformer;

import org.greenrobot.eventbus.EventBus;

import io.github.iamyours.easylayout.EasyConstraintLayout;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FlashShareActivity extends BaseActivity<PayView, PayPresenter> implements PayView {

    /**
     * These view fields are assigned by FlashShareActivity_ViewBinding when ButterKnife.bind runs
     * in onCreate, and set back to null by its unbind.
     */
    public TextView tvShareTime;
    public TextView tvShareTitle;
    public TextView tvShareContent;
    public ImageView tvShareQrcode;
    public RecyclerView rvShare;
    public RelativeLayout llShare;
    public TextView tvReadcount;
    public TextView tvAwsomecount;
    public LinearLayout rvMessageDetails;
    public EasyConstraintLayout llItem;
    public TextView tvScandownload;
    public TextView tvPreread;
    public RelativeLayout rvDownload;
    public TextView tvCancel;
    public RelativeLayout rlShare;

    public ShareIconAdapter shareAdapter;
    /**
     * The order of this list sets the order of the cells in the grid. initData appends to it, so a
     * second call would show each target twice.
     */
    public List<ShareIconBean> shareIcons = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_flashshare;
    }

    @Override
    public PayPresenter createPresenter() {
        return new app.presenter.PayPresenter(this);
    }

    @Override
    public PayView createView() {
        return this;
    }

    @Override
    public void initData() {
        // A missing extra gives null here, which the TextView shows as empty text.
        tvShareTime.setText(getIntent().getStringExtra("time"));
        tvShareTitle.setText(getIntent().getStringExtra("title"));
        tvShareContent.setText(getIntent().getStringExtra("content"));
        tvReadcount.setText(getIntent().getStringExtra("readCount"));
        tvAwsomecount.setText(getIntent().getStringExtra("awsomeCount"));
        // The save-image entry is tagged SHARE_MEDIA.MORE. The other four entries carry their own
        // platform constants.
        shareIcons.add(new ShareIconBean(R.drawable.icon_saveimg, "保存图片", SHARE_MEDIA.MORE));
        shareIcons.add(new ShareIconBean(R.drawable.icon_qq, "QQ", SHARE_MEDIA.QQ));
        shareIcons.add(new ShareIconBean(R.drawable.icon_wx, "微信", SHARE_MEDIA.WEIXIN));
        shareIcons.add(new ShareIconBean(R.drawable.icon_wxcircle, "微信朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE));
        shareIcons.add(new ShareIconBean(R.drawable.icon_sina, "微博", SHARE_MEDIA.SINA));
        // A span count of 5 matches the five entries added above, so they fill exactly one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        rvShare.setLayoutManager(gridLayoutManager);
        // The adapter is created with no data and filled by setNewData two lines later.
        shareAdapter = new ShareIconAdapter(null);
        rvShare.setAdapter(shareAdapter);
        shareAdapter.setNewData(shareIcons);
        // The view is looked up by id here rather than through the bound tvCancel field; both
        // refer to the same tv_cancel view.
        findViewById(R.id.tv_cancel).setOnClickListener(new FinishClickListener(this));
        shareAdapter.setOnItemClickListener(new ShareItemClickListener(this));
    }

    /**
     * Writes the bitmap to Pictures/preread/<epoch millis>.jpg at the highest JPEG quality. On
     * success it asks the media scanner to index the file and shows a toast.
     */
    public void saveBitmap(Context context, Bitmap bitmap) {
        File pictureFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        File file = new File(pictureFile, "preread");
        // The result of mkdirs is not checked. If the folder still cannot be created, the
        // FileOutputStream below throws FileNotFoundException, which the first catch handles.
        if (!file.exists()) {
            file.mkdirs();
        }

        // Two saves in the same millisecond produce the same name, and the second one overwrites
        // the first.
        String filename = System.currentTimeMillis() + ".jpg";
        File imageFile = new File(file, filename);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            // JPEG keeps no alpha channel, so transparent areas of the bitmap lose their
            // transparency in the file.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (FileNotFoundException e) {
            // A failed write is logged and ends here, with no scan broadcast and no toast.
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // The finally block still runs after the return statements in the catch blocks, so the
            // stream is closed on both the success and the failure paths.
            if (fos != null)
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        }


        // This line is reached only when the write succeeded. The scan broadcast is what makes the
        // new file appear in gallery apps.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(imageFile.getPath()))));
        ToastUtils.showShort("图片已保存");
    }

    /**
     * Re-measures the view at its current size with EXACTLY specs, lays it out at the origin, and
     * draws it into an ARGB_8888 bitmap. For example, a 720x1280 view gives a bitmap of 720*1280*4
     * = 3,686,400 bytes. A view that has not been laid out yet has a width or height of 0, and
     * Bitmap.createBitmap rejects that with an IllegalArgumentException.
     */
    public Bitmap viewToBitmap(View myView) {
        int vWidth = myView.getWidth();
        int vHeight = myView.getHeight();
        int specWidth = View.MeasureSpec.makeMeasureSpec(vWidth,
                View.MeasureSpec.EXACTLY);
        int specHeight = View.MeasureSpec.makeMeasureSpec(vHeight,
                View.MeasureSpec.EXACTLY);
        myView.measure(specWidth, specHeight);
        // Laying out at (0,0) makes the drawing start at the bitmap's top-left corner, whatever
        // the view's position in its parent.
        myView.layout(0, 0, myView.getWidth(), myView.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(myView.getWidth(), myView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        myView.draw(canvas);
        return bitmap;
    }

    /**
     * Only onResult does any work. Errors and cancellations leave the activity open with no toast.
     */
    public UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            ToastUtils.showShort("分享成功");
            HashMap<String, String> params = new HashMap<>();
            // A logged-in user's id is filled in by ParamsUtil. A guest is reported with userId
            // "0".
            if (SPStaticUtils.getBoolean("isLogin")) {
                ParamsUtil.putParam("userId", params, "userId");
            } else {
                params.put("userId", "0");
            }
            params.put("newsId", getIntent().getStringExtra("newsId"));
            getPresenter().requestShare(params, false, true);

            // Only these two "from" values post a refresh event, so the list the user came from
            // can update its share count. Any other source just finishes.
            if (getIntent().getStringExtra("from").equals("InterestTagSubFragment")) {
                EventBus.getDefault().post(new NavRequest("refreshInterestTagSubFragmentShareCount", null));
            } else if (getIntent().getStringExtra("from").equals("AttentionFragment")) {
                EventBus.getDefault().post(new NavRequest("refreshAttentionFragmentShareCount", null));
            }
            finish();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {

        }
    };


    //友盟分享
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results from the platform apps on to the Umeng SDK; without this, shareListener's
        // callbacks would not be delivered for those shares.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind assigns the public view fields by looking up their ids in this activity's layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the SDK's hold on this activity once it is destroyed.
        UMShareAPI.get(this).release();
    }

    /**
     * This and the following PayView callbacks are left empty. This screen uses the presenter only
     * for requestShare.
     */
    @Override
    public void showAlipayOrder(AlipayBean alipayBean) {

    }

    @Override
    public void showWechatPayOrder(WechatPayBean wechatPayBean) {

    }

    @Override
    public void showAlipayResult(AlipayBean alipayBean) {

    }

    @Override
    public void showWechatPayResult(WechatPayBean wechatPayBean) {

    }

    @Override
    public void showWithdrawal(AliAuthBean aliAuthBean) {

    }

    @Override
    public void showPayBack(PayBackBean payBackBean) {


    }

    @Override
    public void onAliUserBound(SimpleBean simpleBean) {

    }

    @Override
    public void onBalancePaid(SimpleBean simpleBean) {

    }

    @Override
    public void showPayProof(UploadPictureBean uploadPictureBean) {

    }

    /**
     * The share report's response is not used here; by then onResult has already called finish.
     */
    @Override
    public void onShareLoaded(SimpleBean simpleBean) {

    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        // Rx streams bound through this transformer are disposed when the activity reaches
        // DESTROY.
        return bindUntilEvent(ActivityEvent.DESTROY);
    }

}
