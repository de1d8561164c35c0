/*
 * Shows one puzzle as a card on the home screen: crowns for its level, an icon and title for its
 * type, and groups that appear or hide by its status. `setItem` fills the card from a `HomeItem`,
 * or empties it when given null. `startCompletionAnimation` runs a coroutine on the main thread
 * that turns the level's crowns into stars one by one and then starts the smoke animation. The
 * card takes its tint from `ColorSelector` when it is built and again each time it is attached,
 * and it listens for colour changes only while it is attached.
 */
package com.melvanex.sudoku.kingdom.ui.screen.main.home

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import theme.ColorSelector
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import app.ui.binding.HintDialogBinding
import kotlin.jvm.internal.Ref
import app.home.HomeItem
import app.home.PuzzleItemColorListener
import app.home.SmokeAnimationListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.settings.SoundViewModel

class HomePuzzleItemView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr, DEFAULT_FLAGS) {

    companion object {

        // Default style attribute passed to the ConstraintLayout constructor.
        const val DEFAULT_FLAGS = 0
    }

    /**
     * The layout is inflated straight into this view (attachToParent is true), so the binding's
     * root is a child of this `ConstraintLayout`.
     */
    val binding = HintDialogBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * One instance is kept so that the observer added on attach is the same object removed on
     * detach.
     */
    private val colorListener = PuzzleItemColorListener(this)

    /**
     * Called from the root's click listener; while it is null, clicks do nothing.
     */
    var onClick: (() -> Unit)? = null

    /**
     * While true, `setItem` returns at once and the card keeps whatever it last showed.
     */
    var disabled: Boolean = false

    init {
        // The palette entry at `selectedIndex` gives the tint for the first draw;
        // `onAttachedToWindow` reads it again in case it has changed since then.
        val colorPalette = ColorSelector.colorSelector
        val color = colorPalette.colors[colorPalette.selectedIndex]

        setViewColor(color)

        binding.root.setOnClickListener {
            onClick?.invoke()
        }

        // Only `starOne` gets the gold tint here; `setViewColor` never touches it, so a palette
        // change leaves it gold.
        binding.starOne.imageTintList =
            ColorStateList
                .valueOf(ContextCompat.getColor(context, R.color.gold_60))
    }

    /**
     * Collects the crown views that `setLayout` shows for the level (1, 2, 3 or 5 views), starts
     * the confetti and then animates the crowns in turn. A level outside these four gives an empty
     * list, so `endListener` runs right after the confetti starts.
     */
    private suspend fun animateCrowns(level: PuzzleLevel, endListener: () -> Unit) {
        val items = mutableListOf<ImageView>()

        if (level == PuzzleLevel.Easy) {
            items.add(binding.crownImageLevel1)
        } else if (level == PuzzleLevel.Normal) {
            items.add(binding.crownImageLevel21)
            items.add(binding.crownImageLevel22)
        } else if (level == PuzzleLevel.Hard) {
            items.add(binding.crownImageLevel31)
            items.add(binding.crownImageLevel32)
            items.add(binding.crownImageLevel33)
        } else if (level == PuzzleLevel.Extreme) {
            items.add(binding.crownImageLevel41)
            items.add(binding.crownImageLevel42)
            items.add(binding.crownImageLevel43)
            items.add(binding.crownImageLevel44)
            items.add(binding.crownImageLevel45)
        }

        binding.confettiAnimation.visibility = View.VISIBLE
        binding.confettiAnimation.playAnimation()

        // Each crown bounces, becomes a star and plays a sound, then waits 300 ms. The wait also
        // follows the last crown, so Hard takes about 900 ms before `endListener` runs.
        items.forEach { view ->
            val animation = AnimationUtils
                .loadAnimation(context, R.anim.bounce)

            view.startAnimation(animation)
            view.setImageResource(R.drawable.ic_icon_star)

            SoundViewModel.INSTANCE.playSound(R.raw.point)

            // Suspends rather than blocks. If the job is cancelled here, the remaining crowns stay
            // as they were and `endListener` is never called.
            delay(300)
        }

        endListener()
    }

    /**
     * The coroutine runs in a new `Dispatchers.Main` scope that does not follow attach or detach,
     * so the returned `Job` is the only handle for cancelling it. With the 200 ms lead-in, Extreme
     * reaches the smoke step after about 200 + 5 × 300 = 1700 ms.
     */
    fun startCompletionAnimation(item: HomeItem, endListener: () -> Unit): Job {
        val itemView = this

        return CoroutineScope(Dispatchers.Main).launch {
            delay(200)

            animateCrowns(item.level) {
                // Passing true makes the bounce and the slide share one interpolator. Setting the
                // duration on the set gives both of them 250 ms.
                val set = AnimationSet(true)

                set.addAnimation(AnimationUtils.loadAnimation(context, R.anim.bounce))
                set.addAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_right_90))

                set.duration = 250

                // Both stars start the same set object, so they move in step.
                binding.starOne.startAnimation(set)
                binding.starTwo.startAnimation(set)

                // Shows the same group that `setLayout` shows for a `Completed` item, so the card
                // matches that state before it is reloaded.
                binding.contentGroup.visibility = View.VISIBLE

                binding.loadingAnimation.visibility = View.VISIBLE

                SoundViewModel.INSTANCE.playSound(R.raw.smoke)

                // A mutable flag that starts false and is handed to the smoke listener.
                val flag = Ref.BooleanRef()

                // Registered on the animation's update and end listeners
                SmokeAnimationListener(
                    binding.loadingAnimation,
                    flag,
                    itemView,
                    endListener
                ).also {
                    binding.loadingAnimation.addAnimatorUpdateListener(it)
                }

                HomeAnimatorEndListener().also {
                    binding.loadingAnimation.addAnimatorListener(it)
                }
                // Started once its listeners are on: with the device's animations off it ends at once.
                binding.loadingAnimation.playAnimation()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val colorPalette = ColorSelector.colorSelector
        val color = colorPalette.colors[colorPalette.selectedIndex]

        setViewColor(color)

        SudokuApplication.addColorObserver(colorListener)
    }

