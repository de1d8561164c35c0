/*
 * Navigation directions that open the tutorial dialog, carrying the chosen TutorialContentType
 * under the "tutorial_type" argument key.
 */
package app.main.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import java.io.Serializable

class OpenTutorialDialogAction(
    val tutorialType: TutorialContentType,
) : NavDirections {
    override val actionId: Int = R.id.action_openTutorialDialog

    /**
     * Built anew on each read; the type is stored as Parcelable if it implements it, otherwise as
     * Serializable, which every enum is, and any other type makes this getter throw
     * UnsupportedOperationException.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(TutorialContentType::class.java)) {
                putParcelable("tutorial_type", tutorialType as Parcelable)
            }
            else if (Serializable::class.java.isAssignableFrom(TutorialContentType::class.java)) {
                putSerializable("tutorial_type", tutorialType as Serializable)
            }
            else {
                throw UnsupportedOperationException(TutorialContentType::class.java.name +
                        " must implement Parcelable or Serializable or must" +
                        " be an Enum.")
            }
        }


    /**
     * Equality depends on tutorialType alone, matching hashCode, since actionId is the same for
     * every instance.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenTutorialDialogAction) return false
        if (tutorialType != other.tutorialType) return false

        return true
    }


    override fun hashCode(): Int {
        return tutorialType.hashCode()
    }


    override fun toString() = "ActionOpenTutorialDialogFragment(tutorialType=$tutorialType)"
}
