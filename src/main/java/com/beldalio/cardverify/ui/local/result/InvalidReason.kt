/*
 * Closed set of invalid-card causes; only processing failures carry the thrown error.
 */
package com.beldalio.cardverify.ui.local.result

sealed class InvalidReason {
    object ModelDownloadFailure : InvalidReason()
    data class ProcessingFailure(val t: Throwable) : InvalidReason()
    object ValidationFailure : InvalidReason()
}
