/*
 * Gives typed access to the views of the home_puzzle_item layout: crown images, stars, icons, a
 * close button, five ConstraintLayout groups, two Lottie animations and a message text. inflate
 * creates the layout and hands its root to bind. bind looks up each child by id and passes the
 * views to the constructor in a fixed order, and the constructor copies them into public final
 * fields. Nothing here changes visibility or starts an animation; callers drive the views through
 * the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import com.melvanex.sudoku.kingdom.R;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class HintDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView crownImageLevel1;

  @NonNull
  public final AppCompatImageView crownImageLevel21;

  @NonNull
  public final Group contentGroup;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final AppCompatImageView crownImageLevel22;

  @NonNull
  public final AppCompatImageView crownImageLevel31;

  @NonNull
  public final AppCompatImageView footerIcon;

  @NonNull
  public final AppCompatImageView crownImageLevel32;

  @NonNull
  public final AppCompatImageView crownImageLevel33;

  @NonNull
  public final AppCompatImageView crownImageLevel41;

  @NonNull
  public final AppCompatImageView crownImageLevel42;

  @NonNull
  public final AppCompatImageView starOne;

  @NonNull
  public final AppCompatImageView crownImageLevel43;

  @NonNull
  public final AppCompatImageView rightIcon;

  @NonNull
  public final AppCompatImageView crownImageLevel44;

  @NonNull
  public final AppCompatImageView starTwo;

  /**
   * A ConstraintLayout Group has no drawing of its own: setting its visibility or elevation
   * applies to every view it references. The same holds for normalGroup, hardGroup, extremeGroup,
   * contentGroup and bottomGroup.
   */
  @NonNull
  public final Group easyGroup;

  @NonNull
  public final Group normalGroup;

  @NonNull
  public final Group hardGroup;

  @NonNull
  public final Group extremeGroup;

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
  public final AppCompatImageView crownImageLevel45;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  /** The three crowns of a Playing card (bottomGroup), which fall when the puzzle is completed. */
  @NonNull
  public final AppCompatImageView crownOne;

  @NonNull
  public final AppCompatImageView crownTwo;

  @NonNull
  public final AppCompatImageView crownThree;

  @NonNull
  public final AppCompatImageView badge;

  /**
   * Parameters are matched to fields purely by position, and many are renamed on the way.
   * bannerIcon becomes crownImageLevel1, coinIcon becomes crownImageLevel21 and crownIcon becomes
   * crownImageLevel22. gemIcon, keyIcon and medalIcon become crownImageLevel31 to 33. leftIcon,
   * swordIcon, ribbonIcon and shieldIcon become crownImageLevel41 to 44, and bottomIcon becomes
   * crownImageLevel45. firstGroup to fourthGroup become easyGroup, normalGroup, hardGroup and
   * extremeGroup. Inserting or reordering a parameter shifts every later view into the wrong
   * field, so bind must change in step.
   */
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
      @NonNull TextView messageText, @NonNull LottieAnimationView loadingAnimation,
      @NonNull AppCompatImageView crownOne, @NonNull AppCompatImageView crownTwo,
      @NonNull AppCompatImageView crownThree, @NonNull AppCompatImageView badge) {
    this.rootView = rootView;
    this.crownImageLevel1 = bannerIcon;
    this.crownImageLevel21 = coinIcon;
    this.contentGroup = contentGroup;
    this.closeButton = closeButton;
    this.crownImageLevel22 = crownIcon;
    this.crownImageLevel31 = gemIcon;
    this.footerIcon = footerIcon;
    this.crownImageLevel32 = keyIcon;
    this.crownImageLevel33 = medalIcon;
    this.crownImageLevel41 = leftIcon;
    this.crownImageLevel42 = swordIcon;
    this.starOne = starOne;
    this.crownImageLevel43 = ribbonIcon;
    this.rightIcon = rightIcon;
    this.crownImageLevel44 = shieldIcon;
    this.starTwo = starTwo;
    this.easyGroup = firstGroup;
    this.normalGroup = secondGroup;
    this.hardGroup = thirdGroup;
    this.extremeGroup = fourthGroup;
    this.confettiAnimation = confettiAnimation;
    this.starThree = starThree;
    this.titleIcon = titleIcon;
    this.topIcon = topIcon;
    this.bottomGroup = bottomGroup;
    this.crownImageLevel45 = bottomIcon;
    this.messageText = messageText;
    this.loadingAnimation = loadingAnimation;
    this.crownOne = crownOne;
    this.crownTwo = crownTwo;
    this.crownThree = crownThree;
    this.badge = badge;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The returned root is the ConstraintLayout that bind cast from the view it was given.
    return rootView;
  }

  @NonNull
  public static HintDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false and the view is added by hand. The value
    // passed to bind is therefore the inflated root itself; letting the inflater attach would
    // return the parent instead. When parent is non-null, it still supplies the layout parameters
    // for the new root.
    View root = inflater.inflate(R.layout.home_puzzle_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Finds the views by the ids of R.layout.home_puzzle_item, in constructor order. */
  @NonNull
  public static HintDialogBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so binding a view of any other type throws
    // ClassCastException. Each findViewById result fills the constructor parameter at the same
    // position. For example, the eighteenth lookup, R.id.easyGroup, lands in firstGroup and is
    // stored in the easyGroup field. Keep this list and the constructor's parameter list aligned
    // one for one.
    return new HintDialogBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.crownImageLevel1),
        rootView.findViewById(R.id.bookIcon),
        rootView.findViewById(R.id.crownImageLevel21),
        rootView.findViewById(R.id.contentGroup),
        rootView.findViewById(R.id.closeButton),
        rootView.findViewById(R.id.crownImageLevel22),
        rootView.findViewById(R.id.crownImageLevel31),
        rootView.findViewById(R.id.footerIcon),
        rootView.findViewById(R.id.crownImageLevel32),
        rootView.findViewById(R.id.crownImageLevel33),
        rootView.findViewById(R.id.crownImageLevel41),
        rootView.findViewById(R.id.crownImageLevel42),
        rootView.findViewById(R.id.starOne),
        rootView.findViewById(R.id.crownImageLevel43),
        rootView.findViewById(R.id.rightIcon),
        rootView.findViewById(R.id.crownImageLevel44),
        rootView.findViewById(R.id.starTwo),
        rootView.findViewById(R.id.easyGroup),
        rootView.findViewById(R.id.normalGroup),
        rootView.findViewById(R.id.hardGroup),
        rootView.findViewById(R.id.extremeGroup),
        rootView.findViewById(R.id.confettiAnimation),
        rootView.findViewById(R.id.starThree),
        rootView.findViewById(R.id.titleIcon),
        rootView.findViewById(R.id.topIcon),
        rootView.findViewById(R.id.bottomGroup),
        rootView.findViewById(R.id.crownImageLevel45),
        rootView.findViewById(R.id.messageText),
        rootView.findViewById(R.id.loadingAnimation),
        rootView.findViewById(R.id.crownOne),
        rootView.findViewById(R.id.crownTwo),
        rootView.findViewById(R.id.crownThree),
        rootView.findViewById(R.id.badge));
  }
}
