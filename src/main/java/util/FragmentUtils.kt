@file:JvmName("FragmentUtils")

package util

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * True while the fragment is added and has its view, so its view and binding may be touched;
 * false before onCreateView and after onDestroyView.
 */
fun Fragment.isUiAvailable(): Boolean = isAdded && view != null

/**
 * Hands [value] under [key] to the screen below this destination on the navigation back stack
 * (the one that opened this dialog or screen), which receives it through [setResultListener].
 */
fun <T> Fragment.setResult(key: String, value: T) {
    findNavController().previousBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Calls [listener] with each value set under [key] for the screen this fragment shows on (the
 * current back-stack entry when it registers, also for pages inside that screen), while its view
 * lives. The latest value is delivered again when the view is created anew.
 */
fun <T> Fragment.setResultListener(key: String, listener: (T) -> Unit) {
    findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<T>(key)
        ?.observe(viewLifecycleOwner) { listener(it) }
}
