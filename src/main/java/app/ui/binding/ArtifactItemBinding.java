/*
 * Holds direct references to the views of an artifact item layout, so callers need not look them
 * up again; getRoot returns the ConstraintLayout passed first. Constructor arguments are
 * positional and differ from the field order. icon1, icon2, label1, icon3, label2 and label3 fill
 * primaryIcon, secondaryIcon, titleLabel, gradeIcon, countLabel and levelLabel. Swapping two
 * arguments of the same type therefore compiles but binds the wrong view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class ArtifactItemBinding implements ViewBinding {
    @NonNull
    public final View divider;
    @NonNull
    public final View divider2;
    @NonNull
    public final ImageView primaryIcon;
    @NonNull
    public final ImageView secondaryIcon;
    @NonNull
    public final MaterialTextView titleLabel;
    @NonNull
    public final ImageView gradeIcon;
    @NonNull
    public final MaterialTextView countLabel;
    @NonNull
    public final MaterialTextView levelLabel;
    @NonNull
    public final ConstraintLayout root;

    public ArtifactItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView, @NonNull View divider,
                               @NonNull View divider2, @NonNull ImageView icon1, @NonNull ImageView icon2,
                               @NonNull MaterialTextView label1, @NonNull ImageView icon3, @NonNull MaterialTextView label2,
                               @NonNull MaterialTextView label3) {
        this.root = rootView;
        this.divider = divider;
        this.divider2 = divider2;
        this.primaryIcon = icon1;
        this.secondaryIcon = icon2;
        this.titleLabel = label1;
        this.gradeIcon = icon3;
        this.countLabel = label2;
        this.levelLabel = label3;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.root;
    }
}
