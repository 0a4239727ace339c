/*
 * Runs one Alipay payment off the calling thread and hands the result map to PayHelper's handler
 * as message 1001.
 */
package app.util;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayRunnable implements Runnable {

    public final PayHelper helper;

    public final String orderInfo;

    public PayRunnable(PayHelper helper, String orderInfo) {
        this.helper = helper;
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        // Reads the static PayHelper.activity, so PayHelper.getInstance must already have been
        // called with an Activity.
        PayTask alipay = new PayTask(PayHelper.activity);

        /**
         * 9000	订单支付成功
         * 8000	正在处理中
         * 4000	订单支付失败
         * 5000	重复请求
         * 6001	用户中途取消
         * 6002	网络连接出错
         * 6004	支付结果未知
         **/

        Map<String, String> result = alipay.payV2(orderInfo, true);

        Message msg = new Message();

        msg.what = 1001;

        msg.obj = result;

        helper.handler.sendMessage(msg);
    }

}
