/*
 * Declares the payment presenter contract bound to PayView. It covers balance pay, WeChat pay,
 * Topay and Gotopay, sharing, Alipay user data, proof upload, withdrawal and a pay callback.
 */
package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;
import okhttp3.MultipartBody;

public abstract class PayPresenter extends BasePresenter<PayView>{

    /**
     * Unlike most presenters in this package, these methods take isRefresh and isLoadMore flags
     * rather than isShowLoading and isShowFileView.
     */
    public abstract void requestBalancePay(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestWechatPay(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestTopay(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestGoWechatPay(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestGotopay(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestShare(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestAliUserData(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    /**
     * 图片
     */
    public abstract void uploadPayProof(MultipartBody.Part multipartBody, HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);

    public abstract void requestWithdrawal(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    /**
     * This is the only method here with an extra int type argument, which sits between the map and
     * the two flags.
     */
    public abstract void requestPayCallback(HashMap<String, String> map, int type, boolean isRefresh, boolean isLoadMore);
}
