/*
 * A Material button that plays a click sound and fades between normal, selected and disabled color
 * sets. setColorScheme stores the sets, derives the disabled colors when asked and shows the
 * current set at once. applyColors chooses a set from isSelected, isEnabled and grayOut and copies
 * it into the color fields. animateColors fades the visible colors from their old values to the
 * new ones; setEnabled, setSelected and a change of grayOut all trigger it.
 */
package com.melvanex.sudoku.kingdom.ui.view

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import app.ui.animation.NoOpClickListener
import app.ui.animation.PathLineAnimListener
import app.ui.animation.SoundEffectClickListener
import app.ui.animation.ViewPropertyAnimListener
import app.artifact.ArtifactViewUpdateListener
import com.google.android.material.button.MaterialButton
import com.melvanex.sudoku.kingdom.R
import logging.Logger2
import app.settings.SoundViewModel
import theme.ColorSelector

open class SoundEffectButton : MaterialButton {

    private var clickListener: View.OnClickListener = NoOpClickListener.INSTANCE
    @JvmField
    var lastClickTime = 0L
    @JvmField
    var fillColor = 0
    @JvmField
    var textColor = 0
    @JvmField
    var rippleColor = 0
    /**
     * Stroke colors come from resources, not from the scheme; applyColors switches strokeColor
     * between them.
     */
    private val enabledStrokeColor = ContextCompat.getColor(context, R.color.yellowD_e2cf92)
    private val disabledStrokeColor = ContextCompat.getColor(context, R.color.greyM_a8a8a8)
    private var strokeColor = enabledStrokeColor


    /**
     * Elevation used while enabled and not grayed out, read once from the first SoundEffectButton
     * styleable attribute with size_elevation_button_nav as fallback.
     */
    private val restingElevation: Float

    /**
     * Wraps the lambda in a SoundEffectClickListener and installs it, replacing the earlier
     * listener. The JvmName keeps this setter from clashing on the JVM with setOnClick below.
     */
    var onClick: ((SoundEffectButton) -> Unit)? = null
        @JvmName("setOnClickProperty") set(value) {
            field = value
            clickListener = SoundEffectClickListener(this, value)
            setOnClickListener(clickListener)
        }

