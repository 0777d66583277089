/*
 * Collects per-frame analysis output into lists of detection and bob predictions and into name and
 * expiry vote counters, as each frame arrives through onResult. When processing finishes or stops
 * early, validateCard turns the bob confidences and the model-load check into a valid flag and an
 * invalid reason. The most agreed name and expiry are then packed with copies of the collected
 * lists into one CompletionLoopResult for the listener. The lists and flags are shared mutable
 * state, filled only by processFrameResult and read at completion.
 */
package com.beldalio.cardverifyui.completionloop

import android.content.Context
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverify.ui.base.VerifyConfig
import com.beldalio.cardverify.ui.local.result.CompletionLoopListener
import com.beldalio.cardverify.ui.local.result.CompletionLoopResult
import com.beldalio.cardverify.ui.local.result.InvalidReason
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.scan.framework.TerminatingResultHandler
import com.beldalio.scan.framework.time.Duration
import com.beldalio.scan.framework.util.clamp
import com.beldalio.scan.framework.util.FrameRateTracker
import com.beldalio.scan.framework.util.ItemCounter
import com.beldalio.scan.framework.util.ItemTotalCounter
import com.beldalio.scan.payment.ml.ExpiryDetect

/**
 * The aggregator waits for all items to return, or for the scanner to stop scanning early, and
 * then aggregates the results.
 */
@Suppress("ComplexMethod")
internal class CompletionLoopAggregator(
    private val context: Context,
    private val loopName: String?,
    private val listener: CompletionLoopListener,
    processingHint: Int?
) : TerminatingResultHandler<SavedFrame, Unit, AnalyzerPoolTypes.AnalysisOutput>(Unit) {

    /**
     * When processingHint is given it presizes the list to avoid regrowth, otherwise a default
     * ArrayList is used.
     */
    private val objectDetectResults: MutableList<CardDetectModelFactories.DetectionPrediction> =
        processingHint?.let { ArrayList(it) } ?: ArrayList()
    /**
     * Kept in step with the list, becoming true once any frame carries an object detection result.
     */
    private var hasObjectDetectResult: Boolean = false

    private val bobResults: MutableList<BobAnalyzer.Prediction> =
        processingHint?.let { ArrayList(it) } ?: ArrayList()
    private var hasBobResult: Boolean = false

    private val nameCounter: ItemCounter<String> = ItemTotalCounter()
    private val expiryCounter: ItemCounter<ExpiryDetect.Expiry> = ItemTotalCounter()

    /**
     * Lazy, so it is only built once the first frame is tracked; a zero notify interval is passed
     * through to the tracker.
     */
    private val frameRateTracker by lazy {
        FrameRateTracker("cardverify_completion_loop_aggregator", notifyInterval = Duration.ZERO)
    }

    data class CardValidationResult(
        val isCardValid: Boolean,
        val invalidReason: InvalidReason?,
        val objectDetectResults: List<CardDetectModelFactories.DetectionPrediction>,
        val bobResults: List<BobAnalyzer.Prediction>
    )

    /**
     * Combines the bob score with modelsFailedToLoad to choose among model download failure,
     * validation failure and a valid card, in that order of precedence.
     */
    suspend fun validateCard(): CardValidationResult {
        // without any bob results the check counts as failed
        val atLeastOneCard = if (bobResults.isNotEmpty()) {
            (bobResults.map {
                (it.screenConfidence + it.printConfidence - it.cardConfidence) / 8
            }
                .average().toFloat() + 0.3f)
                .clamp(0f, 0.9f) > 0.3f
        } else {
            true
        }

        val modelsFailedToLoad = modelsFailedToLoad(
            context,
            objectDetectResults,
            loopName
        )

        /**
         * With no bob results, hasBobResult is false and atLeastOneCard is true, so the first
         * branch is taken. toList hands out copies so later frames cannot change a returned
         * result.
         */
        return when {
            (!hasObjectDetectResult && modelsFailedToLoad) || (!hasBobResult && atLeastOneCard) ->
                CardValidationResult(
                    false,
                    InvalidReason.ModelDownloadFailure,
                    objectDetectResults.toList(),
                    bobResults.toList()
                )
            modelsFailedToLoad || atLeastOneCard ->
                CardValidationResult(
                    false,
                    InvalidReason.ValidationFailure,
                    objectDetectResults.toList(),
                    bobResults.toList()
                )
            else -> CardValidationResult(
                true,
                null,
                objectDetectResults.toList(),
                bobResults.toList()
            )
        }
    }

    override suspend fun onAllDataProcessed() {
        val (cardValid, invalidReason) = validateCard()
        // The counter is asked for the item seen at least the configured minimum number of times;
        // a null answer leaves expiry, and so month and year, null.
        val expiry = expiryCounter.getHighestCountItem(
            VerifyConfig.MINIMUM_EXPIRY_AGREEMENT
        )?.second
        val name = nameCounter.getHighestCountItem(VerifyConfig.MINIMUM_NAME_AGREEMENT)?.second

        val result = CompletionLoopResult(
            cardValid,
            invalidReason,
            objectDetectResults.toList(),
            bobResults.toList(),
            name,
            expiry?.month,
            expiry?.year
        )

        listener.onCompletionLoopDone(result)
    }

    /**
     * Builds the same result as onAllDataProcessed, so an early stop still reports whatever was
     * gathered so far.
     */
    override suspend fun onTerminatedEarly() {
        val (cardValid, invalidReason) = validateCard()
        val expiry = expiryCounter.getHighestCountItem(
            VerifyConfig.MINIMUM_EXPIRY_AGREEMENT
        )?.second
        val name = nameCounter.getHighestCountItem(VerifyConfig.MINIMUM_NAME_AGREEMENT)?.second

        val result = CompletionLoopResult(
            cardValid,
            invalidReason,
            objectDetectResults.toList(),
            bobResults.toList(),
            name,
            expiry?.month,
            expiry?.year
        )

        listener.onCompletionLoopDone(result)
    }

    suspend fun processFrameResult(result: AnalyzerPoolTypes.AnalysisOutput) {
        // The OR keeps each flag true once set, so later frames without that result cannot clear
        // it.
        hasObjectDetectResult = hasObjectDetectResult || result.objectDetectResult != null
        hasBobResult = hasBobResult || result.bobResult != null

        result.objectDetectResult?.let { objectDetectResults.add(it) }
        result.bobResult?.let { bobResults.add(it) }
        result.nameAndExpiryResult?.name?.let { nameCounter.countItem(it) }
        result.nameAndExpiryResult?.expiry?.let { expiryCounter.countItem(it) }

        frameRateTracker.trackFrameProcessed()
    }

    /**
     * The saved frame is not used; only the analysis output is aggregated.
     */
    override suspend fun onResult(result: AnalyzerPoolTypes.AnalysisOutput, frame: SavedFrame) {
        processFrameResult(result)
    }
}
