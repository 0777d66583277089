package com.beldalio.cardverifyui.completionresults;

import com.beldalio.cardverify.ui.base.SavedFrame;
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes.AnalysisOutput;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A callback listener for the completion loop process.
 */
public interface CompletionLoopCallback {

    /**
     * Sent when the completion loop has generated an event.
     */
    Object onCompletionLoopDone(
            CompletionLoopResult2 result,
            Continuation<? super Unit> completion
    );

    /**
     * Sent when the completion loop analyzes a frame.
     */
    Object onCompletionLoopFrameProcessed(
            AnalysisOutput analyzerResult,
            SavedFrame savedFrame,
            Continuation<? super Unit> completion
    );
}
