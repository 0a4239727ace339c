/*
 * Adapts an RxJava Observer to a ResponseCallback and can show a loading dialog for the request.
 * onSubscribe keeps the Disposable and posts a show message, and onNext forwards each item.
 * onComplete and onError post a dismiss; onError also maps the throwable to a ResponeException and
 * shows a toast. dismissLoading clears the handler after its first dismiss, so later calls post
 * nothing more. cancelRequest is reached from the dialog's cancel; it hides the dialog and
 * disposes the subscription.
 */
package app.api.callback;

import android.content.Context;

import com.google.gson.JsonSyntaxException;
import com.ixleto.preread.network.ApiException;
import com.ixleto.preread.utils.ExceptionHandle;
import com.ixleto.preread.utils.ExceptionHandle.ResponeException;

import app.util.LogUtil;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

public class ProgressObserver<T> implements Observer<T>, Cancelable {

    /**
     * Null when no loading was asked for, and set back to null after the first dismiss.
     */
    public LoadingHandler loadingHandler;
    public Disposable disposable;
    public ResponseCallback callback;

    public ProgressObserver(Context context, ResponseCallback callback, boolean showLoading, boolean cancelable) {
        this.callback = callback;
        if (showLoading) {
            this.loadingHandler = new LoadingHandler(context, this, cancelable);
        }
    }

    public final void dismissLoading() {
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(2).sendToTarget();
            // Clearing it turns any later call, from cancelRequest, onComplete or onError, into a
            // no-op.
            loadingHandler = null;
        }
    }

    public void cancelRequest() {
        LogUtil.logError("ProgressObserver____ ", "requestCancel: ");
        ToastUtils.showShort("取消请求");
        /**取消加载动画*/
        dismissLoading();
        // Needs onSubscribe to have run first, since disposable is only set there.
        if (!disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
        LogUtil.logError("ProgressObserver____ ","onComplete: ");

    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        LogUtil.logError("ProgressObserver____ ", "onError: "+e);
        // Every error reaches the callback: a ResponeException as it is, any other one (a server
        // code, a timeout, no network, an HTTP error) as ExceptionHandle.handle makes it.
        if (e instanceof ResponeException) {
            /*包装后的错误码*/
            callback.onError((ResponeException) e);
        }else if (e instanceof ApiException) {
            /*原始错误码*/
            int errorCode =((ApiException) e).getmErrorCode();
            // Only code 203 is passed on as it is; any other server code, e.g. 500, is reported as
            // 1000.
            if (errorCode != 203) {
                callback.onError( new ResponeException(e,1000));
            }else {
                callback.onError( new ResponeException(e,203));
            }
        } else {
            callback.onError(ExceptionHandle.handle(e));
        }

        // Independent of the callback branch above, so every error reaches exactly one toast.
        if (e instanceof JsonSyntaxException) {
            ToastUtils.showShort("Json数据异常");
        }else if (e instanceof UnknownHostException) {
            ToastUtils.showShort("请打开网络");

        }else if (e instanceof SocketTimeoutException) {
            ToastUtils.showShort("请求超时");

        } else if (e instanceof ConnectException) {
            ToastUtils.showShort("连接失败");
        } else if (e instanceof HttpException) {
            ToastUtils.showShort("请求超时");
        }else {
            ToastUtils.showShort(e.getMessage());
        }


    }

    @Override
    public void onNext(T t) {
        LogUtil.logError("ProgressObserver____ " ,"onNext: "+t.toString());
        // The callback field is a raw type, so the item is handed over without a type check.
        callback.onNext(t);
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        LogUtil.logError("ProgressObserver____ " , "onSubscribe: ");

        // Nothing is shown if no loading was asked for or the loading was already dismissed.
        if (loadingHandler != null) {
            loadingHandler.obtainMessage(1).sendToTarget();
        }
    }

}
