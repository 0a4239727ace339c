/*
 * Start screen that routes on the firstOpen flag. When the flag is false, which is also how an
 * unset key reads, the guide opens at once. When it is true, a task scheduled 3000 ms later opens
 * HomeActivity on the main thread. Either way the splash finishes itself, so back does not return
 * to it.
 */
package com.ixleto.preread.activity;

import android.content.Intent;
import android.support.annotation.Nullable;

import com.blankj.utilcode.util.ThreadUtils;
import com.ixleto.preread.R;
import com.ixleto.preread.base.BaseActivity;

import app.api.base.BasePresenter;
import app.api.base.BaseView;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.concurrent.TimeUnit;

/**
 * 欢迎页
 */

public class SplashActivity extends BaseActivity {

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public BaseView createView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData() {
        if (!SPStaticUtils.getBoolean("firstOpen")) {
            Intent intent = new Intent(SplashActivity.this, WelcomeGuideActivity.class);
            startActivity(intent);
            finish();
            return;
        } else {
            ThreadUtils.SimpleTask t = new ThreadUtils.SimpleTask() {

                @Override
                public void onSuccess(@Nullable Object result) {
                    onTaskSuccess();
                }

                @Nullable
                @Override
                public Void doInBackground() {

                    // The delayed task runs off the main thread, so the navigation is posted back
                    // to the main thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    });
                    return null;
                }

                public void onTaskSuccess() {
                }
            };

            // Delay in milliseconds before HomeActivity opens.
            long startedAt = 3000;
            ThreadUtils.executeBySingleWithDelay(t, startedAt, TimeUnit.MILLISECONDS, 1);
        }
    }
}
