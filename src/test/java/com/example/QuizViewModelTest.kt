/*
 * Tests QuizViewModel directly with the application context. It covers moving through every
 * question, saving results with and without a birthdate, going back, and keeping the birthdate
 * across view model instances. Saves land in Room asynchronously, so savedRows polls the DAO while
 * running the main looper before any saved row is checked.
 */
package com.example

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class QuizViewModelTest {

    private val application = ApplicationProvider.getApplicationContext<Application>()
    private val dao = AppDatabase.getDatabase(application).savedDiagnosisDao()

    // Room writes on its own threads and resumes on the main looper: run both until the rows appear.
    private fun savedRows(count: Int): List<SavedDiagnosis> {
        // Up to 500 tries 10 ms apart, roughly five seconds, before the test fails.
        repeat(500) {
            // Runs pending main-looper tasks so coroutines resumed there can finish.
            shadowOf(Looper.getMainLooper()).idle()
            val rows = runBlocking { dao.getAllDiagnosesOneShot() }
            // Uses >= so that extra rows do not keep the loop waiting.
            if (rows.size >= count) return rows
            Thread.sleep(10)
        }
        error("no saved diagnosis")
    }

    private fun finishQuiz(viewModel: QuizViewModel, answers: Map<Int, Int>) {
        viewModel.startQuiz()
        for (question in RacehorseDiagnosis.questions) {
            // Checks the screen before each answer, so every answer must move exactly one index
            // forward.
            assertEquals(QuizScreen.Quiz(RacehorseDiagnosis.questions.indexOf(question)), viewModel.currentScreen)
            viewModel.answerQuestion(question.id, answers.getValue(question.id))
        }
    }

    @Test
    fun answeringAllQuestionsShowsAndSavesTheResultWithTheBirthdate() {
        runBlocking { dao.clearAll() }
        val viewModel = QuizViewModel(application)
        // Each id gets id % 5 + 1, so id 4 gives 5 and id 5 gives 1.
        val answers = RacehorseDiagnosis.questions.associate { it.id to (it.id % 5) + 1 }
        val expected = RacehorseDiagnosis.calculateDiagnosis(answers)

        // The birthdate outlives a view model instance, so it is cleared first to get a save
        // without one.
        viewModel.clearBirthdate()
        finishQuiz(viewModel, answers)
        assertEquals(QuizScreen.Result(expected), viewModel.currentScreen)
        // With no birthdate registered, the saved row holds null rather than an empty string.
        assertEquals(listOf(expected.code to null), savedRows(1).map { it.code to it.birthdate })

        viewModel.saveBirthdate("1990-05-06")
        finishQuiz(viewModel, answers)
        // The newest row is taken as the one with the largest localId.
        assertEquals("1990-05-06", savedRows(2).maxBy { it.localId }.birthdate)
    }

    @Test
    fun backOnTheFirstQuestionReturnsToStart() {
        val viewModel = QuizViewModel(application)
        viewModel.startQuiz()
        // Answering id 1 moves to index 1. previousQuestion then gets the id of the question now
        // shown.
        viewModel.answerQuestion(1, 4)
        viewModel.previousQuestion(2)
        assertEquals(QuizScreen.Quiz(0), viewModel.currentScreen)
        viewModel.previousQuestion(1)
        assertEquals(QuizScreen.Start, viewModel.currentScreen)
    }

    @Test
    fun birthdateIsKeptForANewViewModelUntilCleared() {
        QuizViewModel(application).saveBirthdate("2000-01-02")
        val reopened = QuizViewModel(application)
        assertEquals("2000-01-02", reopened.birthdateState)
        reopened.clearBirthdate()
        // After clearing, a new instance reads an empty string.
        assertEquals("", QuizViewModel(application).birthdateState)
    }
}
