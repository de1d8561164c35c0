package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding for an artifact row with three icons, three labels and two dividers. All fields are
 * final and non-null, assigned once in the constructor.
 */
public final class ArtifactItemBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView icon1;
    @NonNull
    public final ImageView icon2;
    @NonNull
    public final MaterialTextView label1;
    @NonNull
    public final ImageView icon3;
    @NonNull
    public final MaterialTextView label2;
    @NonNull
    public final MaterialTextView label3;
    @NonNull
    public final ConstraintLayout rootView;

    public ArtifactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull View divider,
                               @NonNull View divider2, @NonNull ImageView icon1, @NonNull ImageView icon2,
                               @NonNull MaterialTextView label1, @NonNull ImageView icon3, @NonNull MaterialTextView label2,
                               @NonNull MaterialTextView label3) {
        this.rootView = rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.label1 = label1;
        this.icon3 = icon3;
        this.label2 = label2;
        this.label3 = label3;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constraint layout given as rootView; this is the view callers attach, not
        // any of the icons or labels.
        return this.rootView;
    }
}
