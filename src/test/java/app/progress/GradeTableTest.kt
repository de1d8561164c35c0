/*
 * Checks the grade table built from the app's resources. It has 117 grades, it finds the grade
 * whose range holds a crown count, and it gives the grade after a count.
 */
package app.progress

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GradeTableTest {
    private val table = GradeTable(RuntimeEnvironment.getApplication())

    @Test
    fun crownsFallInTheGradeWhoseRangeHoldsThem() {
        assertEquals(117, table.grades.size)
        // Count 0 falls in grade 1, 1 in grade 2, 3 in grade 3, and 6 and 9 in grade 4, whose
        // range is 6 to 10.
        assertEquals(listOf(1, 1, 2, 3, 4, 4), listOf(0, 0, 1, 3, 6, 9).map { table.gradeAt(it).id })
        assertEquals(6 to 10, table.gradeAt(7).let { it.minValue to it.maxValue })
        assertEquals(5, table.nextGradeOf(9)!!.id)
    }

    @Test
    fun theTopGradeHoldsEveryCountFrom5000AndHasNoNext() {
        // Grade 117 starts at 5000 and has no upper limit, so 99999 still maps to it.
        assertEquals(117, table.gradeAt(5000).id)
        assertEquals(117, table.gradeAt(99999).id)
        assertEquals(116, table.gradeAt(4999).id)
        assertNull(table.nextGradeOf(5000))
    }
}
