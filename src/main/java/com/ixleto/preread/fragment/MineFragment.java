/*
 * Drives the profile tab: it shows the user's name, avatar, level and certification badges,
 * follow, fan and collection counts, and unread-message markers, and it opens the related screens.
 * The header is first built from values saved in SpUtils (updateUserInfo). When the user is logged
 * in, the presenter is then asked for fresh data, which arrives in onInteractionCount and
 * onMessageRead. onInteractionCount writes most of what it shows back into SpUtils, so the next
 * updateUserInfo starts from those values. NavRequest events patch single header parts. The
 * night-mode switch writes system brightness through Settings.System and saves the previous
 * brightness so it can be restored.
 */
package com.ixleto.preread.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.ixleto.preread.R;
import com.ixleto.preread.activity.ApplyVerfiedActivity;
import com.ixleto.preread.activity.FollowingActivity;
import com.ixleto.preread.activity.H5Activity;
import com.ixleto.preread.activity.LoginActivity;
import com.ixleto.preread.activity.MessageActivity;
import com.ixleto.preread.activity.MyBalanceActivity;
import com.ixleto.preread.activity.MyCollectionActivity;
import com.ixleto.preread.activity.MyFansActivity;
import com.ixleto.preread.activity.MyOrderActivity;
import com.ixleto.preread.activity.NewsLetterActivity;
import com.ixleto.preread.activity.PersonalInfoActivity;
import com.ixleto.preread.activity.PromotionActivity;
import com.ixleto.preread.activity.SettingActivity;
import com.ixleto.preread.activity.TokenStoreActivity;
import com.ixleto.preread.base.BaseFragment;
import com.ixleto.preread.bean.InteractionCountBean;
import com.ixleto.preread.bean.MessageReadBean;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.OnClick;

import common.util.SpUtils;
import com.ixleto.preread.app.common.ToastUtils;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import app.contract.InteractionPresenter;
import app.contract.InteractionView;
import app.presenter.MessagePresenter;
import app.util.NavRequest;
import com.sunfusheng.progress.GlideRequest;
import com.sunfusheng.progress.GlideRequests;

import io.reactivex.ObservableTransformer;

import jp.wasabeef.glide.transformations.MaskTransformation;

import java.util.HashMap;

/**
 * The fragment is both the view and the owner of its presenter: createView returns this, so the
 * presenter's results come back through onInteractionCount and onMessageRead on this instance.
 */
public class MineFragment extends BaseFragment<InteractionView, InteractionPresenter> implements InteractionView {

