/* Stand-in for the card-scan framework's clock (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.time

/** A span of time. */
data class Duration(val inMilliseconds: Double)

/** A point in time: wall-clock for reporting, monotonic for measuring. */
class ClockMark internal constructor(private val epochMs: Long, private val monoNs: Long) {
    fun toMillisecondsSinceEpoch(): Long = epochMs
    fun elapsedSince(): Duration = Duration((System.nanoTime() - monoNs) / 1_000_000.0)
}

object Clock {
    @JvmStatic
    fun markNow() = ClockMark(System.currentTimeMillis(), System.nanoTime())
}
