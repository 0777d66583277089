/* Stand-in for the card-scan framework's payment helpers (com.beldalio.scan.payment, not served). */
package com.beldalio.scan.payment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import com.beldalio.scan.framework.FetchedData
import com.beldalio.scan.framework.UpdatingModelWebFetcher
import kotlinx.serialization.Serializable

/** What the card detector saw in a frame. */
@Serializable
data class FrameDetails(
    val panImagePrediction: Float,
    val noPanImagePrediction: Float,
    val noCardImagePrediction: Float,
    val panFound: Boolean
)

/** Fetches one model (no model server here: only a model already on the device is found). */
abstract class ModelManager {
    abstract fun getModelFetcher(context: Context): com.beldalio.scan.framework.Fetcher

    suspend fun fetchModel(context: Context, forImmediateUse: Boolean, isOptional: Boolean): FetchedData =
        getModelFetcher(context).fetchData(forImmediateUse, isOptional)
}

private class NamedModelFetcher(context: Context, override val modelClass: String) : UpdatingModelWebFetcher(context) {
    override val modelFrameworkVersion = 1
    override val defaultModelVersion = "0"
    override val defaultModelFileName = "$modelClass.tflite"
    override val defaultModelHash = ""
    override val defaultModelHashAlgorithm = "SHA-256"
}

/** A manager for a model known by its class name only. */
open class NamedModelManager(private val modelClass: String) : ModelManager() {
    override fun getModelFetcher(context: Context): com.beldalio.scan.framework.Fetcher = NamedModelFetcher(context, modelClass)
}

object TextDetectModelManager : NamedModelManager("text_detect")

/** Crops the preview's square around its centre out of the camera image. */
fun cropCameraPreviewToSquare(cameraPreviewImage: Bitmap, previewBounds: Rect, viewFinder: Rect): Bitmap {
    val size = minOf(cameraPreviewImage.width, cameraPreviewImage.height, maxOf(1, minOf(previewBounds.width(), previewBounds.height())))
    val left = ((cameraPreviewImage.width - size) / 2).coerceAtLeast(0)
    val top = ((cameraPreviewImage.height - size) / 2).coerceAtLeast(0)
    return Bitmap.createBitmap(cameraPreviewImage, left, top, size, size)
}
