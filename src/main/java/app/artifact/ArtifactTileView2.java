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

/**
 * Frame that inflates sound_effect_panel and binds its five required child views.
 */
public final class ArtifactTileView2 extends FrameLayout {
    public final SoundEffectPanelBinding binding;

    public int dayIndex;

    public boolean highlighted;

    public Calendar calendar;

    public ga.l_2<? super Integer, w9.k_2> onItemClickListener;

    public final ga.l_2<Integer, w9.k_2> getOnItemClick() {
        return (ga.l_2<Integer, w9.k_2>) onItemClickListener;
    }

    public final void setOnItemClick(ga.l_2<? super Integer, w9.k_2> onItemClick) {
        onItemClickListener = onItemClick;
    }

    // Bit 4 of mask means defStyleAttr was not given and 0 is used instead.
    public ArtifactTileView2(Context context, AttributeSet attrs, int defStyleAttr, int mask) {
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr);
        // Inflated without attaching and then added explicitly, so the panel root becomes the
        // child added here.
        View view = LayoutInflater.from(context).inflate(R.layout.sound_effect_panel, this, false);
        addView(view);
        // missingId always holds the ID being looked up next. Lookups run in the order artwork,
        // button, dateLabel, overlay, title, so the error names the first absent child.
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
                            binding = new SoundEffectPanelBinding((FrameLayout) view, artwork, button, dateLabel, overlay, title);
                            
                            // The button starts disabled. Its handler reads dayIndex only on
                            // click, so a dayIndex set later still takes effect.
                            button.setEnabled(false);
                            button.setOnClick(new SoundEffectButtonClickHandler(this));
                            return;
                        }
                    }
                }
            }
        }
        // Any absent child aborts construction with a NullPointerException that names its
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
