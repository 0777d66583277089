/*
 * Prepares three model inputs from one saved frame and runs their analyzers concurrently in the
 * caller's scope. The Bob model gets a 9:16 crop around the card finder, zoomed to 448x448. Card
 * detection gets a square crop scaled to the model size. Name and expiry gets the raw preview with
 * its bounds and card finder. Any analyzer missing from the pool yields a null in that slot of
 * AnalysisOutput.
 */
package com.beldalio.cardverifyui.analysis

import android.graphics.Rect
import android.util.Size
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.BobImageCropTracker
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.cardverifyui.bob.ModelConstants
import com.beldalio.cardverifyui.bob.ObjectImageCropTracker
import com.beldalio.scan.framework.TrackedImage
import com.beldalio.scan.framework.image.cropWithFill
import com.beldalio.scan.framework.image.scale
import com.beldalio.scan.framework.image.size
import com.beldalio.scan.framework.image.toMLImage
import com.beldalio.scan.framework.image.zoom
import com.beldalio.scan.framework.util.adjustSizeToAspectRatio
import com.beldalio.scan.framework.util.centerOn
import com.beldalio.scan.framework.util.projectRegionOfInterest
import com.beldalio.scan.framework.util.toRect
import com.beldalio.scan.payment.analyzer.NameAndExpiryAnalyzer
import com.beldalio.scan.payment.card.PaymentCardUtils
import com.beldalio.scan.payment.cropCameraPreviewToSquare
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

internal class FrameAnalysisCoroutine(
    val frame: SavedFrame,
    private val analyzers: AnalyzerPoolTypes
) {
    /**
     * Analyze a frame using multiple analyzers in parallel.
     */
    suspend fun analyze(scope: CoroutineScope): AnalyzerPoolTypes.AnalysisOutput {
        // The elvis falls back to the pool's label both when the frame has no PAN and when iin
        // returns null for it.
        val cardDetectModel = frame.pan?.let { pan -> PaymentCardUtils.iin(pan) } ?: analyzers.label

        val cameraPreviewImage = frame.image.cameraPreviewImage.image
        val previewImageBounds = frame.image.cameraPreviewImage.previewImageBounds
        val cardFinder = frame.image.cardFinder
        val details = frame.details

        val bobImage = cameraPreviewImage.image
        val bobImageSize = bobImage.size()
        // Maps the card finder from preview coordinates into bitmap pixels. The require then
        // throws IllegalArgumentException if any part lands outside the bitmap.
        val projectedCardFinder = projectRegionOfInterest(previewImageBounds, bobImageSize, cardFinder)
        require(bobImageSize.toRect().contains(projectedCardFinder)) { "cardFinder cannot be projected onto imageSize" }
        // The first step crops a region of the 9:16-adjusted size centered on the projected card
        // finder, filling whatever falls outside the bitmap. The zoom then receives a 224x224
        // square centered in that size, the rect (112,112)-(336,336) and an output size of
        // 448x448. That rect is the middle 224 square of the 448 output.
        val bobTransform = bobImage
            .cropWithFill(
                centerOn(adjustSizeToAspectRatio(bobImageSize, 9F / 16f), projectedCardFinder),
            )
            .zoom(
                centerOn(Size(224, 224), adjustSizeToAspectRatio(bobImageSize, 9F / 16f).toRect()),
                Rect(112, 112, 336, 336),
                Size(448, 448),
            )
        val bobImageMl = bobTransform.toMLImage()
        // runBlocking blocks the current thread until tracking finishes, even though analyze
        // itself suspends.
        runBlocking { BobImageCropTracker(cameraPreviewImage).track() }
        val bobInput = BobAnalyzer.Input(TrackedImage(bobImageMl, cameraPreviewImage.tracker), details)

        val cardDetectImage = cropCameraPreviewToSquare(cameraPreviewImage.image, previewImageBounds, cardFinder)
        // Scaled to the model's fixed input size, then converted with the two constants as given.
        val cardDetectImageMl = cardDetectImage
            .scale(ModelConstants.CARD_DETECT_INPUT_SIZE)
            .toMLImage(127.5F, 128.5F)
        runBlocking { ObjectImageCropTracker(cameraPreviewImage).track() }
        // Receives the size of the unscaled square crop, not the model input size.
        val cardDetectInput = CardDetectModelFactories.DetectionInput(
            TrackedImage(cardDetectImageMl, cameraPreviewImage.tracker),
            cardDetectImage.size(),
            cardDetectModel,
            details,
        )

        val nameAndExpiryInput = NameAndExpiryAnalyzer.Input(
            cameraPreviewImage,
            previewImageBounds,
            cardFinder,
        )

        // All three start in the caller's scope, not a child scope, so cancellation and failure
        // follow that scope's job. A null analyzer makes its deferred complete with null.
        val bobDeferred = scope.async { analyzers.bobAnalyzer?.analyze(bobInput, Unit) }
        val cardDetectDeferred = scope.async { analyzers.cardDetectAnalyzer?.analyze(cardDetectInput, Unit) }
        val nameAndExpiryDeferred = scope.async { analyzers.nameAndExpiryAnalyzer?.analyze(nameAndExpiryInput, Unit) }

        // Await order does not change the result. Each await only rethrows its own analyzer's
        // exception.
        val cardDetectPrediction = cardDetectDeferred.await()
        val bobPrediction = bobDeferred.await()
        val nameAndExpiryPrediction = nameAndExpiryDeferred.await()

        return AnalyzerPoolTypes.AnalysisOutput(
            objectDetectResult = cardDetectPrediction,
            bobResult = bobPrediction,
            nameAndExpiryResult = nameAndExpiryPrediction,
        )
    }
}
