/*
 * Runs a card verification screen that scans a card and then runs a completion loop over saved
 * frames to build an encrypted verification payload. Callers launch it through start or
 * buildIntent, which put the user id and feature flags into intent extras. Control passes from
 * resultListener.cardScanned, which stops the camera, stores the card number and starts the scan
 * flow's analyzers, to onCompletionLoopDone, which builds the payload and reports through
 * cardVerificationComplete or analyzerFailure before closing the scanner. Each listener callback
 * records its outcome with setResult, and the companion's parseVerifyResult later reads those
 * extras back and routes them to a CardVerifyActivityResultHandler.
 */
package com.beldalio.cardverify.ui.zerofraud

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment

import com.beldalio.cardverify.ui.R
import com.beldalio.cardverify.ui.base.BaseCardVerifyFlow
import com.beldalio.cardverify.ui.base.CardVerifyBaseActivity
import com.beldalio.cardverify.ui.base.ScanState
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverify.ui.base.result.MainLoopAggregator
import com.beldalio.cardverify.ui.network.CardVerifyActivityResult
import com.beldalio.cardverify.ui.network.CardVerifyActivityResultHandler
import com.beldalio.cardverify.ui.network.CardVerifyResultListener
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes
import com.beldalio.cardverifyui.completionloop.PayloadBuilder
import com.beldalio.cardverifyui.verify.CardVerifyScanFlow
import com.beldalio.cardverifyui.completionresults.CompletionLoopCallback
import com.beldalio.cardverifyui.completionresults.CompletionLoopResult2
import com.beldalio.cardverifyui.zerofraud.ZeroFraudScanSender
import com.beldalio.scan.framework.AggregateResultListener
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.Stats
import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device
import com.beldalio.scan.payment.card.PaymentCard
import com.beldalio.scan.payment.card.PaymentCardExpiry
import com.beldalio.scan.payment.card.PaymentCardUtils
import com.beldalio.scan.payment.cropCameraPreviewToSquare
import com.beldalio.scan.ui.util.getColorByRes
import com.beldalio.scan.ui.util.hide
import com.beldalio.scan.ui.util.setTextSizeByRes
import com.beldalio.scan.ui.util.setVisible
import com.beldalio.scan.ui.util.show

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * This activity extends [CardVerifyBaseActivity] with a completion loop that builds the
 * verification payload.
 */
