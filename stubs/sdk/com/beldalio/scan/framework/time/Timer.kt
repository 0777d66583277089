/* Stand-in for the card-scan framework's timer (com.beldalio.scan, not served): times a block and logs it in debug. */
package com.beldalio.scan.framework.time

import android.util.Log
import com.beldalio.scan.framework.Config

class Timer private constructor(private val tag: String, private val name: String) {
    inline fun <T> measure(block: () -> T): T {
        val start = Clock.markNow()
        return block().also { report(start.elapsedSince()) }
    }

    fun report(duration: Duration) {
        if (Config.isDebug) Log.d(tag, "$name took ${duration.inMilliseconds} ms")
    }

    companion object {
        @JvmStatic
        fun newInstance(tag: String, name: String) = Timer(tag, name)
    }
}
