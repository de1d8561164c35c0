package theme

import android.animation.ArgbEvaluator
import android.content.Context
import androidx.core.graphics.ColorUtils
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.R

/**
 * The colour schemes the palette offers and the one selected. Set [preferences] first: the
 * constructor reads the stored "selected_color" index through it.
 */
class ColorSelector {
    /** One scheme per palette swatch; a scheme's index is its position here. */
    @JvmField
    val schemes: List<ColorScheme>

    @JvmField
    var selectedIndex: Int

    init {
        val context = preferences.prefs.context
        schemes = SCHEME_COLORS.mapIndexed { index, colorsResId -> ColorScheme(context, colorsResId, index) }
        selectedIndex = preferences.prefs.getInt("selected_color", 0)
    }

    // Other names the callers use for the list and the index.
    val colorSchemes get() = schemes
    val colors get() = schemes
    val colorSets get() = schemes
    val palettes get() = schemes
    val themes get() = schemes
    var currentIndex: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    var index: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    var selected: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }
    var selectedColor: Int
        get() = selectedIndex
        set(value) { selectedIndex = value }

    /** Lambda form of [ColorChangeListener]. */
    fun interface ColorListener : ColorChangeListener

    /**
     * One scheme's colours by role, read from an array resource in [ROLE_COUNT] role order
     * (res/values/theme.xml); colorsResId 0 leaves every colour 0, for a scheme that a blend
     * writes into. The roles are fields so that a blend can write them frame by frame.
     */
    class ColorScheme private constructor(@JvmField val index: Int, c: IntArray) {
        constructor(context: Context, colorsResId: Int, index: Int) : this(index, readColors(context, colorsResId))

        /** Blends the roles during a scheme change. */
        @JvmField val evaluator = ArgbEvaluator()

        @JvmField var backgroundColor = c[0]
        @JvmField var textColor = c[1]
        @JvmField var cardBackgroundColor = c[2]
        @JvmField var accentColor = c[3]
        /** Text and icons on [accentColor]. */
        @JvmField var buttonTextColor = c[4]
        @JvmField var rippleColor = c[5]
        @JvmField var dividerColor = c[6]
        /** Secondary text, unselected and switched-off parts. */
        @JvmField var mutedColor = c[7]
        @JvmField var iconColor = c[8]
        @JvmField var shadowColor = c[9]
        @JvmField var statusBarColor = c[10]
        /** The scheme's swatch in the palette: fill, ring and check mark. */
        @JvmField var swatchColor = c[11]
        @JvmField var swatchBackColor = c[12]
        @JvmField var checkColor = c[13]
        // The puzzle board: selected cell, highlighted area, current cell, lines, numbers.
        @JvmField var selectedBackground = c[14]
        @JvmField var selectedForeground = c[15]
        @JvmField var highlightedBackground = c[16]
        @JvmField var highlightedForeground = c[17]
        @JvmField var currentCellBackground = c[18]
        @JvmField var currentCellForeground = c[19]
        @JvmField var lineColor = c[20]
        @JvmField var strokeColor = c[21]
        /** Cells holding the selected number. */
        @JvmField var markColor = c[22]
        /** Given numbers. */
        @JvmField var numberColor = c[23]
        /** Entered numbers. */
        @JvmField var inputColor = c[24]
        /** Wrong entries and other warnings. */
        @JvmField var highlightColor = c[25]

        @JvmField val isDark = ColorUtils.calculateLuminance(backgroundColor) < 0.5

        val id get() = index
        val isDarkTheme get() = isDark

        // Other names the callers use for the roles.
        var background by this::backgroundColor
        var text by this::textColor
        var foregroundColor by this::textColor
        var labelColor by this::textColor
        var messageTextColor by this::textColor
        var headerTextColor by this::textColor
        var titleColor by this::textColor
        var unlockedTextColor by this::textColor
        var cardBackground by this::cardBackgroundColor
        var cardColor by this::cardBackgroundColor
        var secondaryBackgroundColor by this::cardBackgroundColor
        var textBackgroundColor by this::cardBackgroundColor
        var secondCardColor by this::cardBackgroundColor
        var progressBackgroundColor by this::cardBackgroundColor
        var standardBackground by this::cardBackgroundColor
        var primary by this::accentColor
        var accent by this::accentColor
        var primaryColor by this::accentColor
        var fillColor by this::accentColor
        var fill by this::accentColor
        var buttonColor by this::accentColor
        var buttonBackground by this::accentColor
        var switchOnColor by this::accentColor
        var indicatorColor by this::accentColor
        var progressColor by this::accentColor
        var badgeColor by this::accentColor
        var levelIconColor by this::accentColor
        var secondary by this::buttonTextColor
        var onPrimaryColor by this::buttonTextColor
        var buttonText by this::buttonTextColor
        var buttonIconColor by this::buttonTextColor
        var accentRippleColor by this::buttonTextColor
        var ripple by this::rippleColor
        var highlight by this::rippleColor
        var disabledRippleColor by this::rippleColor
        var divider by this::dividerColor
        var progressBorderColor by this::dividerColor
        var muted by this::mutedColor
        var switchOffColor by this::mutedColor
        var disabledColor by this::mutedColor
        var lockedTextColor by this::mutedColor
        var subtitleColor by this::mutedColor
        var secondaryTextColor by this::mutedColor
        var iconTint by this::iconColor
        var tint by this::iconColor
        var tintColor by this::iconColor
        var primaryIconTint by this::iconColor
        var secondaryIconTint by this::iconColor
        var filterColor by this::iconColor
        var buttonShadow by this::shadowColor
        var line by this::lineColor
        var stroke by this::strokeColor
        var innerBoxColor by this::strokeColor
        var outerBoxColor by this::lineColor
        var leftBoxColor by this::highlightedBackground
        var verticalBoxColor by this::selectedBackground
        var rightBoxColor by this::markColor
        var titleStartColor by this::numberColor
        var subtitleStartColor by this::mutedColor
        var valueStartColor by this::inputColor
        var titleEndColor by this::selectedForeground
        var subtitleEndColor by this::selectedForeground
        var valueEndColor by this::selectedForeground

        // The letter names a colour blend writes, one per role.
        var colorB by this::backgroundColor
        var colorC by this::textColor
        var colorD by this::cardBackgroundColor
        var colorE by this::accentColor
        var colorF by this::buttonTextColor
        var colorG by this::rippleColor
        var colorH by this::dividerColor
        var colorI by this::mutedColor
        var colorJ by this::iconColor
        var colorK by this::shadowColor
        var colorO by this::statusBarColor
        var colorP by this::swatchColor
        var colorQ by this::swatchBackColor
        var colorR by this::checkColor
        var colorS by this::selectedBackground
        var colorT by this::selectedForeground
        var colorW by this::highlightedBackground
        var colorV by this::highlightedForeground
        var colorX by this::currentCellBackground
        var colorY by this::currentCellForeground
        var colorZ by this::lineColor
        var colorA by this::strokeColor
        var colorBb by this::markColor
        var colorCc by this::numberColor
        var colorDd by this::inputColor
        var colorFf by this::highlightColor

        companion object {
            const val ROLE_COUNT = 26

            private fun readColors(context: Context, colorsResId: Int): IntArray {
                if (colorsResId == 0) return IntArray(ROLE_COUNT)
                val array = context.resources.obtainTypedArray(colorsResId)
                val colors = IntArray(ROLE_COUNT) { array.getColor(it, 0) }
                array.recycle()
                return colors
            }
        }
    }

    companion object {
        /** The palette's schemes in swatch order; the first is the default. */
        private val SCHEME_COLORS = intArrayOf(
            R.array.color_scheme_light,
            R.array.color_scheme_night,
            R.array.color_scheme_mint,
            R.array.color_scheme_rose,
        )

        lateinit var colorSelector: ColorSelector

        lateinit var preferences: GamePrefs

        /** The name SudokuApplication assigns. */
        var instance: ColorSelector
            get() = colorSelector
            set(value) { colorSelector = value }
    }
}