    /** The setter in the form its callers call it. */
    fun setOnClick(onClick: ((SoundEffectButton) -> Unit)?) {
        this.onClick = onClick
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SoundEffectButton, defStyleAttr, 0)
        restingElevation = typedArray.getDimension(0,
            context.resources.getDimension(R.dimen.size_elevation_button_nav))
        typedArray.recycle()
    }

    open fun playClickSound() {
        SoundViewModel.playSound(SoundViewModel.INSTANCE, R.raw.native_button)
    }

    /**
     * Setting the same value again does nothing; only a real change refades the colors.
     */
    var grayOut = false
        set(value) {
            if (field != value) {
                field = value
                Logger2.log("grayOut:$grayOut")
                animateColors()
            }
        }

    var normalFillColor = 0
    var normalTextColor = 0
    var normalRippleColor = 0
    var selectedFillColor = 0
    var selectedTextColor = 0
    var selectedRippleColor = 0
    var disabledFillColor = 0
    var disabledTextColor = 0
    var disabledRippleColor = 0

    /**
     * The selected colors equal the normal ones, and the disabled ones are derived.
     */
    fun setColors(fillColor: Int, textColor: Int, rippleColor: Int) {
        setColorScheme(fillColor, textColor, rippleColor, fillColor, textColor, rippleColor)
    }

    open fun setColorScheme(
        normalFillColor: Int, normalTextColor: Int, normalRippleColor: Int,
        selectFillColor: Int, selectTextColor: Int, selectRippleColor: Int,
        disabledFillColor: Int = -1, disabledTextColor: Int = -1,
    ) {
        this.normalFillColor = normalFillColor
        this.normalTextColor = normalTextColor
        this.normalRippleColor = normalRippleColor
        this.selectedFillColor = selectFillColor
        this.selectedTextColor = selectTextColor
        this.selectedRippleColor = selectRippleColor
        // The disabled ripple is always the normal ripple at alpha 170 of 255.
        this.disabledRippleColor = ColorUtils.setAlphaComponent(normalRippleColor, 170)

        // -1 derives the disabled color from the normal one, depending on the current color scheme
        this.disabledFillColor = when (disabledFillColor) {
            -1 -> when (normalFillColor) {
                // A transparent normal fill stays transparent; otherwise the RGB is kept with
                // alpha 80 in a dark scheme or 238 in a light one. -1 is also the ARGB value of
                // opaque white, so passing white derives a color.
                0 -> 0
                else -> if (ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex].isDark)
                    ColorUtils.setAlphaComponent(normalFillColor, 80)
                else ColorUtils.setAlphaComponent(normalFillColor, 238)
            }
            else -> disabledFillColor
        }
        // The derived disabled text keeps its RGB at alpha 64 in a dark scheme or 119 in a light
        // one, so 0xFF202020 becomes 0x77202020 in a light scheme.
        this.disabledTextColor = when (disabledTextColor) {
            -1 -> if (ColorSelector.colorSelector.schemes[ColorSelector.colorSelector.selectedIndex].isDark)
                ColorUtils.setAlphaComponent(normalTextColor, 64)
            else ColorUtils.setAlphaComponent(normalTextColor, 119)
            else -> disabledTextColor
        }
        // applyColors fills the resolved fields first, so the calls below show the state's colors
        // without animation. The ripple is applied only here, since animateColors has no ripple
        // animator.
        applyColors()

        setBackgroundColor(fillColor)
        setTextColor(ColorStateList.valueOf(textColor))
        iconTint = ColorStateList.valueOf(textColor)
        setRippleColor(ColorStateList.valueOf(rippleColor))
        setStrokeColor(ColorStateList.valueOf(strokeColor))
    }

    /**
     * Being disabled or grayOut overrides both the normal and selected sets and drops the
     * elevation to 0.
     */
    fun applyColors() {
        if (isSelected) {
            rippleColor = selectedRippleColor
            textColor = selectedTextColor
            fillColor = selectedFillColor
            strokeColor = enabledStrokeColor
        } else {
            fillColor = normalFillColor
            textColor = normalTextColor
            rippleColor = normalRippleColor
            strokeColor = enabledStrokeColor
        }
        if (!isEnabled || grayOut) {
            fillColor = disabledFillColor
            textColor = disabledTextColor
            rippleColor = disabledRippleColor
            strokeColor = disabledStrokeColor
            elevation = 0f
        } else {
            elevation = restingElevation
        }
    }

    /**
     * The start values are captured before applyColors replaces them. Each ArgbEvaluator then
     * blends channel by channel from the old color to the new one, and all three animators run
     * together for 300 ms.
     */
    fun animateColors() {
        val fillStart = fillColor
        val textStart = textColor
        val strokeStart = strokeColor
        applyColors()
        ValueAnimator().apply {
            setIntValues(fillStart, this@SoundEffectButton.fillColor)
            setEvaluator(ArgbEvaluator())
            addUpdateListener(ViewPropertyAnimListener(this@SoundEffectButton, 1))
        }.also { fillAnim ->
            ValueAnimator().apply {
                setIntValues(textStart, this@SoundEffectButton.textColor)
                setEvaluator(ArgbEvaluator())
                addUpdateListener(PathLineAnimListener(this@SoundEffectButton, 1))
            }.also { textAnim ->
                ValueAnimator().apply {
                    setIntValues(strokeStart, this@SoundEffectButton.strokeColor)
                    setEvaluator(ArgbEvaluator())
                    addUpdateListener(ArtifactViewUpdateListener(this@SoundEffectButton, 4))
                }.also { strokeAnim ->
                    AnimatorSet().apply {
                        playTogether(fillAnim, textAnim, strokeAnim)
                        duration = 300L
                    }.start()
                }
            }
        }
    }
    /**
     * This refades even when the state is unchanged, in which case the fade runs from and to the
     * same colors.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        animateColors()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        animateColors()
    }
}
