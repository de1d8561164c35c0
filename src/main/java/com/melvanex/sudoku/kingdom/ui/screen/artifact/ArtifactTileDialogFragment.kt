/*
 * Shows a dialog with one month's artifact image and a grid of tiles, for the year and month given
 * in the navigation arguments. A Calendar built from those arguments drives the view model
 * factory, the image, the tile grid, the month label and the month-specific result key. When
 * needAnimation is set, the dialog shows the previous index and blocks the back button and scroll
 * touch. After the opening value animator ends, it runs the item-dialog animation coroutine, and
 * once the item dialog reports closed it plays a scale-reset animation on the tile grid's
 * animation view. Closing the dialog publishes true under the result key, which onCreate first
 * sets to false.
 */
package com.melvanex.sudoku.kingdom.ui.screen.artifact

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.DialogInterface
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.artifact.ActionOpenItemDialog
import app.artifact.ArtifactTileDialogFragmentArgs
import app.artifact.ArtifactTileViewModel
import app.artifact.ArtifactViewModelFactory
import app.artifact.openItemDialogAnimationCoroutine
import app.artifact.ScaleResetAnimationListener
import app.ui.animation.AlphaAnimListener
import app.ui.binding.ArtifactGalleryBinding
import calendar.CalendarUtils
import theme.ColorSelector
import com.melvanex.sudoku.kingdom.R
import java.util.Calendar
import kotlin.math.ceil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import logging.Logger2 as Logger
import util.setResult as setDialogResult
import util.setResultListener

class ArtifactTileDialogFragment : DialogFragment() {

