/*
 * Bundles the views of a card row: a MaterialCardView root, a LinearLayout, a horizontal scroll
 * view, a second card and a sound-effect action button. The constructor only copies references,
 * and getRoot returns the outer card so the row can be attached as one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

public final class CardScrollRowBinding implements ViewBinding {
  @NonNull
  public final SoundEffectButton actionButton;

  @NonNull
  public final MaterialCardView rootCard;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final MaterialCardView secondaryCard;

  /**
   * Match arguments by name, not by type: the first MaterialCardView becomes the root and the
   * second becomes secondaryCard.
   */
  public CardScrollRowBinding(@NonNull MaterialCardView rootCard, @NonNull LinearLayout container,
      @NonNull SoundEffectButton actionButton, @NonNull MaterialCardView secondaryCard,
      @NonNull HorizontalScrollView scrollView) {
    this.rootCard = rootCard;
    this.container = container;
    this.actionButton = actionButton;
    this.secondaryCard = secondaryCard;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootCard;
  }

}
