/*
 * Keeps direct references to nine views of one layout so callers can reach them without looking
 * them up. The constructor stores each argument in a public final field, and getRoot returns the
 * outer FrameLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton;

/**
 * View-binding holder for a tutorial page (fragment_tutorial): its card, background and rule
 * images, two buttons and two texts. It sets no state on any of them.
 */
public final class DailyChallengeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout challengeContainer;

  @NonNull
  public final SoundEffectButton claimButton;

  @NonNull
  public final MaterialCardView challengeCard;

  @NonNull
  public final AppCompatImageView backgroundImage;

  @NonNull
  public final AppCompatImageView bgRule;

  @NonNull
  public final SoundEffectButton skipButton;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final MaterialTextView rewardText;

  /**
   * Arguments are stored by position, not by name. The fourth argument, completeCard, becomes
   * challengeCard; challengeIcon becomes backgroundImage, challengeBadge becomes bgRule,
   * primaryButton becomes skipButton, secondaryText becomes descriptionText and statusText becomes
   * rewardText. A caller must therefore pass the views in exactly this order.
   */
  public DailyChallengeBinding(@NonNull FrameLayout rootLayout,
      @NonNull FrameLayout challengeContainer, @NonNull SoundEffectButton claimButton,
      @NonNull MaterialCardView completeCard, @NonNull AppCompatImageView challengeIcon,
      @NonNull AppCompatImageView challengeBadge, @NonNull SoundEffectButton primaryButton,
      @NonNull MaterialTextView secondaryText, @NonNull MaterialTextView statusText) {
    this.rootLayout = rootLayout;
    this.challengeContainer = challengeContainer;
    this.claimButton = claimButton;
    this.challengeCard = completeCard;
    this.backgroundImage = challengeIcon;
    this.bgRule = challengeBadge;
    this.skipButton = primaryButton;
    this.descriptionText = secondaryText;
    this.rewardText = statusText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same FrameLayout that was passed as the first constructor argument, which is the
    // view a caller adds to its hierarchy.
    return rootLayout;
  }
}
