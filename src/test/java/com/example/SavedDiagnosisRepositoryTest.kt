/*
 * Tests SavedDiagnosisRepository against the real Room DAO. After twelve saves only the ten newest
 * timestamps remain, and the flow lists them newest first. deleteById removes one row and clearAll
 * removes them all.
 */
package com.example

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SavedDiagnosisRepositoryTest {

    private val dao = AppDatabase.getDatabase(ApplicationProvider.getApplicationContext()).savedDiagnosisDao()
    private val repository = SavedDiagnosisRepository(dao)

    /**
     * Every row is built from the same all-unanswered diagnosis, so only the timestamp tells rows
     * apart.
     */
    private fun diagnosis(timestamp: Long) = RacehorseDiagnosis.calculateDiagnosis(emptyMap()).let {
        SavedDiagnosis(
            timestamp = timestamp, horseId = it.id, code = it.code, name = it.name, rank = it.rank,
            nickname = it.nickname, optimalDistance = it.optimalDistance, strategy = it.strategy,
            charDescription = it.charDescription, bettingAdvice = it.bettingAdvice,
            compatibility = it.compatibility, growthAdvice = it.growthAdvice, radarSpeed = it.radarSpeed,
            radarStamina = it.radarStamina, radarPower = it.radarPower,
            radarTemperament = it.radarTemperament, radarGuts = it.radarGuts
        )
    }

    @Test
    fun keepsTheTenNewestAndListsThemNewestFirst() = runBlocking {
        repository.clearAll()
        // Timestamps are saved out of order, so the rows kept must be chosen by timestamp: 1 and 2
        // are dropped.
        for (timestamp in listOf(5L, 1L, 12L, 2L, 7L, 3L, 9L, 4L, 11L, 6L, 10L, 8L)) {
            repository.save(diagnosis(timestamp))
        }
        // The flow lists newest first, while the DAO's one-shot query returns oldest first.
        assertEquals((12L downTo 3L).toList(), repository.allDiagnoses.first().map { it.timestamp })
        assertEquals((3L..12L).toList(), dao.getAllDiagnosesOneShot().map { it.timestamp })
    }

    @Test
    fun deleteByIdRemovesOneAndClearAllEmpties() = runBlocking {
        repository.clearAll()
        repository.save(diagnosis(1L))
        repository.save(diagnosis(2L))
        // Newest first, so this is the row with timestamp 2.
        val newest = repository.allDiagnoses.first().first()
        repository.deleteById(newest.localId)
        assertEquals(listOf(1L), repository.allDiagnoses.first().map { it.timestamp })
        repository.clearAll()
        assertTrue(repository.allDiagnoses.first().isEmpty())
    }
}
