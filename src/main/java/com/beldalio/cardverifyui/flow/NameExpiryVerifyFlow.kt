/*
 * Verifies a set of saved card frames by fetching several detection models, building an analyzer
 * pool from their factories, and running a finite analyzer loop over the frames. startScanLoop
 * builds the pool and loop and stores them with the job that processes the frames in three shared
 * fields. Those fields are cleared by releaseLoop when the loop completes or fails, or by
 * cancelFlow when the flow is cancelled. Completion and per-frame results are passed on to the
 * caller's CompletionLoopListener2.
 */
package com.beldalio.cardverifyui.flow

import android.content.Context
import android.util.Log
import com.beldalio.cardverify.ui.base.BaseCardVerifyFlow
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverify.ui.base.VerifyConfig
import com.beldalio.cardverify.ui.base.result.MainLoopAggregator
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes.AnalysisOutput
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes.AnalyzerPoolFactory
import com.beldalio.cardverifyui.completionevents.CompletionLoopListener2
import com.beldalio.cardverifyui.bob.AnalyzerModelManager
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.BobModelManager
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.cardverifyui.completionresults.CompletionLoopFrameAnalyzer as CompletionLoopAdapter
import com.beldalio.cardverifyui.completionresults.CompletionLoopResult2 as LoopCompletionEvent
import com.beldalio.scan.framework.AggregateResultListener
import com.beldalio.scan.framework.AnalyzerLoopErrorListener
import com.beldalio.scan.framework.AnalyzerPool
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.FiniteAnalyzerLoop
import com.beldalio.scan.payment.TextDetectModelManager
import com.beldalio.scan.payment.analyzer.NameAndExpiryAnalyzer
import com.beldalio.scan.payment.ml.AlphabetDetect
import com.beldalio.scan.payment.ml.AlphabetDetectModelManager
import com.beldalio.scan.payment.ml.ExpiryDetect
import com.beldalio.scan.payment.ml.ExpiryDetectModelManager
import com.beldalio.scan.payment.ml.TextDetect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

/**
 * The name and expiry flags set at construction cap what each run may check, while a per-run
 * request can only narrow the name check further.
 */
