/*
 * Checks that FortuneTeller.calculateFortune is repeatable for a fixed birthdate, horse id and
 * date, and that it reads '-' and '/' date separators alike. It also checks that horse ids 49 and
 * 50 get advice distinct from each other and from ids 1 and 2.
 */
package com.example

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FortuneTellerTest {

    @Test
    fun sameInputsGiveTheSameFortuneWhateverTheDateSeparator() {
        val first = FortuneTeller.calculateFortune("2000-01-02", 7, "2026-12-16")
        assertEquals(first, FortuneTeller.calculateFortune("2000-01-02", 7, "2026-12-16"))
        assertEquals(first, FortuneTeller.calculateFortune("2000/01/02", 7, "2026-12-16"))
        // The given date comes back unchanged as dateString.
        assertEquals("2026-12-16", first.dateString)
    }

    @Test
    fun secretHorsesGetTheirOwnAdvice() {
        fun advice(horseId: Int) = FortuneTeller.calculateFortune("2000-01-02", horseId, "2026-12-16").specificAdvice
        // 49 and 50 would otherwise share the advice of 1 and 2 (same remainder by 3).
        assertNotEquals(advice(1), advice(49))
        assertNotEquals(advice(2), advice(50))
        assertNotEquals(advice(49), advice(50))
        // Ids 1, 2 and 3 must each get different advice.
        assertEquals(3, setOf(advice(1), advice(2), advice(3)).size)
    }
}
