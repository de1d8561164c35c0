package com.melvanex.sudoku.kingdom

import org.junit.Assert.assertEquals
import org.junit.Test

class ResourceIdsTest {

    /** The numbers the code was written with still name their resources (res/values/public.xml keeps them): one per type. */
    @Test
    fun numbersWrittenInTheCodeNameTheirResources() {
        assertEquals(2130903055, R.array.grade_names)       // GradeTable
        assertEquals(2131034117, R.bool.is_tablet)          // PuzzleViewModel
        assertEquals(2131099738, R.color.daily_day_disabled) // CalendarDayView
        assertEquals(2131166146, R.dimen.puzzle_board_stroke_width) // PuzzleView
        assertEquals(2131231142, R.drawable.ic_ad_16x16)    // PuzzleFragment
        assertEquals(2131362441, R.id.main_fragment)        // MainTabSelectionListener
        assertEquals(2131558476, R.layout.dialog_confirm)   // ConfirmDialogFragment
        assertEquals(2131886081, R.raw.click)               // SoundClickListener
        assertEquals(2131951805, R.string.grade)            // GradeAdapter, PuzzleFragment
    }
}
