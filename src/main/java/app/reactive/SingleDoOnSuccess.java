package app.reactive;

import app.util.m_2;

import y8.p_2;
import y8.q_2;
import y8.r_2;

/**
 * Runs a side action on success only. Errors pass straight through without running it.
 */
public final class SingleDoOnSuccess<T> extends p_2<T> {

    public final r_2<T> source;

    public final c9.b_2<? super T> onSuccessAction;

    public SingleDoOnSuccess(r_2<T> source, c9.b_2<? super T> onSuccessAction) {
        this.source = source;
        this.onSuccessAction = onSuccessAction;
    }

    @Override
    public void d(final q_2<? super T> observer) {
        source.a(new SingleDoOnSuccess.OnSuccessObserver(observer));
    }

    public final class OnSuccessObserver implements q_2<T> {
        public final q_2<? super T> downstream;

        public OnSuccessObserver(q_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void b(a9.b_2 d) {
            downstream.b(d);
        }

        @Override
        public void onSuccess(T value) {
            // The action runs before the value is forwarded. If it throws, downstream receives
            // that exception through onError, and onSuccess is not called for this value.
            try {
                onSuccessAction.accept(value);
            } catch (Throwable ex) {
                m_2.m(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
