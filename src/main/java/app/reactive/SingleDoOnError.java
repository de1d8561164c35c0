/*
 * Single operator that passes subscription and success straight through to the downstream
 * observer. On error, it first runs a side-effect consumer with the error and then forwards it.
 * Each subscription gets its own inner observer, which reads the consumer from its enclosing
 * instance.
 */
package app.reactive;

import io.reactivex.exceptions.CompositeException;

import io.reactivex.exceptions.Exceptions;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SingleDoOnError<T> extends Single<T> {

    public final SingleSource<T> source;

    public final Consumer<? super Throwable> onErrorAction;

    public SingleDoOnError(SingleSource<T> source, Consumer<? super Throwable> onErrorAction) {
        this.source = source;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new SingleDoOnError.OnErrorObserver(observer));
    }

    public final class OnErrorObserver implements SingleObserver<T> {

        public final SingleObserver<? super T> downstream;

        public OnErrorObserver(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            downstream.onSubscribe(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            Throwable ex = e;
            try {
                // The consumer receives the original error. If the consumer throws, throwIfFatal
                // rethrows fatal errors. Any other error is combined with the original into a
                // CompositeException, so downstream sees both.
                onErrorAction.accept(e);
            } catch (Throwable ex2) {
                Exceptions.throwIfFatal(ex2);
                ex = new CompositeException(e, ex2);
            }
            downstream.onError(ex);
        }
    }
}
