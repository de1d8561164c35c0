/*
 * Shows one page of a tutorial, where the content type and page index stored in the arguments pick
 * the background image, description text, button label and which extra views appear. onCreateView
 * inflates the layout, gathers its children into the binding, fills the page and wires both
 * buttons to the host-supplied callbacks. onViewCreated then paints the card, texts and buttons
 * from the currently selected color scheme. The binding exists only between onCreateView and
 * onDestroyView, so every binding!! access depends on that order.
 */
package app.tutorial

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings

import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleType
import com.melvanex.sudoku.kingdom.ui.screen.tutorial.TutorialContentType
import com.melvanex.sudoku.kingdom.ui.view.SoundEffectButton

import logging.Logger2

import theme.ColorSelector

import app.ui.binding.DailyChallengeBinding

/**
 * Type and index are kept in the arguments, so a fragment that the system recreates through the
 * no-argument constructor gets them back with its saved arguments.
 */
class TutorialFragment(
    tutorialType: TutorialContentType = TutorialContentType.App,
    tutorialIndex: Int = 0
) : Fragment() {
    init {
        // bundleOf chooses the put method from the runtime type, and the type is read back with
        // getSerializable, so it has to enter the bundle as a Serializable.
        arguments = bundleOf("tutorial_type" to tutorialType, "tutorial_index" to tutorialIndex)
    }

    /**
     * This getter re-reads the arguments on every access. requireArguments throws when they are
     * null, and the cast throws when the key is absent.
     */
    private val tutorialType get() = requireArguments().getSerializable("tutorial_type") as TutorialContentType
    /**
     * A missing index reads as 0, the first page.
     */
    private val tutorialIndex get() = requireArguments().getInt("tutorial_index")

    /**
     * Callbacks live only in fields, not in the arguments, so after recreation they stay null
     * until the host assigns them again, and taps do nothing meanwhile.
     */
    var onButtonClick: ((SoundEffectButton) -> Unit)? = null
    var onSecondButtonClick: ((SoundEffectButton) -> Unit)? = null

    /**
     * Set in onCreateView and cleared in onDestroyView.
     */
    private var binding: DailyChallengeBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        Logger2.log("onCreateView")

        // With no parent passed, the root's layout_ attributes from XML are not turned into layout
        // params.
        val view = inflater.inflate(R.layout.fragment_tutorial, null, false)
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        val root = view as FrameLayout

        // Every child view is required; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Children are looked up in argument order, so the first missing one throws before the
        // binding field is assigned.
        binding = DailyChallengeBinding(
            root,
            root,
            requireChild<SoundEffectButton>(R.id.tutorial_button),
            requireChild<MaterialCardView>(R.id.tutorial_card),
            requireChild<AppCompatImageView>(R.id.tutorial_image),
            requireChild<AppCompatImageView>(R.id.tutorial_image_rule),
            requireChild<SoundEffectButton>(R.id.tutorial_skip_button),
            requireChild<MaterialTextView>(R.id.tutorial_text),
            requireChild<MaterialTextView>(R.id.tutorial_text_reward)
        )

        // Copying the getter's result into a local lets the PuzzleRule branch smart-cast and read
        // puzzleType, which a custom getter alone does not allow.
        when (val tutorialType = tutorialType) {
            is TutorialContentType.App -> {
                // Pages run from 0 to 4, and any other index keeps the layout's own image and
                // text. Page 4 is the last, so it gets the continue label while the others get
                // next.
                when (tutorialIndex) {
                    0 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.bg_onboard_1)
                        binding!!.descriptionText.text = getString(R.string.onboard_desc_1)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }

                    1 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.bg_onboard_2)
                        binding!!.descriptionText.text = getString(R.string.onboard_desc_2)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }

                    2 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.bg_onboard_3)
                        binding!!.descriptionText.text = getString(R.string.onboard_desc_3)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }

                    3 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.bg_onboard_4)
                        binding!!.descriptionText.text = getString(R.string.onboard_desc_4)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }

                    4 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.bg_onboard_5)
                        binding!!.descriptionText.text = getString(R.string.onboard_desc_5)
                        binding!!.claimButton.text = getString(R.string.onboard_action_continue)
                    }
                }
            }

            is TutorialContentType.DailyChallenge -> {
                // The daily challenge is a single page, so the index is ignored. It reveals the
                // rule image and reward text and hides the skip button, leaving the claim button
                // as the only way on.
                binding!!.backgroundImage.setImageResource(R.drawable.bg_star_rule)
                binding!!.bgRule.also { image ->
                    image.visibility = View.VISIBLE
                    image.setImageResource(R.drawable.img_daily_challenge)
                }
                binding!!.descriptionText.text = getString(R.string.daily_challenge_des_1)
                binding!!.rewardText.also { text ->
                    text.visibility = View.VISIBLE
                    text.text = getString(R.string.daily_challenge_des_2)
                }
                binding!!.claimButton.text = getString(R.string.onboard_action_continue)

                binding!!.skipButton.visibility = View.GONE
            }

            is TutorialContentType.PuzzleRule -> {
                // An unlisted puzzle type keeps the layout's image and text, but it still gets the
                // continue label and a hidden skip button below.
                when (tutorialType.puzzleType) {
                    is PuzzleType.Cross -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_cross)
                        binding!!.descriptionText.text = getString(R.string.tut_cross_desc)
                    }

                    is PuzzleType.Jigsaw -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_jigsaw)
                        binding!!.descriptionText.text = getString(R.string.tut_jigsaw_desc)
                    }

                    is PuzzleType.CrossJigsaw -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_cross_jigsaw)
                        binding!!.descriptionText.text = getString(R.string.tut_cross_jigsaw_desc)
                    }

                    is PuzzleType.Inequality -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_inequality)
                        binding!!.descriptionText.text = getString(R.string.tut_inequality_desc)
                    }

                    else -> {}
                }

                binding!!.claimButton.text = getString(R.string.onboard_action_continue)
                binding!!.skipButton.visibility = View.GONE
            }

            is TutorialContentType.Puzzle -> {
                // Seven pages, 0 to 6, where only page 6 switches to the continue label; other
                // indices leave the views as inflated.
                when (tutorialIndex) {
                    0 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_1)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step1)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }
                    1 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_2)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step2)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }
                    2 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_3)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step3)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }
                    3 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_4)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step4)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }
                    4 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_5)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step5)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }
                    5 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_6)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step6)
                        binding!!.claimButton.text = getString(R.string.onboard_action_next)
                    }
                    6 -> {
                        binding!!.backgroundImage.setImageResource(R.drawable.img_tut_sudoku_7)
                        binding!!.descriptionText.text = getString(R.string.tutorial_step7)
                        binding!!.claimButton.text = getString(R.string.onboard_action_continue)
                    }
                }
            }
        }

        // The callback is read at tap time, so one set after the view exists still receives the
        // tapped button.
        binding!!.claimButton.setOnClick {
            onButtonClick?.invoke(it)
        }
        binding!!.skipButton.setOnClick {
            onSecondButtonClick?.invoke(it)
        }
        // The root is the inflated FrameLayout itself.
        return binding!!.root
    }

    override fun onDestroyView() {
        // After this, any binding!! access throws NullPointerException until the next
        // onCreateView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onViewCreated runs after onCreateView has returned, so binding is set here. Colors are
        // read once per view from the scheme at selectedIndex; an index outside colorSchemes
        // throws, and a later selection shows only when the view is created again.
        val colorSelector = ColorSelector.colorSelector
        val colorScheme = colorSelector.colorSchemes[colorSelector.selectedIndex]

        binding!!.challengeCard.setCardBackgroundColor(colorScheme.cardBackgroundColor)

        binding!!.rewardText.setTextColor(colorScheme.labelColor)
        binding!!.descriptionText.setTextColor(colorScheme.labelColor)
        binding!!.claimButton.setColors(
            fillColor = colorScheme.fillColor,
            textColor = colorScheme.textColor,
            rippleColor = colorScheme.rippleColor
        )
        // The skip button gets a transparent fill and uses the scheme's fill color for its text,
        // the reverse of the filled claim button.
        binding!!.skipButton.setColors(
            fillColor = Color.TRANSPARENT,
            textColor = colorScheme.fillColor,
            rippleColor = colorScheme.rippleColor
        )
    }
}
