package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

/**
 * View-binding holder for the hint dialog. It only holds view references, so nothing here updates
 * a view by itself.
 */
public final class HintDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerIcon;

  @NonNull
  public final AppCompatImageView coinIcon;

  /**
   * This is a ConstraintLayout Group, so its visibility is applied to every view it references. A
   * visibility set directly on a member can be overridden by the group on the next layout update.
   */
  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView crownIcon;

  @NonNull
  public final AppCompatImageView gemIcon;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatImageView keyIcon;

  @NonNull
  public final AppCompatImageView medalIcon;

  @NonNull
  public final AppCompatImageView leftIcon;

  @NonNull
  public final AppCompatImageView swordIcon;

  @NonNull
  public final AppCompatImageView starOne;

  @NonNull
  public final AppCompatImageView ribbonIcon;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView shieldIcon;

  @NonNull
  public final AppCompatImageView starTwo;

  /**
   * firstGroup through fourthGroup and bottomGroup behave the same way. Showing or hiding content
   * through a group changes all of its members together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final Group fourthGroup;

  @NonNull
  public final LottieAnimationView confettiAnimation;

  @NonNull
  public final AppCompatImageView starThree;

  @NonNull
  public final AppCompatImageView titleIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final Group bottomGroup;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  public HintDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerIcon, @NonNull AppCompatImageView bookIcon,
      @NonNull AppCompatImageView coinIcon, @NonNull Group contentGroup,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView crownIcon,
      @NonNull AppCompatImageView gemIcon, @NonNull AppCompatImageView footerIcon,
      @NonNull AppCompatImageView keyIcon, @NonNull AppCompatImageView medalIcon,
      @NonNull AppCompatImageView leftIcon, @NonNull AppCompatImageView swordIcon,
      @NonNull AppCompatImageView starOne, @NonNull AppCompatImageView ribbonIcon,
      @NonNull AppCompatImageView rightIcon, @NonNull AppCompatImageView shieldIcon,
      @NonNull AppCompatImageView starTwo, @NonNull Group firstGroup,
      @NonNull Group secondGroup, @NonNull Group thirdGroup, @NonNull Group fourthGroup,
      @NonNull LottieAnimationView confettiAnimation, @NonNull AppCompatImageView starThree,
      @NonNull AppCompatImageView titleIcon, @NonNull AppCompatImageView topIcon,
      @NonNull Group bottomGroup, @NonNull AppCompatImageView bottomIcon,
      @NonNull TextView messageText, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.coinIcon = coinIcon;
    this.contentGroup = contentGroup;
    this.closeButton = closeButton;
    this.crownIcon = crownIcon;
    this.gemIcon = gemIcon;
    this.footerIcon = footerIcon;
    this.keyIcon = keyIcon;
    this.medalIcon = medalIcon;
    this.leftIcon = leftIcon;
    this.swordIcon = swordIcon;
    this.starOne = starOne;
    this.ribbonIcon = ribbonIcon;
    this.rightIcon = rightIcon;
    this.shieldIcon = shieldIcon;
    this.starTwo = starTwo;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.fourthGroup = fourthGroup;
    this.confettiAnimation = confettiAnimation;
    this.starThree = starThree;
    this.titleIcon = titleIcon;
    this.topIcon = topIcon;
    this.bottomGroup = bottomGroup;
    this.bottomIcon = bottomIcon;
    this.messageText = messageText;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
