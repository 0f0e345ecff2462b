/*
 * Builds a repeatable daily fortune from a birthdate, a horse id and a date string. One hash of
 * the three joined inputs seeds every pick. Luck level, score, advice, lucky frame and lucky
 * number each come from that seed by division or modulo, so the same inputs always return the same
 * fortune. The horse-specific advice branches on the id alone.
 */
package com.example

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.abs

object FortuneTeller {

    /**
     * Frames are listed in number order, so index i holds frame i+1.
     */
    val JRA_FRAMES = listOf(
        FrameColorInfo(1, "1枠（白）", "#FFFFFF", "#1A1C18"),
        FrameColorInfo(2, "2枠（黒）", "#212121", "#FFFFFF"),
        FrameColorInfo(3, "3枠（赤）", "#E53935", "#FFFFFF"),
        FrameColorInfo(4, "4枠（青）", "#1E88E5", "#FFFFFF"),
        FrameColorInfo(5, "5枠（黄）", "#FDD835", "#1A1C18"),
        FrameColorInfo(6, "6枠（緑）", "#43A047", "#FFFFFF"),
        FrameColorInfo(7, "7枠（橙）", "#FB8C00", "#FFFFFF"),
        FrameColorInfo(8, "8枠（桃）", "#F06292", "#FFFFFF")
    )

    private val LUCK_LEVELS = listOf(
        "超大吉 (SS級・大快走)",
        "大吉 (S級・万雷の拍手)",
        "中吉 (A級・順風満帆)",
        "小吉 (B級・堅実な歩み)",
        "吉 (好位追走・安定)",
        "末吉 (最後の直線勝負)"
    )

    private val STYLES_ADVICE = listOf(
        "今日は前半から積極的に主導権を握ることで、運気が大きく上昇します。迷うくらいなら一歩前に出ましょう！",
        "後方でじっくりチャンスを伺うべき日。焦って動くとスタミナ切れに。午後の大逆転に向けてエネルギーを蓄えて。",
        "チームの調和やサポート役に回ると、最終的に大きな成果が得られます。周囲の意見に耳を傾けるのが吉です。",
        "どんな過酷な状況や泥臭い仕事も、粘り強さで乗り切れば評価が跳ね上がります。不屈の精神で乗り越えましょう！",
        "直感力と瞬発力が極大化している一日。ひらめいたアイデアは、すぐに言葉や形にして周囲に提案するのが勝利への最短距離です。",
        "自分の「王道」なスタイルを崩さず、マニュアル通りに丁寧に事を運ぶと良い日です。基本のチェックを怠らずに。"
    )

    fun getTodayString(): String {
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        return sdf.format(Date())
    }

    /**
     * todayDateStr defaults to the device's current date. Passing a fixed date makes the result
     * reproducible.
     */
    fun calculateFortune(birthdate: String, horseId: Int, todayDateStr: String = getTodayString()): DailyFortune {
        // Stripping the separators makes 1990-01-02 and 1990/01/02 produce the same seed.
        val cleanBirth = birthdate.replace("-", "").replace("/", "")
        val seedInputStr = "${cleanBirth}_${horseId}_$todayDateStr"
        val seed = abs(seedInputStr.hashCode())
        
        // Example: seed 100 gives luck index 4, score 65+28=93, frame index 33%8=1 (frame 2) and
        // lucky number 10+1=11.
        val luckIndex = seed % LUCK_LEVELS.size
        val luckLevel = LUCK_LEVELS[luckIndex]
        
        val score = 65 + seed % 36
        
        // Both lists have six entries, so the advice index always equals luckIndex.
        val bodyAdvice = STYLES_ADVICE[seed % STYLES_ADVICE.size]
        
        // Dividing by 3 first keeps the frame from tracking the seed % 6 picks.
        val frameIndex = (seed / 3) % JRA_FRAMES.size
        val luckyFrame = JRA_FRAMES[frameIndex]
        val luckyNumber = (seed % 18) + 1
        
        // Specific advice depends on horseId
        val specificAdvice = when {
            // Ids 49 and 50 are tested before the modulo cases, which would otherwise catch them
            // (49%3=1, 50%3=2).
            horseId == 49 -> "伝説のペガサス級にすべての進路が開かれています。周囲への感謝を忘れずに走れば大勝利間違いなし！"
            horseId == 50 -> "独自のセンスが光る日。孤高のヒーローらしく、他人の意見に惑わされず我が道を全うすると道が開けます。"
            horseId % 3 == 0 -> "今日はじっくりした末脚（後半の集中力）で、最後に他を圧倒する成果を残せそうです。仕事も後半が勝負！"
            horseId % 3 == 1 -> "スタートダッシュが肝心！午前中の早い時間帯にめんどくさいタスクを終わらせると、最高の午後を送れます。"
            else -> "タフなパワー勝負の一日。持ち前のタフネスを活かし、他人が諦めそうな過酷なタスクで実力を示せます。"
        }

        return DailyFortune(
            todayDateStr,
            luckLevel,
            score,
            bodyAdvice,
            luckyFrame,
            luckyNumber,
            specificAdvice
        )
    }
}
