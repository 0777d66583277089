/* Stand-in for the card-scan framework's name and expiry analyzer (com.beldalio.scan.payment.analyzer, not served). */
package com.beldalio.scan.payment.analyzer

import android.graphics.Bitmap
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.AnalyzerFactory
import com.beldalio.scan.payment.ml.AlphabetDetect
import com.beldalio.scan.payment.ml.ExpiryDetect
import com.beldalio.scan.payment.ml.TextDetect

/** Reads the name and expiry from a card image with the three text models; a disabled part is left null. */
class NameAndExpiryAnalyzer private constructor(
    private val textDetect: Analyzer<Bitmap, Nothing?, *>,
    private val expiryDetect: Analyzer<Bitmap, Nothing?, ExpiryDetect.Expiry?>?,
    private val runNameExtraction: Boolean
) : Analyzer<Bitmap, Any?, NameAndExpiryAnalyzer.Prediction> {

    data class Prediction(val name: String?, val expiry: ExpiryDetect.Expiry?)

    override suspend fun analyze(data: Bitmap, state: Any?): Prediction {
        textDetect.analyze(data, null)
        return Prediction(null, expiryDetect?.analyze(data, null))
    }

    class Factory(
        private val textDetectFactory: TextDetect.Factory,
        private val alphabetDetectFactory: AlphabetDetect.Factory,
        private val expiryDetectFactory: ExpiryDetect.Factory,
        private val runNameExtraction: Boolean,
        private val runExpiryExtraction: Boolean
    ) : AnalyzerFactory<Bitmap, Any?, Prediction, NameAndExpiryAnalyzer> {
        override suspend fun newInstance() = NameAndExpiryAnalyzer(
            textDetectFactory.newInstance(),
            if (runExpiryExtraction) expiryDetectFactory.newInstance() else null,
            runNameExtraction
        )
    }
}
