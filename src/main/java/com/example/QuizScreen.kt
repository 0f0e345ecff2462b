/*
 * The quiz UI shows one of three screens: start, a question chosen by index, or a result.
 */
package com.example

// 画面状態を表すシールドクラス
sealed class QuizScreen {
    object Start : QuizScreen()
    data class Quiz(val questionIndex: Int) : QuizScreen()
    data class Result(val resultData: DiagnosisResult) : QuizScreen()
}
