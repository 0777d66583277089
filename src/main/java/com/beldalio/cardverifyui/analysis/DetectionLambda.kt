/*
 * Runs the ML analyzers on one camera frame and bundles their results, with each analyzer gated by
 * a flag of the current verify state. Each enabled analyzer gets the preview image cropped to the
 * card finder bounds, and a disabled analyzer yields null.
 */
package com.beldalio.cardverifyui.analysis

import com.beldalio.cardverifyui.state.VerifyState
import com.beldalio.scan.payment.ml.CardDetect
import com.beldalio.scan.payment.ml.SSDOcr

internal class DetectionLambda(
    private val state: VerifyState,
    private val analyzers: CardVerifyAnalyzer,
    private val frame: CardVerifyAnalyzer.Input
) {
    /**
     * Card detection and OCR run one after the other on the same frame, not in parallel.
     */
    suspend operator fun invoke(): CardVerifyAnalyzer.CombinedPrediction {
        val detectPrediction: CardDetect.Prediction? = if (state.tensorflowEnabled) {
            analyzers.cardDetectAnalyzer.let {
                val input = CardDetect.cameraPreviewToInput(
                    frame.cameraPreviewImage.image,
                    frame.cameraPreviewImage.previewImageBounds,
                    frame.cardFinder
                )
                it.analyze(input, null)
            }
        } else {
            null
        }

        val centerPrediction: SSDOcr.Prediction? = if (state.ocrEnabled) {
            analyzers.ssdOcrAnalyzer.let {
                val input = SSDOcr.cameraPreviewToInput(
                    frame.cameraPreviewImage.image,
                    frame.cameraPreviewImage.previewImageBounds,
                    frame.cardFinder
                )
                it.analyze(input, null)
            }
        } else {
            null
        }

        // Either field may be null when its flag is off, and VerifyState.advance consumes this
        // combined type.
        return CardVerifyAnalyzer.CombinedPrediction(
            ssdOcrPrediction = centerPrediction,
            cardDetectPrediction = detectPrediction
        )
    }
}
