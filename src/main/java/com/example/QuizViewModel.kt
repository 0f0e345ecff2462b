/*
 * Drives the quiz UI by keeping the current screen as Compose state, recording answers by question
 * id, and stepping through indexes in the order of RacehorseDiagnosis.questions. Once the last
 * question is answered, it computes a result, shows it at once and then saves a copy with the
 * birthdate in a coroutine. Saved records come back as a StateFlow and can be reopened, deleted
 * one at a time or cleared. The birthdate is stored in SharedPreferences and mirrored in Compose
 * state.
 */
package com.example

import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class QuizViewModel(application: Application) : AndroidViewModel(application) {

    // データベースとリポジトリの初期化
    private val database = AppDatabase.getDatabase(application)
    private val repository = SavedDiagnosisRepository(database.savedDiagnosisDao())

    // 画面の状態を持つ変数（Compose の検知対象）
    var currentScreen by mutableStateOf<QuizScreen>(QuizScreen.Start)
        private set

    // 保存済み診断結果リストを Flow として公開
    val savedDiagnoses: StateFlow<List<SavedDiagnosis>> = repository.allDiagnoses
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // 現在ユーザーが選択している回答を管理するマップ（質問ID -> スコア）
    // Snapshotに対応した mutableStateMapOf を使用
    val answers: SnapshotStateMap<Int, Int> = mutableStateMapOf()

    // 生年月日を SharedPreferences で保持
    private val prefs = application.getSharedPreferences("derby_prefs", android.content.Context.MODE_PRIVATE)
    /**
     * Read once at construction; a missing key and a null value both become an empty string, which
     * later stands for no birthdate.
     */
    var birthdateState by mutableStateOf(prefs.getString("user_birthdate", "") ?: "")
        private set

    // 診断を開始する
    fun startQuiz() {
        answers.clear()
        currentScreen = QuizScreen.Quiz(0)
    }

    // 質問に回答する
    fun answerQuestion(questionId: Int, score: Int) {
        // 回答を保存
        answers[questionId] = score

        // indexOfFirst gives -1 for an unknown id, so that answer moves to Quiz(0); on the last of
        // 10 questions the index is 9, 10 < 10 fails, and the quiz completes.
        val currentIndex = RacehorseDiagnosis.questions.indexOfFirst { it.id == questionId }

        // 次の質問があるか判定
        if (currentIndex + 1 < RacehorseDiagnosis.questions.size) {
            currentScreen = QuizScreen.Quiz(currentIndex + 1)
        } else {
            // 全問回答完了 -> 結果を計算、画面更新、データベース保存をトリガー
            completeQuiz()
        }
    }

    // 前の質問に戻る
    fun previousQuestion(questionId: Int) {
        val currentIndex = RacehorseDiagnosis.questions.indexOfFirst { it.id == questionId }
        // An unknown id gives -2 here, which fails this check, so it goes back to Start just as
        // stepping back from the first question does.
        if (currentIndex - 1 >= 0) {
            currentScreen = QuizScreen.Quiz(currentIndex - 1)
        } else {
            currentScreen = QuizScreen.Start
        }
    }

    // すべての診断完了後の処理
    private fun completeQuiz() {
        // answerQuestion stores the final answer before calling here, so the map is complete when
        // it is scored.
        val finalResult = RacehorseDiagnosis.calculateDiagnosis(answers)
        
        // 1. 結果画面のステートを即座に更新
        currentScreen = QuizScreen.Result(finalResult)

        // 2. データベースへの保存処理をコルーチンで実行
        viewModelScope.launch {
            // The Result screen is already set and does not wait for this save; the save runs in
            // viewModelScope and is cancelled if the ViewModel is cleared first.
            val diagnosis = SavedDiagnosis(
                horseId = finalResult.id,
                code = finalResult.code,
                name = finalResult.name,
                rank = finalResult.rank,
                nickname = finalResult.nickname,
                optimalDistance = finalResult.optimalDistance,
                strategy = finalResult.strategy,
                charDescription = finalResult.charDescription,
                bettingAdvice = finalResult.bettingAdvice,
                compatibility = finalResult.compatibility,
                growthAdvice = finalResult.growthAdvice,
                radarSpeed = finalResult.radarSpeed,
                radarStamina = finalResult.radarStamina,
                radarPower = finalResult.radarPower,
                radarTemperament = finalResult.radarTemperament,
                radarGuts = finalResult.radarGuts,
                birthdate = if (birthdateState.isNotEmpty()) birthdateState else null
            )
            repository.save(diagnosis)
        }
    }

    // 保存済みの診断結果を呼び出す
    fun showSavedResult(saved: SavedDiagnosis) {
        // Rebuilds the result from the record without touching answers or writing to the database;
        // the record's birthdate is not carried into the result.
        val loadedResult = DiagnosisResult(
            id = saved.horseId,
            code = saved.code,
            name = saved.name,
            rank = saved.rank,
            nickname = saved.nickname,
            optimalDistance = saved.optimalDistance,
            strategy = saved.strategy,
            charDescription = saved.charDescription,
            bettingAdvice = saved.bettingAdvice,
            compatibility = saved.compatibility,
            growthAdvice = saved.growthAdvice,
            radarSpeed = saved.radarSpeed,
            radarStamina = saved.radarStamina,
            radarPower = saved.radarPower,
            radarTemperament = saved.radarTemperament,
            radarGuts = saved.radarGuts
        )
        currentScreen = QuizScreen.Result(loadedResult)
    }

    // 保存済み履歴レコードを削除
    fun deleteSavedRecord(id: Int) {
        // Returns immediately; the delete completes later in viewModelScope.
        viewModelScope.launch {
            repository.deleteById(id)
        }
    }

    // 履歴をすべて削除
    fun clearAllSavedRecords() {
        viewModelScope.launch {
            repository.clearAll()
        }
    }

    // 生年月日を保存
    fun saveBirthdate(dateStr: String) {
        // apply() writes to disk in the background, while the state below changes right away so
        // the UI updates at once.
        prefs.edit().putString("user_birthdate", dateStr).apply()
        birthdateState = dateStr
    }

    // 生年月日を消去して未入力状態に戻す
    fun clearBirthdate() {
        prefs.edit().remove("user_birthdate").apply()
        // The empty string matches the startup default, so completeQuiz will save null as the
        // birthdate.
        birthdateState = ""
    }

    // 初期画面に戻す
    fun reset() {
        // Clearing answers here means the next quiz starts blank, although startQuiz clears them
        // as well.
        answers.clear()
        currentScreen = QuizScreen.Start
    }
}
