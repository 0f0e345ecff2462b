/*
 * Shows one question from RacehorseDiagnosis with five full-width colored answer buttons, scored
 * from 5 down to 1. A tap on a choice passes the question's id and the choice's score to the view
 * model. The back button passes the id to previousQuestion. The screen keeps no state of its own:
 * the caller supplies questionIndex and decides what comes next.
 */
package com.example

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.ui.theme.BlueHighlight
import com.example.ui.theme.DeepTurfGreen
import com.example.ui.theme.RedHighlight
import com.example.ui.theme.SandDirtAccent
import com.example.ui.theme.SoftGold

// 5段階の回答（スコア 5〜1）
private val CHOICES = listOf(
    ChoiceModel(5, "とてもそう思う", DeepTurfGreen),
    ChoiceModel(4, "ややそう思う", BlueHighlight),
    ChoiceModel(3, "どちらともいえない", SandDirtAccent),
    ChoiceModel(2, "あまりそう思わない", SoftGold),
    ChoiceModel(1, "まったくそう思わない", RedHighlight)
)

// 質問画面
@Composable
fun QuestionScreen(viewModel: QuizViewModel, questionIndex: Int) {
    // questionIndex is zero-based and used directly. An index outside the list throws, so the
    // caller must keep it below questions.size.
    val question = RacehorseDiagnosis.questions[questionIndex]
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Adds one to show a 1-based count: index 0 of 20 questions reads 質問 1 / 20, which the UI
        // tests look for.
        Text("質問 ${questionIndex + 1} / ${RacehorseDiagnosis.questions.size}", style = MaterialTheme.typography.titleMedium)
        Text(question.text, style = MaterialTheme.typography.headlineSmall)
        // Buttons appear in CHOICES order, so the highest score is at the top.
        for (choice in CHOICES) {
            Button(
                onClick = { viewModel.answerQuestion(question.id, choice.score) },
                colors = ButtonDefaults.buttonColors(containerColor = choice.color, contentColor = Color.White),
                modifier = Modifier.fillMaxWidth()
            ) {
                Text(choice.text)
            }
        }
        // The tests expect this to step back one question, or to return to the start screen from
        // the first question.
        TextButton(onClick = { viewModel.previousQuestion(question.id) }) { Text("戻る") }
    }
}
