/*
 * Stand-in for the card-verify UI library's base classes (com.beldalio.cardverify.ui.base, not served): the flow,
 * listener, saved-frame and settings types the bundled card-verify screen builds on.
 */
package com.beldalio.cardverify.ui.base

import android.content.Context
import com.beldalio.cardverify.ui.base.result.MainLoopAggregator
import com.beldalio.cardverifyui.analysis.CardVerifyAnalyzer
import com.beldalio.scan.framework.AggregateResultListener
import com.beldalio.scan.framework.AnalyzerLoopErrorListener
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.time.Duration
import com.beldalio.scan.payment.FrameDetails

/** A frame kept from the main loop for the completion loop. */
data class SavedFrame(val pan: String?, val image: CardVerifyAnalyzer.Input, val details: FrameDetails)

/** Frames are kept per kind: with a card seen, and with the required card read. */
data class SavedFrameType(val hasCard: Boolean, val hasVerifiedCard: Boolean)

/** The state a verify screen shows. */
sealed class ScanState {
    object NotFound : ScanState()
    object FoundShort : ScanState()
    object FoundLong : ScanState()
    object Correct : ScanState()
    object Wrong : ScanState()
}

/** Settings of the verify flow. */
object VerifyConfig {
    @JvmField var RUN_VERIFY_PIPELINE = true
    @JvmField var MAX_SAVED_FRAMES_PER_TYPE = 6
    @JvmField var DESIRED_PAN_AGREEMENT = 5
    @JvmField var MINIMUM_PAN_AGREEMENT = 2
    @JvmField var DESIRED_SIDE_COUNT = 8
    @JvmField var DESIRED_SIDE_COUNT_SLOW_DEVICE = 4
    @JvmField var MINIMUM_EXPIRY_AGREEMENT = 3
    @JvmField var MINIMUM_NAME_AGREEMENT = 2
    @JvmField var PAN_SEARCH_DURATION = Duration.seconds(5)
    @JvmField var PAN_AND_CARD_SEARCH_DURATION = Duration.seconds(10)
    @JvmField var WRONG_CARD_DURATION = Duration.seconds(2)
}

/** What a verify screen tells its host. */
interface BaseCardVerifyResultListener {
    fun cardScanned(pan: String?, frames: Collection<SavedFrame>, includeNameAndExpiry: Boolean)
    fun enterManually()
    fun userCanceled()
    fun userMissingCard()
    fun cameraError(throwable: Throwable?)
    fun analyzerFailure(throwable: Throwable?)
}

/** The main loop of a verify screen: camera frames into a [MainLoopAggregator] for the required card. */
abstract class BaseCardVerifyFlow(
    private val requiredCardIin: String?,
    private val requiredCardLastFour: String?,
    private val scanResultListener: AggregateResultListener<MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult>,
    private val scanErrorListener: AnalyzerLoopErrorListener
) {
    var canceled = false
        private set

    /** The aggregator the main loop's results go through (no camera here feeds it). */
    val mainLoopAggregator by lazy { MainLoopAggregator(scanResultListener, requiredCardIin, requiredCardLastFour) }

    open fun cancelFlow() {
        canceled = true
    }

    companion object {
        /** No camera or model runtime is here, so no device is supported and nothing is ready. */
        @JvmStatic fun isSupported(context: Context): Boolean = false
        @JvmStatic fun isScanReady(): Boolean = false
        @JvmStatic fun isVerifyReady(): Boolean = false

        @JvmStatic fun warmUp(context: Context, apiKey: String, initializeNameAndExpiryExtraction: Boolean) {
            Config.apiKey = apiKey
        }
    }
}
