package app.api.base;

import android.content.Context;

import app.api.callback.ProgressObserver;
import app.api.callback.ResponseCallback;

import f.b.k;
import f.b.q;
import f.b.e0.b_2;
import f.b.w.b.a_2;

/**
 * Subscribes a ProgressObserver to the observable; the observer carries the callback and the
 * loading and cancel flags.
 */
public class RequestExecutor<T> {
    public void execute(
            final Context context,
            final k observable,
            final ResponseCallback<T> callback,
            final q<T, T> transformer,
            final boolean isShowLoading,
            final boolean isCancelable) {
        final ProgressObserver<T> observer = new ProgressObserver<>(
                context, callback, isShowLoading, isCancelable);
        // The caller's transformer is composed first, and then threading is set. Each call creates
        // a new observer.
        observable
                .compose(transformer)
                .subscribeOn(b_2.b())
                .unsubscribeOn(b_2.b())
                .observeOn(a_2.a())
                .subscribe(observer);
    }
}
