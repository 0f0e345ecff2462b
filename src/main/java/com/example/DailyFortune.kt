/*
 * Bundles one day's fortune: date text, luck label, score, advice messages, and a lucky frame and
 * number.
 */
package com.example

data class DailyFortune(
    val dateString: String,
    val luckLevel: String,
    val score: Int,
    val adviceMessage: String,
    val luckyFrame: FrameColorInfo,
    val luckyNumber: Int,
    val specificAdvice: String
)
