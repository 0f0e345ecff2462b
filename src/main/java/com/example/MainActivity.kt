/*
 * Runs the whole quiz inside one Compose activity. It gets a QuizViewModel from viewModel(), wraps
 * the content in the app theme and a full-size Surface, and shows one of three screens chosen by
 * the view model's currentScreen. Each screen receives the same view model and calls back into it,
 * so moving between screens means changing currentScreen, not starting new activities.
 */
package com.example

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import com.example.ui.theme.MyApplicationTheme

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            MyApplicationTheme {
                val viewModel: QuizViewModel = viewModel()
                Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
                    // 画面状態に応じて表示を切り替える
                    when (val screen = viewModel.currentScreen) {
                        // Start is matched by equality. Quiz and Result are matched by type, so
                        // screen's questionIndex and resultData can be read in their branches.
                        QuizScreen.Start -> StartScreen(viewModel)
                        is QuizScreen.Quiz -> QuestionScreen(viewModel, screen.questionIndex)
                        is QuizScreen.Result -> ResultScreen(viewModel, screen.resultData)
                    }
                }
            }
        }
    }
}
