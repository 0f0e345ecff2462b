/*
 * Reads and writes saved_diagnoses rows, with two list queries that differ in order and delivery.
 */
package com.example

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface SavedDiagnosisDao {
    /**
     * Lists newest first, and the Flow emits again whenever the table changes.
     */
    @Query("SELECT * FROM saved_diagnoses ORDER BY timestamp DESC")
    fun getAllSavedDiagnoses(): Flow<List<SavedDiagnosis>>

    /**
     * A localId of 0 adds a new row, while an existing localId overwrites that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDiagnosis(diagnosis: SavedDiagnosis)

    @Query("DELETE FROM saved_diagnoses WHERE localId = :id")
    suspend fun deleteDiagnosisById(id: Int)

    @Query("DELETE FROM saved_diagnoses")
    suspend fun clearAll()

    /**
     * Lists oldest first and reads once, without watching for later changes.
     */
    @Query("SELECT * FROM saved_diagnoses ORDER BY timestamp ASC")
    suspend fun getAllDiagnosesOneShot(): List<SavedDiagnosis>
}
