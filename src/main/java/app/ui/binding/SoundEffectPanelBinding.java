package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * One artifact tile (R.layout.sound_effect_panel): the card button, the day label, the month's
 * frame and the day's piece, a placeholder for pieces not acquired yet, and the highlight and
 * overlay the acquisition animation switches.
 */
public final class SoundEffectPanelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView pageImageView;

  @NonNull
  public final SoundEffectButton itemCard;

  @NonNull
  public final TextView dayTextView;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final TextView placeholderView;

  @NonNull
  public final ImageView frameImageView;

  @NonNull
  public final View highlightView;

  /**
   * Arguments in the order ArtifactTileView2 looks them up: artwork, button, dateLabel, overlay,
   * title, frame, highlight.
   */
  public SoundEffectPanelBinding(@NonNull FrameLayout rootView, @NonNull ImageView artwork,
      @NonNull SoundEffectButton button, @NonNull TextView dateLabel,
      @NonNull ImageView overlay, @NonNull TextView title, @NonNull ImageView frame,
      @NonNull View highlight) {
    this.rootView = rootView;
    this.pageImageView = artwork;
    this.itemCard = button;
    this.dayTextView = dateLabel;
    this.overlayView = overlay;
    this.placeholderView = title;
    this.frameImageView = frame;
    this.highlightView = highlight;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
