/*
 * Stateless payment and sharing wrappers. Each method takes a params map, builds the matching
 * request on the API from ApiClient.getInstance(), and passes it to the inherited execute with the
 * callback, lifecycle and the two flags. Only payCallback branches, choosing an endpoint from an
 * int type. Every other method calls exactly one endpoint. None reads or alters params, so the
 * caller owns the key names and values sent.
 */
package app.api.request;

import android.content.Context;

import app.api.base.RequestExecutor;
import app.api.callback.ResponseCallback;
import app.network.ApiClient;

import java.util.HashMap;

import okhttp3.MultipartBody;

/**
 * Payment requests: a file upload through uploadPictures, eight plain calls, and a type switch between wechatpayCallBack and
 * paybacks.
 */
public class CommunityRequest<T> extends RequestExecutor {
    public void uploadPictures(Context context, MultipartBody.Part file, HashMap<String, String> params,
                                boolean isShowLoading, boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        // Same call as AvatarUploadRequest.uploadPictures and CommentRequest.uploadPictures; the caller builds the file part.
        this.execute(context, ApiClient.getInstance().getApi().uploadPictures(file, params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * The argument order differs from execute: here the flags come before lifecycle and callback,
     * while execute takes callback, lifecycle, then isShowLoading and isCancelable.
     */
    public void postaliUserData(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().postaliUserData(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * balancepay forwards params untouched; nothing here adds defaults or checks for required keys
     * before the request is built.
     */
    public void balancepay(Context context, HashMap<String, String> params, boolean isShowLoading,
                                boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().balancepay(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * T only types the lifecycle transformer; no value of type T is created or read anywhere in
     * this class.
     */
    public void getShare(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getShare(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * gotopay, gowechatpay, topay and getwechatpay are four separate API methods with
     * near-identical names. When changing one, check the called name rather than the wrapper name.
     */
    public void gotopay(Context context, HashMap<String, String> params, boolean isShowLoading,
                                boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().gotopay(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * gowechatpay builds its request the same way as gotopay but on its own endpoint.
     */
    public void gowechatpay(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().gowechatpay(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * topay is a plain forward; its flags reach execute in the order they arrive.
     */
    public void topay(Context context, HashMap<String, String> params, boolean isShowLoading,
                               boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                               ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().topay(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * getwechatpay differs from gowechatpay only in the API method it calls.
     */
    public void getwechatpay(Context context, HashMap<String, String> params, boolean isShowLoading,
                                 boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                 ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().getwechatpay(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * An empty params map is still sent, since nothing here checks its size.
     */
    public void withdrawal(Context context, HashMap<String, String> params, boolean isShowLoading,
                                boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        this.execute(context, ApiClient.getInstance().getApi().withdrawal(params), callback, lifecycle,
                isShowLoading, isCancelable);
    }

    /**
     * type 1 calls wechatpayCallBack and type 2 calls paybacks. Any other value sends nothing, so the callback is not
     * invoked from here.
     */
    public void payCallback(Context context, HashMap<String, String> params, int type,
                                boolean isShowLoading, boolean isCancelable, io.reactivex.ObservableTransformer<T, T> lifecycle,
                                ResponseCallback callback) {
        // Compare ListQueryRequest.cancelAttitude, which sends every type other than 1 to newsdeleteattitude instead of dropping it.
        if (type == 1) {
            // wechatpayCallBack receives the same params map the caller passed; only the endpoint
            // depends on type.
            this.execute(context, ApiClient.getInstance().getApi().wechatpayCallBack(params), callback, lifecycle,
                    isShowLoading, isCancelable);
        } else if (type == 2) {
            // A new type value needs its own else-if here; without one, execute is never reached
            // for it and the caller's callback stays silent.
            this.execute(context, ApiClient.getInstance().getApi().paybacks(params), callback, lifecycle,
                    isShowLoading, isCancelable);
        }
    }
}
