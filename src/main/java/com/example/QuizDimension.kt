/*
 * Four quiz dimensions, with ordinals 0 to 3 in declaration order.
 */
package com.example

enum class QuizDimension {
    PSI,
    EI,
    MI,
    AI
}
