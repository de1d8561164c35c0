/*
 * Holds a ConstraintLayout status card with a title, a footer, an avatar, a Lottie animation, five
 * icons, two MaterialCardViews and two MaterialTextViews. All fourteen views come in through the
 * constructor and are read from public final fields, and getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class StatusCardBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView footer;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final ImageView fifthIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final MaterialCardView firstCard;

  @NonNull
  public final MaterialCardView secondCard;

  @NonNull
  public final MaterialTextView firstText;

  @NonNull
  public final MaterialTextView secondText;

  /**
   * Argument names do not carry over to fields. The firstIcon and secondIcon arguments become
   * fourthIcon and fifthIcon, while actionContinue, actionUndo and actionMistakes fill firstIcon,
   * secondIcon and thirdIcon. statusTitle becomes title, avatarIcon becomes avatar, thirdAnimation
   * becomes animation and description becomes footer. Pass views by position, not by name.
   */
  public StatusCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView statusTitle,
      @NonNull ImageView avatarIcon, @NonNull LottieAnimationView thirdAnimation,
      @NonNull ImageView actionContinue, @NonNull ImageView actionUndo,
      @NonNull ImageView actionMistakes, @NonNull MaterialCardView firstCard,
      @NonNull MaterialCardView secondCard, @NonNull MaterialTextView firstText,
      @NonNull MaterialTextView secondText, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull TextView description) {
    this.root = rootView;
    this.title = statusTitle;
    this.avatar = avatarIcon;
    this.animation = thirdAnimation;
    this.firstIcon = actionContinue;
    this.secondIcon = actionUndo;
    this.thirdIcon = actionMistakes;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstText = firstText;
    this.secondText = secondText;
    this.fourthIcon = firstIcon;
    this.fifthIcon = secondIcon;
    this.footer = description;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
