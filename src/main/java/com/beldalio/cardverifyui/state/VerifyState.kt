package com.beldalio.cardverifyui.state

import com.beldalio.cardverify.ui.base.VerifyConfig
import com.beldalio.cardverifyui.analysis.CardVerifyAnalyzer.CombinedPrediction
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.MachineState
import com.beldalio.scan.framework.time.Duration
import com.beldalio.scan.framework.time.Rate
import com.beldalio.scan.framework.util.ItemTotalCounter
import com.beldalio.scan.payment.card.RequiresMatchingCard
import com.beldalio.scan.payment.card.isValidPan

/**
 * These flags decide which models DetectionLambda runs on each frame while this state is current.
 */
sealed class VerifyState(val ocrEnabled: Boolean, val tensorflowEnabled: Boolean) : MachineState() {

    /**
     * This method is responsible for computing the next state of the machine. It takes as input the output of the neural
     * network and returns either this states if no state transitions occurred or a different state if a state transition
     * occurred.
     */
    abstract suspend fun advance(
        prediction: CombinedPrediction,
        analyzerFrameRate: Rate
    ): VerifyState

    /**
     * In this state, the machine most frequent PAN seen to ensure that it matches the PAN matches a particular IIN and
     * suffix sequence.
     */
    class RequiredCardState(
        override val requiredIin: String?,
        override val requiredLastFour: String?
    ) : VerifyState(
        ocrEnabled = true,
        tensorflowEnabled = false
    ), RequiresMatchingCard {
        override suspend fun advance(
            prediction: CombinedPrediction,
            analyzerFrameRate: Rate
        ): VerifyState {
            // The mismatch check comes before isValidPan, so a PAN the required IIN and last four
            // reject leads to RequiredCardMatchState and is never counted.
            return if (doesNotMatchRequiredCard(prediction.ssdOcrPrediction?.pan)) {
                RequiredCardMatchState(prediction.ssdOcrPrediction?.pan.orEmpty(), requiredIin, requiredLastFour)
            } else if (isValidPan(prediction.ssdOcrPrediction?.pan)) {
                // The first valid PAN is handed to the new counter, so that read is not lost.
                CountingState(ItemTotalCounter(prediction.ssdOcrPrediction?.pan.orEmpty()))
            } else {
                this
            }
        }
    }

    /**
     * In this state, the machine begins to count the most frequent PAN seen.
     */
    class CountingState(
        private val panCounter: ItemTotalCounter<String>
    ) : VerifyState(
        ocrEnabled = true,
        tensorflowEnabled = true
    ) {
        /**
         * Sides are counted only while in this state, then passed to PanConfirmState so they carry
         * over.
         */
        private var sideCount = 0

        override suspend fun advance(
            prediction: CombinedPrediction,
            analyzerFrameRate: Rate
        ): VerifyState {
            // count the PAN if one was returned
            if (isValidPan(prediction.ssdOcrPrediction?.pan)) {
                panCounter.countItem(prediction.ssdOcrPrediction?.pan.orEmpty())
            }

            // count the card front and back images
            if (prediction.cardDetected == true) {
                sideCount++
            }

            // The order matters. The overall time limit wins first and ends with whatever PAN is
            // most frequent, which may be none. Next, enough sides together with agreement ends
            // the scan. Enough sides without agreement goes to AgreementState, which turns the
            // detector off.
            return if (reachedStateAt.elapsedSince() > VerifyConfig.PAN_AND_CARD_SEARCH_DURATION) {
                // the PAN is either successfully scanned or not
                ResultState(mostFrequentPan().orEmpty())
            } else if (sideCount >= VerifyConfig.DESIRED_SIDE_COUNT && hasReachedAgreement()) {
                // we saw multiple sides, and multiple of the same PAN
                ResultState(mostFrequentPan().orEmpty())
            } else if (sideCount >= VerifyConfig.DESIRED_SIDE_COUNT) {
                // we saw multiple sides, but the PANs are different
                AgreementState(panCounter)
            } else if (hasReachedAgreement()) {
                // we saw multiple of the same PAN
                PanConfirmState(mostFrequentPan().orEmpty(), sideCount)
            } else {
                // keep counting
                this
            }
        }

        /**
         * Get the most frequent PAN seen in this state.
         */
        fun mostFrequentPan(): String? = panCounter.getHighestCountItem()?.second

        /**
         * Has enough agreement been reached in the PAN scanning
         */
        private fun hasReachedAgreement(): Boolean = if (
            panCounter.getHighestCountItem()?.first ?: 0 >= VerifyConfig.DESIRED_PAN_AGREEMENT
        ) {
            // The PAN's count alone reaches the desired agreement.
            true
        } else if (
            panCounter.getHighestCountItem()?.first ?: 0 >= VerifyConfig.MINIMUM_PAN_AGREEMENT &&
            reachedStateAt.elapsedSince() > VerifyConfig.PAN_SEARCH_DURATION
        ) {
            // A lower count is accepted once this state has lasted longer than
            // PAN_SEARCH_DURATION. When no PAN has been counted, the count is treated as 0.
            true
        } else {
            false
        }
    }

