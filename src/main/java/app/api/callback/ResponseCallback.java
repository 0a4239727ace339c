/*
 * Receives each result item, or an error already wrapped as ResponeException.
 */
package app.api.callback;

import com.ixleto.preread.utils.ExceptionHandle.ResponeException;

public interface ResponseCallback<T> {
    void onNext(T t);
    void onError(ResponeException e);
}
