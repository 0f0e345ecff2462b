/*
 * Drives the real activity under Robolectric through the Compose test rule, covering start,
 * answering, going back, result texts, birthdate persistence and history. Answers are fixed per
 * question id, so the expected result is computed up front with RacehorseDiagnosis and compared
 * with what the screens show. Saved history is cleared in the database before each test, so
 * history checks start from an empty list.
 */
package com.example

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val composeRule = createAndroidComposeRule<MainActivity>()

    private val choiceTexts = mapOf(5 to "とてもそう思う", 4 to "ややそう思う", 3 to "どちらともいえない", 2 to "あまりそう思わない", 1 to "まったくそう思わない")
    /**
     * Gives each id a score from 1 to 5: id 1 gives 7 % 5 + 1 = 3, and id 2 gives 14 % 5 + 1 = 5.
     */
    private val answers = RacehorseDiagnosis.questions.associate { it.id to (it.id * 7) % 5 + 1 }
    private val expected = RacehorseDiagnosis.calculateDiagnosis(answers)

    @Before
    fun emptyHistory() = runBlocking {
        AppDatabase.getDatabase(composeRule.activity).savedDiagnosisDao().clearAll()
    }

    /**
     * Screens scroll, so nodes are scrolled into view before they are clicked or checked.
     */
    private fun click(text: String) = composeRule.onNodeWithText(text).performScrollTo().performClick()

    private fun shown(text: String): SemanticsNodeInteraction = composeRule.onNodeWithText(text).performScrollTo().assertIsDisplayed()

    /**
     * History rows appear only after the database write and the flow update, so this polls for up
     * to 5000 ms until exactly count nodes carry the text.
     */
    private fun waitFor(text: String, count: Int = 1) = composeRule.waitUntil(5_000) {
        composeRule.onAllNodesWithText(text).fetchSemanticsNodes().size == count
    }

    /**
     * Answers in question order, turning each chosen score into its button label.
     */
    private fun answerAll() = RacehorseDiagnosis.questions.forEach { click(choiceTexts.getValue(answers.getValue(it.id))) }

    private fun answerQuiz() {
        click("診断をはじめる")
        answerAll()
    }

    private fun saveBirthdate(date: String) {
        composeRule.onNodeWithText("生年月日 (例: 2000-01-02)").performScrollTo().performTextInput(date)
        click("保存")
    }

    @Test
    fun startScreenShowsNameImageAndStartButton() {
        val appName = composeRule.activity.getString(R.string.app_name)
        // Prints the semantics tree for diagnosis only; it asserts nothing.
        println(composeRule.onRoot().printToString())
        shown(appName)
        composeRule.onNodeWithContentDescription(appName).assertIsDisplayed()
        shown("診断をはじめる")
    }

    @Test
    fun answeringEveryQuestionShowsTheComputedResult() {
        click("診断をはじめる")
        shown("質問 1 / 20")
        shown(RacehorseDiagnosis.questions[0].text)
        answerAll()
        shown(expected.code)
        shown(expected.name)
        shown("ランク: ${expected.rank}")
        shown("スピード ${expected.radarSpeed}")
        shown(expected.growthAdvice)
    }

    @Test
    fun backGoesToThePreviousQuestionThenToStart() {
        click("診断をはじめる")
        click(choiceTexts.getValue(4))
        shown("質問 2 / 20")
        click("戻る")
        shown("質問 1 / 20")
        click("戻る")
        shown("診断をはじめる")
    }

    @Test
    fun fortuneIsShownOnlyWithABirthdate() {
        saveBirthdate("2000-01-02")
        answerQuiz()
        // Computed with the same two-argument call the result screen makes.
        val fortune = FortuneTeller.calculateFortune("2000-01-02", expected.id)
        shown("運勢: ${fortune.luckLevel}")
        shown("ラッキー枠: ${fortune.luckyFrame.name}")
        shown(fortune.specificAdvice)

        click("トップに戻る")
        // Clearing the birthdate means the reopened saved result must show no fortune.
        click("クリア")
        waitFor("${expected.code} ${expected.name}")
        click("${expected.code} ${expected.name}")
        shown(expected.code)
        // A substring match is used because the fortune header also contains the date.
        composeRule.onNodeWithText("今日の運勢", substring = true).assertDoesNotExist()
    }

    @Test
    fun birthdateIsSavedKeptAndCleared() {
        saveBirthdate("1995-04-01")
        shown("登録中: 1995-04-01")
        // Recreates the activity; the registered birthdate must still be shown afterward.
        composeRule.activityRule.scenario.recreate()
        shown("登録中: 1995-04-01")
        click("クリア")
        shown("未登録")
    }

    @Test
    fun historyOpensDeletesAndClears() {
        shown("履歴はまだありません")
        answerQuiz()
        click("トップに戻る")
        val row = "${expected.code} ${expected.name}"
        waitFor(row)
        click(row)
        shown("異名: ${expected.nickname}")
        click("トップに戻る")
        answerQuiz()
        click("トップに戻る")
        waitFor(row, 2)
        // The two rows are identical, so deleting the first should leave exactly one.
        composeRule.onAllNodesWithText("削除")[0].performScrollTo().performClick()
        waitFor(row)
        click("履歴をすべて削除")
        waitFor("履歴はまだありません")
    }

    @Test
    fun topButtonReturnsToStart() {
        answerQuiz()
        click("トップに戻る")
        shown("診断をはじめる")
    }
}
