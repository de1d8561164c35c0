/*
 * Base for fragments hosted inside MainFragment, giving them shortcuts to the parent's loading
 * indicator, touch blocking, interstitial flow and palette button. showProgressIndicator never
 * hides what it shows, so callers must call hideProgressIndicator when their work ends.
 */
package app.main.ui

import android.view.View
import androidx.fragment.app.Fragment
import com.melvanex.sudoku.kingdom.MainActivity
import com.melvanex.sudoku.kingdom.ui.screen.main.MainFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class MainChildFragment : Fragment() {
	/**
	 * Resolved on first use; throws if there is no parent or it is not a MainFragment, so read it
	 * only while attached.
	 */
	val mainFragment: MainFragment by lazy {
		requireParentFragment() as MainFragment
	}


	fun showProgressIndicator(onComplete: Function0<Unit>) {
		CoroutineScope(Dispatchers.Main).launch {
			mainFragment.apply {
				binding.loadingIndicator.visibility = View.VISIBLE
				mainActivity.setTouchBlocked(true)
				delay(500)
				// isAdded here is the MainFragment's, since apply makes it the receiver, so
				// onComplete is skipped if that fragment was removed during the 500 ms.
				if (isAdded) onComplete()
			}
		}
	}


	fun hideProgressIndicator() {
		mainFragment.apply {
			binding.loadingIndicator.visibility = View.INVISIBLE
			mainActivity.setTouchBlocked(false)
		}
	}



	fun runBeforePuzzle(onComplete: Function0<Unit>) {
		(requireContext() as MainActivity).showInterstitial("before_puzzle") {
			CoroutineScope(Dispatchers.Main).launch { onComplete() }
		}
	}


	fun showPaletteButton() {
		mainFragment.apply {
			// Only fade the button in while it is still fully transparent.
			if ((binding.button.alpha > 0f) or
				(binding.button.alpha > 0f)) return
			binding.button.apply {
				visibility = View.VISIBLE
				animate().alpha(1f).start()
			}
		}
	}
}
