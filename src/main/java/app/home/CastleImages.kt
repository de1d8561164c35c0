/*
 * Picks the five drawables that make up the castle for each of the four puzzle levels. The when
 * has no else branch, so it compiles only while these four cases cover every PuzzleLevel. A new
 * level therefore needs its own set here.
 */
package app.home

import com.melvanex.sudoku.kingdom.R
import com.melvanex.sudoku.kingdom.database.PuzzleLevel

/** The castle drawn for a stage of the level: body, roof overlay, colour band, flag, flag colour. */
fun castleImageResourceIds(level: PuzzleLevel): CastleImageResourceIds = when (level) {
    // The arguments are positional, so each set must keep the order body, overlay, colour, flag,
    // flag colour.
    PuzzleLevel.Easy -> CastleImageResourceIds(
        R.drawable.castle_easy_body, R.drawable.castle_easy_overlay, R.drawable.castle_easy_color,
        R.drawable.castle_easy_flag, R.drawable.castle_easy_flag_color)
    PuzzleLevel.Normal -> CastleImageResourceIds(
        R.drawable.castle_normal_body, R.drawable.castle_normal_overlay, R.drawable.castle_normal_color,
        R.drawable.castle_normal_flag, R.drawable.castle_normal_flag_color)
    PuzzleLevel.Hard -> CastleImageResourceIds(
        R.drawable.castle_hard_body, R.drawable.castle_hard_overlay, R.drawable.castle_hard_color,
        R.drawable.castle_hard_flag, R.drawable.castle_hard_flag_color)
    PuzzleLevel.Extreme -> CastleImageResourceIds(
        R.drawable.castle_extreme_body, R.drawable.castle_extreme_overlay, R.drawable.castle_extreme_color,
        R.drawable.castle_extreme_flag, R.drawable.castle_extreme_flag_color)
}
