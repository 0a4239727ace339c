/*
 * Item-click handler for a share-icon list. Each click renders the activity's llShare view to a
 * bitmap and wraps it as a UMImage. It then shares the image to the platform the clicked
 * ShareIconBean names, reporting to the activity's shareListener. The MORE entry saves the bitmap
 * instead of sharing it.
 */
package app.share.listener;

import android.graphics.Bitmap;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixleto.preread.activity.FlashShareActivity;
import com.ixleto.preread.bean.ShareIconBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final FlashShareActivity activity;

    public ShareItemClickListener(FlashShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter must hold ShareIconBean items, or this cast throws.
        ShareIconBean shareIconBean = (ShareIconBean) adapter.getItem(position);
        // The bitmap is rendered before the switch, so every click pays for it, even a type that
        // matches no case.
        final Bitmap bm = activity.viewToBitmap(activity.llShare);
        UMImage image = new UMImage(activity, bm);
        // Each platform case builds a fresh ShareAction with the same image and callback; only the
        // platform differs.
        switch (shareIconBean.getType()) {
            case SINA:
                new ShareAction(activity).setPlatform(SHARE_MEDIA.SINA).withMedia(image).setCallback(activity.shareListener).share();
                break;
            case WEIXIN: //微信好友
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(image).setCallback(activity.shareListener).share();
                break;
            case WEIXIN_CIRCLE: //微信朋友圈
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).setCallback(activity.shareListener).share();
                break;
            case WEIXIN_FAVORITE: //微信收藏
                new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_FAVORITE).withMedia(image).setCallback(activity.shareListener).share();
                break;
            case QZONE: //qq空间
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).withMedia(image).setCallback(activity.shareListener).share();
                break;
            case QQ://qq
                new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).withMedia(image).setCallback(activity.shareListener).share();
                break;
            // Calls saveBitmap and never creates a ShareAction or uses shareListener.
            case MORE: //保存到本地
                activity.saveBitmap(activity, bm);
                break;
        }
    }

}
