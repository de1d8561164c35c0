package app.reactive;

import io.reactivex.exceptions.CompositeException;

import app.util.m_2;

import y8.p_2;
import y8.q_2;
import y8.r_2;

/**
 * Runs a side action when an error arrives, then forwards the error. Subscription and success pass
 * through untouched.
 */
public final class SingleDoOnError<T> extends p_2<T> {

    public final r_2<T> source;

    public final c9.b_2<? super Throwable> onErrorAction;

    public SingleDoOnError(r_2<T> source, c9.b_2<? super Throwable> onErrorAction) {
        this.source = source;
        this.onErrorAction = onErrorAction;
    }

    @Override
    public void d(q_2<? super T> observer) {
        source.a(new SingleDoOnError.OnErrorObserver(observer));
    }

    public final class OnErrorObserver implements q_2<T> {

        public final q_2<? super T> downstream;

        public OnErrorObserver(q_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void b(a9.b_2 d) {
            downstream.b(d);
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            // If the action itself throws, downstream gets a CompositeException with the original
            // error first and the action's error second, so neither is lost.
            Throwable ex = e;
            try {
                onErrorAction.accept(e);
            } catch (Throwable ex2) {
                m_2.m(ex2);
                ex = new CompositeException(e, ex2);
            }
            downstream.onError(ex);
        }
    }
}
