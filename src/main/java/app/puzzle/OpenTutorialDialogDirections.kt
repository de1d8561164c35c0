/*
 * Describes navigation through the action_openTutorialDialog action, carrying the tutorial type as
 * the "tutorial_type" argument. Equality and hashing depend only on that type, so two instances
 * built from the same type compare equal.
 */
package app.puzzle

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import java.io.Serializable

public class OpenTutorialDialogDirections(
  public val tutorialType: TutorialContentType,
) : NavDirections {
  public override val actionId: Int = R.id.action_openTutorialDialog

  public override val arguments: Bundle
    @SuppressWarnings("CheckResult")
    get() {
      val result = Bundle()
      // Each read of arguments builds a new Bundle and checks the class again. Parcelable is tried
      // before Serializable. If TutorialContentType is neither, reading arguments throws
      // UnsupportedOperationException rather than returning an empty bundle.
      if (Parcelable::class.java.isAssignableFrom(TutorialContentType::class.java)) {
        result.putParcelable("tutorial_type", TutorialContentType::class.java.cast(this.tutorialType)
            as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(TutorialContentType::class.java)) {
        result.putSerializable("tutorial_type", TutorialContentType::class.java.cast(this.tutorialType)
            as Serializable)
      } else {
        throw UnsupportedOperationException(TutorialContentType::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpenTutorialDialogDirections) return false
    if (tutorialType != other.tutorialType) return false
    return true
  }

  public override fun hashCode(): Int {
    return tutorialType.hashCode()
  }

  public override fun toString(): String = "ActionOpenTutorialDialogFragment(tutorialType=$tutorialType)"
}
