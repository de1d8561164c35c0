package helpcontent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.helpcontent.HelpContentAdapter
import app.helpcontent.HelpContentItem
import app.helpcontent.RotationItemAnimator
import app.ui.binding.RecyclerFrameBinding
import com.melvanex.sudoku.kingdom.R

/**
 * One tab of the help screen: a list of questions, each opening its answer below it. The three
 * array resources are parallel: question titles, answer bodies and the answers' images (an entry
 * that is no drawable gives no image).
 */
class HelpContentFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_help_content, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView))
        val binding = RecyclerFrameBinding(view as FrameLayout, recyclerView)

        val args = requireArguments()
        val titles = resources.getStringArray(args.getInt(ARG_TITLE))
        val bodies = resources.getStringArray(args.getInt(ARG_BODY))
        val images = resources.obtainTypedArray(args.getInt(ARG_SUMMARY))
        // One adapter per question, so that each question opens and closes on its own.
        val adapters = titles.indices.map { i ->
            HelpContentAdapter(HelpContentItem(i, titles[i], bodies[i], images.getResourceId(i, 0)))
        }
        images.recycle()

        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.itemAnimator = RotationItemAnimator()
        binding.recyclerView.adapter = ConcatAdapter(adapters)
        return binding.root
    }

    companion object {
        private const val ARG_TITLE = "help_title_res"
        private const val ARG_BODY = "help_body_res"
        private const val ARG_SUMMARY = "help_summary_res"

        fun newInstance(titleRes: Int, bodyRes: Int, summaryRes: Int) = HelpContentFragment().apply {
            arguments = bundleOf(ARG_TITLE to titleRes, ARG_BODY to bodyRes, ARG_SUMMARY to summaryRes)
        }
    }
}
