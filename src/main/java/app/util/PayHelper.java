/*
 * Starts WeChat or Alipay payments and turns Alipay results into ListenerManager notifications
 * plus toasts. Payment type 1 builds a WeChat PayReq from a WechatPayBean.DataBean and sends it
 * through the WeChat SDK. Type 2 runs a PayRunnable on a new thread, which posts Alipay's result
 * map back to handler as message 1001. The latest Context and Activity live in static fields that
 * PayRunnable reads, so getInstance must be called with an Activity before paying.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.ixleto.preread.app.MyApp;
import com.ixleto.preread.app.common.ToastUtils;
import com.ixleto.preread.bean.WechatPayBean;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayHelper {
    public static PayHelper instance;
    public static Context context;
    public static Activity activity;

    /**
     * Each call replaces the stored context and activity, even on an existing instance. Because of
     * the cast, a context that is not an Activity throws ClassCastException.
     */
    public static PayHelper getInstance(Context context) {
        if (instance == null) {
            instance = new PayHelper();
        }
        instance.context = context;
        instance.activity = (Activity) instance.context;
        return instance;
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1001: {
                    Map<String, String> map = (Map<String, String>) msg.obj;
                    String status = null;
                    String result = null;
                    String memo = null;
                    if (map != null) {
                        for (String key : map.keySet()) {
                            if (TextUtils.equals(key, "resultStatus")) {
                                status = map.get(key);
                            } else if (TextUtils.equals(key, "result")) {
                                result = map.get(key);
                            } else if (TextUtils.equals(key, "memo")) {
                                memo = map.get(key);
                            }
                        }
                    }
                    // Each status code maps to one listener call. 9000 means success, 6001 means
                    // cancel with no toast, and the others mean failure with a matching toast. The
                    // String switch needs a status; a null one throws NullPointerException.
                    switch (status) {
                        case "9000": {
                            ListenerManager.getInstance(MyApp.context).notifySuccess();
                            showToast("支付成功");
                            break;
                        }
                        case "8000": {
                            ListenerManager.getInstance(MyApp.context).notifyFailure();
                            ToastUtils.show("正在处理中");
                            break;
                        }
                        case "4000": {
                            ListenerManager.getInstance(MyApp.context).notifyFailure();
                            ToastUtils.show("支付失败");
                            break;
                        }
                        case "5000": {
                            ListenerManager.getInstance(MyApp.context).notifyFailure();
                            ToastUtils.show("重复请求");
                            break;
                        }
                        case "6001": {
                            ListenerManager.getInstance(MyApp.context).notifyCancel();
                            break;
                        }
                        case "6002": {
                            ListenerManager.getInstance(MyApp.context).notifyFailure();
                            ToastUtils.show("网络连接错误");
                            break;
                        }
                        case "6004": {
                            ListenerManager.getInstance(MyApp.context).notifyFailure();
                            ToastUtils.show("支付结果未知");
                            break;
                        }
                        default: {
                            // Passes the stored context here rather than MyApp.context.
                            // ListenerManager ignores the argument, so the shared listener list is
                            // the same either way.
                            ListenerManager.getInstance(context).notifyFailure();
                            ToastUtils.show("其他支付错误");
                            break;
                        }
                    }

                    break;
                }
            }
        }
    };

    /**
     * payType:支付的类型：1：微信 2:支付宝
     */
    public void pay(int payType, Object object) {
        // Any payType other than 1 or 2 does nothing. For type 1 the object must be a
        // WechatPayBean.DataBean, and for type 2 a String, or the cast throws ClassCastException.
        if (payType == 1) {
            // 微信支付
            WechatPayBean.DataBean result = (WechatPayBean.DataBean) object;
            IWXAPI api = WXAPIFactory.createWXAPI(MyApp.context, "YOUR_WECHAT_APP_ID", false);
            api.registerApp("YOUR_WECHAT_APP_ID");
            boolean isPaySupported = api.isWXAppInstalled();
            // Without WeChat installed, the user gets a toast and no request is sent.
            if (!isPaySupported) {
                ToastUtils.show("你没有安装微信");
                return;
            }
            PayReq payReq = new PayReq();
            payReq.appId = result.getAppid();
            payReq.partnerId = result.getPartnerid();
            payReq.prepayId = result.getPrepayid();
            payReq.packageValue = "Sign=WXPay";
            payReq.nonceStr = result.getNoncestr();
            payReq.timeStamp = result.getTimestamp();
            payReq.sign = result.getSign();
            api.sendReq(payReq);
        } else if (payType == 2) {
            //支付宝支付
            String orderInfo = (String) object;

            // Alipay's payV2 waits for the payment to finish, so it runs on its own thread and
            // reports back through handler instead of returning here.
            Runnable payRunnable = new PayRunnable(this, orderInfo);

            new Thread(payRunnable).start();

        }
    }

    public static void showToast(String s) {
        ToastUtils.show(s);
    }

}