    /**
     * In this state, the machine is waiting to confirm the PAN by seeing both sides of the card
     */
    class PanConfirmState(
        val pan: String,
        private var sideCount: Int
    ) : VerifyState(
        ocrEnabled = false,
        tensorflowEnabled = true
    ) {
        override suspend fun advance(
            prediction: CombinedPrediction,
            analyzerFrameRate: Rate
        ): VerifyState {
            // count the card front and back images
            if (prediction.cardDetected == true) {
                sideCount++
            }

            // The timer runs from entry into this state, so the PAN is accepted after
            // PAN_SEARCH_DURATION even if too few sides were seen.
            return if (reachedStateAt.elapsedSince() > VerifyConfig.PAN_SEARCH_DURATION) {
                // the PAN is scanned
                ResultState(pan)
            } else if (
                if (analyzerFrameRate.duration > Duration.ZERO && analyzerFrameRate <= Config.slowDeviceFrameRate) {
                    // A frame rate at or below Config.slowDeviceFrameRate uses the slow-device
                    // side count. A zero-duration rate is excluded from that check and falls back
                    // to DESIRED_SIDE_COUNT.
                    sideCount >= VerifyConfig.DESIRED_SIDE_COUNT_SLOW_DEVICE
                } else {
                    sideCount >= VerifyConfig.DESIRED_SIDE_COUNT
                }
            ) {
                // we saw multiple sides
                ResultState(pan)
            } else {
                // keep counting
                this
            }
        }
    }

    /**
     * In this state, the machine is aiming to find agreement between PANs seen.
     */
    class AgreementState(
        private val panCounter: ItemTotalCounter<String>
    ) : VerifyState(
        ocrEnabled = true,
        tensorflowEnabled = false
    ) {
        override suspend fun advance(
            prediction: CombinedPrediction,
            analyzerFrameRate: Rate
        ): VerifyState {
            // count the PAN if one was returned
            prediction.ssdOcrPrediction?.pan?.let { pan ->
                if (isValidPan(pan)) {
                    panCounter.countItem(pan)
                }
            }

            // Only the desired agreement counts here; the minimum-agreement shortcut of
            // CountingState does not apply.
            return if (panCounter.getHighestCountItem()?.first ?: 0 >= VerifyConfig.DESIRED_PAN_AGREEMENT) {
                // we reached agreement
                ResultState(mostFrequentPan().orEmpty())
            } else if (reachedStateAt.elapsedSince() >= VerifyConfig.PAN_SEARCH_DURATION) {
                // We couldn't find agreement in time, so accept the most frequent PAN.
                ResultState(mostFrequentPan().orEmpty())
            } else {
                // keep counting
                this
            }
        }

        /**
         * Get the most frequent PAN seen in this state.
         */
        fun mostFrequentPan(): String? = panCounter.getHighestCountItem()?.second
    }

    /**
     * In this state, the machine is waiting for the user to show a card that matches the expected PAN.
     */
    class RequiredCardMatchState(
        val pan: String,
        override val requiredIin: String?,
        override val requiredLastFour: String?
    ) : VerifyState(
        ocrEnabled = true,
        tensorflowEnabled = false
    ), RequiresMatchingCard {
        override suspend fun advance(
            prediction: CombinedPrediction,
            analyzerFrameRate: Rate
        ): VerifyState {
            // A further mismatching PAN replaces this state with a new one holding that PAN.
            return if (doesNotMatchRequiredCard(prediction.ssdOcrPrediction?.pan)) {
                RequiredCardMatchState(prediction.ssdOcrPrediction?.pan.orEmpty(), requiredIin, requiredLastFour)
            } else if (isValidPan(prediction.ssdOcrPrediction?.pan)) {
                CountingState(ItemTotalCounter(prediction.ssdOcrPrediction?.pan.orEmpty()))
            } else if (reachedStateAt.elapsedSince() >= VerifyConfig.WRONG_CARD_DURATION) {
                RequiredCardState(requiredIin, requiredLastFour)
            } else {
                this
            }
        }
    }

    /**
     * This state is the final state of verification, where the PAN is accepted.
     */
    class ResultState(
        val pan: String
    ) : VerifyState(
        ocrEnabled = false,
        tensorflowEnabled = false
    ) {
        /**
         * Terminal state: every prediction is ignored and the accepted PAN never changes.
         */
        override suspend fun advance(
            prediction: CombinedPrediction,
            analyzerFrameRate: Rate
        ): VerifyState = this
    }
}
