/*
 * Builds the start screen: app image and title, the start button, birthdate entry and the list of
 * saved diagnoses. History is a flow on the view model collected with lifecycle awareness, so
 * database changes recompose the list. The birthdate field keeps its own editable text, seeded
 * once from birthdateState. That text reaches the view model only through save or clear. Each
 * history card reopens its result when tapped and carries its own delete button.
 */
package com.example

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

// スタート画面: タイトル、診断開始、生年月日、診断履歴
@Composable
fun StartScreen(viewModel: QuizViewModel) {
    // The overload with no initial value takes a StateFlow. Collection pauses while the lifecycle
    // is below STARTED.
    val history by viewModel.savedDiagnoses.collectAsStateWithLifecycle()
    // The saved birthdate is read only when the state is first created, so later changes to
    // birthdateState do not refresh the field. rememberSaveable keeps the typed text across
    // activity recreation.
    var birthdateInput by rememberSaveable { mutableStateOf(viewModel.birthdateState) }
    // Remembered so one formatter serves every row instead of being rebuilt on each recomposition.
    // The pattern uses the device's default locale.
    val dateFormat = remember { SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault()) }

    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Image(
            painter = painterResource(R.drawable.derby_app_icon_1779961436941),
            contentDescription = stringResource(R.string.app_name),
            modifier = Modifier.size(96.dp)
        )
        Text(stringResource(R.string.app_name), style = MaterialTheme.typography.headlineMedium)
        Button(onClick = { viewModel.startQuiz() }, modifier = Modifier.fillMaxWidth()) {
            Text("診断をはじめる")
        }

        Text("生年月日", style = MaterialTheme.typography.titleMedium)
        // Reads the view model state, not birthdateInput, so this line shows the saved value
        // rather than the text still being typed.
        Text(if (viewModel.birthdateState.isNotEmpty()) "登録中: ${viewModel.birthdateState}" else "未登録")
        OutlinedTextField(
            value = birthdateInput,
            onValueChange = { birthdateInput = it },
            label = { Text("生年月日 (例: 2000-01-02)") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Only surrounding spaces are removed; the rest is passed as typed. The fortune test
            // expects '-' and '/' separators to give the same result.
            Button(onClick = { viewModel.saveBirthdate(birthdateInput.trim()) }) { Text("保存") }
            // Clears the local text as well, because clearing the saved value alone would leave
            // the old input in the field.
            OutlinedButton(onClick = {
                birthdateInput = ""
                viewModel.clearBirthdate()
            }) { Text("クリア") }
        }

        Text("診断履歴", style = MaterialTheme.typography.titleMedium)
        if (history.isEmpty()) {
            Text("履歴はまだありません")
        }
        for (saved in history) {
            // The whole card is clickable, while the inner delete button handles its own taps.
            Card(modifier = Modifier.fillMaxWidth().clickable { viewModel.showSavedResult(saved) }) {
                Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(modifier = Modifier.weight(1f)) {
                        Text("${saved.code} ${saved.name}")
                        // timestamp is read as milliseconds since the epoch, which is what
                        // Date(Long) expects.
                        Text(dateFormat.format(Date(saved.timestamp)), style = MaterialTheme.typography.bodySmall)
                    }
                    // Deletes by localId, so rows with the same code and name are still told
                    // apart.
                    TextButton(onClick = { viewModel.deleteSavedRecord(saved.localId) }) { Text("削除") }
                }
            }
        }
        // The bulk-delete button appears only while there is at least one row.
        if (history.isNotEmpty()) {
            OutlinedButton(onClick = { viewModel.clearAllSavedRecords() }) { Text("履歴をすべて削除") }
        }
    }
}
