/*
 * Binds a stat row: a material text label and an icon under a ConstraintLayout root, which getRoot
 * returns. The constructor takes the label before the icon, the reverse of the field order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

public final class StatRowBinding implements ViewBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final MaterialTextView label;
    @NonNull
    public final ConstraintLayout rootView;

    public StatRowBinding(@NonNull ConstraintLayout rootView,
                          @NonNull MaterialTextView label, @NonNull ImageView icon) {
        this.rootView = rootView;
        this.label = label;
        this.icon = icon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
