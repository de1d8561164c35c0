package loader

import android.content.Context
import app.database.entity.Puzzle
import com.melvanex.sudoku.kingdom.database.PuzzleLevel
import com.melvanex.sudoku.kingdom.database.PuzzleStatus
import com.melvanex.sudoku.kingdom.database.PuzzleType
import org.json.JSONArray

/**
 * Reads a puzzle file from the assets: a JSON array of objects whose keys are the puzzle table's
 * content columns. The play columns start empty, so each puzzle is new and unplayed.
 */
object PuzzleJsonLoader {

    fun loadPuzzles(context: Context, path: String): List<Puzzle> {
        val text = context.assets.open(path).bufferedReader().use { it.readText() }
        val array = JSONArray(text)
        return (0 until array.length()).map { i ->
            val json = array.getJSONObject(i)
            Puzzle(
                0,
                json.optString("display_number"),
                PuzzleType.fromTypeText(json.getString("puzzle_type")),
                PuzzleLevel.fromLevelText(json.getString("level")),
                json.getInt("puzzle_size"),
                json.getString("question"),
                json.getString("answer"),
                json.optString("group"),
                json.optString("inequality_h"),
                json.optString("inequality_v"),
                PuzzleStatus.NotPlay,
                "",
                "",
                null,
                null,
                0,
                json.optBoolean("daily_challenge"),
                false,
                5,
                mutableListOf(),
                mutableListOf()
            )
        }
    }
}
