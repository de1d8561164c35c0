/*
 * A Completable observer with no callbacks of its own. It stores the upstream Disposable once and
 * marks itself disposed on either terminal event. There is no error callback, so an error is
 * wrapped in OnErrorNotImplementedException and sent to the global RxPlugins handler.
 */
package reactive;

import io.reactivex.exceptions.OnErrorNotImplementedException;

import java.util.concurrent.atomic.AtomicReference;

import disposables.Disposable;

import disposal.DisposableHelper;

import plugins.RxPlugins;

import rx.CompletableObserver;

public final class CallbackObserver extends AtomicReference<Disposable> implements CompletableObserver, Disposable {
    @Override
    public void onComplete() {
        lazySet(DisposableHelper.DISPOSED);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onError(Throwable e) {
        lazySet(DisposableHelper.DISPOSED);
        RxPlugins.onError(new OnErrorNotImplementedException(e));
    }
}
