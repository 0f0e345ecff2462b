/*
 * Pairs a choice's text with its score and Compose display color.
 */
package com.example

import androidx.compose.ui.graphics.Color

data class ChoiceModel(
    val score: Int,
    val text: String,
    val color: Color
)
