package com.example

/**
 * Holds the twenty-question bank and the scoring that turns answers into a four-letter code, a
 * rank and radar values.
 */
object RacehorseDiagnosis {

    /**
     * Ids are the keys looked up in the scores map. Five questions per axis give each sum a range
     * of 5 to 25 for answers from 1 to 5.
     */
    val questions: List<QuizQuestion> = listOf(
        // --- Psi (F:Front vs B:Back)
        QuizQuestion(1, "人がやらない新しいことに挑戦するのが好きだ。", QuizDimension.PSI),
        QuizQuestion(2, "自分のペースを乱されると強いストレスを感じる。", QuizDimension.PSI),
        QuizQuestion(3, "議論や合意形成では、常に自分が主導権を握りたい。", QuizDimension.PSI),
        QuizQuestion(4, "入念な計画を立てるよりも、その場の勢いで行動するほうだ。", QuizDimension.PSI),
        QuizQuestion(5, "窮地に陥ったときこそ、大逆転を狙ったダイナミックな勝負に出るタイプだ。", QuizDimension.PSI),

        // --- E-I (S:Speed vs E:Endurance)
        QuizQuestion(6, "短期間に集中して、物事を一気に終わらせるのが得意だ。", QuizDimension.EI),
        QuizQuestion(7, "トレンドや最新のニュースに非常に敏感で、すぐ飛びつく。", QuizDimension.EI),
        QuizQuestion(8, "平穏な日常よりも、常に適度なスリルや刺激がある日々を好む。", QuizDimension.EI),
        QuizQuestion(9, "マルチタスクが得意で、同時に複数のテーマをこなすのが好きだ。", QuizDimension.EI),
        QuizQuestion(10, "物事の決定は、迷う時間をかけるより「即決即断」することが多い。", QuizDimension.EI),

        // --- M-I (O:Obedient vs W:Wild)
        QuizQuestion(11, "周囲の意見をよく傾聴し、チームとしての調和を重視する。", QuizDimension.MI),
        QuizQuestion(12, "ルールやマニュアル、社会的な規律はしっかり守るほうだ。", QuizDimension.MI),
        QuizQuestion(13, "誰に対しても礼儀正しく、人当たりが良いとよく言われる。", QuizDimension.MI),
        QuizQuestion(14, "感情が非常に安定しており、私生活や仕事でイライラすることは滅多にない。", QuizDimension.MI),
        QuizQuestion(15, "失敗したときは、落ち込むより素直に自分の非を認めて次に活かす。", QuizDimension.MI),

        // --- A-I (T:Turf vs D:Dirt)
        QuizQuestion(16, "美術や音楽、洗練された美しいデザインに強く惹かれる。", QuizDimension.AI),
        QuizQuestion(17, "泥臭い粘り強さより、スマートにスマートな輝かしい成果を出したい。", QuizDimension.AI),
        QuizQuestion(18, "人前に立って自分の働きや成果が注目されることに喜びを覚える。", QuizDimension.AI),
        QuizQuestion(19, "私服や自分の持ち物には、独自のこだわりやブランド意識がある。", QuizDimension.AI),
        QuizQuestion(20, "どちらかというと「世間一般のエリート街道」や「王道」な道を進むほうに憧れがある。", QuizDimension.AI)
    )

