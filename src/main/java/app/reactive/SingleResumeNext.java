/*
 * Single operator that subscribes to a source and, if that source fails, asks resumeFunction for a
 * fallback source and continues with it. Downstream therefore gets either the original success or
 * the fallback's outcome. ResumeNextObserver serves as the upstream observer and as the object
 * handed downstream, and it passes itself to the fallback's f_2 observer as well.
 */
package app.reactive;

import reactive.f_2;

import io.reactivex.exceptions.CompositeException;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import app.util.m_2;

import y8.p_2;
import y8.q_2;
import y8.r_2;

public final class SingleResumeNext<T> extends p_2<T> {

    public final r_2<? extends T> source;
    public final c9.c_2<? super Throwable, ? extends r_2<? extends T>> resumeFunction;

    public SingleResumeNext(r_2<? extends T> source, c9.c_2<? super Throwable, ? extends r_2<? extends T>> resumeFunction) {
        this.source = source;
        this.resumeFunction = resumeFunction;
    }

    @Override
    public void d(q_2<? super T> observer) {
        source.a(new ResumeNextObserver<T>(observer, resumeFunction));
    }

    public static final class ResumeNextObserver<T>
            extends AtomicReference<a9.b_2> implements q_2<T>, a9.b_2 {

        public final q_2<? super T> downstream;
        public final c9.c_2<? super Throwable, ? extends r_2<? extends T>> resumeFunction;

        public ResumeNextObserver(q_2<? super T> downstream, c9.c_2<? super Throwable, ? extends r_2<? extends T>> resumeFunction) {
            this.downstream = downstream;
            this.resumeFunction = resumeFunction;
        }

        @Override
        public void b(a9.b_2 d) {
            if (d9.b_2.e(this, d)) {
                // Downstream receives this observer rather than d, so disposing goes through
                // dispose() below, and this happens only when d9.b_2.e accepts d.
                downstream.b(this);
            }
        }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            r_2 source;

            try {
                // A null fallback makes requireNonNull throw inside the try. Like an exception
                // from resumeFunction, it reaches downstream as a CompositeException of the
                // original error and the new one.
                Object next = resumeFunction.apply(e);
                Objects.requireNonNull(next, "The nextFunction returned a null SingleSource.");
                source = (r_2) next;
            } catch (Throwable ex) {
                m_2.m(ex);
                downstream.onError(new CompositeException(e, ex));
                return;
            }

            // Switches to the fallback source, which reuses this disposable slot
            source.a(new f_2<>(this, downstream));
        }

        @Override
        public void dispose() {
            d9.b_2.a(this);
        }

    }
}
