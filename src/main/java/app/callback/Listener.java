/*
 * Callback contract receiving subscription, success value, error and completion signals.
 */
package app.callback;

import io.reactivex.disposables.Disposable;

public interface Listener<T> {
    void onComplete();

    void onSuccess(T data);

    void onSubscribe(Disposable d);

    void onError(Throwable e);
}