    // 診断ロジック: 回答から4軸の合計を求め、コード・ランク・レーダー値でプロフィールを引く
    fun calculateDiagnosis(scores: Map<Int, Int>): DiagnosisResult {
        var psiSum = 0
        var eiSum = 0
        var miSum = 0
        var aiSum = 0

        for (q in questions) {
            // An unanswered question counts as a neutral 3. Answer values are not range-checked,
            // so values outside 1 to 5 flow straight into the sums.
            var answerValue = scores[q.id] ?: 3
            if (q.isReverse) {
                answerValue = 5 - answerValue
            }

            when (q.dimension) {
                QuizDimension.PSI -> psiSum += answerValue
                QuizDimension.EI -> eiSum += answerValue
                QuizDimension.MI -> miSum += answerValue
                QuizDimension.AI -> aiSum += answerValue
            }
        }

        // Thirteen is just under the all-neutral sum of 15, so an empty map yields the code FSOT.
        val pIsFront = psiSum >= 13
        val eIsSpeed = eiSum >= 13
        val mIsObedient = miSum >= 13
        val aIsTurf = aiSum >= 13

        // 核心コード
        val codeStr = (if (pIsFront) "F" else "B") + (if (eIsSpeed) "S" else "E") + (if (mIsObedient) "O" else "W") + (if (aIsTurf) "T" else "D")

        val totalCombined = psiSum + eiSum + miSum + aiSum
        // The total runs from 20 to 100. An all-neutral total of 60 already ranks S.
        val rank = when {
            totalCombined >= 58 -> "S"
            totalCombined >= 44 -> "A"
            else -> "B"
        }

        // --- 隠しパターン: 全軸が閾値以上 / 以下 ---
        
        val allSitting = (psiSum >= 18 && eiSum >= 18 && miSum >= 18 && aiSum >= 18)
        // Needs every axis at 18 or more. It is checked before the shadow case, though the two can
        // never both hold.
        if (allSitting) {
            return DiagnosisResult(
                49,
                "SECRET-PEGASUS",
                "ペガサスクラウン",
                "EX",
                "漆黒の翼・天上の超越者",
                "芝 全距離万能 (1000m〜3200m)",
                "変幻自在 (極限の自在馬)",
                "すべての能力が最高次元で美しく融合した、100年に1頭の伝説のペガサスプラチナタイプ。圧倒的な華やかさ、迅速なスピード、協調性と強気な闘志を完璧に宿し、どのような過酷な戦いでも必ず頂点に君臨する不動の主人公です。",
                "オッズが低くても「単勝1点」で確実に勝利を手にする王道馬券推奨。他の追随を許しません。",
                "シャドウナイト (孤高のダークヒーロー)",
                "既に完成されています。自らの卓越したカリスマ性を仲間のために活かし、チーム全体のレベルを底上げする絶対的指導者として人生のレースを牽引してください。",
                99,
                95,
                96,
                98,
                97
            )
        }

        val shadowShadow = (psiSum <= 7 && eiSum <= 7 && miSum <= 7 && aiSum <= 7)
        if (shadowShadow) {
            return DiagnosisResult(
                50,
                "SECRET-SHADOW",
                "シャドウナイト",
                "EX",
                "常闇の幻影・異次元の奇兵",
                "ダート 中長距離 (1800m〜2400m)",
                "極限の追い込み一気",
                "常識やセオリーをすべて置き去りにして突き進む、ミステリアスな異次元の奇兵タイプ。孤独を愛し、最後の直線だけで集団を一瞬にしてごぼう抜きにするロマンの塊。自分軸を極めた天才肌です。",
                "一発逆転の「3連単後方一気」マルチ、または大穴狙いで買うのが吉。ハマれば伝説級の万馬券を叩き出します。",
                "ペガサスクラウン (洗練された絶対王者)",
                "同調圧力や周囲のノイズに無理に合わせる必要はありません。自分にしかできない唯一無二の得意技を極限まで尖らせることが、最大の開運に繋がります。",
                96,
                99,
                98,
                30,
                99
            )
        }

        // レーダー値の算定 (30〜99に丸める)
        val radSpeed = clampRadar(30 + (eiSum * 4) + (if(aIsTurf) 10 else 0) + (if(pIsFront) 5 else 0))
        // With eiSum 15 and a Back code, stamina is 30 + 40 + 10 = 80.
        val radStamina = clampRadar(30 + ((25 - eiSum) * 4) + (if(pIsFront) 0 else 10))
        val radPower = clampRadar(30 + (psiSum * 3) + (if(!aIsTurf) 15 else 0) + (if(!pIsFront) 5 else 0))
        // With miSum 15, temperament is 25 + 60 = 85. Raw values above 99 are cut, so speed for
        // eiSum 25 on a Turf, Front code becomes 99.
        val radTemperament = clampRadar(25 + (miSum * 4))
        val radGuts = clampRadar(30 + ((25 - miSum) * 3) + (psiSum * 2))

        return lookupProfile(codeStr, rank, radSpeed, radStamina, radPower, radTemperament, radGuts)
    }

    /**
     * The result always lies between 30 and 99 inclusive.
     */
    private fun clampRadar(value: Int): Int {
        return Math.max(30, Math.min(value, 99))
    }
}
