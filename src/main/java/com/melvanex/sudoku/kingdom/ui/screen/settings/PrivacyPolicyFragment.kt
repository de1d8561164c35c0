/*
 * Builds a screen that shows a privacy policy text file bundled in the app assets, picking the
 * Japanese or English file from the device's primary locale. The view is inflated and each
 * required child is looked up by ID. The whole text file is read into a byte buffer and placed in
 * a text view. The back button pops the navigation back stack, and all colors come from the
 * currently selected set in ColorSelector.
 */
package com.melvanex.sudoku.kingdom.ui.screen.settings

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.ui.view.SquareButton
import theme.ColorSelector
import java.util.Locale

class PrivacyPolicyFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_privacy_policy, null, false)

        // Each lookup fails fast with a NullPointerException naming the missing ID's resource
        // name, so a layout without one of these children crashes when the screen opens.
        val btnBack = ViewBindings.findChildViewById<SquareButton>(root, R.id.btn_back)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.btn_back))
        // The layout's root view must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        val layRoot = root as ConstraintLayout
        // The result is unused; this lookup only enforces that the scroll view exists.
        ViewBindings.findChildViewById<NestedScrollView>(root, R.id.scroll_privacy_policy)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.scroll_privacy_policy))
        val txtTitle = ViewBindings.findChildViewById<TextView>(root, R.id.txt_privacy_policy)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txt_privacy_policy))
        val txtContent = ViewBindings.findChildViewById<TextView>(root, R.id.txt_privacy_policy_content)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.txt_privacy_policy_content))

        //サポートされている言語情報(現状、日本語と英語のみサポート)
        val localeList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From API 24 the first entry of the locale list is the primary locale, while older
            // releases expose a single locale field. The result is compared with Locale.JAPAN,
            // which equals only a locale matching ja-JP in every field, so a plain ja or en-US
            // locale both load the English file.
            requireContext().resources.configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            requireContext().resources.configuration.locale
        }.run {
            //日本語以外全部英語
            if(this == Locale.JAPAN) "text/privacy_policy_ja.txt" else "text/privacy_policy.txt"
        }

        val inputStream = requireContext().assets.open(localeList)
        // The buffer is sized by available() on the asset stream and one read call is issued into
        // it; String below decodes the bytes as UTF-8.
        val buffer = ByteArray(inputStream.available())

        //バイトデータを読み込み、バイトデータを終了する
        inputStream.read(buffer)
        inputStream.close()

        //読み込んだテキストデータを設定
        txtTitle.text = String(buffer)

        //アクションを設定
        btnBack.setOnClick {
            // Returns to the previous destination in the navigation graph.
            findNavController().popBackStack()
        }

        //色設定
        val colorSelector = ColorSelector.colorSelector
        // currentIndex selects the active color set; an index outside colorSets throws.
        colorSelector.colorSets[colorSelector.currentIndex].also {
            layRoot.setBackgroundColor(it.backgroundColor)
            txtContent.setTextColor(it.textColor)
            txtTitle.setTextColor(it.textColor)
            btnBack.setColors(it.backgroundColor, it.textColor, it.strokeColor)
        }

        return layRoot
    }
}
