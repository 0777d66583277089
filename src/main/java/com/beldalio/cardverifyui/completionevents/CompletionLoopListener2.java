/*
 * Callback contract in the form Kotlin suspend functions take when seen from Java: each method
 * gets a trailing Continuation and returns Object.
 */
package com.beldalio.cardverifyui.completionevents;

import com.beldalio.cardverify.ui.base.SavedFrame;
import com.beldalio.cardverifyui.analysis.AnalyzerPoolTypes.AnalysisOutput;
import com.beldalio.cardverifyui.completionresults.CompletionLoopCallback;
import com.beldalio.cardverifyui.completionresults.CompletionLoopResult2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CompletionLoopListener2 extends CompletionLoopCallback {
    /**
     * Repeats the parent interface's signatures exactly, so one implementation satisfies both
     * interfaces.
     */
    Object onCompletionLoopDone(
            CompletionLoopResult2 event,
            Continuation<? super Unit> continuation
    );

    Object onCompletionLoopFrameProcessed(
            AnalysisOutput analyzerResult,
            SavedFrame savedFrame,
            Continuation<? super Unit> continuation
    );
}
