package com.quarevio.app.core.utils

import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Suspends until [block] calls back with a result or an error; a second call back is ignored.
 */
suspend fun <T> safeCancelableCoroutine(block: ((T) -> Unit, (Throwable) -> Unit) -> Unit): T =
    suspendCancellableCoroutine { continuation ->
        block(
            { if (continuation.isActive) continuation.resume(it) },
            { if (continuation.isActive) continuation.resumeWithException(it) }
        )
    }
