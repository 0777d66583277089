/*
 * Stand-in for the card-scan framework's analyzer loop (com.beldalio.scan.framework, not served): the analyzer,
 * pool, loop, aggregator and listener types the bundled card-verify code calls. No camera and no model: frames
 * handed to a loop are run through the pool's analyzer one by one.
 */
package com.beldalio.scan.framework

import com.beldalio.scan.framework.time.Clock
import com.beldalio.scan.framework.time.ClockMark
import com.beldalio.scan.framework.util.FrameRateTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID

interface Analyzer<Input, State, Output> {
    suspend fun analyze(data: Input, state: State): Output
}

interface AnalyzerFactory<Input, State, Output, out AnalyzerType : Analyzer<Input, State, Output>> {
    suspend fun newInstance(): AnalyzerType
}

interface AggregateResultListener<InterimResult, FinalResult> {
    suspend fun onResult(result: FinalResult)
    suspend fun onInterimResult(result: InterimResult)
    suspend fun onReset()
}

interface AnalyzerLoopErrorListener {
    /** true to stop the loop */
    fun onAnalyzerFailure(t: Throwable): Boolean
    fun onResultFailure(t: Throwable): Boolean
}

/** Holds the analyzers a loop runs its frames through. */
class AnalyzerPool<DataFrame, State, Output>(val analyzers: List<Analyzer<DataFrame, State, Output>>) {
    fun closeAllAnalyzers() { (analyzers as? MutableList)?.clear() }

    companion object {
        suspend fun <DataFrame, State, Output> of(
            factory: AnalyzerFactory<DataFrame, State, Output, Analyzer<DataFrame, State, Output>>,
            desiredAnalyzerCount: Int = 1
        ) = AnalyzerPool((0 until desiredAnalyzerCount).mapNotNull { factory.newInstance() }.toMutableList())
    }
}

/** A handler that sees each result and is told when all frames are done or the loop stopped early. */
abstract class TerminatingResultHandler<DataFrame, State, Output>(initialState: State) {
    var state: State = initialState
        protected set
    abstract suspend fun onResult(result: Output, data: DataFrame)
    abstract suspend fun onAllDataProcessed()
    abstract suspend fun onTerminatedEarly()
}

/** Runs a fixed set of frames through the pool's first analyzer, then tells the handler. */
class FiniteAnalyzerLoop<DataFrame, State, Output>(
    private val analyzerPool: AnalyzerPool<DataFrame, State, Output>,
    private val resultHandler: TerminatingResultHandler<DataFrame, State, Output>,
    private val errorListener: AnalyzerLoopErrorListener
) {
    private var job: Job? = null

    fun process(frames: Collection<DataFrame>, scope: CoroutineScope): Job = scope.launch {
        val analyzer = analyzerPool.analyzers.firstOrNull()
        if (analyzer == null) {
            errorListener.onAnalyzerFailure(IllegalStateException("No analyzers available"))
            return@launch
        }
        for (frame in frames) {
            val output = try {
                analyzer.analyze(frame, resultHandler.state)
            } catch (t: Throwable) {
                if (errorListener.onAnalyzerFailure(t)) return@launch else continue
            }
            try {
                resultHandler.onResult(output, frame)
            } catch (t: Throwable) {
                if (errorListener.onResultFailure(t)) return@launch
            }
        }
        resultHandler.onAllDataProcessed()
    }.also { job = it }

    fun cancel() {
        job?.cancel()
        job = null
    }
}

/** A state of a result aggregator's state machine: knows when it was entered. */
abstract class MachineState {
    val reachedStateAt: ClockMark = Clock.markNow()
}

/** Folds analyzer results into interim results and, once done, one final result for its listener. */
abstract class ResultAggregator<DataFrame, AnalyzerResult, InterimResult, FinalResult, State : MachineState>(
    private val listener: AggregateResultListener<InterimResult, FinalResult>,
    private val initialState: State
) {
    protected var state: State = initialState
    protected val frameRateTracker = FrameRateTracker("result_aggregator")

    abstract suspend fun aggregateResult(frame: DataFrame, result: AnalyzerResult): Pair<InterimResult, FinalResult?>

    /** Aggregates one result and hands it on; true when the final result was reached. */
    suspend fun onResult(result: AnalyzerResult, data: DataFrame): Boolean {
        frameRateTracker.trackFrameProcessed()
        val (interim, final) = aggregateResult(data, result)
        listener.onInterimResult(interim)
        if (final != null) listener.onResult(final)
        return final != null
    }

    open fun reset() {
        state = initialState
    }
}

/** Counts what a scan did; the ids go with its result. */
object Stats {
    @JvmStatic var instanceId: String = UUID.randomUUID().toString()
    @JvmStatic var scanId: String? = null
    private val results = mutableListOf<String>()

    @JvmStatic fun startScan() { scanId = UUID.randomUUID().toString(); results.clear() }
    @JvmStatic fun trackTask(name: String) = StatTracker(name)
    @JvmStatic fun recorded(): List<String> = synchronized(results) { results.toList() }
    internal fun record(result: String) = synchronized(results) { results.add(result) }
}

class StatTracker(val name: String) {
    val startedAt: ClockMark = Clock.markNow()
    fun trackResult(result: String? = null) { Stats.record("$name:$result") }
}

/** An image with the tracker of the task that produced it. */
data class TrackedImage<ImageType>(val image: ImageType, val tracker: StatTracker)

/** A model as fetched: no file when it could not be had. */
data class FetchedData(val modelClass: String, val modelVersion: String?, val file: File?) {
    val successfullyFetched: Boolean get() = file != null
}

interface Fetcher {
    suspend fun fetchData(forImmediateUse: Boolean, isOptional: Boolean): FetchedData
}

/** Fetches a model by class and version; this stand-in has no model server, so nothing is fetched. */
abstract class UpdatingModelWebFetcher(protected val context: android.content.Context) : Fetcher {
    abstract val modelClass: String
    abstract val modelFrameworkVersion: Int
    abstract val defaultModelVersion: String
    abstract val defaultModelFileName: String
    abstract val defaultModelHash: String
    abstract val defaultModelHashAlgorithm: String

    override suspend fun fetchData(forImmediateUse: Boolean, isOptional: Boolean): FetchedData {
        val local = File(context.cacheDir, defaultModelFileName)
        return FetchedData(modelClass, defaultModelVersion, local.takeIf { it.exists() })
    }
}
