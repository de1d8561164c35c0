package app.callback;

/**
 * Receives an asynchronous source's subscription, results, completion and error.
 */
public interface Listener<T> {
    void onComplete();

    void onSuccess(T data);

    void onSubscribe(PathAnimatorUpdateListener d);

    void onError(Throwable e);
}
