/*
 * Runs one request by wrapping the callback in a ProgressObserver built with the loading and
 * cancelable flags, then applying the caller's transformer. It subscribes and unsubscribes on the
 * io scheduler and delivers results on the Android main thread. Because observeOn comes after
 * compose, the operators the transformer adds run before the switch, and only the observer's
 * callbacks reach the main thread.
 */
package app.api.base;

import android.content.Context;

import app.api.callback.ProgressObserver;
import app.api.callback.ResponseCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RequestExecutor<T> {
    public void execute(
            final Context context,
            final Observable observable,
            final ResponseCallback<T> callback,
            final ObservableTransformer<T, T> transformer,
            final boolean isShowLoading,
            final boolean isCancelable) {
        final ProgressObserver<T> observer = new ProgressObserver<>(
                context, callback, isShowLoading, isCancelable);
        observable
                .compose(transformer)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
