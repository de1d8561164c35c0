package helpcontent

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.progress.GamePrefs
import com.melvanex.sudoku.kingdom.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ColorSelector

@RunWith(RobolectricTestRunner::class)
class HelpContentFragmentTest {

    private fun texts(list: RecyclerView): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map {
        (list.getChildAt(it).findViewById<TextView>(R.id.help_question_label)
            ?: list.getChildAt(it).findViewById(R.id.help_answer_text)).text.toString()
        }
    }

    @Test
    fun aTabListsItsQuestionsAndATapShowsTheAnswerBelowIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ColorSelector.preferences = GamePrefs(activity)
        ColorSelector.colorSelector = ColorSelector()
        val fragment = HelpContentFragment.newInstance(R.array.basic_title, R.array.basic_body, R.array.basic_summary)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val titles = activity.resources.getStringArray(R.array.basic_title).toList()
        assertEquals(titles, texts(list))

        list.getChildAt(1).performClick()

        val body = activity.resources.getStringArray(R.array.basic_body)[1]
        assertEquals(listOf(titles[0], titles[1], body, titles[2]), texts(list))
    }
}
