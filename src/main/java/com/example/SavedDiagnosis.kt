/*
 * Defines the Room row for one saved horse diagnosis: its text fields, five radar scores and an
 * optional birthdate.
 */
package com.example

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A localId of 0 lets Room assign a new key on insert, and timestamp defaults to when the object
 * is built, not when it is saved.
 */
@Entity(tableName = "saved_diagnoses")
data class SavedDiagnosis(
    @PrimaryKey(autoGenerate = true) val localId: Int = 0,
    val timestamp: Long = System.currentTimeMillis(),
    val horseId: Int,
    val code: String,
    val name: String,
    val rank: String,
    val nickname: String,
    val optimalDistance: String,
    val strategy: String,
    val charDescription: String,
    val bettingAdvice: String,
    val compatibility: String,
    val growthAdvice: String,
    val radarSpeed: Int,
    val radarStamina: Int,
    val radarPower: Int,
    val radarTemperament: Int,
    val radarGuts: Int,
    val birthdate: String? = null
)
