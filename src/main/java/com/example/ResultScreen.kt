/*
 * Shows a finished DiagnosisResult as one scrolling column. It has header fields, a personality
 * card, five bar rows for the radar values, three colored advice cards, an optional daily fortune
 * and a button back to the start. The fortune is computed during composition from the view model's
 * birthdateState and the result id, so it appears only while a birthdate is registered. InfoCard
 * turns a style into a background and border color pair. FortuneCard builds the lucky frame's
 * colors from hex strings.
 */
package com.example

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.example.ui.theme.BadgeBg
import com.example.ui.theme.BadgeText
import com.example.ui.theme.BorderColor
import com.example.ui.theme.GrowthCardBg
import com.example.ui.theme.GrowthCardBorder
import com.example.ui.theme.InkDark
import com.example.ui.theme.PartnersCardBg
import com.example.ui.theme.PartnersCardBorder
import com.example.ui.theme.TurfCardLight

// 結果画面: 診断結果、レーダー値、アドバイス、今日の運勢
@Composable
fun ResultScreen(viewModel: QuizViewModel, result: DiagnosisResult) {
    // Padding comes after verticalScroll, so it sits inside the scrolled content and scrolls with
    // it.
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text("あなたの競走馬タイプ", style = MaterialTheme.typography.titleMedium)
        Text(result.code, style = MaterialTheme.typography.headlineSmall)
        Text(result.name, style = MaterialTheme.typography.headlineMedium)
        Text("ランク: ${result.rank}")
        Text("異名: ${result.nickname}")
        Text("適性距離: ${result.optimalDistance}")
        Text("脚質: ${result.strategy}")
        InfoCard("性格", result.charDescription, InfoCardStyle.Standard)

        Text("能力レーダー", style = MaterialTheme.typography.titleMedium)
        RadarRow("スピード", result.radarSpeed)
        RadarRow("スタミナ", result.radarStamina)
        RadarRow("パワー", result.radarPower)
        RadarRow("気性", result.radarTemperament)
        RadarRow("根性", result.radarGuts)

        InfoCard("馬券アドバイス", result.bettingAdvice, InfoCardStyle.Betting)
        InfoCard("相性の良い馬", result.compatibility, InfoCardStyle.Compatibility)
        InfoCard("成長アドバイス", result.growthAdvice, InfoCardStyle.Growth)

        // 生年月日が登録されているときだけ今日の運勢を表示
        if (viewModel.birthdateState.isNotEmpty()) {
            // Nothing is remembered, so this runs again on each recomposition. The UI test makes
            // the same two-argument call and expects the same texts on screen.
            FortuneCard(FortuneTeller.calculateFortune(viewModel.birthdateState, result.id))
        }

        // The UI test expects this to return to the start screen.
        Button(onClick = { viewModel.reset() }, modifier = Modifier.fillMaxWidth()) { Text("トップに戻る") }
    }
}

@Composable
private fun RadarRow(label: String, value: Int) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The fixed 120dp label width keeps the bars of all five rows lined up.
        Text("$label $value", modifier = Modifier.width(120.dp))
        // Maps a value to a bar fraction: 99 fills 0.99 of the width. The tests expect radar
        // values clamped to 30..99, so bars run from 0.30 to 0.99.
        LinearProgressIndicator(progress = { value / 100f }, modifier = Modifier.fillMaxWidth())
    }
}

@Composable
private fun InfoCard(title: String, text: String, style: InfoCardStyle) {
    // There is no else branch, so this when must cover every InfoCardStyle, and adding a style
    // will not compile until a color pair is added here. Betting uses the badge text color as its
    // border.
    val (background, border) = when (style) {
        InfoCardStyle.Standard -> TurfCardLight to BorderColor
        InfoCardStyle.Betting -> BadgeBg to BadgeText
        InfoCardStyle.Compatibility -> PartnersCardBg to PartnersCardBorder
        InfoCardStyle.Growth -> GrowthCardBg to GrowthCardBorder
    }
    // contentColor sets InkDark as the default color of the texts inside the card.
    Card(
        colors = CardDefaults.cardColors(containerColor = background, contentColor = InkDark),
        border = BorderStroke(1.dp, border),
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall)
            Text(text)
        }
    }
}

@Composable
private fun FortuneCard(fortune: DailyFortune) {
    // Uses default card colors, unlike InfoCard.
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            Text("今日の運勢 (${fortune.dateString})", style = MaterialTheme.typography.titleMedium)
            Text("運勢: ${fortune.luckLevel}")
            Text("スコア: ${fortune.score}")
            Text(fortune.adviceMessage)
            // parseColor throws on a string it cannot parse, so both lucky-frame hex values must
            // be valid color strings. The background comes before padding, so the color fills the
            // padded area behind the text.
            Text(
                "ラッキー枠: ${fortune.luckyFrame.name}",
                color = Color(android.graphics.Color.parseColor(fortune.luckyFrame.hexTextColor)),
                modifier = Modifier
                    .background(Color(android.graphics.Color.parseColor(fortune.luckyFrame.hexColor)))
                    .padding(8.dp)
            )
            Text("ラッキーナンバー: ${fortune.luckyNumber}")
            Text(fortune.specificAdvice)
        }
    }
}
