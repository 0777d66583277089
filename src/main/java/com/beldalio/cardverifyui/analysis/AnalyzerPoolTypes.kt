package com.beldalio.cardverifyui.analysis

import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.AnalyzerFactory
import com.beldalio.scan.payment.analyzer.NameAndExpiryAnalyzer
import com.beldalio.scan.payment.card.PaymentCardUtils
import kotlinx.coroutines.coroutineScope

/**
 * The completion loop's analyzers for one card: card detect, bob (card/print/screen) and name and expiry. A model that
 * could not be loaded leaves its part of the output null.
 */
class AnalyzerPoolTypes(
    val label: String?,
    val cardDetectAnalyzer: CardDetectModelFactories.ObjectDetectAnalyzer?,
    val bobAnalyzer: BobAnalyzer?,
    val nameAndExpiryAnalyzer: NameAndExpiryAnalyzer?
) : Analyzer<SavedFrame, Unit, AnalyzerPoolTypes.AnalysisOutput> {

    data class AnalysisOutput(
        val objectDetectResult: CardDetectModelFactories.DetectionPrediction?,
        val bobResult: BobAnalyzer.Prediction?,
        val nameAndExpiryResult: NameAndExpiryAnalyzer.Prediction?
    )

    /** The three analyzers run in parallel on the frame, see [FrameAnalysisCoroutine]. */
    override suspend fun analyze(data: SavedFrame, state: Unit): AnalysisOutput =
        coroutineScope { FrameAnalysisCoroutine(data, this@AnalyzerPoolTypes).analyze(this) }

    class AnalyzerPoolFactory(
        private val pan: String?,
        private val cardDetectFactory: CardDetectModelFactories.CardDetectModelFactory,
        private val bobFactory: BobAnalyzer.Factory2,
        private val nameAndExpiryFactory: NameAndExpiryAnalyzer.Factory
    ) : AnalyzerFactory<SavedFrame, Unit, AnalysisOutput, Analyzer<SavedFrame, Unit, AnalysisOutput>> {
        override suspend fun newInstance(): Analyzer<SavedFrame, Unit, AnalysisOutput> = AnalyzerPoolTypes(
            pan?.let { PaymentCardUtils.iin(it) },
            cardDetectFactory.newInstance(),
            bobFactory.newInstance(),
            runCatching { nameAndExpiryFactory.newInstance() }.getOrNull()
        )
    }
}
