/*
 * Defines the Room database for SavedDiagnosis rows at schema version 2 and gives out one shared
 * instance, built from the application context on first request; a version change with no
 * migration drops and recreates the tables, losing saved rows.
 */
package com.example

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [SavedDiagnosis::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun savedDiagnosisDao(): SavedDiagnosisDao

    companion object {
        @Volatile
        private var INSTANCE: AppDatabase? = null

        fun getDatabase(context: Context): AppDatabase {
            return INSTANCE ?: synchronized(this) {
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    "derby_diagnosis_db"
                )
                .fallbackToDestructiveMigration() // スキーマ定義でエラーが出ても強制的に破棄・再作成する
                .build()
                // Later calls return this stored instance without taking the lock.
                INSTANCE = instance
                instance
            }
        }
    }
}
