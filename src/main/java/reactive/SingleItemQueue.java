/*
 * Holds at most one value for a fused consumer, with its state read through get and lazySet.
 */
package reactive;

import rx.Observer;

public class SingleItemQueue<T> extends QueueStateBase<T> {
    public final Observer<? super T> downstream;
    public T value;

    public SingleItemQueue(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public final T poll() throws Exception {
        // The value is returned only while the state is 16; the state then becomes 32, so the next
        // poll returns null.
        if (get() != 16) {
            return null;
        }
        T item = this.value;
        this.value = null;
        lazySet(32);
        return item;
    }

    @Override
    public final int requestFusion(int qm) {
        // Only a request with bit 2 set is accepted; it sets state 8 and returns 2. Any other
        // request gets 0.
        if ((qm & 2) != 0) {
            lazySet(8);
            return 2;
        }
        return 0;
    }

    @Override
    public final void clear() {
        lazySet(32);
        this.value = null;
    }

    @Override
    public final boolean isEmpty() {
        return get() != 16;
    }
}