open class NameExpiryVerifyFlow(
    name: String?,
    description: String?,
    private val nameCheckEnabled: Boolean,
    private val expiryCheckEnabled: Boolean,
    scanResultListener: AggregateResultListener<MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult>,
    scanErrorListener: AnalyzerLoopErrorListener
) : BaseCardVerifyFlow(name, description, scanResultListener, scanErrorListener) {
    /**
     * The loop, pool and job are non-null only while a run started by startScanLoop is active, and
     * releaseLoop and cancelFlow reset them to null.
     */
    var analyzerLoop: FiniteAnalyzerLoop<SavedFrame, *, AnalysisOutput>? = null
    var analyzerPool: AnalyzerPool<SavedFrame, *, AnalysisOutput>? = null
    var scanJob: Job? = null

    open suspend fun startScanLoop(
        forceFetch: Boolean,
        identifier: String,
        context: Context,
        completionListener: CompletionLoopListener2,
        frames: Collection<SavedFrame>,
        nameCheckRequested: Boolean,
        scope: CoroutineScope
    ) {
        // A cancelled flow returns without notifying completionListener at all, unlike the
        // disabled-pipeline case below.
        if (canceled) return
        // With the pipeline switched off, the caller gets an empty completion event at once and no
        // models are fetched.
        if (!VerifyConfig.RUN_VERIFY_PIPELINE) {
            completionListener.onCompletionLoopDone(LoopCompletionEvent())
            return
        }

        // Create a model fetcher
        val cardModelFetchResult =
            AnalyzerModelManager.fetchModel(
                context,
                true,
                forceFetch
            )

        val cardDetectFactory = CardDetectModelFactories.CardDetectModelFactory(context, cardModelFetchResult)

        // Create a model fetcher
        val bobModelFetchResult =
            BobModelManager.fetchModel(
                context,
                true,
                forceFetch
            )

        // Create a factory for the loop
        val bobDetectFactory = BobAnalyzer.Factory2(context, bobModelFetchResult)

        val textDetectModelFetchResult =
            TextDetectModelManager.fetchModel(
                context,
                true,
                true
            )

        val textDetectFactory = TextDetect.Factory(
            context,
            textDetectModelFetchResult
        )

        val alphabetDetectModelFetchResult = AlphabetDetectModelManager.fetchModel(
            context,
            true,
            true
        )

        val alphabetDetectFactory = AlphabetDetect.Factory(
            context,
            alphabetDetectModelFetchResult
        )

        val expiryDetectModelFetchResult = ExpiryDetectModelManager.fetchModel(
            context,
            true,
            true
        )

        val expiryDetectFactory = ExpiryDetect.Factory(
            context,
            expiryDetectModelFetchResult
        )

        // This shadows the property, so the name check runs only if both flags are true; for
        // example, enabled true but requested false gives false.
        val nameCheckEnabled = this.nameCheckEnabled && nameCheckRequested

        val factory = AnalyzerPoolFactory(
            identifier,
            cardDetectFactory,
            bobDetectFactory,
            NameAndExpiryAnalyzer.Factory(
                textDetectFactory,
                alphabetDetectFactory,
                expiryDetectFactory,
                nameCheckEnabled,
                expiryCheckEnabled
            )
        )

        val pool = AnalyzerPool.of(factory)
        // The pool is stored before the loop is built so that releaseLoop or cancelFlow can close
        // its analyzers even if the loop is never assigned.
        analyzerPool = pool

        // Process the frames with a completion loop
        val loop = FiniteAnalyzerLoop(
            pool,
            CompletionLoopAdapter(object : CompletionLoopListener2 {
                // Resources are released before forwarding, so the caller's listener already sees
                // the loop, pool and job cleared when it is told the run is done.
                override suspend fun onCompletionLoopDone(loopCompletionEvent: LoopCompletionEvent) {
                    releaseLoop()
                    completionListener.onCompletionLoopDone(loopCompletionEvent)
                }

                override suspend fun onCompletionLoopFrameProcessed(
                    analyzerOutput: AnalysisOutput,
                    savedFrame: SavedFrame
                ) {
                    completionListener.onCompletionLoopFrameProcessed(analyzerOutput, savedFrame)
                }
            }, frames.size),
            object : AnalyzerLoopErrorListener {
                // This callback is not suspending, so runBlocking blocks the calling thread until
                // the caller's suspend listener returns. A failure is still reported to the caller
                // as a completion, with an empty event.
                override fun onResultFailure(throwable: Throwable): Boolean {
                    Log.e(Config.logTag, "Completion loop result failures", throwable)
                    releaseLoop()
                    runBlocking { completionListener.onCompletionLoopDone(LoopCompletionEvent()) }
                    return true
                }

                // Analyzer failures are handled the same way as result failures: log, release,
                // then report an empty completion.
                override fun onAnalyzerFailure(throwable: Throwable): Boolean {
                    Log.e(Config.logTag, "Completion loop analyzer failure", throwable)
                    releaseLoop()
                    runBlocking { completionListener.onCompletionLoopDone(LoopCompletionEvent()) }
                    return true
                }
            }
        )
        // The job is stored before the loop reference.
        scanJob = loop.process(frames, scope)
        analyzerLoop = loop
    }

    /**
     * Unlike cancelFlow, this does not call cancel on the loop; it only drops the reference. It
     * closes the pool's analyzers and cancels the job only if it is still active.
     */
    private fun releaseLoop() {
        analyzerLoop = null
        analyzerPool?.closeAllAnalyzers()
        analyzerPool = null
        scanJob?.takeIf(Job::isActive)?.cancel()
        scanJob = null
    }

    /**
     * The parent's cancel runs first, then the loop itself is cancelled before the same cleanup as
     * releaseLoop. The caller's completion listener is not notified from here.
     */
    override fun cancelFlow() {
        super.cancelFlow()
        analyzerLoop?.cancel()
        analyzerLoop = null
        analyzerPool?.closeAllAnalyzers()
        analyzerPool = null
        scanJob?.takeIf(Job::isActive)?.cancel()
        scanJob = null
    }
}
