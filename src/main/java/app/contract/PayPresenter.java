package app.contract;

import app.api.base.BasePresenter;
import java.util.HashMap;
import okhttp3.MultipartBody;

/**
 * Every request here takes isRefresh and isLoadMore, where the other presenters take isShowLoading
 * and isShowFileView in the same positions.
 */
public abstract class PayPresenter extends BasePresenter<PayView>{

    public abstract void requestPayRefund(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestPayDetail(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestPayHistory(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestPayQuery(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestPayConfirm(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestPayStatus(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    public abstract void requestPayCancel(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    /**
     * 图片
     */
    public abstract void uploadPayProof(MultipartBody.Part multipartBody, HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);

    public abstract void requestPay(HashMap<String, String> map, boolean isRefresh, boolean isLoadMore);
    /**
     * Adds an int type ahead of the two flags, so callers must keep that argument order.
     */
    public abstract void requestPayWithType(HashMap<String, String> map, int type, boolean isRefresh, boolean isLoadMore);
}
