/* Stand-in for the card-scan framework's clock (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.time

/** A span of time. */
data class Duration(val inMilliseconds: Double) : Comparable<Duration> {
    override fun compareTo(other: Duration): Int = inMilliseconds.compareTo(other.inMilliseconds)

    companion object {
        @JvmField val ZERO = Duration(0.0)
        fun seconds(seconds: Number) = Duration(seconds.toDouble() * 1000)
    }
}

/** A point in time: wall-clock for reporting, monotonic for measuring. */
class ClockMark internal constructor(private val epochMs: Long, private val monoNs: Long) {
    fun toMillisecondsSinceEpoch(): Long = epochMs
    fun elapsedSince(): Duration = Duration((System.nanoTime() - monoNs) / 1_000_000.0)
}

object Clock {
    @JvmStatic
    fun markNow() = ClockMark(System.currentTimeMillis(), System.nanoTime())
}

/** So many items over a span of time; a faster rate compares greater. */
data class Rate(val amount: Long, val duration: Duration) : Comparable<Rate> {
    private val perMs get() = if (duration.inMilliseconds == 0.0) 0.0 else amount / duration.inMilliseconds
    override fun compareTo(other: Rate): Int = perMs.compareTo(other.perMs)
}