    override fun onDetachedFromWindow() {
        SudokuApplication.removeColorObserver(colorListener)

        super.onDetachedFromWindow()
    }

    fun setItem(item: HomeItem?) {
        if (disabled) {
            return
        }

        if (item != null) {
            setLayout(item)
        } else {
            // With no item, every group and the footer are hidden, which leaves an empty card.
            // `setLayout` makes the footer visible again for the next item.
            binding.easyGroup.visibility = View.GONE
            binding.normalGroup.visibility = View.GONE
            binding.hardGroup.visibility = View.GONE
            binding.extremeGroup.visibility = View.GONE
            binding.contentGroup.visibility = View.GONE
            binding.bottomGroup.visibility = View.GONE
            binding.footerIcon.visibility = View.GONE
            binding.messageText.visibility = View.GONE
        }

        // Asks for a redraw after the visibility changes.
        invalidate()
    }

    private fun setLayout(item: HomeItem) {
        // Completed puzzles show filled stars in place of crowns. For example, a completed Normal
        // item shows `normalGroup` with both crowns as stars.
        val starIcon: Int =
            if (item.status == PuzzleStatus.Completed)
                R.drawable.ic_icon_star
            else
                R.drawable.ic_icon_star_placeholder

        // Exactly one level group is made visible and the other three are hidden, so a recycled
        // card never shows two levels.
        if (item.level == PuzzleLevel.Easy) {
            binding.easyGroup.visibility = View.VISIBLE
            binding.normalGroup.visibility = View.GONE
            binding.hardGroup.visibility = View.GONE
            binding.extremeGroup.visibility = View.GONE

            binding.crownImageLevel1.setImageResource(starIcon)
        } else if (item.level == PuzzleLevel.Normal) {
            binding.easyGroup.visibility = View.GONE
            binding.normalGroup.visibility = View.VISIBLE
            binding.hardGroup.visibility = View.GONE
            binding.extremeGroup.visibility = View.GONE

            binding.crownImageLevel21.setImageResource(starIcon)
            binding.crownImageLevel22.setImageResource(starIcon)
        } else if (item.level == PuzzleLevel.Hard) {
            binding.easyGroup.visibility = View.GONE
            binding.normalGroup.visibility = View.GONE
            binding.hardGroup.visibility = View.VISIBLE
            binding.extremeGroup.visibility = View.GONE

            binding.crownImageLevel31.setImageResource(starIcon)
            binding.crownImageLevel32.setImageResource(starIcon)
            binding.crownImageLevel33.setImageResource(starIcon)
        } else if (item.level == PuzzleLevel.Extreme) {
            binding.easyGroup.visibility = View.GONE
            binding.normalGroup.visibility = View.GONE
            binding.hardGroup.visibility = View.GONE
            binding.extremeGroup.visibility = View.VISIBLE

            binding.crownImageLevel41.setImageResource(starIcon)
            binding.crownImageLevel42.setImageResource(starIcon)
            binding.crownImageLevel43.setImageResource(starIcon)
            binding.crownImageLevel44.setImageResource(starIcon)
            binding.crownImageLevel45.setImageResource(starIcon)
        }

        // Because this `when` is used as a value, it must cover every `PuzzleType`. It gives a
        // pair of a drawable and a string resource, which are split into two names.
        val (typeIcon, typeMessage) = when (item.type) {
            PuzzleType.Standard ->
                R.drawable.type_standard to R.string.type_standard_title
            PuzzleType.Cross ->
                R.drawable.type_cross to R.string.type_cross_title
            PuzzleType.Jigsaw ->
                R.drawable.type_jigsaw to R.string.type_jigsaw_title
            PuzzleType.CrossJigsaw ->
                R.drawable.type_cross_jigsaw to R.string.type_cross_jigsaw_title
            PuzzleType.Inequality ->
                R.drawable.type_inequality to R.string.type_inequality_title
        }

        binding.footerIcon.setImageResource(typeIcon)
        // The title is shown in upper case, using the default locale.
        binding.messageText.text = context.getString(typeMessage).uppercase()

        // The content group appears only for `Completed` and the bottom group only for `Playing`.
        // Any other status hides both.
        if (item.status == PuzzleStatus.Completed) {
            binding.contentGroup.visibility = View.VISIBLE
        } else {
            binding.contentGroup.visibility = View.GONE
        }

        if (item.status == PuzzleStatus.Playing) {
            binding.bottomGroup.visibility = View.VISIBLE
        } else {
            binding.bottomGroup.visibility = View.GONE
        }

        // Both are set back to visible here because a null item hides them.
        binding.footerIcon.visibility = View.VISIBLE
        binding.messageText.visibility = View.VISIBLE
    }

    /**
     * The primary colour tints `closeButton` and `rightIcon`, the secondary colour tints
     * `titleIcon` and `topIcon`, and the text colour is used for both the message and the footer
     * icon.
     */
    fun setViewColor(colors: ColorSelector.ColorScheme) {
        binding.closeButton.imageTintList = ColorStateList.valueOf(colors.primary)
        binding.titleIcon.imageTintList = ColorStateList.valueOf(colors.secondary)
        binding.rightIcon.imageTintList = ColorStateList.valueOf(colors.primary)
        binding.topIcon.imageTintList = ColorStateList.valueOf(colors.secondary)
        binding.messageText.setTextColor(colors.text)
        binding.footerIcon.imageTintList = ColorStateList.valueOf(colors.text)
    }
}
