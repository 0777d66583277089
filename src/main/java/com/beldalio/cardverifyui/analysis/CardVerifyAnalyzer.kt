/*
 * Runs text recognition and card detection on the same camera frame and merges their outputs into
 * one prediction. analyze gives the OCR analyzer the full preview with the card finder as its
 * bounds. It gives card detection a square crop around the card finder. Both run as async children
 * of a supervisorScope and are awaited in turn. The detection input reuses the OCR input's
 * frameHandler, so both analyzers share it. The nested factory builds a fresh pair of child
 * analyzers for every new instance.
 */
package com.beldalio.cardverifyui.analysis

import android.graphics.Bitmap
import android.graphics.Rect
import com.beldalio.cardverifyui.state.VerifyState
import com.beldalio.scan.camera.CameraPreviewImage
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.AnalyzerFactory
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.payment.cropCameraPreviewToSquare
import com.beldalio.scan.payment.ml.CardDetect
import com.beldalio.scan.payment.ml.SSDOcr
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope

class CardVerifyAnalyzer(
    internal val ssdOcrAnalyzer: Analyzer<SSDOcr.Input, Nothing?, SSDOcr.Prediction>,
    internal val cardDetectAnalyzer: Analyzer<CardDetect.Input, Nothing?, CardDetect.Prediction>
) : Analyzer<CardVerifyAnalyzer.Input, VerifyState, CardVerifyAnalyzer.CombinedPrediction> {
    data class Input(
        val cameraPreviewImage: CameraPreviewImage<Bitmap>,
        val cardFinder: Rect,
    )

    /**
     * The ssdOcrPrediction and cardDetectPrediction are kept as given and may each be null.
     */
    class CombinedPrediction(val ssdOcrPrediction: SSDOcr.Prediction?, val cardDetectPrediction: CardDetect.Prediction?) {
        /**
         * Three-valued. It is true for a PAN or NO_PAN side, null when there is no detection
         * prediction or its side is null, and false for any other side.
         */
        val cardDetected = when (cardDetectPrediction?.side) {
            CardDetect.Prediction.Side.NO_PAN, CardDetect.Prediction.Side.PAN -> true
            null -> null
            else -> false
        }
    }

    /**
     * Inside supervisorScope one child's failure does not cancel its sibling, but await still
     * rethrows that failure, so it leaves analyze.
     */
    override suspend fun analyze(data: Input, state: VerifyState) = supervisorScope<CombinedPrediction> {
        val ssdOcrInput = SSDOcr.Input(
            cameraPreviewImage = data.cameraPreviewImage,
            previewImageBounds = data.cardFinder,
            useCase = SSDOcr.OcrUseCase.PAN_EXPIRY,
        )
        // Launched before the detection crop is built, so OCR does not wait on the crop.
        val ssdOcrDeferred = async { ssdOcrAnalyzer.analyze(ssdOcrInput, null) }

        val detectionInput = CardDetect.Input(
            cameraPreviewImage = getCameraPreviewImage(data.cameraPreviewImage, data.cardFinder),
            frameHandler = ssdOcrInput.frameHandler,
        )
        val cardDetectDeferred = async { cardDetectAnalyzer.analyze(detectionInput, null) }

        // OCR is awaited first, and if it throws, the detection result is never read.
        val ssdOcrPrediction = ssdOcrDeferred.await()
        val cardDetectPrediction = cardDetectDeferred.await()

        CombinedPrediction(
            ssdOcrPrediction = ssdOcrPrediction,
            cardDetectPrediction = cardDetectPrediction,
        )
    }

    /** The square of the preview around the card finder, which card detection looks at. */
    private fun getCameraPreviewImage(image: CameraPreviewImage<Bitmap>, cardFinder: Rect) = CameraPreviewImage(
        TrackedImage(cropCameraPreviewToSquare(image.image.image, image.previewImageBounds, cardFinder), image.image.tracker),
        image.previewImageBounds
    )

    /**
     * Each newInstance call asks both child factories for new analyzers, so separate
     * CardVerifyAnalyzer instances never share children.
     */
    class CardVerifyAnalyzerFactory(
        private val ssdOcrFactory: AnalyzerFactory<SSDOcr.Input, Nothing?, SSDOcr.Prediction, out Analyzer<SSDOcr.Input, Nothing?, SSDOcr.Prediction>>,
        private val cardDetectFactory: AnalyzerFactory<CardDetect.Input, Nothing?, CardDetect.Prediction, out Analyzer<CardDetect.Input, Nothing?, CardDetect.Prediction>>
    ) : AnalyzerFactory<Input, VerifyState, CombinedPrediction, CardVerifyAnalyzer> {
        override suspend fun newInstance() = CardVerifyAnalyzer(
            ssdOcrAnalyzer = ssdOcrFactory.newInstance(),
            cardDetectAnalyzer = cardDetectFactory.newInstance(),
        )
    }
}
