/*
 * Stand-in for the card-scan framework's models (com.beldalio.scan.payment.ml, not served): card detect, OCR and
 * name/expiry models with the inputs, predictions and factories the bundled code names. There is no model here:
 * a factory makes an analyzer only when an interpreter can be made from the fetched model.
 */
package com.beldalio.scan.payment.ml

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.beldalio.scan.camera.CameraPreviewImage
import com.beldalio.scan.framework.Analyzer
import com.beldalio.scan.framework.AnalyzerFactory
import com.beldalio.scan.framework.FetchedData
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.payment.NamedModelManager
import com.beldalio.scan.payment.cropCameraPreviewToSquare

/** Makes a model's analyzer from a fetched model; without a model file there is none. */
abstract class ModelFactory<Input, Output>(protected val context: Context, protected val fetchedModel: FetchedData) :
    AnalyzerFactory<Input, Nothing?, Output, Analyzer<Input, Nothing?, Output>> {
    override suspend fun newInstance(): Analyzer<Input, Nothing?, Output> =
        throw IllegalStateException("Model ${fetchedModel.modelClass} is not available")
}

class CardDetect {
    data class Input(val cameraPreviewImage: CameraPreviewImage<Bitmap>, val frameHandler: Any? = null)

    data class Prediction(
        val side: Side,
        val noCardProbability: Float,
        val noPanProbability: Float,
        val panProbability: Float
    ) {
        enum class Side { NO_CARD, NO_PAN, PAN }
    }

    companion object {
        /** The square of the preview around the card finder, which card detection looks at. */
        fun cameraPreviewToInput(image: TrackedImage<Bitmap>, previewBounds: Rect, cardFinder: Rect) = Input(
            CameraPreviewImage(TrackedImage(cropCameraPreviewToSquare(image.image, previewBounds, cardFinder), image.tracker), previewBounds)
        )
    }

    class Factory(context: Context, fetchedModel: FetchedData) : ModelFactory<Input, Prediction>(context, fetchedModel)
}

class SSDOcr {
    enum class OcrUseCase { PAN_EXPIRY }

    data class Input(
        val cameraPreviewImage: CameraPreviewImage<Bitmap>,
        val previewImageBounds: Rect,
        val useCase: OcrUseCase
    ) {
        val frameHandler: Any? = null
    }

    data class Prediction(val pan: String?)

    companion object {
        /** OCR of the card finder's part of the preview. */
        fun cameraPreviewToInput(image: TrackedImage<Bitmap>, previewBounds: Rect, cardFinder: Rect) =
            Input(CameraPreviewImage(image, previewBounds), cardFinder, OcrUseCase.PAN_EXPIRY)
    }

    class Factory(context: Context, fetchedModel: FetchedData) : ModelFactory<Input, Prediction>(context, fetchedModel)
}

class TextDetect {
    class Factory(context: Context, fetchedModel: FetchedData) : ModelFactory<Bitmap, List<Rect>>(context, fetchedModel)
}

class AlphabetDetect {
    class Factory(context: Context, fetchedModel: FetchedData) : ModelFactory<Bitmap, Char?>(context, fetchedModel)
}

class ExpiryDetect {
    data class Expiry(val month: String, val year: String)

    class Factory(context: Context, fetchedModel: FetchedData) : ModelFactory<Bitmap, Expiry?>(context, fetchedModel)
}

object AlphabetDetectModelManager : NamedModelManager("alphabet_detect")
object ExpiryDetectModelManager : NamedModelManager("expiry_detect")