	lateinit var binding: ArtifactGalleryBinding
	val args: ArtifactTileDialogFragmentArgs by navArgs()
	/**
	 * The current time with its year and month replaced by the argument values, built on first use
	 * because navArgs needs the fragment's arguments.
	 */
	val today: Calendar by lazy {
		Calendar.getInstance().apply {
			CalendarUtils.setYearMonth(this, args.year, args.month)
		}
	}
	/**
	 * The factory runs only on the first viewModel access and receives the month Calendar and 0.
	 */
	val viewModel: ArtifactTileViewModel by viewModels {
		Logger.log("Start -> ${CalendarUtils.formatYearMonth(today)}")
		ArtifactViewModelFactory(requireActivity().application, today, 0)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Starts the result at false so a listener reads "not closed" until onDismiss sets it to
		// true.
		setDialogResult(dialogClosedKey(today), false)
		if (args.needAnimation) {
			// disable BACK button
			isCancelable = false
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		Logger.log("args.needAnimation:${args.needAnimation}")
		binding = ArtifactGalleryBinding.inflate(inflater)
		// While animating, the image and tiles show currentImageIndex minus one (5 becomes 4), and
		// the close button is hidden.
		val currentIndex = if (args.needAnimation) {
			binding.squareButton.visibility = GONE
			val index = viewModel.currentImageIndex - 1
			binding.scrollView.disableTouch = true
			index
		} else {
			binding.squareButton.visibility = VISIBLE
			viewModel.currentImageIndex
		}
		binding.dailyChallengeImage.setYearMonth(today)
		binding.dailyChallengeImage.setImage(currentIndex)
		binding.tileView.update(today, currentIndex)
		binding.yearMonthLabel.text = CalendarUtils.formatMonthLabel(today)
		// The real title appears only without animation and when the index equals the month's last
		// day, such as 30 for a 30-day month.
		binding.titleView.title = if (!args.needAnimation && viewModel.currentImageIndex == CalendarUtils.lastDayOfMonth(viewModel.yearMonth)) {
			viewModel.title
		} else {
			getString(R.string.artifact_title_question)
		}
		binding.tileView.onItemClick = { index ->
			navigateToTile(index, false)
		}
		// Runs once, on the first layout pass where the root has a non-zero size, and then lays
		// the tiles out by hand.
		binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
			override fun onGlobalLayout() {
				if (binding.root.measuredWidth > 0 && binding.root.measuredHeight > 0) {
					binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
					binding.tileView.apply {
						val w = measuredWidth
						val h = measuredHeight
						val p = context.resources.getDimensionPixelSize(R.dimen.tile_view_padding)
						val space = context.resources.getDimensionPixelSize(R.dimen.tile_view_padding)
						val columns = context.resources.getInteger(R.integer.tile_view_columns)
						// p and space both read tile_view_padding. With width 1000, padding 20 and
						// 4 columns, each tile is (1000 - 5*20) / 4 = 225.
						val size = (w - ((columns + 1) * p)) / columns
						// With 10 tiles in 4 columns this gives ceil(2.5) = 3 rows, so the content
						// height is 3*225 + 4*20 = 755.
						val rows = ceil(tileItemViews.size.toDouble() / columns).toInt()
						val contentHeight = rows * size + (rows + 1) * space
						if (h != contentHeight) {
							layout(0, 0, w, contentHeight)
						}
						var x = p
						var y = space
						var n = 0
						// Tiles go in row-major order. Each tile gets margins in its layout
						// params, so later layout passes keep its place, and it is also laid out
						// at once; after each full row, x resets and y moves down by one tile plus
						// spacing.
						tileItemViews.forEach { v ->
							(v.layoutParams as FrameLayout.LayoutParams).also {
								it.width = size
								it.height = size
								it.leftMargin = x
								it.topMargin = y
								v.layoutParams = it
							}
							v.layout(x, y, x + size, y + size)
							n += 1
							x += (size + p)
							if (n == columns) {
								x = p
								y += (size + space)
								n = 0
							}
						}
						// align the root and the second image with the challenge image once layout has settled
						viewLifecycleOwner.lifecycleScope.launch {
							// Runs in the view lifecycle scope, so destroying the view cancels
							// this step.
							delay(300)
							val l = binding.imageTwo.layoutParams
							binding.dailyChallengeImage.apply {
								binding.root.setLeft(left)
								binding.root.setTop(top)
								l.width = measuredWidth
								l.height = measuredHeight
								binding.imageTwo.layoutParams = l
							}
						}
					}
				}
			}
		})
		binding.squareButton.onClick = {
			dismiss()
		}
		// A tap beside the content closes the dialog, except while the acquisition plays.
		binding.root.setOnClickListener { if (!args.needAnimation) dismiss() }
		// The end listener starts a Main-dispatcher scope that is not tied to the fragment
		// lifecycle, and it does so only while animating.
		ValueAnimator.ofFloat(0f, 1f).run {
			addUpdateListener(AlphaAnimListener(this@ArtifactTileDialogFragment, 2))
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationCancel(animation: Animator) {}
				override fun onAnimationEnd(animation: Animator) {
					if (args.needAnimation) {
						CoroutineScope(Dispatchers.Main).launch { openItemDialogAnimationCoroutine(this@ArtifactTileDialogFragment) }
					}
				}
				override fun onAnimationRepeat(animation: Animator) {}
				override fun onAnimationStart(animation: Animator) {}
			})
			start()
		}
		// Colors come from the scheme at the selected index; a dark scheme picks the palette_0
		// dialog background.
		ColorSelector.colorSelector.run { schemes[selectedIndex] }.also { scheme ->
			binding.cardView.setCardBackgroundColor(scheme.cardColor)
			binding.rootLayout.setBackgroundResource(
				if (scheme.isDarkTheme) R.drawable.background_palette_0_dialog else R.drawable.background_palette_1_dialog
			)
			binding.squareButton.setColors(0, scheme.fill, scheme.ripple)
		}
		return binding.root
	}

	override fun onDestroyView() {
		Logger.log("onDestroyView()")
		super.onDestroyView()
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// A configuration change such as rotation also dismisses the dialog, so in that case the
		// closed result is not published.
		if (activity?.isChangingConfigurations == true) return
		setDialogResult(dialogClosedKey(today), true)
	}

    override fun onStart() {
		Logger.log("onStart")
		super.onStart()
		// Removes the window background and sizes the window to the full display.
		dialog?.window?.apply {
			setBackgroundDrawable(null)
			setLayout(resources.displayMetrics.widthPixels, resources.displayMetrics.heightPixels)
		}
		
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// Responds only when the item dialog reports closed while animating. It then starts the
		// scale-reset animation on the animation view, passes the launch action to the animation's
		// listener, shows the highlight at full opacity and hides the overlay.
		setResultListener<Boolean>("artifact_item_dialog_closed") { closed ->
			Logger.log("grade level up dialog closed -> $closed")
			if (closed && args.needAnimation) {
				ArtifactLaunchAction(this).also { runnable ->
					binding.tileView.animationView.also { v ->
						val a = AnimationUtils.loadAnimation(requireContext(), R.anim.artifact_highlighted_shadow_scale_reset).apply {
							setAnimationListener(ScaleResetAnimationListener(v, runnable))
						}
						v.startAnimation(a)
						v.binding.highlightView.run {
							visibility = VISIBLE
							alpha = 1f
						}
						v.binding.overlayView.visibility = GONE
					}
				}
			}
		}
		// Sets the window's enter and exit animation style.
		dialog?.window?.attributes?.windowAnimations = R.style.CustomDialogAnimation
	}

	/**
	 * Navigates only while this dialog is the current destination, so a second tap after
	 * navigation does nothing.
	 */
	fun navigateToTile(index: Int, needAnimation: Boolean) {
		val navController = findNavController()
		val dest = navController.currentDestination?.id
		if (dest == R.id.artifactTileDialogFragment) {
			navController.navigate(ActionOpenItemDialog(args.year, args.month, index, needAnimation))
		}
	}

	/**
	 * Returns the challenge image's edges in its parent's coordinates, read again on every access.
	 */
	val tileBounds get() = Rect(
		binding.dailyChallengeImage.left,
		binding.dailyChallengeImage.top,
		binding.dailyChallengeImage.right,
		binding.dailyChallengeImage.bottom
	)

	/**
	 * Adds the left and top offsets of the scroll view, the tile view and the animation view; the
	 * width and height come from the animation view's measured size.
	 */
	val animationBounds get() = binding.tileView.animationView.let { view ->
		val left = binding.scrollView.left + (binding.tileView.left + view.left)
		val right = left + view.measuredWidth
		val top = binding.scrollView.top + (binding.tileView.top + view.top)
		val bottom = top + view.measuredHeight
		Rect(left, top, right, bottom)
	}

	companion object {
		/**
		 * The formatted year-month in the key gives each month its own closed result.
		 */
		fun dialogClosedKey(yearMonth: Calendar) = "artifact_tile_dialog_closed_${CalendarUtils.formatYearMonth(yearMonth)}"
	}
}
