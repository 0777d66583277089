/*
 * Turns a callback-style action into a suspending call. scopedAwait suspends the caller inside a
 * child scope and launches the action in a coroutine, giving it two callbacks that resume the
 * caller with a result or an error. ScopedAwait wraps an untyped two-callback action as a suspend
 * function of a scope.
 */
package coroutines.bridge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

suspend fun <T> CoroutineScope.scopedAwait(block: suspend (
    (T) -> Unit, // Resume with result
    (Throwable?) -> Unit, // Resume on cancel
) -> Unit): T? = coroutineScope {
    suspendCancellableCoroutine { continuation ->
        launch {
            // Only the first callback that runs while the continuation is active resumes it, and
            // any later call does nothing.
            val resumeWithResult: (T?) -> Unit = {
                try {
                    if (continuation.isActive) continuation.resume(it)
                } catch (throwable: Throwable) {
                    if (continuation.isActive) continuation.resumeWithException(throwable)
                }
            }

            // A null throwable is ignored, so the caller stays suspended until another callback
            // resumes it.
            val resumeOnCancel: (Throwable?) -> Unit = {
                if (continuation.isActive && it != null) continuation.resumeWithException(it)
            }

            block(resumeWithResult, resumeOnCancel)
        }
    }
}

/**
 * An action with a result callback and an error callback, run through [scopedAwait].
 */
class ScopedAwait(
    private val action: suspend ((Any?) -> Unit, (Any?) -> Unit) -> Unit
) : suspend (CoroutineScope) -> Any? {
    /**
     * Error values that are not Throwable are wrapped in a RuntimeException built from their
     * string form.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? =
        scope.scopedAwait<Any?> { onResult, onCancel -> action(onResult) { onCancel(it as? Throwable ?: RuntimeException(it.toString())) } }
}
