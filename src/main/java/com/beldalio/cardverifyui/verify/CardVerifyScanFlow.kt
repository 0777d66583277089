/*
 * Runs one finite analysis pass over a collection of saved frames and reports the outcome to a
 * caller-supplied CompletionLoopCallback. It fetches the card-detect, frame, text, alphabet and
 * expiry models, wraps them in factories, builds an AnalyzerPool from those factories and drives a
 * FiniteAnalyzerLoop over the frames. The pool, loop and job are kept in nullable fields so that
 * cancelFlow and releaseLoop can tear them down; they stay null until initAnalyzers has built
 * them. On completion, analyzer failure and result failure, the loop is released before the caller
 * is notified, and both failure paths report an empty CompletionLoopResult.
 */
package com.beldalio.cardverifyui.verify

import android.content.Context
import android.util.Log
import com.beldalio.cardverify.ui.base.BaseCardVerifyFlow
import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverify.ui.base.VerifyConfig
import com.beldalio.cardverify.ui.base.result.MainLoopAggregator
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes
import com.beldalio.cardverifyui.completionresults.CompletionLoopCallback
import com.beldalio.cardverifyui.completionresults.CompletionLoopFrameAnalyzer
import com.beldalio.cardverifyui.completionresults.CompletionLoopResult2 as CompletionLoopResult
import com.beldalio.cardverifyui.bob.AnalyzerModelManager
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.BobModelManager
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

class CardVerifyScanFlow(
    private val nameEnabled: Boolean,
    private val expiryEnabled: Boolean,
    scanResultListener: AggregateResultListener<MainLoopAggregator.InterimResult, MainLoopAggregator.FinalResult>,
    scanErrorListener: AnalyzerLoopErrorListener
) : BaseCardVerifyFlow(
    null,
    null,
    scanResultListener,
    scanErrorListener
) {

    /**
     * Set during initAnalyzers and cleared by releaseLoop or cancelFlow; null means no loop has
     * been built yet or it has already been torn down.
     */
    private var analyzerPool: AnalyzerPool<SavedFrame, *, AnalyzerPoolTypes.AnalysisOutput>? = null
    private var analyzerLoop: FiniteAnalyzerLoop<SavedFrame, *, AnalyzerPoolTypes.AnalysisOutput>? = null
    private var loopJob: Job? = null

    /**
     * Initialize the analyzers for the verification scan loop. This primarily consists of fetching
     * the models.
     */
    suspend fun initAnalyzers(
        pan: String?,
        context: Context,
        completionLoopCallback: CompletionLoopCallback,
        savedFrames: Collection<SavedFrame>,
        requireNameMatch: Boolean,
        coroutineScope: CoroutineScope
    ) {
        // A flow canceled before initialization returns here, so no models are fetched and the
        // callback is not invoked.
        if (canceled) {
            return
        }

        // With the pipeline switched off, the caller still receives a completion carrying a
        // default result, so code waiting on onCompletionLoopDone is not left waiting.
        if (!VerifyConfig.RUN_VERIFY_PIPELINE) {
            completionLoopCallback.onCompletionLoopDone(CompletionLoopResult())
            return
        }

        // Each model is fetched through its own manager with the same two true flags, and each
        // factory is built from the context and its fetched model.
        val cardDetectModelFactory = CardDetectModelFactories.CardDetectModelFactory(
            context,
            AnalyzerModelManager.fetchModel(context, true, true)
        )

        val frameAnalyzerFactory = BobAnalyzer.Factory2(
            context,
            BobModelManager.fetchModel(context, true, true)
        )

        // Text detect model factory
        val textDetectModelFactory = TextDetect.Factory(
            context,
            TextDetectModelManager.fetchModel(context, true, true)
        )
        val alphabetDetectModelFactory = AlphabetDetect.Factory(
            context,
            AlphabetDetectModelManager.fetchModel(context, true, true)
        )
        val expiryDetectModelFactory = ExpiryDetect.Factory(
            context,
            ExpiryDetectModelManager.fetchModel(context, true, true)
        )
        // Name analysis is on only when the flow enables it and this call requires a name match;
        // for example, nameEnabled true with requireNameMatch false turns it off. Expiry depends
        // on the constructor flag alone.
        val cardNameAndExpiryAnalyzerFactory = NameAndExpiryAnalyzer.Factory(
            textDetectModelFactory,
            alphabetDetectModelFactory,
            expiryDetectModelFactory,
            nameEnabled && requireNameMatch,
            expiryEnabled
        )

        // The pan, which may be null, goes into the pool factory together with the three analyzer
        // factories built above.
        val analyzerFactory = AnalyzerPoolTypes.AnalyzerPoolFactory(
            pan,
            cardDetectModelFactory,
            frameAnalyzerFactory,
            cardNameAndExpiryAnalyzerFactory
        )

        val pool = AnalyzerPool.of(analyzerFactory)
        // Stored before the loop is built so that releaseLoop and cancelFlow can close its
        // analyzers.
        analyzerPool = pool

        // The completion analyzer receives savedFrames.size, the number of frames in this finite
        // pass.
        analyzerLoop = FiniteAnalyzerLoop(
            pool,
            CompletionLoopFrameAnalyzer(
                object : CompletionLoopCallback {
                    override suspend fun onCompletionLoopDone(result: CompletionLoopResult) {
                        // Closes the analyzers and drops the loop and job before the result is
                        // forwarded, so the caller is notified only after teardown.
                        releaseLoop()
                        completionLoopCallback.onCompletionLoopDone(result)
                    }

                    override suspend fun onCompletionLoopFrameProcessed(
                        analysisOutput: AnalyzerPoolTypes.AnalysisOutput,
                        frameData: SavedFrame
                    ) {
                        completionLoopCallback.onCompletionLoopFrameProcessed(analysisOutput, frameData)
                    }
                },
                savedFrames.size
            ),
            object : AnalyzerLoopErrorListener {
                // The listener methods are not suspending, so runBlocking is used to deliver the
                // empty result to the suspending callback.
                override fun onAnalyzerFailure(t: Throwable): Boolean {
                    Log.e(Config.logTag, "Completion loop analyzer failure", t)
                    releaseLoop()
                    runBlocking { completionLoopCallback.onCompletionLoopDone(CompletionLoopResult()) }
                    return true
                }

                override fun onResultFailure(t: Throwable): Boolean {
                    Log.e(Config.logTag, "Completion loop result failures", t)
                    releaseLoop()
                    runBlocking { completionLoopCallback.onCompletionLoopDone(CompletionLoopResult()) }
                    return true
                }
            }
        ).also { loop ->
            loopJob = loop.process(savedFrames, coroutineScope)
        }
    }

    /**
     * Cancel the flow.
     */
    override fun cancelFlow() {
        super.cancelFlow()

        // Unlike releaseLoop, this also calls cancel on the loop before dropping it.
        analyzerLoop?.cancel()
        analyzerLoop = null

        analyzerPool?.closeAllAnalyzers()
        analyzerPool = null

        // Only an active job is canceled; a job that has already finished is simply dropped.
        loopJob?.let { job -> if (job.isActive) job.cancel() }
        loopJob = null
    }

    /**
     * Clears the loop reference without calling cancel on it, then closes the pool's analyzers and
     * cancels the job if it is still active.
     */
    private fun releaseLoop() {
        analyzerLoop = null
        analyzerPool?.closeAllAnalyzers()
        analyzerPool = null
        loopJob?.let { job -> if (job.isActive) job.cancel() }
        loopJob = null
    }
}
