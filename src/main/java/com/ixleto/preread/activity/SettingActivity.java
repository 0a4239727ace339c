/*
 * Settings screen with rows for account management, cache clearing, help and about pages, and
 * logout, all dispatched by view id in onViewClicked. initData shows the cache size from the
 * shared CacheManager instance and creates the logout sheet and a reusable success HUD. initEvents
 * then wires the sheet's buttons, so it needs the logoutDialog that initData created. Clearing the
 * cache runs a fixed-rate task whose first tick shows the HUD and whose second tick hides it,
 * resets the size label and stops the task. Logging out wipes stored preferences, writes back two
 * flags, posts three navigation events and closes the screen.
 */
package com.ixleto.preread.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;

import app.api.base.BasePresenter;
import app.api.base.BaseView;
import app.ui.dialog.ActionSheetDialog;
import app.util.CacheManager;
import app.util.NavRequest;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 创建描述： 设置
 */

public class SettingActivity extends BaseActivity {

    public ImageView ivBack;
    public ImageView ivLookmore;
    public TextView tvHeadTitle;
    public TextView tvHeadfinish;
    public TextView tvCachesize;
    public RelativeLayout rvHead;
    public RelativeLayout rvClearcache;
    public RelativeLayout rvAboutus;
    public RelativeLayout rvAccountmanagement;
    public RelativeLayout rvHelpcenter;
    public RelativeLayout rvLogout;
    /**
     * Created in initData, or lazily from the logout row. The cancel button only hides it; it is
     * dismissed in onDestroy.
     */
    public ActionSheetDialog logoutDialog;
    public KProgressHUD cacheHud;
    /**
     * Counts ticks of the clear-cache task: 1 means the HUD is showing, and 2 ends the run and
     * resets the count to 0. It is changed only on the main thread.
     */
    public int clearProgressCount = 0;

    @Override
    public BasePresenter createPresenter() {
        // No presenter or view is used; nothing in this activity calls getPresenter.
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initData() {
        tvHeadTitle.setText(getString(R.string.setting));
        // CacheManager.instance is a shared static created on first use. onViewClicked repeats the
        // same check before clearing.
        if (CacheManager.instance == null) {
            CacheManager.instance = new CacheManager();
        }
        // getCacheSize returns display text, which the clear task later overwrites with a fixed
        // zero label.
        tvCachesize.setText(CacheManager.instance.getCacheSize(SettingActivity.this));
        if (logoutDialog == null) {
            logoutDialog = new ActionSheetDialog(this);
        }

        // 清理完成提示：自定义图标和文字
        ImageView imageView = new ImageView(this);
        imageView.setBackgroundResource(R.drawable.icon_success);
        // Built once here and reused by every clear run; the clear task only shows and dismisses
        // it.
        KProgressHUD hud = new KProgressHUD(this);
        hud.setCustomView(imageView);
        hud.setLabel("清理完成");
        cacheHud = hud;
    }

    @Override
    public void initEvents() {
        // logoutDialog must already exist here, and its layout must contain both button ids.
        logoutDialog.findViewById(R.id.txt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide keeps the dialog for the next logout tap; onDestroy dismisses it for good.
                logoutDialog.hide();
            }
        });

        logoutDialog.findViewById(R.id.txt_logout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清空本地保存的所有数据
                SPUtils spUtils = SPUtils.getInstance();
                // A null instance aborts logout with this exception before any data is cleared.
                if (spUtils == null) {
                    throw new NullPointerException("Argument 'spUtils' of type SPUtils (#0 out of 1, zero-based) is marked by @android.support.annotation.NonNull but got null for it");
                }
                // Everything in the default store is wiped. isLogin and firstOpen are written
                // after the wipe so they survive it, and firstOpen true sends SplashActivity
                // straight to HomeActivity on the next launch.
                spUtils.clear();
                SPStaticUtils.put("isLogin", false);
                SPStaticUtils.put("firstOpen", true);
                ToastUtils.showShort("退出成功");
                // The three events go out in this order, all before finish.
                EventBus.getDefault().post(new NavRequest("login", null));
                EventBus.getDefault().post(new NavRequest("reLoad", null));
                EventBus.getDefault().post(new NavRequest("reLoadCommunity", null));
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the sheet's window from outliving the activity.
        if (logoutDialog != null) {
            logoutDialog.dismiss();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rv_accountmanagement:
                Intent intent = new Intent(SettingActivity.this, AccountmanagerActivity.class);
                startActivity(intent);
                break;
            case R.id.rv_clearcache:
                // Same lazy creation as in initData, so the clear still works if the instance was
                // never set.
                if (CacheManager.instance == null) {
                    CacheManager.instance = new CacheManager();
                }
                CacheManager.instance.clearCache(SettingActivity.this);
                // The gravity is set before showShort is called, so it is in place for it.
                ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                ToastUtils.showShort("正在清理");
                ThreadUtils.Task t = new ThreadUtils.SimpleTask() {

                    @Override
                    public void onSuccess(@Nullable Object result) {
                        onTaskSuccess();
                    }

                    @Nullable
                    @Override
                    public Void doInBackground() {
                        // doInBackground runs on the scheduler's thread, so the HUD and label work
                        // is posted to the main thread. With a 2000 ms rate, tick one at 2000 ms
                        // shows the HUD and tick two at 4000 ms dismisses it, so the HUD stays up
                        // about two seconds.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                clearProgressCount = clearProgressCount + 1;
                                if (clearProgressCount == 1) {
                                    // 第一次执行：显示提示框
                                    KProgressHUD hud = cacheHud;
                                    hud.show();
                                } else {
                                    // 第二次执行：关闭提示框并停止任务
                                    KProgressHUD hud = cacheHud;
                                    hud.dismiss();
                                    tvCachesize.setText("0.0Byte");
                                    // Inside the Runnable, cancel resolves to the enclosing task
                                    // and stops further ticks. The counter is reset so the next
                                    // clear starts again from 1.
                                    cancel();
                                    clearProgressCount = 0;
                                }

                            }
                        });

                        return null;
                    }

                    public void onTaskSuccess() {
                    }
                };

                /**
                 * 延迟2秒后，每隔 [startedAt] 执行一次
                 */
                long startedAt = 2000;
                // Runs on ThreadUtils' single-thread pool. Another tap before the second tick
                // schedules a second task that shares clearProgressCount and cacheHud.
                ThreadUtils.executeBySingleAtFixRate(t, startedAt, startedAt, TimeUnit.MILLISECONDS);
                break;
            case R.id.rv_helpcenter:
                Intent helpcenterIntent = new Intent(SettingActivity.this, H5Activity.class);
                // H5Activity receives the page address in the url extra; the about-us row uses the
                // same key.
                helpcenterIntent.putExtra("url", "https://static.demo-host.example/app/html/helpCenter.html");
                startActivity(helpcenterIntent);
                break;
            case R.id.rv_aboutus:
                Intent aboutUsIntent = new Intent(SettingActivity.this, H5Activity.class);
                aboutUsIntent.putExtra("url", "https://static.demo-host.example/app/html/aboutUs.html");
                startActivity(aboutUsIntent);
                break;
            case R.id.rv_logout:
                // Creates the sheet if initData has not; its buttons are wired only in initEvents.
                if (logoutDialog == null) {
                    logoutDialog = new ActionSheetDialog(this);
                }
                logoutDialog.show();
                break;
        }
    }
}
