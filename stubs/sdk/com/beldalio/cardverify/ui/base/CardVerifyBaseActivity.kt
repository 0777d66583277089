/*
 * Stand-in for the card-verify UI library's base screen (com.beldalio.cardverify.ui.base, not served). It is a
 * camera screen in the library; here there is no camera: it shows a plain screen (title, close and "enter card
 * manually" buttons) on which subclasses add their views, hands main-loop results and loop failures to the
 * subclass's result listener, and finishes with the result the listener set.
 */
package com.beldalio.cardverify.ui.base

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.LifecycleOwner
import com.beldalio.cardverify.ui.base.result.MainLoopAggregator
import com.beldalio.cardverifyui.state.VerifyState
import com.beldalio.scan.framework.AggregateResultListener
import com.beldalio.scan.framework.AnalyzerLoopErrorListener
import com.beldalio.scan.framework.Stats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

/** Binds the camera to a lifecycle; there is no camera here. */
class CameraAdapter {
    var bound = false
        private set
    /**
     * Only sets bound and opens no camera, unlike the library's adapter, which binds a camera
     * preview to the owner's lifecycle; so no frames reach the flow's aggregator from this screen.
     */
    fun bindToLifecycle(owner: LifecycleOwner) { bound = true }
    fun unbindFromLifecycle(owner: LifecycleOwner) { bound = false }
}

abstract class CardVerifyBaseActivity :
    ComponentActivity(),
    CoroutineScope,
    AnalyzerLoopErrorListener,
    AggregateResultListener<MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult> {

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    abstract val cardLastFour: String?
    abstract val cardIin: String?
    abstract val enableMissingCard: Boolean
    abstract val enableEnterCardManually: Boolean
    abstract val enableNameExtraction: Boolean
    abstract val enableExpiryExtraction: Boolean
    abstract val scanFlow: BaseCardVerifyFlow
    abstract val resultListener: BaseCardVerifyResultListener

    val cameraAdapter = CameraAdapter()
    val scanStat = Stats.trackTask("scan_activity")

    val layout: ConstraintLayout by lazy { ConstraintLayout(this).apply { id = View.generateViewId() } }
    val instructionsTextView: TextView by lazy { TextView(this) }
    val closeButtonView: Button by lazy { Button(this).apply { text = "Close" } }
    val enterManuallyButtonView: Button by lazy { Button(this).apply { text = "Enter card manually" } }
    private val buttons: LinearLayout by lazy { LinearLayout(this) }

    private var scanState: ScanState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Stats.startScan()
        setContentView(layout)
        addUiComponents()
        setupUiComponents()
        setupUiConstraints()
        changeScanState(ScanState.NotFound)
        cameraAdapter.bindToLifecycle(this)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    protected open fun addUiComponents() {
        buttons.addView(closeButtonView)
        buttons.addView(enterManuallyButtonView)
        appendUiComponents(instructionsTextView, buttons)
    }

    protected fun appendUiComponents(vararg components: View) {
        components.forEach {
            if (it.id == View.NO_ID) it.id = View.generateViewId()
            layout.addView(it)
        }
    }

    protected open fun setupUiComponents() {
        closeButtonView.setOnClickListener {
            resultListener.userCanceled()
            closeScanner()
        }
        enterManuallyButtonView.visibility = if (enableEnterCardManually) View.VISIBLE else View.GONE
        enterManuallyButtonView.setOnClickListener {
            resultListener.enterManually()
            closeScanner()
        }
    }

    protected open fun setupUiConstraints() {
        val set = ConstraintSet()
        set.clone(layout)
        set.connect(instructionsTextView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(buttons.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.applyTo(layout)
    }

    protected fun constrainToParent(view: View) {
        val set = ConstraintSet()
        set.clone(layout)
        set.connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
        set.connect(view.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
        set.connect(view.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
        set.connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
        set.applyTo(layout)
    }

    protected open fun displayState(newState: ScanState, previousState: ScanState?) {
        instructionsTextView.text = when (newState) {
            ScanState.NotFound -> "Scan your card"
            ScanState.FoundShort, ScanState.FoundLong -> "Hold still"
            ScanState.Correct -> "Card found"
            ScanState.Wrong -> "This is not the required card"
        }
    }

    private fun changeScanState(newState: ScanState) {
        if (newState == scanState) return
        displayState(newState, scanState)
        scanState = newState
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        resultListener.userCanceled()
        closeScanner()
    }

    /** Stops the flow and ends the screen with the result its listener set. */
    protected open fun closeScanner() {
        cameraAdapter.unbindFromLifecycle(this)
        scanFlow.cancelFlow()
        finish()
    }

    override suspend fun onInterimResult(result: MainLoopAggregator.InterimResult) = withContext(Dispatchers.Main) {
        changeScanState(
            when (result.state) {
                is VerifyState.RequiredCardMatchState -> ScanState.Wrong
                is VerifyState.ResultState -> ScanState.Correct
                is VerifyState.RequiredCardState -> ScanState.NotFound
                else -> ScanState.FoundShort
            }
        )
    }

    override suspend fun onResult(result: MainLoopAggregator.FinalResult) = withContext(Dispatchers.Main) {
        changeScanState(ScanState.Correct)
        resultListener.cardScanned(result.pan, result.savedFrames.values.flatten(), enableNameExtraction || enableExpiryExtraction)
    }

    override suspend fun onReset() = withContext(Dispatchers.Main) { changeScanState(ScanState.NotFound) }

    override fun onAnalyzerFailure(t: Throwable): Boolean {
        runOnUiThread {
            resultListener.analyzerFailure(t)
            closeScanner()
        }
        return true
    }

    override fun onResultFailure(t: Throwable): Boolean = onAnalyzerFailure(t)
}