open class CardVerifyActivity :
    CardVerifyBaseActivity(),
    AggregateResultListener<MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult>,
    CompletionLoopCallback {

    /**
     * Null here, so this class supplies no expected last four digits to the base class; since the
     * class is open, a subclass can override it.
     */
    override val cardLastFour: String? = null

    override val cardIin: String? = null

    /**
     * Fixed to false, unlike the enable flags further down, which are read from intent extras.
     */
    override val enableMissingCard = false

    /**
     * Read lazily from the launch intent, and only used when a payload is sent in
     * cardVerificationComplete; a missing extra becomes an empty string rather than null.
     */
    private val userId: String by lazy { intent.getStringExtra(PARAM_USER_ID) ?: "" }

    /**
     * Each view is created lazily with this activity as its context, so it first exists when
     * addUiComponents touches it; subclasses can override these to supply their own views.
     */
    open val processingOverlayView: View by lazy { View(this) }
    open val processingSpinnerView: ProgressBar by lazy { ProgressBar(this) }
    open val processingTextView: TextView by lazy { TextView(this) }
    open val debugCompletionImageView: ImageView by lazy { ImageView(this) }

    /**
     * The defaults here (true, false, false) match buildIntent's default arguments, so an intent
     * that lacks these extras behaves like one built with those defaults.
     */
    override val enableEnterCardManually by lazy { intent.getBooleanExtra(PARAM_ENABLE_ENTER_MANUALLY, true) }
    override val enableNameExtraction by lazy { intent.getBooleanExtra(PARAM_ENABLE_NAME_EXTRACTION, false) }
    override val enableExpiryExtraction by lazy { intent.getBooleanExtra(PARAM_ENABLE_EXPIRY_EXTRACTION, false) }
    /**
     * Built on first use, which also forces the two extraction flags to be read from the intent at
     * that point; the activity itself is passed as two of the arguments.
     */
    override val scanFlow: CardVerifyScanFlow by lazy { CardVerifyScanFlow(enableNameExtraction, enableExpiryExtraction, this, this) }

    /**
     * Null until cardScanned stores the scanned number; onCompletionLoopDone reads it back, so the
     * final result and payload carry the number from the most recent scan.
     */
    private var pan: String? = null

    /**
     * Every callback here only records an activity result with the instance and scan IDs from
     * Stats; closing the screen on the success and payload failure paths is done by closeScanner
     * in onCompletionLoopDone.
     */
    override val resultListener: CardVerifyResultListener = object : CardVerifyResultListener {
        override fun cardScanned(pan: String?, frames: Collection<SavedFrame>, includeNameAndExpiry: Boolean) {
            // The camera is unbound first so that the analyzers that follow work only on the
            // frames already saved during the scan.
            cameraAdapter.unbindFromLifecycle(this@CardVerifyActivity)
            // Stored before the analyzers start, because onCompletionLoopDone needs it once the
            // completion loop reports back.
            this@CardVerifyActivity.pan = pan
            // Analyzer setup runs off the main thread in the activity's own coroutine scope; the
            // activity is passed in as the completion loop callback, so
            // onCompletionLoopFrameProcessed and onCompletionLoopDone are invoked from there.
            launch(Dispatchers.Default) {
                scanFlow.initAnalyzers(
                    pan,
                    this@CardVerifyActivity,
                    this@CardVerifyActivity,
                    frames,
                    includeNameAndExpiry,
                    this@CardVerifyActivity
                )
            }
        }

        // Recorded as a cancel with the enter-manually reason, which parseVerifyResult maps to
        // handler.enterManually.
        override fun enterManually() {
            val intent = Intent()
                .putExtra(RESULT_CANCELED_REASON, CANCELED_REASON_ENTER_MANUALLY)
                .putExtra(RESULT_INSTANCE_ID, Stats.instanceId)
                .putExtra(RESULT_SCAN_ID, Stats.scanId)
            setResult(Activity.RESULT_CANCELED, intent)
        }

        override fun userCanceled() {
            val intent = Intent()
                .putExtra(RESULT_CANCELED_REASON, CANCELED_REASON_USER)
                .putExtra(RESULT_INSTANCE_ID, Stats.instanceId)
                .putExtra(RESULT_SCAN_ID, Stats.scanId)
            setResult(Activity.RESULT_CANCELED, intent)
        }

        // A missing card is reported as a user cancel, so the caller sees CANCELED_REASON_USER and
        // gets handler.userCanceled.
        override fun userMissingCard() = userCanceled()

        // Only the reason code, instance ID and scan ID go into the result; the throwable is not
        // passed to the caller.
        override fun cameraError(throwable: Throwable?) {
            val intent = Intent()
                .putExtra(RESULT_CANCELED_REASON, CANCELED_REASON_CAMERA_ERROR)
                .putExtra(RESULT_INSTANCE_ID, Stats.instanceId)
                .putExtra(RESULT_SCAN_ID, Stats.scanId)
            setResult(Activity.RESULT_CANCELED, intent)
        }

        // Also reached from onCompletionLoopDone when the payload cannot be built, which
        // parseVerifyResult maps to handler.analyzerFailure.
        override fun analyzerFailure(throwable: Throwable?) {
            val intent = Intent()
                .putExtra(RESULT_CANCELED_REASON, CANCELED_REASON_ANALYZER_FAILURE)
                .putExtra(RESULT_INSTANCE_ID, Stats.instanceId)
                .putExtra(RESULT_SCAN_ID, Stats.scanId)
            setResult(Activity.RESULT_CANCELED, intent)
        }

        // Sends the payload in the background and, in parallel, records a successful result
        // holding the parcelable scan result, the payload version and the encrypted payload.
        override fun cardVerificationComplete(
            scanResult: CardVerifyActivityResult?,
            payloadVersion: Int,
            encryptedPayload: String
        ) {
            // Copied into locals so the background send holds the application context and a plain
            // string rather than a reference to the activity.
            val applicationContext = this@CardVerifyActivity.applicationContext
            val userId = this@CardVerifyActivity.userId
            // GlobalScope is not cancelled with the activity, so the send can continue after
            // closeScanner ends the screen.
            GlobalScope.launch(Dispatchers.IO) {
                ZeroFraudScanSender(
                    context = applicationContext,
                    userId = userId,
                    encryptedPayload = encryptedPayload,
                    payloadVersion = payloadVersion
                ).send()
            }
            // Set right away without waiting for the send, so the returned result does not reflect
            // whether the send succeeded.
            val returnIntent = Intent()
                .putExtra(RESULT_SCANNED_CARD, scanResult)
                .putExtra(RESULT_PAYLOAD_VERSION, payloadVersion)
                .putExtra(RESULT_ENCRYPTED_PAYLOAD, encryptedPayload)
                .putExtra(RESULT_INSTANCE_ID, Stats.instanceId)
                .putExtra(RESULT_SCAN_ID, Stats.scanId)
            setResult(Activity.RESULT_OK, returnIntent)
        }
    }

    /**
     * Switches to the main thread, builds both the parcelable result and the PaymentCard from the
     * stored pan plus the loop's name and expiry, then encrypts them into the payload before
     * reporting and closing.
     */
    override suspend fun onCompletionLoopDone(completionLoopResult: CompletionLoopResult2) {
        launch(Dispatchers.Main) {
            // track success
            scanStat.trackResult("card_scanned")

            // The card brand is the display name of the issuer derived from the stored pan, not a
            // value produced by the completion loop.
            val result = CardVerifyActivityResult(
                pan = pan,
                expiryMonth = completionLoopResult.expiryMonth,
                expiryYear = completionLoopResult.expiryYear,
                cardBrand = PaymentCardUtils.getCardIssuer(pan).displayName,
                name = completionLoopResult.name
            )

            // The same issuer lookup as above supplies networkFamily, so the result and the
            // payload agree on the card network.
            val card = PaymentCard(
                number = pan,
                expiry = if (completionLoopResult.expiryMonth != null && completionLoopResult.expiryYear != null) {
                    // An expiry is built only when both parts are present; for example, a month
                    // with a null year leaves the card's expiry null.
                    PaymentCardExpiry(
                        null,
                        completionLoopResult.expiryMonth,
                        completionLoopResult.expiryYear
                    )
                } else {
                    null
                },
                networkFamily = PaymentCardUtils.getCardIssuer(pan),
                name = completionLoopResult.name
            )
            // A payload that cannot be encrypted ends the scan as an analyzer failure.
            val encryptedPayload = try {
                // The payload combines the instance and scan IDs, device and app details, the
                // card, and both detection results from the completion loop.
                PayloadBuilder.build(
                    Stats.instanceId,
                    Stats.scanId,
                    Device.fromContext(this@CardVerifyActivity),
                    AppDetails.fromContext(this@CardVerifyActivity),
                    card = card,
                    objectDetects = completionLoopResult.objectDetection,
                    bobDetects = completionLoopResult.bobDetection
                )
            } catch (e: IllegalStateException) {
                // Only IllegalStateException is caught; it is turned into an analyzer failure
                // result, so the caller sees a cancel with CANCELED_REASON_ANALYZER_FAILURE.
                resultListener.analyzerFailure(e)
                closeScanner()
                // Leaves the coroutine so the success report below is never reached after a
                // failure.
                return@launch
            }
            // The payload version is fixed at 2 here; parseVerifyResult reads the same extra and
            // falls back to 0 if it is missing.
            resultListener.cardVerificationComplete(result, 2, encryptedPayload)
            // Called after the result is set, so the OK result is already in place when the
            // scanner closes.
            closeScanner()
        }
    }

    /**
     * Does nothing outside debug builds; in debug it shows the cropped card area of each processed
     * frame in the corner preview.
     */
    override suspend fun onCompletionLoopFrameProcessed(result: AnalyzerPoolTypes.AnalysisOutput, frame: SavedFrame) {
        launch(Dispatchers.Main) {
            // show the debug image
            if (Config.isDebug) {
                // Cropping runs on the Default dispatcher to keep the main thread free, and
                // withContext returns to the main thread before the bitmap is set on the view.
                val cardImage = withContext(Dispatchers.Default) {
                    cropCameraPreviewToSquare(
                        frame.image.cameraPreviewImage.image.image,
                        frame.image.cameraPreviewImage.previewImageBounds,
                        frame.image.cardFinder
                    )
                }
                debugCompletionImageView.setImageBitmap(cardImage)
            }
        }
    }

    /**
     * The base components are added first, then these four views, which therefore come after the
     * base views.
     */
    override fun addUiComponents() {
        super.addUiComponents()
        appendUiComponents(
            processingOverlayView,
            processingSpinnerView,
            processingTextView,
            debugCompletionImageView
        )
    }

    /**
     * The processing overlay, spinner and text are shown only in the Correct state and hidden in
     * every other state.
     */
    override fun displayState(newState: ScanState, previousState: ScanState?) {
        super.displayState(newState, previousState)
        when (newState) {
            is ScanState.NotFound,
            ScanState.FoundShort,
            ScanState.FoundLong,
            ScanState.Wrong -> {
                processingOverlayView.hide()
                processingSpinnerView.hide()
                processingTextView.hide()
            }
            is ScanState.Correct -> {
                processingOverlayView.show()
                processingSpinnerView.show()
                processingTextView.show()
            }
        }
    }

    /**
     * The same width dimension is used for both sides, so the debug preview is square.
     */
    open fun setupDebugCompletionViewConstraints() {
        debugCompletionImageView.layoutParams = ConstraintLayout.LayoutParams(
            resources.getDimensionPixelSize(R.dimen.bouncerDebugWindowWidth),
            resources.getDimensionPixelSize(R.dimen.bouncerDebugWindowWidth)
        )

        // pin the debug image to the bottom end corner of the layout
        val constraintSet = ConstraintSet()
        // Cloning the current layout keeps the constraints already set for other views when this
        // set is applied.
        constraintSet.clone(layout)
        constraintSet.connect(debugCompletionImageView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.connect(debugCompletionImageView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        constraintSet.applyTo(layout)
    }

    open fun setupDebugCompletionViewUi() {
        debugCompletionImageView.contentDescription = getString(R.string.bouncer_debug_description)
        // Visible only in debug builds, the same condition under which
        // onCompletionLoopFrameProcessed sets its image.
        debugCompletionImageView.setVisible(Config.isDebug)
    }

    /**
     * The overlay fills the parent so it covers the scan UI while the card is processed.
     */
    open fun setupProcessingOverlayViewConstraints() {
        processingOverlayView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        constrainToParent(processingOverlayView)
    }

    open fun setupProcessingOverlayViewUi() {
        processingOverlayView.setBackgroundColor(this.getColorByRes(R.color.bouncerProcessingBackground))
    }

    /**
     * The spinner keeps its natural size and is constrained to the parent; the processing text is
     * placed relative to it below.
     */
    open fun setupProcessingSpinnerViewConstraints() {
        processingSpinnerView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        constrainToParent(processingSpinnerView)
    }

    /**
     * MATCH_CONSTRAINT width together with start and end links to the parent makes the text span
     * the full width below the spinner.
     */
    open fun setupProcessingTextViewConstraints() {
        processingTextView.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )

        // place the text below the spinner, spanning the width of the layout
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.connect(processingTextView.id, ConstraintSet.TOP, processingSpinnerView.id, ConstraintSet.BOTTOM)
        constraintSet.connect(processingTextView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        constraintSet.connect(processingTextView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        constraintSet.applyTo(layout)
    }

    open fun setupProcessingTextViewUi() {
        processingTextView.text = getString(R.string.bouncer_processing_card)
        processingTextView.setTextSizeByRes(R.dimen.bouncerProcessingTextSize)
        processingTextView.setTextColor(getColorByRes(R.color.bouncerProcessingText))
        processingTextView.gravity = Gravity.CENTER
    }

    /**
     * The spinner has no separate UI setup step; it keeps the default look of a ProgressBar.
     */
    override fun setupUiComponents() {
        super.setupUiComponents()
        setupProcessingOverlayViewUi()
        setupProcessingTextViewUi()
        setupDebugCompletionViewUi()
    }

    /**
     * Runs after the base constraints, so the layout cloned in each setup step already holds the
     * base views' constraints.
     */
    override fun setupUiConstraints() {
        super.setupUiConstraints()
        setupProcessingOverlayViewConstraints()
        setupProcessingSpinnerViewConstraints()
        setupProcessingTextViewConstraints()
        setupDebugCompletionViewConstraints()
    }

    companion object {
        /**
         * Both start overloads launch with this code, and isVerifyResult checks returned results
         * against it.
         */
        const val REQUEST_CODE = 21505 // the request code used to start this activity

        const val PARAM_USER_ID = "user_id"
        const val PARAM_ENABLE_ENTER_MANUALLY = "enableEnterManually"
        const val PARAM_ENABLE_NAME_EXTRACTION = "enableNameExtraction"
        const val PARAM_ENABLE_EXPIRY_EXTRACTION = "enableExpiryExtraction"

        const val RESULT_SCANNED_CARD = "scannedCard" // the extra used for a serialized result object
        const val RESULT_CANCELED_REASON = "canceledReason" // the extra used for the reason the scan was canceled

        const val RESULT_PAYLOAD_VERSION = "payloadVersion" // the version of the encrypted payload in the result
        const val RESULT_ENCRYPTED_PAYLOAD = "encryptedPayload" // the encrypted verification payload in the result

        const val RESULT_SCAN_ID = "scanId" // The scan ID in the result
        const val RESULT_INSTANCE_ID = "instanceId" // The instance ID in the result

        /**
         * The reason codes are negative; getCanceledReason uses Int.MIN_VALUE when the extra or
         * intent is missing, and that value matches none of them.
         */
        const val CANCELED_REASON_USER = -1
        const val CANCELED_REASON_CAMERA_ERROR = -2
        const val CANCELED_REASON_ANALYZER_FAILURE = -3
        const val CANCELED_REASON_ENTER_MANUALLY = -4

        /**
         * Build an intent that launches the activity.
         */
        @JvmStatic
        @JvmOverloads
        fun buildIntent(
            context: Context,
            apiKey: String,
            userId: String,
            enableEnterCardManually: Boolean = true,
            enableNameExtraction: Boolean = false,
            enableExpiryExtraction: Boolean = false
        ): Intent {
            // Sets the API key in the global Config as a side effect; the key itself is not placed
            // in the intent.
            Config.apiKey = apiKey
            return Intent(context, CardVerifyActivity::class.java)
                .putExtra(PARAM_USER_ID, userId)
                .putExtra(PARAM_ENABLE_ENTER_MANUALLY, enableEnterCardManually)
                .putExtra(PARAM_ENABLE_NAME_EXTRACTION, enableNameExtraction)
                .putExtra(PARAM_ENABLE_EXPIRY_EXTRACTION, enableExpiryExtraction)
        }

        /**
         * Is the result returned from the card verify activity a verify activity result.
         */
        @JvmStatic
        fun isVerifyResult(requestCode: Int) = REQUEST_CODE == requestCode

        /**
         * Get the reason the scan was canceled.
         */
        private fun getCanceledReason(data: Intent?): Int =
            data?.getIntExtra(RESULT_CANCELED_REASON, Int.MIN_VALUE) ?: Int.MIN_VALUE

        /**
         * Extract the instance ID from the result
         */
        private fun instanceId(data: Intent?): String? = data?.getStringExtra(RESULT_INSTANCE_ID)

        /**
         * Was the scan canceled because of an analyzer failure.
         */
        private fun isAnalyzerFailure(data: Intent?): Boolean =
            CANCELED_REASON_ANALYZER_FAILURE == getCanceledReason(data)

        /**
         * Was the scan canceled because of a camera error.
         */
        private fun isCameraError(data: Intent?): Boolean =
            CANCELED_REASON_CAMERA_ERROR == getCanceledReason(data)

        /**
         * Did the user indicate that they wanted to enter their card details manually.
         */
        private fun isEnterCardManually(data: Intent?): Boolean =
            CANCELED_REASON_ENTER_MANUALLY == getCanceledReason(data)

        /**
         * Did the user cancel the scan.
         */
        private fun isUserCanceled(data: Intent?): Boolean =
            CANCELED_REASON_USER == getCanceledReason(data)

        /**
         * Extract the scan ID from the result
         */
        private fun scanId(data: Intent?): String? = data?.getStringExtra(RESULT_SCAN_ID)

        /**
         * Determine the reason for a cancelled scan and call the handler.
         */
        @JvmStatic
        fun parseVerifyResult(
            resultCode: Int,
            data: Intent?,
            handler: CardVerifyActivityResultHandler
        ) {
            // Routes the result to the handler; for example, RESULT_CANCELED with a null intent
            // gives Int.MIN_VALUE as the reason, no reason matches, and no handler method is
            // called. RESULT_OK with a null intent also matches no branch.
            when {
                // If the scan succeeded, parse the result data
                Activity.RESULT_OK == resultCode && data != null -> {
                    // A missing scanned card leads to canceledUnknown; otherwise a missing payload
                    // version becomes 0 and a missing payload becomes an empty string.
                    data.getParcelableExtra<CardVerifyActivityResult>(
                        RESULT_SCANNED_CARD
                    )?.let { scannedCard ->
                        handler.cardScanned(
                            scanId(data),
                            instanceId(data),
                            scannedCard,
                            data.getIntExtra(RESULT_PAYLOAD_VERSION, 0),
                            data.getStringExtra(RESULT_ENCRYPTED_PAYLOAD).orEmpty()
                        )
                    } ?: handler.canceledUnknown(scanId(data))
                }

                // The scan was cancelled, so figure out why
                Activity.RESULT_CANCELED == resultCode -> when {
                    // The checks are tried in this order, and at most one can match because the
                    // reason codes are distinct.
                    isUserCanceled(data) -> handler.userCanceled(scanId(data))
                    isCameraError(data) -> handler.cameraError(scanId(data))
                    isAnalyzerFailure(data) -> handler.analyzerFailure(scanId(data))
                    isEnterCardManually(data) -> handler.enterManually(scanId(data))
                }
            }
        }

        /**
         * Start a verify activity from an existing activity.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            activity: Activity,
            apiKey: String,
            userId: String,
            enableEnterCardManually: Boolean = true,
            enableNameExtraction: Boolean = false,
            enableExpiryExtraction: Boolean = false
        ) {
            // The result comes back to the caller's onActivityResult with REQUEST_CODE, where
            // isVerifyResult and parseVerifyResult can handle it.
            activity.startActivityForResult(
                buildIntent(
                    activity,
                    apiKey,
                    userId,
                    enableEnterCardManually,
                    enableNameExtraction,
                    enableExpiryExtraction
                ),
                REQUEST_CODE
            )
        }

        /**
         * Start a verify activity from an existing fragment.
         */
        @JvmStatic
        @JvmOverloads
        fun start(
            fragment: Fragment,
            apiKey: String,
            userId: String,
            enableEnterCardManually: Boolean = true,
            enableNameExtraction: Boolean = false,
            enableExpiryExtraction: Boolean = false
        ) {
            // A fragment without a context returns here without starting anything and without
            // setting the API key.
            val context = fragment.context ?: return
            fragment.startActivityForResult(
                buildIntent(
                    context,
                    apiKey,
                    userId,
                    enableEnterCardManually,
                    enableNameExtraction,
                    enableExpiryExtraction
                ),
                REQUEST_CODE
            )
        }

        /**
         * Does the device support card verification.
         */
        @JvmStatic
        fun isSupported(context: Context): Boolean = BaseCardVerifyFlow.isSupported(context)

        /**
         * Are all the dependencies loaded for card scanning.
         */
        @JvmStatic
        fun isScanReady(): Boolean = BaseCardVerifyFlow.isScanReady()

        /**
         * Are all the dependencies loaded for card verification.
         */
        @JvmStatic
        fun isVerifyReady(): Boolean = BaseCardVerifyFlow.isVerifyReady()

        /**
         * Warm up the scan classes so that they are ready for scanning quickly.
         */
        @JvmStatic
        fun warmUp(context: Context, apiKey: String, initializeNameAndExpiryExtraction: Boolean) {
            // Takes the API key directly, so it does not depend on buildIntent having set
            // Config.apiKey first.
            BaseCardVerifyFlow.warmUp(context, apiKey, initializeNameAndExpiryExtraction)
        }
    }
}
