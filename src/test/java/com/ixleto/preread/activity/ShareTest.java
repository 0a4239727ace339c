/*
 * Drives the share board from a web page through H5ActivityTest's page helper, and checks three
 * outcomes by the toast each one shows. The first is a tap on the first item while no platform is
 * marked installed. The second is a successful share to the third item once WeChat is marked
 * installed, which also raises the news item's share count by one on the server. The third is
 * cancelling the board.
 */
package com.ixleto.preread.activity;

import android.app.AlertDialog;
import android.content.Intent;

import com.ixleto.preread.testing.Idle;
import com.ixleto.preread.testing.Screens;
import com.ixleto.preread.testing.ServerRule;
import com.ixleto.preread.testing.SignedIn;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yanzhenjie.permission.runtime.Permission;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;

import server.News;

import static com.ixleto.preread.testing.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J60: a web page shared through the share board. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Rule
    public ServerRule rule = new ServerRule();
    @Rule
    public Screens screens = new Screens();

    @After
    public void uninstall() {
        // The WeChat install mark is static on UMShareAPI, so it is reset here to keep it from
        // carrying into other tests.
        UMShareAPI.setPlatformInstalled(SHARE_MEDIA.WEIXIN, null);
    }

    @Test
    public void shareToPlatformsOnTheBoard() {
        SignedIn.as(rule.server, "13800000060");
        News.Item news = rule.server.news.all().get(0);
        String url = "https://static.newsapp.example/mobile-app/html/flashDetails.html?newsId=" + news.newsId;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.Group.STORAGE);
        H5Activity page = screens.open(H5Activity.class, new Intent().putExtra("url", url));
        // Read before any share, so the successful path can be checked as exactly one more than
        // this.
        int shares = news.shareCount;

        H5ActivityTest.page(page).share(news.title, news.introduce, url, String.valueOf(news.newsId));
        // Item 0 is tapped while nothing is marked installed, which leads to the not-installed
        // toast rather than a share.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        toast("QQ未安装");

        // With WeChat now marked installed, the share through item 2 completes and shows the
        // success toast.
        UMShareAPI.setPlatformInstalled(SHARE_MEDIA.WEIXIN, Collections.singletonMap("uid", "wx-60"));
        H5ActivityTest.page(page).share(news.title, news.introduce, url, String.valueOf(news.newsId));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        toast("快讯分享成功");
        // The count changes on the server after the toast, so it is polled rather than asserted at
        // once.
        Idle.until(() -> news.shareCount == shares + 1);

        H5ActivityTest.page(page).share(news.title, news.introduce, url, String.valueOf(news.newsId));
        // Cancelling the whole dialog, instead of tapping an item, is what yields the cancel
        // toast.
        ShadowDialog.getLatestDialog().cancel();
        toast("快讯分享取消");
    }
}
