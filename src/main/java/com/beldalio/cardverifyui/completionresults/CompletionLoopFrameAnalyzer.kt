package com.beldalio.cardverifyui.completionresults

import com.beldalio.cardverify.ui.base.SavedFrame
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes
import com.beldalio.cardverifyui.bob.BobAnalyzer
import com.beldalio.cardverifyui.bob.CardDetectModelFactories
import com.beldalio.scan.framework.TerminatingResultHandler

/**
 * Collects the completion loop's frame results and, once every saved frame is done (or the loop stops early), hands
 * the callback one [CompletionLoopResult2]; name and expiry are the first ones read.
 */
class CompletionLoopFrameAnalyzer(
    private val callback: CompletionLoopCallback,
    frameCount: Int
) : TerminatingResultHandler<SavedFrame, Unit, AnalyzerPoolTypes.AnalysisOutput>(Unit) {

    private val objectDetections = ArrayList<CardDetectModelFactories.DetectionPrediction>(frameCount)
    private val bobDetections = ArrayList<BobAnalyzer.Prediction>(frameCount)
    private var name: String? = null
    private var expiryMonth: String? = null
    private var expiryYear: String? = null

    override suspend fun onResult(result: AnalyzerPoolTypes.AnalysisOutput, data: SavedFrame) {
        result.objectDetectResult?.let { objectDetections.add(it) }
        result.bobResult?.let { bobDetections.add(it) }
        if (name == null) name = result.nameAndExpiryResult?.name
        if (expiryMonth == null) result.nameAndExpiryResult?.expiry?.let { expiryMonth = it.month; expiryYear = it.year }
        callback.onCompletionLoopFrameProcessed(result, data)
    }

    override suspend fun onAllDataProcessed() = callback.onCompletionLoopDone(
        CompletionLoopResult2(objectDetections.toList(), bobDetections.toList(), name, expiryMonth, expiryYear)
    )

    override suspend fun onTerminatedEarly() = onAllDataProcessed()
}