    @Override
    public void eventBusDispose(NavRequest navRequest) {
        // The base handling runs first, then dispatch is on the path string; a path matching no
        // case gets only the base handling.
        super.eventBusDispose(navRequest);
        switch (navRequest.path) {
            case "login":
                // A login event rebuilds the whole header, because nearly every view depends on
                // the logged-in state.
                updateUserInfo();
                break;
            case "editname":
                // Each edit case reads the value already in SpUtils when the event arrives, so the
                // sender's write to storage must happen before the event is posted, or the old
                // value is shown.
                tvMineUsername.setText(SpUtils.getString("nickname"));
                break;
            case "verified":
                // Only a toast is shown here; tvVerifiedhappen and approvalstatus are not touched
                // until the next onInteractionCount result.
                ToastUtils.show("审核中");
                break;
            case "editsignature":
                tvMineAutograph.setText(SpUtils.getString("autograph"));
                break;
            case "editHeadimg":
                // Same avatar chain as the logged-in branch of updateUserInfo: center-crop first,
                // then mask with the head-frame drawable so the picture takes the frame's shape;
                // change both places together.
                GlideRequest<Drawable> requestBuilder = ((GlideRequests) Glide.with(this))
                        .load(SpUtils.getString("imgUrl"));
                requestBuilder.transforms(new CenterCrop(), new MaskTransformation(R.drawable.icon_headframe));
                requestBuilder.into(ivMineHeadimg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public InteractionView createView() {
        return this;
    }

    @Override
    public InteractionPresenter createPresenter() {
        // The presenter is typed as InteractionPresenter but built as MessagePresenter with
        // hostContext; it supplies loadInteractionCount and loadMessageRead.
        return new MessagePresenter(hostContext);
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void initData() {
        // The header is filled from stored values before any request, so the screen is never blank
        // while the network calls run.
        updateUserInfo();
        if (SpUtils.getBoolean("isLogin")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", String.valueOf(SpUtils.getValue("userId")));
            // Same userId map and same flag arguments as in onResume and onHiddenChanged; the
            // three call sites must stay in step.
            getPresenter().loadInteractionCount(params, false, true);
            getPresenter().loadMessageRead(params, false, true);
        }
        // Only the switch icon is synced to the stored flag here; screen brightness is left as it
        // is.
        if (SpUtils.getBoolean("isNightMode")) {
            ivNightmode.setImageDrawable(getActivity().getDrawable(R.drawable.icon_swichopen));
        } else {
            ivNightmode.setImageDrawable(getActivity().getDrawable(R.drawable.icon_swichclose));
        }
    }

    private void toggleNightMode() {
        // Whichever way the flag flips, automatic brightness is switched to manual first, because
        // Android's automatic mode keeps adjusting the level and would undo a value written by
        // setScreenBrightness. Automatic mode is not turned back on when night mode ends.
        if (SpUtils.getBoolean("isNightMode")) {
            if (isAutoBrightnessEnabled(getActivity())) {
                disableAutoBrightness(getActivity());
                disableNightMode();
            } else {
                disableNightMode();
            }
        } else {
            if (isAutoBrightnessEnabled(getActivity())) {
                disableAutoBrightness(getActivity());
                enableNightMode();
            } else {
                enableNightMode();
            }
        }
    }

    public void disableAutoBrightness(Activity activity) {
        // Writing to Settings.System needs the WRITE_SETTINGS grant; onViewClicked checks for it
        // on API 23 and above before any path reaches here.
        Settings.System.putInt(activity.getContentResolver(),
                Settings.System.SCREEN_BRIGHTNESS_MODE, Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);
    }

    public boolean isAutoBrightnessEnabled(Activity activity) {
        boolean isAutoBrightness = false;
        try {
            // If the brightness-mode setting does not exist, the exception is caught and false is
            // returned, so callers skip disableAutoBrightness and go straight to the night-mode
            // change.
            isAutoBrightness = Settings.System.getInt(activity.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS_MODE) == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return isAutoBrightness;
    }

    public void disableNightMode() {
        // The flag and icon change first, then the brightness saved by enableNightMode is written
        // back; for example, a stored systembrightness of 180 puts the screen back to 180.
        SpUtils.put("isNightMode", false);
        ivNightmode.setImageDrawable(getActivity().getDrawable(R.drawable.icon_swichclose));
        setScreenBrightness(getActivity(), SpUtils.getInt("systembrightness"));
    }

    public void enableNightMode() {
        int currentbrightness = 0;
        try {
            // The current brightness must be read and saved before setScreenBrightness writes 0;
            // in the other order, 0 would be saved and turning night mode off would keep the
            // screen dark. If the setting is missing, 0 is saved.
            currentbrightness = Settings.System.getInt(getActivity().getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        // Example: the system level is 120, so 120 is stored, the screen drops to 0, and
        // disableNightMode later writes 120 back.
        SpUtils.put("systembrightness", currentbrightness);
        SpUtils.put("isNightMode", true);
        ivNightmode.setImageDrawable(getActivity().getDrawable(R.drawable.icon_swichopen));
        setScreenBrightness(getActivity(), 0);
    }

    //设置当前亮度
    public void setScreenBrightness(Activity activity, int brightness) {
        // The raw "screen_brightness" key is written and then a change is signalled on its URI, so
        // observers of that setting see the new level. The write uses getActivity() and the notify
        // uses the argument; every caller here passes getActivity(), so both use the same
        // resolver.
        Uri uri = Settings.System.getUriFor("screen_brightness");
        Settings.System.putInt(getActivity().getContentResolver(),
                "screen_brightness", brightness);
        activity.getContentResolver().notifyChange(uri, null);
    }

    public void updateUserInfo() {
        // The logged-in branch needs the isLogin key to exist and to hold true; anything else
        // takes the logged-out reset below.
        if (SpUtils.contains("isLogin") && SpUtils.getBoolean("isLogin")) {
            rvMineName.setVisibility(View.VISIBLE);
            tvMineUsername.setText(SpUtils.getString("nickname"));
            //设置用户等级
            switch (SpUtils.getInt("userLevel")) {
                // Level 0 and any value outside 1–5 hide the grade badge; levels 1 to 5 each map
                // to their own icon. onInteractionCount repeats this table for getUserGrade.
                case 0:
                    ivMineGrade.setVisibility(View.GONE);
                    break;
                case 1:
                    ivMineGrade.setVisibility(View.VISIBLE);
                    ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelone));
                    break;
                case 2:
                    ivMineGrade.setVisibility(View.VISIBLE);
                    ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_leveltwo));
                    break;
                case 3:
                    ivMineGrade.setVisibility(View.VISIBLE);
                    ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelthree));
                    break;
                case 4:
                    ivMineGrade.setVisibility(View.VISIBLE);
                    ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelfour));
                    break;
                case 5:
                    ivMineGrade.setVisibility(View.VISIBLE);
                    ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelfive));
                    break;
                default:
                    ivMineGrade.setVisibility(View.GONE);
                    break;
            }
            tvMineNoLogin.setVisibility(View.GONE);
            // The autograph line is hidden while logged in; it is shown only in the logged-out
            // state, where it carries the greeting.
            tvMineAutograph.setVisibility(View.GONE);
            // Counts come from the last onInteractionCount result saved in SpUtils; appending the
            // int to an empty builder gives its decimal text, e.g. 12 becomes "12".
            tvMineCollection.setText(new StringBuilder("").append(SpUtils.getInt("collectioncount")).toString());
            tvMineFollowing.setText(new StringBuilder("").append(SpUtils.getInt("followCount")).toString());
            tvMineFans.setText(new StringBuilder("").append(SpUtils.getInt("fansCount")).toString());

            // The literal string "null" stored as imgUrl means there is no avatar, so only the
            // head-frame drawable is shown, without the crop and mask transforms.
            if (TextUtils.equals("null", SpUtils.getString("imgUrl"))) {
                Glide.with(this)
                        .load(ContextCompat.getDrawable(hostContext, R.drawable.icon_headframe))
                        .into(ivMineHeadimg);
            } else {
                GlideRequest<Drawable> requestBuilder = ((GlideRequests) Glide.with(this))
                        .load(SpUtils.getString("imgUrl"));
                requestBuilder.transforms(new CenterCrop(), new MaskTransformation(R.drawable.icon_headframe));
                requestBuilder.into(ivMineHeadimg);
            }
            // Badge priority is enterprise (value 2), then plusV (value 1), then approvalstatus 2.
            // For example, enterprise 2 with plusV 1 shows only the company icon.
            // onInteractionCount uses the same order.
            if (SpUtils.getInt("enterpriseauthentication") == 2) {
                //企业认证
                ivMineCertification.setVisibility(View.VISIBLE);
                ivMineCertification.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_companycertification));
            } else if (SpUtils.getInt("plusV") == 1) {
                //Plus V认证
                ivMineCertification.setVisibility(View.VISIBLE);
                ivMineCertification.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_plusv));
            } else if (SpUtils.getInt("approvalstatus") == 2) {
                //银牌认证
                ivMineCertification.setVisibility(View.VISIBLE);
                ivMineCertification.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_silvercertification));
            } else {
                ivMineCertification.setVisibility(View.GONE);
            }
        } else {
            // The logged-out reset clears everything a previous session could have set: counts,
            // verification label, badges, the message icon and all three unread markers.
            rvMineName.setVisibility(View.GONE);
            ivMineCertification.setVisibility(View.GONE);
            Glide.with(this)
                    .load(ContextCompat.getDrawable(hostContext, R.drawable.icon_headframe))
                    .into(ivMineHeadimg);
            tvMineNoLogin.setVisibility(View.VISIBLE);
            tvMineAutograph.setVisibility(View.VISIBLE);
            tvMineAutograph.setText("Hello，欢迎来到示例应用~");
            tvMineFollowing.setText("0");
            tvMineFans.setText("0");
            tvMineCollection.setText("0");
            tvVerifiedhappen.setText("");
            ivMineMessage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_message));
            tvRedpoint.setVisibility(View.GONE);
            tvMineFansMessage.setVisibility(View.GONE);
            // tv_mine_message is looked up through the host activity's view tree rather than a
            // field; onMessageRead switches the same view.
            getActivity().findViewById(R.id.tv_mine_message).setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment through show/hide does not call onResume, so this refresh
        // covers tab switches with the same two requests.
        if (!hidden) {
            if (SpUtils.getBoolean("isLogin")) {
                HashMap<String, String> params = new HashMap<>();
                params.put("userId", String.valueOf(SpUtils.getValue("userId")));
                getPresenter().loadInteractionCount(params, false, true);
                getPresenter().loadMessageRead(params, false, true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes counts and unread markers whenever the fragment resumes, for example after
        // coming back from a screen opened below, as long as the user is logged in.
        if (SpUtils.getBoolean("isLogin")) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", String.valueOf(SpUtils.getValue("userId")));
            getPresenter().loadInteractionCount(params, false, true);
            getPresenter().loadMessageRead(params, false, true);
        }
    }

    @OnClick({R.id.rv_user, R.id.rv_mine_userinfo,
            R.id.iv_mine_message, R.id.iv_mine_setting,
            R.id.ll_mine_attention, R.id.ll_mine_fans, R.id.ll_mine_collection,
            R.id.rv_mine_level, R.id.rv_mine_order, R.id.rv_mine_release,
            R.id.rv_mine_token, R.id.rv_mine_tokenstore, R.id.rv_mine_purse,
            R.id.rv_mine_promotion, R.id.rv_mine_invite, R.id.rv_mine_apply, R.id.iv_nightmode})
    public void onViewClicked(View view) {
        // Most entries send a logged-out user to LoginActivity instead of the target; some also
        // require the isLogin key to exist. rv_mine_userinfo opens PersonalInfoActivity with no
        // login check, while rv_user opens the same screen only after one.
        switch (view.getId()) {
            case R.id.iv_mine_setting:
                if (!SpUtils.contains("isLogin") || !SpUtils.getBoolean("isLogin")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), SettingActivity.class));
                }
                break;
            case R.id.iv_mine_message: //消息
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MessageActivity.class));
                }
                break;
            case R.id.ll_mine_attention: //关注
                if (!SpUtils.contains("isLogin") || !SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //进入关注页面
                    startActivity(new Intent(getActivity(), FollowingActivity.class));
                }
                break;
            case R.id.ll_mine_fans: //粉丝
                if (!SpUtils.contains("isLogin") || !SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //进入粉丝页面
                    startActivity(new Intent(getActivity(), MyFansActivity.class));
                }
                break;
            case R.id.ll_mine_collection: //收藏
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                }
                break;
            case R.id.rv_user:
                if (!SpUtils.contains("isLogin") || !SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                }
                break;
            case R.id.rv_mine_userinfo: //个人信息
                startActivity(new Intent(getActivity(), PersonalInfoActivity.class));
                break;
            case R.id.rv_mine_level://等级信息
                if (SpUtils.contains("isLogin") && SpUtils.getBoolean("isLogin")) {
                    // H5Activity takes the page address from the "url" extra; the level, token and
                    // invite entries all open it this way.
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", "https://static.app.example/app/html/membershipRank.html");
                    startActivity(intent);
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.rv_mine_order: //我的订单
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //进入我的订单页面
                    startActivity(new Intent(getActivity(), MyOrderActivity.class));
                }
                break;
            case R.id.rv_mine_release: //快讯发布
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), NewsLetterActivity.class));
                }
                break;
            case R.id.rv_mine_token: //我的通证
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", "https://static.app.example/app/html/myPoints.html");
                    startActivity(intent);
                }
                break;
            case R.id.rv_mine_tokenstore: //通证商城
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), TokenStoreActivity.class));
                }
                break;
            case R.id.rv_mine_purse: //我的钱包
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //进入我的钱包
                    startActivity(new Intent(getActivity(), MyBalanceActivity.class));
                }
                break;
            case R.id.rv_mine_promotion: //推广中心
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    //进入推广中心
                    startActivity(new Intent(getActivity(), PromotionActivity.class));
                }
                break;
            case R.id.rv_mine_invite://邀请好友
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    Intent intent = new Intent(getActivity(), H5Activity.class);
                    intent.putExtra("url", "https://static.app.example/app/html/inviteFriends.html");
                    startActivity(intent);
                }
                break;
            case R.id.rv_mine_apply://申请认证
                if (!SpUtils.getBoolean("isLogin")) {
                    //没有登录 进入登录页面
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    // approvalstatus is written by onInteractionCount. Statuses 0, 2 and 3 open
                    // the apply screen; status 1 (under review) and any other value do nothing, so
                    // the tap is silent.
                    int approvalStatus = SpUtils.getInt("approvalstatus");
                    if (approvalStatus == 0
                            || approvalStatus == 2
                            || approvalStatus == 3) {
                        startActivity(new Intent(getActivity(), ApplyVerfiedActivity.class));
                    }
                }
                break;
            case R.id.iv_nightmode://夜间模式
                // Below API 23, WRITE_SETTINGS is granted at install time, so the toggle runs
                // directly; from API 23 on, the grant can be withdrawn and must be checked at
                // runtime.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (PermissionUtils.isGrantedWriteSettings()) {
                        toggleNightMode();
                    } else {
                        // A toast explains why the system-settings permission is wanted before the
                        // user is sent to grant it.
                        ToastUtils.show("修改系统权限只用来打开APP夜间模式");
                        // The callback is used only by requestWriteSettings: a grant runs
                        // toggleNightMode, and a denial shows a toast and leaves brightness and
                        // the flag unchanged.
                        PermissionUtils.SimpleCallback callback = new PermissionUtils.SimpleCallback() {
                            // Granted on the settings screen: the same toggle as the granted branch below.
                            @Override
                            public void onGranted() {
                                toggleNightMode();
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils.show("抱歉没有修改系统的权限，无法打开夜间模式");
                            }
                        };
                        // Checked again before asking: with the grant present the toggle runs at
                        // once, otherwise requestWriteSettings hands the user's choice to
                        // callback.
                        if (PermissionUtils.isGrantedWriteSettings()) {
                            toggleNightMode();
                        } else {
                            //请求修改系统设置的权限
                            PermissionUtils.requestWriteSettings(callback);
                        }
                    }
                } else {
                    toggleNightMode();
                }
                break;
        }
    }

    @Override
    public void onInteractionCount(InteractionCountBean getInteractionCount) {
        // Each count shown is also saved to SpUtils at the end, so updateUserInfo on the next
        // start shows the same numbers before the network answers; userType goes only to storage,
        // under "type".
        tvMineFollowing.setText(String.valueOf(getInteractionCount.getData().getFollowCount()));
        tvMineFans.setText(String.valueOf(getInteractionCount.getData().getFansCount()));
        tvMineCollection.setText(String.valueOf(getInteractionCount.getData().getCollectionCount()));
        SpUtils.put("type", getInteractionCount.getData().getUserType());
        // Status 0 and any unknown value share the default branch, which shows the verify-now
        // label and saves approvalstatus 0. For example, a status of 7 is saved as 0, so the apply
        // entry opens. The release row is visible only for status 2.
        switch (getInteractionCount.getData().getAuthenticationStatus()) {
            case 0://立即认证
            default:
                tvVerifiedhappen.setText("立即认证");
                tvVerifiedhappen.setTextColor(ContextCompat.getColor(getContext(), R.color.color057BFF));
                SpUtils.put("approvalstatus", 0);
                rvMineRelease.setVisibility(View.GONE);
                break;
            case 1://审核中
                tvVerifiedhappen.setText("审核中");
                tvVerifiedhappen.setTextColor(ContextCompat.getColor(getContext(), R.color.color979799));
                SpUtils.put("approvalstatus", 1);
                rvMineRelease.setVisibility(View.GONE);
                break;
            case 2://审核通过
                tvVerifiedhappen.setText("审核通过");
                tvVerifiedhappen.setTextColor(ContextCompat.getColor(getContext(), R.color.color979799));
                SpUtils.put("approvalstatus", 2);
                rvMineRelease.setVisibility(View.VISIBLE);
                break;
            case 3://审核失败
                tvVerifiedhappen.setText("审核失败");
                tvVerifiedhappen.setTextColor(ContextCompat.getColor(getContext(), R.color.color057BFF));
                SpUtils.put("approvalstatus", 3);
                rvMineRelease.setVisibility(View.GONE);
                break;
        }
        // This is the same badge priority as updateUserInfo, but it reads the fresh response; the
        // third test uses the server status, which equals the approvalstatus just saved whenever
        // it is 2.
        if (getInteractionCount.getData().getEnterpriseAuthentication() == 2) {
            //企业认证
            ivMineCertification.setVisibility(View.VISIBLE);
            ivMineCertification.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_companycertification));
        } else if (getInteractionCount.getData().getPlusV() == 1) {
            //Plus V认证
            ivMineCertification.setVisibility(View.VISIBLE);
            ivMineCertification.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_plusv));
        } else if (getInteractionCount.getData().getAuthenticationStatus() == 2) {
            //银牌认证
            ivMineCertification.setVisibility(View.VISIBLE);
            ivMineCertification.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_silvercertification));
        } else {
            ivMineCertification.setVisibility(View.GONE);
        }
        // Same level-to-icon table as updateUserInfo; the value is saved below as userLevel so the
        // stored header matches.
        switch (getInteractionCount.getData().getUserGrade()) {
            case 0:
                ivMineGrade.setVisibility(View.GONE);
                break;
            case 1:
                ivMineGrade.setVisibility(View.VISIBLE);
                ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelone));
                break;
            case 2:
                ivMineGrade.setVisibility(View.VISIBLE);
                ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_leveltwo));
                break;
            case 3:
                ivMineGrade.setVisibility(View.VISIBLE);
                ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelthree));
                break;
            case 4:
                ivMineGrade.setVisibility(View.VISIBLE);
                ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelfour));
                break;
            case 5:
                ivMineGrade.setVisibility(View.VISIBLE);
                ivMineGrade.setImageDrawable(ContextCompat.getDrawable(hostContext, R.drawable.icon_levelfive));
                break;
            default:
                ivMineGrade.setVisibility(View.GONE);
                break;
        }
        // These keys must match the names updateUserInfo reads, including the lower-case
        // "collectioncount" next to camel-case "fansCount" and "followCount"; a renamed key would
        // make the stored header show old values.
        SpUtils.put("enterpriseauthentication", getInteractionCount.getData().getEnterpriseAuthentication());
        SpUtils.put("userLevel", getInteractionCount.getData().getUserGrade());
        SpUtils.put("plusV", getInteractionCount.getData().getPlusV());
        SpUtils.put("collectioncount", getInteractionCount.getData().getCollectionCount());
        SpUtils.put("fansCount", getInteractionCount.getData().getFansCount());
        SpUtils.put("followCount", getInteractionCount.getData().getFollowCount());
    }

    @Override
    public void onMessageRead(MessageReadBean message) {
        // The envelope shows unread if any of the personal, system or task counts is above zero.
        // Fan and order counts drive their own markers and together decide tv_mine_message. For
        // example, all zero except fans 3 gives a plain envelope, with the fan marker and
        // tv_mine_message visible.
        if (message.getData().getMessageIsRead().getPersonalCount() > 0 ||
                message.getData().getMessageIsRead().getSystemCount() > 0 ||
                message.getData().getMessageIsRead().getTaskCount() > 0) {
            ivMineMessage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_messagenoread));
        } else {
            ivMineMessage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.icon_message));
        }
        //粉丝动态
        if (message.getData().getMessageIsRead().getFansCount() > 0) {
            tvMineFansMessage.setVisibility(View.VISIBLE);
        } else {
            tvMineFansMessage.setVisibility(View.GONE);
        }
        //订单动态
        if (message.getData().getMessageIsRead().getOrderCount() > 0) {
            tvRedpoint.setVisibility(View.VISIBLE);
        } else {
            tvRedpoint.setVisibility(View.GONE);
        }
        //未读消息
        if (message.getData().getMessageIsRead().getFansCount() > 0 || message.getData().getMessageIsRead().getOrderCount() > 0) {
            getActivity().findViewById(R.id.tv_mine_message).setVisibility(View.VISIBLE);
        } else {
            getActivity().findViewById(R.id.tv_mine_message).setVisibility(View.GONE);
        }
    }

    @Override
    public <T> ObservableTransformer<T, T> provideTransformer() {
        // Streams composed with this transformer are cut off when the fragment reaches DESTROY
        // (RxLifecycle), so a late network result does not reach views after the fragment is gone.
        return this.bindUntilEvent(FragmentEvent.DESTROY);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    public LinearLayout llMineFans;
    public LinearLayout llMineCollection;
    public LinearLayout llMineAttention;
    public RelativeLayout rvMineInvite;
    public RelativeLayout rvNightmode;
    /**
     * Avatar target, loaded from three places: the editHeadimg event and both branches of
     * updateUserInfo.
     */
    public ImageView ivMineHeadimg;
    public RelativeLayout rvUser;
    public RelativeLayout rvMineLevel;
    public ImageView ivOrdermore;
    public RelativeLayout rvMineOrder;
    /**
     * The release row is visible only when the authentication status is 2; onInteractionCount sets
     * this.
     */
    public RelativeLayout rvMineRelease;
    /**
     * Verification label; onInteractionCount sets its text and colour for each status, and the
     * logged-out reset clears it.
     */
    public TextView tvVerifiedhappen;
    public ImageView ivMineSetting;
    public ImageView ivMineNightmode;
    public TextView tvMineFollowing;
    public ImageView ivMineGrade;
    public TextView tvMineFans;
    public TextView tvMineCollection;
    public RelativeLayout rvMinePurse;
    public RelativeLayout rvMinePromotion;
    public RelativeLayout rvMineToken;
    public ImageView ivMineCertification;
    /**
     * Order-activity marker, shown when the order count in onMessageRead is above zero.
     */
    public TextView tvRedpoint;
    public ImageView ivMinePurse;
    public ImageView ivMinePromotion;
    public ImageView ivMineToken;
    /**
     * Fan-activity marker, shown when the fan count in onMessageRead is above zero.
     */
    public TextView tvMineFansMessage;
    public ImageView ivMineInvite;
    public ImageView ivMore;
    public ImageView ivMineOrder;
    public ImageView ivMineRelease;
    public LinearLayout llMineOther;
    public RelativeLayout rvMineUserinfo;
    public TextView tvMineUsername;
    /**
     * Message envelope; onMessageRead swaps it between the unread and plain icons, and the
     * logged-out reset sets the plain icon.
     */
    public ImageView ivMineMessage;
    public RelativeLayout rvMineApply;
    /**
     * Night-mode switch icon; initData, enableNightMode and disableNightMode set it from the
     * isNightMode flag.
     */
    public ImageView ivNightmode;
    public TextView tvMineAutograph;
    public ImageView ivMineApply;
    /**
     * Name row, visible only in the logged-in branch of updateUserInfo.
     */
    public RelativeLayout rvMineName;
    public TextView tvMineNoLogin;

}
