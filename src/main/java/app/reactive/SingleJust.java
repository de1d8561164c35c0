package app.reactive;

import y8.p_2;
import y8.q_2;

public final class SingleJust<T> extends p_2<T> {

    public final T value;

    public SingleJust(T value) {
        this.value = value;
    }

    @Override
    public void d(q_2<? super T> observer) {
        // b is signalled before onSuccess, and the value is delivered synchronously during
        // subscription.
        observer.b(d9.c_2.INSTANCE);
        observer.onSuccess(value);
    }
}
