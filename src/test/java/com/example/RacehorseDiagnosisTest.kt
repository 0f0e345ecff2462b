/*
 * Fixes the scoring rules of calculateDiagnosis. Four axes of five questions each pick one letter
 * of the code, the total score decides the rank, two secret results need every axis at a bound,
 * and radar values are clamped. The helpers build answer maps in which unanswered questions count
 * as 3.
 */
package com.example

import org.junit.Assert.assertEquals
import org.junit.Test

class RacehorseDiagnosisTest {

    // Answers for one axis's five questions, starting at its first question id; the rest stay unanswered (3).
    private fun axis(firstId: Int, vararg values: Int): Map<Int, Int> =
        values.withIndex().associate { (i, v) -> firstId + i to v }

    /**
     * Gives all twenty questions the same value.
     */
    private fun all(value: Int): Map<Int, Int> = (1..20).associateWith { value }

    @Test
    fun eachAxisLetterTurnsBetweenSum12And13() {
        // Each axis starts at question id 1, 6, 11 or 16, and its letter sits at the matching
        // position in the code.
        val axes = listOf(1 to "BF", 6 to "ES", 11 to "WO", 16 to "DT")
        for ((index, pair) in axes.withIndex()) {
            val (firstId, letters) = pair
            // 3+3+2+2+2 = 12 gives the first letter; changing one 2 to 3 gives 13 and the second
            // letter.
            val low = RacehorseDiagnosis.calculateDiagnosis(axis(firstId, 3, 3, 2, 2, 2)).code
            val high = RacehorseDiagnosis.calculateDiagnosis(axis(firstId, 3, 3, 3, 2, 2)).code
            assertEquals(letters[0], low[index])
            assertEquals(letters[1], high[index])
        }
    }

    @Test
    fun rankBandsTurnAt44And58() {
        // Each 2 takes one from the all-neutral total of 60.
        fun rankWithTwos(count: Int) =
            RacehorseDiagnosis.calculateDiagnosis((1..20).associateWith { if (it <= count) 2 else 3 })
        // Two 2s take the total from 60 to 58, the lowest S score.
        assertEquals("S", rankWithTwos(2).rank)   // 58
        assertEquals("A", rankWithTwos(3).rank)   // 57
        assertEquals("A", rankWithTwos(16).rank)  // 44
        val rankB = rankWithTwos(17)              // 43
        assertEquals("B", rankB.rank)
        // The rank also follows '-' in the code.
        assertEquals("B", rankB.code.substringAfter('-'))
    }

    @Test
    fun secretResultsNeedEveryAxisAtTheirBound() {
        // Questions with id % 5 equal to 1 or 2 get 3 and the rest get 4, so each axis sums to
        // 3+3+4+4+4 = 18.
        val eighteenEach = (1..20).associateWith { if (it % 5 == 1 || it % 5 == 2) 3 else 4 }
        val pegasus = RacehorseDiagnosis.calculateDiagnosis(eighteenEach)
        assertEquals(49, pegasus.id)
        assertEquals("SECRET-PEGASUS", pegasus.code)
        // Setting question 20 to 3 drops the last axis to 17, giving a normal code instead of the
        // secret one.
        assertEquals("FSOT-S", RacehorseDiagnosis.calculateDiagnosis(eighteenEach + (20 to 3)).code)

        // 2+2+1+1+1 = 7 on each axis. all(1) gives 5 per axis and still yields SHADOW, while 8 on
        // one axis does not.
        val sevenEach = (1..20).associateWith { if (it % 5 == 1 || it % 5 == 2) 2 else 1 }
        val shadow = RacehorseDiagnosis.calculateDiagnosis(sevenEach)
        assertEquals(50, shadow.id)
        assertEquals("SECRET-SHADOW", shadow.code)
        assertEquals("BEWD-B", RacehorseDiagnosis.calculateDiagnosis(sevenEach + (20 to 2)).code)
        assertEquals("SECRET-SHADOW", RacehorseDiagnosis.calculateDiagnosis(all(1)).code)
    }

    @Test
    fun radarValuesAreClampedTo30And99() {
        // Answers are not range-checked: an EI sum of 30 drives speed far above 99 and stamina below 30.
        val result = RacehorseDiagnosis.calculateDiagnosis(axis(6, 6, 6, 6, 6, 6) + axis(11, 1, 1, 1, 1, 1))
        assertEquals("FSWT-S", result.code)
        assertEquals(99, result.radarSpeed)
        assertEquals(30, result.radarStamina)
        assertEquals(45, result.radarTemperament)
    }
}
