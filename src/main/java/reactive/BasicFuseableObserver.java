/*
 * Base for RxJava operators that sit between an upstream source and a downstream observer and may
 * take part in queue fusion. onSubscribe stores the upstream, keeps it as a queue when it offers
 * one, and then hands this object downstream. Downstream then disposes, clears and requests fusion
 * through this object. The done flag lets only the first terminal event through; a later error
 * goes to the global RxJavaPlugins handler.
 */
package reactive;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import io.reactivex.internal.fuseable.QueueDisposable;
import io.reactivex.internal.fuseable.QueueFuseable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Observer;

public abstract class BasicFuseableObserver<T, R> implements Observer<T>, QueueDisposable<R> {
    public final Observer<? super R> downstream;
    public boolean done;
    public int fusionMode;
    public QueueDisposable<T> queue;
    public Disposable upstream;

    public BasicFuseableObserver(Observer<? super R> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final void onSubscribe(Disposable d) {
        // validate refuses a second subscription: it disposes the new Disposable, reports it, and
        // keeps the first.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            if (d instanceof QueueDisposable) {
                this.queue = (QueueDisposable) d;
            }
            this.downstream.onSubscribe(this);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        this.downstream.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (this.done) {
            RxJavaPlugins.onError(t);
            return;
        }
        this.done = true;
        this.downstream.onError(t);
    }

    @Override
    public void dispose() {
        this.upstream.dispose();
    }

    /**
     * The queue is null unless upstream was a QueueDisposable, so clear and isEmpty depend on
     * fusion having been set up.
     */
    @Override
    public void clear() {
        QueueDisposable<T> queueFuseable = this.queue;
        queueFuseable.clear();
    }

    @Override
    public boolean isEmpty() {
        QueueDisposable<T> queueFuseable = this.queue;
        return queueFuseable.isEmpty();
    }

    @Override
    public final boolean offer(R value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    // Passes the fusion request on to the upstream queue unless mode bit 4 is set.
    public final int requestUpstreamFusion(int mode) {
        QueueFuseable fuseable = this.queue;
        // A result of 0 means no fusion and leaves fusionMode unchanged.
        if (fuseable != null && (mode & 4) == 0) {
            int m = fuseable.requestFusion(mode);
            if (m != 0) {
                this.fusionMode = m;
            }
            return m;
        }
        return 0;
    }
}
