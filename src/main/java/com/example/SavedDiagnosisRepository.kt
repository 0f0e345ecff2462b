package com.example

import kotlinx.coroutines.flow.Flow

class SavedDiagnosisRepository(private val dao: SavedDiagnosisDao) {
    val allDiagnoses: Flow<List<SavedDiagnosis>> = dao.getAllSavedDiagnoses()

    suspend fun save(diagnosis: SavedDiagnosis) {
        dao.insertDiagnosis(diagnosis)
        
        // 最大10件のローテーションを自動管理
        val all = dao.getAllDiagnosesOneShot()
        // The list is oldest first, so with 12 rows, indices 0 and 1 (the two oldest) are
        // deleted.
        if (all.size > 10) {
            for (i in 0 until all.size - 10) {
                dao.deleteDiagnosisById(all[i].localId)
            }
        }
    }

    suspend fun deleteById(id: Int) {
        dao.deleteDiagnosisById(id)
    }

    suspend fun clearAll() {
        dao.clearAll()
    }
}
