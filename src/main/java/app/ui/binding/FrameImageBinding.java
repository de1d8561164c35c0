/*
 * Binds a FrameLayout root and two image views, and getRoot narrows its return type to
 * FrameLayout. The second argument, holder, is stored as homeBackgroundDark and the third as
 * image, so the argument order matters.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FrameImageBinding implements ViewBinding {
    @NonNull
    public final ImageView image;

    public final ImageView homeBackgroundDark;
    @NonNull
    public final FrameLayout rootView;

    public FrameImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView holder,
                             @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
        this.homeBackgroundDark = holder;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
