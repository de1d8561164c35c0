/*
 * Custom tile view that inflates a panel layout, binds its seven child views and turns presses on
 * the panel's button into a callback that carries the tile's day index. The constructor looks up
 * the children one by one and throws if any is missing. Once bound, the button starts disabled and
 * its clicks go through SoundEffectButtonClickHandler, which reads onItemClickListener at click
 * time.
 */
package app.artifact;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.melvanex.sudoku.kingdom.R;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

import java.util.Calendar;

import app.ui.binding.SoundEffectPanelBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Frame that inflates sound_effect_panel and binds its seven required child views.
 */
public final class ArtifactTileView2 extends FrameLayout {
    /**
     * Assigned once in the constructor, which throws before this assignment if a child is missing,
     * so every constructed view has a binding.
     */
    public final SoundEffectPanelBinding binding;

    /**
     * Passed to the click listener on each button press; each press reads the current value, so
     * the value can change after construction.
     */
    public int dayIndex;

    public boolean highlighted;

    public Calendar calendar;

    public Function1<? super Integer, Unit> onItemClickListener;

    /**
     * Unchecked cast from the stored wildcard type; returns null while no listener is set.
     */
    public final Function1<Integer, Unit> getOnItemClick() {
        return (Function1<Integer, Unit>) onItemClickListener;
    }

    public final void setOnItemClick(Function1<? super Integer, Unit> onItemClick) {
        onItemClickListener = onItemClick;
    }

    public ArtifactTileView2(Context context) {
        // Construction from code with no attributes and no default style.
        this(context, null, 0, 4);
    }

    // Bit 4 of mask means defStyleAttr was not given and 0 is used instead.
    public ArtifactTileView2(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Inflated with this view as the parent for layout params but not attached, then added
        // with addView. The layout root must be a FrameLayout, or the binding cast below throws
        // ClassCastException.
        View view = LayoutInflater.from(context).inflate(R.layout.sound_effect_panel, this, false);
        addView(view);
        // missingId always holds the ID being looked up next. Lookups run in the order artwork,
        // button, dateLabel, overlay, title, frame, highlight, so the error names the first absent
        // child.
        int missingId = R.id.artwork;
        ImageView artwork = ViewBindings.findChildViewById(view, R.id.artwork);
        if (artwork != null) {
            missingId = R.id.button;
            SoundEffectButton button = ViewBindings.findChildViewById(view, R.id.button);
            if (button != null) {
                missingId = R.id.dateLabel;
                TextView dateLabel = ViewBindings.findChildViewById(view, R.id.dateLabel);
                if (dateLabel != null) {
                    missingId = R.id.overlay;
                    ImageView overlay = ViewBindings.findChildViewById(view, R.id.overlay);
                    if (overlay != null) {
                        missingId = R.id.title;
                        TextView title = ViewBindings.findChildViewById(view, R.id.title);
                        if (title != null) {
                          missingId = R.id.frame;
                          ImageView frame = ViewBindings.findChildViewById(view, R.id.frame);
                          if (frame != null) {
                            missingId = R.id.highlight;
                            View highlight = ViewBindings.findChildViewById(view, R.id.highlight);
                            if (highlight != null) {
                            binding = new SoundEffectPanelBinding((FrameLayout) view, artwork, button, dateLabel, overlay, title, frame, highlight);

                            // The button stays disabled until other code enables it, so no click
                            // reaches the listener before then.
                            button.setEnabled(false);
                            button.setOnClick(new SoundEffectButtonClickHandler(this));
                            return;
                            }
                          }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that child's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
