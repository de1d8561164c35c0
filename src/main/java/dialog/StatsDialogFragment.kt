/*
 * Shows the statistics card for one difficulty or the daily challenge. The type comes from the
 * fragment arguments as an enum ordinal, and its stored record is loaded synchronously through
 * StatsRepository's dao. The card then gets a title chosen by that ordinal and a zero margin.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings
import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.AppDatabase
import com.melvanex.sudoku.kingdom.ui.view.StatsCardView
import app.ui.binding.StatsCardBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import puzzle.repository.StatsRepository
import app.database.entity.StatsType

class StatsDialogFragment : DialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_stats_dialog, null, false)
        val card = ViewBindings.findChildViewById<StatsCardView>(view, R.id.card)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(R.id.card)))
        val binding = StatsCardBinding(view as FrameLayout, card)

        val args = requireArguments()
        // The argument holds a StatsType ordinal. getInt returns 0 if the key is absent, so the
        // first type is shown, and an ordinal past the enum's end throws.
        val statsType = StatsType.values()[args.getInt("dialog_args_stats_type")]

        val settingsDao = AppDatabase.getInstance(requireContext().applicationContext).getSettingsDao()
        val repository = StatsRepository(settingsDao)

        // runBlocking holds the calling thread until the IO query returns, so the card has its
        // data before the view is returned. With no record for the type, the card gets no data.
        runBlocking(Dispatchers.IO) {
            repository.dao.findByType(statsType)?.let {
                binding.cvStatistics.setData(it)
            }
        }

        val context = requireContext()
        // Ordinals 0 to 3 get their own titles; every other ordinal, such as 4, falls to the daily
        // challenge title.
        val title = when (statsType.ordinal) {
            0 -> context.getString(R.string.stats_title_easy)
            1 -> context.getString(R.string.stats_title_normal)
            2 -> context.getString(R.string.stats_title_hard)
            3 -> context.getString(R.string.stats_title_extreme)
            else -> context.getString(R.string.stats_title_daily_challenge)
        }

        card.setTitle(title)
        card.setCardMargin(0)

        return binding.root
    }
}
