package com.quarevio.app.core.utils

/**
 * Drops events that arrive too soon after the previous one (a double tap on a button).
 * Build one with [MultipleEventsCutter.Companion.get] and keep it across recompositions.
 */
interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}

internal class MultipleEventsCutterImpl : MultipleEventsCutter {
    private var lastEventTimeMs: Long = 0

    override fun processEvent(event: () -> Unit) {
        val now = System.currentTimeMillis()
        if (now - lastEventTimeMs >= MIN_INTERVAL_MS) {
            lastEventTimeMs = now
            event.invoke()
        }
    }

    private companion object {
        const val MIN_INTERVAL_MS = 300L
    }
}
