/*
 * Passes a Single's success or error straight to another observer, but puts the incoming
 * Disposable into a shared AtomicReference instead of forwarding onSubscribe. The owner of that
 * reference can then cancel the current source. replace swaps in the new Disposable without
 * disposing the previous one, and disposes the new one at once if the reference is already
 * disposed.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.SingleObserver;

public final class SingleDelegateObserver<T> implements SingleObserver<T> {
    public final SingleObserver<? super T> downstream;
    public final AtomicReference<Disposable> target;

    public SingleDelegateObserver(AtomicReference<Disposable> target, SingleObserver<? super T> downstream) {
        this.target = target;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.replace(this.target, d);
    }

    @Override
    public void onError(Throwable t) {
        this.downstream.onError(t);
    }

    @Override
    public void onSuccess(T value) {
        this.downstream.onSuccess(value);
    }
}
