package com.beldalio.cardverifyui.analysis

import android.graphics.Bitmap
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.AnalyzerFactory
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.framework.image.MLImage
import com.beldalio.scan.payment.analyzer.NameAndExpiryAnalyzer
import com.beldalio.scan.payment.card.PaymentCardUtils
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * The completion loop's analyzers for one card: card detect, bob (card/print/screen) and name and expiry. A model that
 * could not be loaded leaves its part of the output null.
 */
class AnalyzerPoolTypes(
    val label: String?,
    private val cardDetect: CardDetectModelFactories.ObjectDetectAnalyzer?,
    private val bob: BobAnalyzer?,
    private val nameAndExpiry: NameAndExpiryAnalyzer?
) : Analyzer<SavedFrame, Unit, AnalyzerPoolTypes.AnalysisOutput> {

    data class AnalysisOutput(
        val objectDetectResult: CardDetectModelFactories.DetectionPrediction?,
        val bobResult: BobAnalyzer.Prediction?,
        val nameAndExpiryResult: NameAndExpiryAnalyzer.Prediction?
    )

    override suspend fun analyze(data: SavedFrame, state: Unit): AnalysisOutput {
        val preview = data.image.cameraPreviewImage.image
        val bitmap = preview.image
        val iin = data.pan?.let { PaymentCardUtils.iin(it) } ?: label
        return AnalysisOutput(
            objectDetectResult = cardDetect?.analyze(CardDetectModelFactories.Input(iin, bitmap), null),
            bobResult = bob?.analyze(BobAnalyzer.Input(TrackedImage(bitmap.toMLImage(), preview.tracker), data.details), null),
            nameAndExpiryResult = nameAndExpiry?.analyze(bitmap, null)
        )
    }

    private fun Bitmap.toMLImage(): MLImage {
        val pixels = IntArray(width * height)
        getPixels(pixels, 0, width, 0, 0, width, height)
        val buffer = ByteBuffer.allocateDirect(pixels.size * 3 * 4).order(ByteOrder.nativeOrder())
        pixels.forEach {
            buffer.putFloat(((it shr 16) and 0xFF) / 255f)
            buffer.putFloat(((it shr 8) and 0xFF) / 255f)
            buffer.putFloat((it and 0xFF) / 255f)
        }
        buffer.rewind()
        return MLImage(width, height, buffer)
    }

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
