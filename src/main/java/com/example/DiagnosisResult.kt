/*
 * Immutable record of one diagnosis result: display text fields plus five integer radar scores.
 */
package com.example

data class DiagnosisResult(
    val id: Int,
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
    val radarGuts: Int
)
