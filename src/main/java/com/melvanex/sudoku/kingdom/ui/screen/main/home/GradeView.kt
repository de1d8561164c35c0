/*
 * A card view that inflates the status card layout, gathers its child views into a binding and
 * shows progress through grades: grade label, grade name, a points counter, the current grade
 * icon, a shadow icon for the next grade and a bar. The bar is firstCard, sized as a share of
 * secondCard's width. bindGrade works out that share and resizes the bar right away, and onLayout
 * resizes it again whenever the bounds change, because secondCard's measured width may be zero
 * before the view is measured. Colors come from ColorSelector's selected scheme at construction
 * and on every attach. Between attach and detach, a listener built on this view stays registered
 * with SudokuApplication. Clicks on the inflated root are passed on to onClick.
 */
package com.melvanex.sudoku.kingdom.ui.screen.main.home

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.home.GradeViewColorListener
import app.ui.binding.StatusCardBinding
import app.model.GradeInfo
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import logging.Logger2
import theme.ColorSelector

class GradeView  : ConstraintLayout{
    /**
     * Set once in the constructor from the views looked up there, and read by every other method.
     */
    @JvmField
    val binding: StatusCardBinding

    /**
     * Called on each click of the inflated root; while it is null, clicks do nothing.
     */
    var onClick: (() -> Unit)? = null

    /**
     * Registered with SudokuApplication in onAttachedToWindow and removed in onDetachedFromWindow,
     * so it is held only while the view is attached.
     */
    private val appListener = GradeViewColorListener(this)

    // Share of the current grade already reached, from 0 to 1
    @JvmField
    var progress = 0f
    /**
     * Lazy because property initializers run before the constructor body assigns binding; reading
     * binding on first access instead avoids touching it while it is still unset.
     */
    val crownIcon: ImageView by lazy {
        binding.firstIcon
    }
    val gradeImage: ImageView by lazy {
        binding.thirdIcon
    }


    /**
     * The layout is inflated with attachToRoot false and then added by hand. Each lookup throws
     * NullPointerException naming the resource of any missing id, so a layout lacking one of these
     * views fails at construction.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {

        val root = LayoutInflater.from(context).inflate(R.layout.status_card, this, false)
        addView(root)
        val title: TextView = ViewBindings.findChildViewById<TextView>(root, R.id.title)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title)}")
        val title_icon: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.title_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.title_icon)}")
        val animation_coin: LottieAnimationView =
            ViewBindings.findChildViewById<LottieAnimationView>(root, R.id.animation_coin)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.animation_coin)}")
        val firstIcon: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.first_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.first_icon)}")
        val secondIcon: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.second_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.second_icon)}")
        val third_icon: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.third_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.third_icon)}")
        val first_card: MaterialCardView =
            ViewBindings.findChildViewById<MaterialCardView>(root, R.id.first_card)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.first_card)}")
        val second_card: MaterialCardView = ViewBindings.findChildViewById<MaterialCardView>(root, R.id.second_card)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.second_card)}")
        val first_text: MaterialTextView =
            ViewBindings.findChildViewById<MaterialTextView>(root, R.id.first_text)
                ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.first_text)}")
        val second_text: MaterialTextView = ViewBindings.findChildViewById<MaterialTextView>(root, R.id.second_text)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.second_text)}")
        val fourth_icon: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.fourth_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fourth_icon)}")
        val fifth_icon: ImageView = ViewBindings.findChildViewById<ImageView>(root, R.id.fifth_icon)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.fifth_icon)}")
        val footer_card_text: TextView = ViewBindings.findChildViewById<TextView>(root, R.id.footer)
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.footer)}")
        // Arguments are positional, so their order must match the StatusCardBinding constructor.
        binding = StatusCardBinding(
            root as ConstraintLayout,
            title,
            title_icon,
            animation_coin,
            firstIcon,
            secondIcon,
            third_icon,
            first_card,
            second_card,
            first_text,
            second_text,
            fourth_icon,
            fifth_icon,
            footer_card_text
        )
        // Colors are applied at once so the card looks right even before it is attached.
        ColorSelector.colorSelector.let { setViewColor(it.schemes[it.selectedIndex]) }
        root.setOnClickListener {
            onClick?.invoke()
        }
    }

    /**
     * Example: currentCrown 130, currentGrade.minValue 100 and nextGrade.minValue 200 give
     * crownInGrade 30, maxCrown 100 and progress 0.3. With no next grade, maxCrown equals
     * crownInGrade, so progress is 1. If crownInGrade is also 0, the division is 0f/0f, which
     * gives NaN.
     */
    fun bindGrade(currentCrown: Int, currentGrade: GradeInfo, nextGrade: GradeInfo?) {
        val crownInGrade = currentCrown - currentGrade.minValue
        val maxCrown = if (nextGrade == null) crownInGrade else nextGrade.minValue - currentGrade.minValue
        progress = crownInGrade.toFloat() / maxCrown.toFloat()
        Logger2.log("currentCrown:${currentCrown} progress:${progress} nextGrade:${nextGrade}")

        binding.firstText.text = context.getString(
            R.string.grade,
            currentGrade.id
        )

        binding.secondText.text = currentGrade.name
        binding.title.text = context.getString(
            R.string.points_found,
            crownInGrade, maxCrown
        )

        binding.thirdIcon.alpha = 1f
        Glide.with(context).load(currentGrade.icon(context)).into(binding.thirdIcon)
        // With no next grade, the model passed to Glide is null.
        Glide.with(context).load(nextGrade?.file(context, "shadow"))
            .into(binding.fifthIcon)
        updateProgressWidth()

    }

