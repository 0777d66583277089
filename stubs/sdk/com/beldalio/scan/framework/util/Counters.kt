/* Stand-in for the card-scan framework's counting helpers (com.beldalio.scan.framework.util, not served). */
package com.beldalio.scan.framework.util

import com.beldalio.scan.framework.time.Clock
import com.beldalio.scan.framework.time.Duration
import com.beldalio.scan.framework.time.Rate

interface ItemCounter<T> {
    fun countItem(item: T): Int
    /** The most counted item with its count, if it was counted at least [minCount] times. */
    fun getHighestCountItem(minCount: Int = 1): Pair<Int, T>?
    fun reset()
}

/** Counts every item seen. */
class ItemTotalCounter<T>(firstValue: T? = null) : ItemCounter<T> {
    private val counts = mutableMapOf<T, Int>()

    init { firstValue?.let { countItem(it) } }

    override fun countItem(item: T): Int = ((counts[item] ?: 0) + 1).also { counts[item] = it }

    override fun getHighestCountItem(minCount: Int): Pair<Int, T>? =
        counts.maxByOrNull { it.value }?.takeIf { it.value >= minCount }?.let { it.value to it.key }

    override fun reset() = counts.clear()
}

/** Tracks how fast frames are processed. */
class FrameRateTracker(private val name: String, private val notifyInterval: Duration = Duration.ZERO) {
    private var started = Clock.markNow()
    private var frames = 0L

    val averageFrameRate: Rate get() = Rate(frames, started.elapsedSince())

    fun trackFrameProcessed() { frames++ }

    fun reset() { started = Clock.markNow(); frames = 0 }
}

/** Keeps up to a number of frames per kind, newest first (the frames are held per saver). */
interface FrameSaver<Frame, MetaData, Identifier> {
    fun getMaxSavedFrames(savedFrameIdentifier: Identifier): Int
    fun getSaveFrameIdentifier(frame: Frame, metaData: MetaData): Identifier?

    @Suppress("UNCHECKED_CAST")
    private val saved: MutableMap<Identifier, ArrayDeque<Frame>>
        get() = synchronized(savedFrames) { savedFrames.getOrPut(this) { mutableMapOf() } } as MutableMap<Identifier, ArrayDeque<Frame>>

    suspend fun saveFrame(frame: Frame, metaData: MetaData) {
        val id = getSaveFrameIdentifier(frame, metaData) ?: return
        val frames = saved.getOrPut(id) { ArrayDeque() }
        frames.addFirst(frame)
        while (frames.size > getMaxSavedFrames(id)) frames.removeLast()
    }

    fun getSavedFrames(): Map<Identifier, List<Frame>> = saved.mapValues { it.value.toList() }

    suspend fun reset() = saved.clear()
}

private val savedFrames = java.util.WeakHashMap<FrameSaver<*, *, *>, MutableMap<Any?, ArrayDeque<Any?>>>()

fun Float.clamp(min: Float, max: Float): Float = coerceIn(min, max)
