/*
 * Supplies a practically endless run of identical background pages, each a frame with a dark and a
 * light image plus randomly placed stars and clouds. Each view holder builds its decorations once,
 * from dimension resources and the window height, then shows the stars and dark image for dark
 * schemes and the clouds for light ones. Binding registers the holder's color observer with the
 * application at most once per holder, so a later switch between dark and light fades one set out
 * and the other in. Detaching the adapter unregisters every observer it added. Stars replay a
 * fade-in after random delays, and each cloud starts its cloud animation when created.
 */
package app.home

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.FrameImageBinding as ItemFrameImageBinding
import listener.AnimationEndListener
import theme.ColorObserver
import theme.ColorSelector
import theme.ColorSelector.ColorScheme
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.SudokuApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeBackgroundAdapter : RecyclerView.Adapter<HomeBackgroundAdapter.BackgroundViewHolder>() {

    /**
     * Observers this adapter has handed to the application; used both to skip repeat registrations
     * on rebind and to unregister them all on detach.
     */
    val observers: MutableList<ColorObserver> = mutableListOf()

    init {
        // Saved scroll state is restored only once the adapter has items, and getItemCount never
        // returns zero here.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BackgroundViewHolder {
        val context = parent.context
        // Inflated with attachToRoot false because the RecyclerView attaches item views itself.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_frame_image, parent, false)
        // missingId tracks which lookup failed so the thrown message names that view: it starts at
        // the dark image and moves to the light one once the dark image is found.
        var missingId = R.id.home_background_dark
        val homeBackgroundDark = ViewBindings.findChildViewById<ImageView>(view, R.id.home_background_dark)
        if (homeBackgroundDark != null) {
            missingId = R.id.home_background_light
            val homeBackgroundLight = ViewBindings.findChildViewById<ImageView>(view, R.id.home_background_light)
            if (homeBackgroundLight != null) {
                // The cast holds only if the layout's root is a FrameLayout; any other root throws
                // ClassCastException here.
                val binding = ItemFrameImageBinding(view as FrameLayout, homeBackgroundDark, homeBackgroundLight)
                return BackgroundViewHolder(context, binding)
            }
        }
        // Reached only when either image is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
        // Holders are rebound as they recycle; the app-wide list takes each holder's observer at
        // most once.
        if (holder.observer !in observers) {
            SudokuApplication.addColorObserver(holder.observer)
            observers.add(holder.observer)
        }
        // Applies the selected scheme directly, without fades, so every bound page matches the
        // current theme.
        val colorSelector = ColorSelector.colorSelector
        holder.applyColors(colorSelector.schemes[colorSelector.selectedIndex])
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Unregisters and forgets every observer, so after reattaching, holders register again on
        // their next bind.
        for (observer in observers) {
            SudokuApplication.removeColorObserver(observer)
        }
        observers.clear()
    }

    override fun getItemCount(): Int {
        // Int.MAX_VALUE makes the list practically endless; every position binds the same kind of
        // page.
        return Int.MAX_VALUE
    }

    /**
     * Holds one background page; its stars and clouds are created in init and kept in two lists
     * that applyColors and the observer switch between.
     */
    class BackgroundViewHolder(val context: Context, val binding: ItemFrameImageBinding) :
        RecyclerView.ViewHolder(binding.root) {


        /**
         * Views shown in dark schemes: the generated stars plus the dark background image, which
         * init adds last.
         */
        val starViews: MutableList<View> = mutableListOf()
        /**
         * Clouds, shown in light schemes.
         */
        val fixedStarViews: MutableList<FixedStarView> = mutableListOf()

        /**
         * Only transitions matter; onColorChanged does nothing.
         */
        val observer = object : ColorObserver {
            override fun onColorChanged(colors: ColorScheme) {}

            override fun onColorTransition(oldScheme: ColorScheme, newScheme: ColorScheme) {
                // Nothing changes when both schemes agree on darkness, for example dark to dark.
                if (oldScheme.isDark != newScheme.isDark) {
                    // Into dark: stars are made visible at alpha 0 and fade in, while clouds fade
                    // out and become GONE when each fade ends.
                    if (newScheme.isDark) {
                        for (starView in starViews) {
                            starView.alpha = 0f
                            starView.visibility = View.VISIBLE
                            starView.animate().alpha(1f).start()
                        }
                        for (starView in fixedStarViews) {
                            starView.alpha = 1f
                            starView.animate().alpha(0f).withEndAction { starView.visibility = View.GONE }.start()
                        }
                    } else {
                        // Into light, the mirror case: clouds fade in, and stars, including the
                        // dark background image, fade out and become GONE.
                        for (starView in fixedStarViews) {
                            starView.alpha = 0f
                            starView.visibility = View.VISIBLE
                            starView.animate().alpha(1f).start()
                        }
                        for (starView in starViews) {
                            starView.alpha = 1f
                            starView.animate().alpha(0f).withEndAction { starView.visibility = View.GONE }.start()
                        }
                    }
                }
            }
        }

        init {
            // Each star takes one of these three sizes at random, and each cloud one of the two
            // below.
            val starSizes = listOf(
                context.resources.getDimensionPixelSize(R.dimen.menu_button_size_big),
                context.resources.getDimensionPixelSize(R.dimen.menu_button_size_small),
                context.resources.getDimensionPixelSize(R.dimen.menu_button_size_medium))
            val fixedStarSizes = listOf(
                context.resources.getDimensionPixelSize(R.dimen.cloud_big),
                context.resources.getDimensionPixelSize(R.dimen.cloud_small))
            // topMargin..lowerEnd and lowerEnd..screenHeight are the two vertical bands that the
            // stars and clouds are placed in.
            val topMargin =
                context.resources.getDimensionPixelSize(R.dimen.activity_vertical_margin) + context.resources.getDimensionPixelSize(
                    R.dimen.home_fragment_margin_top)

            val lowerEnd = topMargin + context.resources.getDimensionPixelSize(R.dimen.card_height_standard) + context.resources.getDimensionPixelSize(R.dimen.navigation_width)
            val bottomOffset = context.resources.getDimensionPixelSize(R.dimen.bottom_margin_huge) + context.resources.getDimensionPixelSize(R.dimen.margin_medium)

            // The parent's context must be an Activity, or this cast throws ClassCastException.
            val activity = context as Activity
            // Window size without the system bars
            val windowWidth: Int
            val windowHeight: Int
            // API 30 and up: window bounds minus system bar insets, counted even while bars are
            // hidden. Example: bounds 2400 high with insets 80 top and 130 bottom give height
            // 2190.
            if (Build.VERSION.SDK_INT >= 30) {
                val windowMetrics = activity.windowManager.currentWindowMetrics
                val insets = windowMetrics.windowInsets
                    .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
                val insetsWidth = insets.right + insets.left
                val insetsHeight = insets.top + insets.bottom
                windowWidth = windowMetrics.bounds.width() - insetsWidth
                windowHeight = windowMetrics.bounds.height() - insetsHeight
            } else {
                // Older versions take the default display size; if no display is returned, both
                // dimensions stay 0.
                val defaultDisplay: Display? = activity.windowManager.defaultDisplay
                val point = Point()
                defaultDisplay?.getSize(point)
                windowWidth = point.x
                windowHeight = point.y
                val rect = Rect()
                activity.window.decorView.getWindowVisibleDisplayFrame(rect)
                val metrics = DisplayMetrics()
                val realMetrics = DisplayMetrics()
                defaultDisplay?.getMetrics(metrics)
                defaultDisplay?.getRealMetrics(realMetrics)
            }
            // Only the height is used, less bottomOffset.
            val screenHeight = Size(windowWidth, windowHeight).height - bottomOffset

            // dim is split into equal strips, and each decoration's yOffset, which setMargins uses
            // as the left margin, lands inside its strip.
            val dim = context.resources.getDimensionPixelSize(R.dimen.home_cloud_bottom_offset)

            // An empty range makes random() throw NoSuchElementException, for example when
            // screenHeight is below lowerEnd; it is logged, no further decorations are placed, and
            // those already added stay.
            try {
                // Sixteen stars: pairs share a strip of width dim/8, so i/2 picks strips 0 to 7,
                // each star sitting in the middle half of its strip. Example: dim 800 gives size
                // 100, so star 5 gets yOffset 200 plus 25 to 75.
                for (i in 0..15) {
                    val size = dim / 8
                    val yOffset = (i / 2) * size + (size / 4..size * 3 / 4).random()
                    val lowerZoneMinMaxRange = topMargin..(lowerEnd)
                    val upperYMinMax = lowerEnd..(screenHeight)

                    // Even indexes draw y from lowerEnd to screenHeight and odd ones from
                    // topMargin to lowerEnd, so each strip has one star in each band.
                    val yMinMaxRange =
                        if (i % 2 == 0) upperYMinMax else lowerZoneMinMaxRange

                    val y = yMinMaxRange.random()
                    val fixedStarViewSize =
                        starSizes.random()
                    val starView = StarView(context).apply {
                        layoutParams =
                            FrameLayout.LayoutParams(fixedStarViewSize, fixedStarViewSize).apply {
                                setMargins(yOffset, y, 0, 0)
                            }
                    }
                    binding.root.addView(starView)
                    starViews.add(starView)
                }
                // Five clouds, one per strip of width dim/5, each in the middle third of its strip
                // with y between lowerEnd and screenHeight. Example: dim 800 gives size 160, so
                // cloud 2 gets yOffset 320 plus 53 to 106.
                for (i in 0..4) {
                    val size = dim / 5
                    val yOffset = size * i + (size / 3..size * 2 / 3).random()
                    val y = (lowerEnd..(screenHeight)).random()
                    val fixedStarViewSize =
                        fixedStarSizes.random()
                    val fixedStarView = FixedStarView(context).apply {
                        // Clouds take the chosen size as their height and wrap their width.
                        layoutParams =
                            FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                fixedStarViewSize
                            ).apply {
                                setMargins(yOffset, y, 0, 0)
                            }
                    }
                    binding.root.addView(fixedStarView)
                    fixedStarViews.add(fixedStarView)
                }
            } catch (nseExc: NoSuchElementException) {
                Timber.e(nseExc)
            }

            // Added after generation so the dark image shows, hides and fades together with the
            // stars.
            starViews.add(binding.homeBackgroundDark)

            val colorSelector = ColorSelector.colorSelector
            // Sets visibilities at once so the page starts in the current scheme before any bind.
            applyColors(colorSelector.schemes[colorSelector.selectedIndex])
        }

        /**
         * Shows one set and hides the other with no animation; animated switches come from the
         * observer.
         */
        fun applyColors(colors: ColorScheme) {
            if (colors.isDark) {
                for (starView in starViews) {
                    starView.visibility = View.VISIBLE
                }
                for (starView in fixedStarViews) {
                    starView.visibility = View.GONE
                }
            } else {
                for (starView in starViews) {
                    starView.visibility = View.GONE
                }
                for (starView in fixedStarViews) {
                    starView.visibility = View.VISIBLE
                }
            }
        }

        companion object {
            const val defaultIndex = 0
        }
    }

    /**
     * An image view showing a star that keeps replaying a fade-in animation from construction on.
     */
    class StarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = defaultStyle
    ) : AppCompatImageView(context, null, defStyle) {

        init {
            setImageResource(R.drawable.star)
            startStarAnimation()
        }

        /**
         * Each call waits 5 to 20 seconds at random, then runs the fade-in; its end listener calls
         * this again, so the cycle repeats each time the animation finishes.
         */
        fun startStarAnimation() {
            CoroutineScope(Dispatchers.Main).launch {

                val startDelay = (5000..20000).random().toLong()

                delay(startDelay)

                AnimationUtils.loadAnimation(context, R.anim.star_fade_in).apply {
                    setAnimationListener(
                        object : AnimationEndListener() {
                            override fun onAnimationEnd(animation: Animation) {
                                startStarAnimation()
                            }
                        }
                    )
                }.also { animation ->
                    clearAnimation()
                    // Any animation still attached was cleared just before, so the new one starts
                    // from its beginning.
                    startAnimation(animation)
                }
            }
        }

        companion object {
            const val defaultStyle = 0
        }
    }

    /**
     * An image view showing a cloud; construction launches a main-thread coroutine that passes
     * this view to startCloudAnimation.
     */
    class FixedStarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
    ) : AppCompatImageView(context, null, defStyle) {

        init {
            setImageResource(R.drawable.cloud)
            CoroutineScope(Dispatchers.Main).launch {
                startCloudAnimation(this@FixedStarView)
            }
        }

    }

}
