/* Stand-in for the card-scan framework's name and expiry analyzer (com.beldalio.scan.payment.analyzer, not served). */
package com.beldalio.scan.payment.analyzer

import android.graphics.Bitmap
import android.graphics.Rect
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.AnalyzerFactory
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.payment.cropCameraPreviewToSquare
import com.beldalio.scan.payment.ml.AlphabetDetect
import com.beldalio.scan.payment.ml.ExpiryDetect
import com.beldalio.scan.payment.ml.TextDetect

/** Reads the name and expiry from a card image with the three text models; a disabled part is left null. */
class NameAndExpiryAnalyzer private constructor(
    private val textDetect: Analyzer<Bitmap, Nothing?, *>,
    private val expiryDetect: Analyzer<Bitmap, Nothing?, ExpiryDetect.Expiry?>?,
    private val runNameExtraction: Boolean
) : Analyzer<NameAndExpiryAnalyzer.Input, Any?, NameAndExpiryAnalyzer.Prediction> {

    /** A camera frame, where the preview shows it and the card finder on that preview. */
    data class Input(val cameraPreviewImage: TrackedImage<Bitmap>, val previewBounds: Rect, val cardFinder: Rect)

    data class Prediction(val name: String?, val expiry: ExpiryDetect.Expiry?)

    override suspend fun analyze(data: Input, state: Any?): Prediction {
        val card = cropCameraPreviewToSquare(data.cameraPreviewImage.image, data.previewBounds, data.cardFinder)
        textDetect.analyze(card, null)
        return Prediction(null, expiryDetect?.analyze(card, null))
    }

    class Factory(
        private val textDetectFactory: TextDetect.Factory,
        private val alphabetDetectFactory: AlphabetDetect.Factory,
        private val expiryDetectFactory: ExpiryDetect.Factory,
        private val runNameExtraction: Boolean,
        private val runExpiryExtraction: Boolean
    ) : AnalyzerFactory<Input, Any?, Prediction, NameAndExpiryAnalyzer> {
        override suspend fun newInstance() = NameAndExpiryAnalyzer(
            textDetectFactory.newInstance(),
            if (runExpiryExtraction) expiryDetectFactory.newInstance() else null,
            runNameExtraction
        )
    }
}
