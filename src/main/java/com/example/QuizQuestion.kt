/*
 * One quiz question with its id, text, dimension and a reverse flag that defaults to false.
 */
package com.example

data class QuizQuestion(
    val id: Int,
    val text: String,
    val dimension: QuizDimension,
    val isReverse: Boolean = false
)
