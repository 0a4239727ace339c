/*
 * Stand-in for Umeng share's ShareAction (com.umeng.socialize): shares a web page or an image to a
 * platform, or first lets the user pick one on a share board (a plain list dialog). A platform app
 * that is not installed (see UMShareAPI) says so in a toast and ends the share in onError.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList = new SHARE_MEDIA[0];
    private UMShareListener listener;
    private Object media;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        media = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        displayList = platforms;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the share board; the platform picked is shared to. */
    public void open() {
        String[] labels = new String[displayList.length];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = displayList[i].getLabel();
        }
        new AlertDialog.Builder(activity)
                .setTitle(media instanceof UMWeb ? ((UMWeb) media).getTitle() : "分享到")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        platform = displayList[which];
                        share();
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (listener != null) {
                            listener.onCancel(platform);
                        }
                    }
                })
                .show();
    }

    /** Hands the media to the platform app, which answers after this call has returned. */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        // Umeng hands the media to the platform's SDK or app here; this stub never reads the
        // media, and the outcome depends only on whether setPlatformInstalled gave the platform an
        // identity.
        final boolean installed = UMShareAPI.identityOf(platform) != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (installed) {
                    listener.onResult(platform);
                } else {
                    Toast.makeText(activity, platform.getLabel() + "未安装", Toast.LENGTH_SHORT).show();
                    listener.onError(platform, new IllegalStateException(platform.getLabel() + "未安装"));
                }
            }
        });
    }
}
