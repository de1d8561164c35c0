package com.melvanex.sudoku.kingdom.database

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PuzzleCodesTest {

    @Test
    fun eachLevelCodeGivesItsLevelAndUnknownThrows() {
        assertSame(PuzzleLevel.Easy, PuzzleLevel.fromLevelText("1"))
        assertSame(PuzzleLevel.Extreme, PuzzleLevel.fromLevelText("4"))
        listOf("", "5").forEach { code ->
            runCatching { PuzzleLevel.fromLevelText(code) }
                .onSuccess { throw AssertionError("level '$code' was accepted") }
        }
    }

    @Test
    fun eachTypeCodeGivesItsTypeWithLabelAndIcon() {
        val context = RuntimeEnvironment.getApplication()
        mapOf(
            "N" to PuzzleType.Standard, "X" to PuzzleType.Cross, "J" to PuzzleType.Jigsaw,
            "Z" to PuzzleType.CrossJigsaw, "I" to PuzzleType.Inequality
        ).forEach { (code, type) ->
            assertSame(type, PuzzleType.fromTypeText(code))
            assertNotNull(type.icon(context))
        }
        assertEquals("CROSS JIGSAW", PuzzleType.CrossJigsaw.label(context))
        runCatching { PuzzleType.fromTypeText("n") }.onSuccess { throw AssertionError("'n' was accepted") }
    }
}
