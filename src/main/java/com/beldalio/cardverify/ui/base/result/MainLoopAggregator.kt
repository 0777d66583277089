/*
 * Turns a stream of per-frame card predictions into a verification outcome by advancing a shared
 * VerifyState on every frame and emitting a final result once that state reaches ResultState. Each
 * aggregateResult call moves the state forward using the prediction and the average frame rate,
 * then wraps the prediction, frame and new state into an interim result. It also builds a
 * SavedFrame and passes it to frameSaver, which keeps frames grouped by type. On reaching
 * ResultState it returns the collected frames and clears the saver, and reset also clears the
 * saved frames.
 */
package com.beldalio.cardverify.ui.base.result

import android.util.Log
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverify.ui.base.SavedFrameType
import com.beldalio.cardverify.ui.base.VerifyConfig
import com.beldalio.cardverifyui.analysis.CardVerifyAnalyzer
import com.beldalio.cardverifyui.state.VerifyState
import com.beldalio.scan.framework.AggregateResultListener
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.ResultAggregator
import com.beldalio.scan.framework.time.Rate
import com.beldalio.scan.framework.util.FrameSaver
import com.beldalio.scan.payment.FrameDetails
import com.beldalio.scan.payment.card.PaymentCardUtils
import com.beldalio.scan.payment.card.RequiresMatchingCard
import kotlinx.coroutines.runBlocking

class MainLoopAggregator(
    listener: AggregateResultListener<MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult>,
    override val requiredIin: String?,
    override val requiredLastFour: String?
) : ResultAggregator<CardVerifyAnalyzer.Input, CardVerifyAnalyzer.CombinedPrediction, MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult, VerifyState>(
    listener,
    VerifyState.RequiredCardState(requiredIin, requiredLastFour)
), RequiresMatchingCard {

    init {
        // A null required value is accepted, since the null-safe let yields null and null is not
        // equal to true; only a non-null value that fails validation throws.
        if (requiredIin?.let { !PaymentCardUtils.isValidIin(it) } == true) {
            throw IllegalArgumentException("Invalid required iin")
        }

        if (requiredLastFour?.let { !PaymentCardUtils.isValidPanLastFour(it) } == true) {
            throw IllegalArgumentException("Invalid last four")
        }
    }

    data class InterimResult(
        val analyzerResult: CardVerifyAnalyzer.CombinedPrediction,
        val frame: CardVerifyAnalyzer.Input,
        val state: VerifyState
    )

    data class FinalResult(
        val pan: String?,
        val savedFrames: Map<SavedFrameType, List<SavedFrame>>,
        val averageFrameRate: Rate
    )

    internal val frameSaver = object : FrameSaver<SavedFrame, InterimResult, SavedFrameType> {
        /**
         * Groups a frame by two flags, card detected and pan matching the required card, and drops
         * it when both are false; for example, detected with a non-matching pan gives
         * SavedFrameType(true, false).
         */
        override fun getSaveFrameIdentifier(frame: SavedFrame, metaData: InterimResult): SavedFrameType? {
            // A null cardDetected counts as not detected.
            val cardDetected = metaData.analyzerResult.cardDetected == true
            val panIinMatches = metaData.analyzerResult.ssdOcrPrediction?.pan.matchesRequiredCard()

            return if (cardDetected || panIinMatches)
                SavedFrameType(cardDetected, panIinMatches)
            else
                null
        }

        /**
         * Every frame type gets the same cap.
         */
        override fun getMaxSavedFrames(savedFrameIdentifier: SavedFrameType): Int {
            return VerifyConfig.MAX_SAVED_FRAMES_PER_TYPE
        }
    }

    override suspend fun aggregateResult(
        frame: CardVerifyAnalyzer.Input,
        result: CardVerifyAnalyzer.CombinedPrediction
    ): Pair<InterimResult, FinalResult?> {
        val updatedFrameRate = frameRateTracker.averageFrameRate
        // The state is stored before the interim result is built, so the interim result carries
        // the advanced state.
        val state = this.state.advance(result, updatedFrameRate)
        this.state = state

        val aggregated = InterimResult(result, frame, state)

        // This frame's OCR pan takes priority, and the state's pan is used only when this frame
        // has none; for example, PanConfirmState holding pan X with an OCR pan Y gives Y.
        val pan = when (state) {
            is VerifyState.RequiredCardState -> null
            is VerifyState.CountingState -> state.mostFrequentPan()
            is VerifyState.PanConfirmState -> state.pan
            is VerifyState.AgreementState -> state.mostFrequentPan()
            is VerifyState.RequiredCardMatchState -> state.pan
            is VerifyState.ResultState -> state.pan
        }.let { currentPan -> result.ssdOcrPrediction?.pan ?: currentPan }

        // A missing card-detect prediction records all three probabilities as 0.
        val frameDetails = FrameDetails(
            panImagePrediction = result.cardDetectPrediction?.panProbability ?: 0F,
            noPanImagePrediction = result.cardDetectPrediction?.noPanProbability ?: 0F,
            noCardImagePrediction = result.cardDetectPrediction?.noCardProbability ?: 0F,
            panFound = PaymentCardUtils.isValidPan(result.ssdOcrPrediction?.pan)
        )

        val savedFrame = SavedFrame(
            pan = pan,
            image = frame,
            details = frameDetails
        )

        frame.cameraPreviewImage.image.tracker.trackResult("main_loop_aggregated")

        if (Config.isDebug) {
            Log.d(
                Config.logTag,
                "Delay between capture and process of image is ${frame.cameraPreviewImage.image.tracker.startedAt.elapsedSince()}"
            )
        }

        // The frame is saved before the ResultState check, so the frame that completes
        // verification can appear among the returned frames.
        frameSaver.saveFrame(savedFrame, aggregated)

        return if (state is VerifyState.ResultState) {
            // The saved frames are read first and the saver is cleared afterwards, so the next
            // verification starts with no saved frames.
            val savedFrames = frameSaver.getSavedFrames()
            frameSaver.reset()
            Pair(aggregated, FinalResult(state.pan, savedFrames, frameRateTracker.averageFrameRate))
        } else {
            Pair(aggregated, null)
        }
    }

    override fun reset() {
        super.reset()
        // reset is not a suspend function, so runBlocking waits until the saver has been cleared
        // before returning.
        runBlocking {
            frameSaver.reset()
        }
    }
}
