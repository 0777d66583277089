/*
 * One suspending callback receives the result; call it from a coroutine.
 */
package com.beldalio.cardverify.ui.local.result

interface CompletionLoopListener {
    suspend fun onCompletionLoopDone(result: CompletionLoopResult)
}