    /**
     * Example: secondCard 300 px wide with progress 0.3 gives a bar width of 90 px. A NaN product
     * becomes 0 through toInt. Assigning layoutParams back makes the bar lay itself out again.
     */
    fun updateProgressWidth() {
        val params: ViewGroup.LayoutParams = binding.firstCard.layoutParams
        params.width = (binding.secondCard.measuredWidth * progress).toInt()
        binding.firstCard.layoutParams = params
    }

    /**
     * The scheme is applied again because it may have changed while the view was detached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ColorSelector.colorSelector.let { setViewColor(it.schemes[it.selectedIndex]) }
        SudokuApplication.addColorObserver(appListener)
    }

    /**
     * The listener is removed before super so it stops getting color changes once the view leaves
     * the window.
     */
    override fun onDetachedFromWindow() {
        SudokuApplication.removeColorObserver(appListener)
        super.onDetachedFromWindow()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The bar is resized only when the bounds changed, since that is the only time
        // secondCard's width can differ.
        if (changed) {
            updateProgressWidth()
        }
    }

    /**
     * iconColor tints firstIcon, secondIcon and fourthIcon, while the title icon, thirdIcon and
     * fifthIcon keep their own colors. The bar takes cardColor, its track takes secondCardColor,
     * and all four text views take textColor.
     */
    fun setViewColor(colors: ColorSelector.ColorScheme) {
        binding.firstIcon.imageTintList =   ColorStateList.valueOf(colors.iconColor)
        binding.secondIcon.imageTintList =   ColorStateList.valueOf(colors.iconColor)
        binding.fourthIcon.imageTintList =   ColorStateList.valueOf(colors.iconColor)

        binding.firstCard.setCardBackgroundColor(  colors.cardColor)
        binding.secondCard.setCardBackgroundColor(  colors.secondCardColor)

        binding.firstText.setTextColor(  colors.textColor)
        binding.secondText.setTextColor(  colors.textColor)
        binding.footer.setTextColor(  colors.textColor)
        binding.title.setTextColor(  colors.textColor)
    }


    companion object {
        const val initialIndex = 0

    }
}
