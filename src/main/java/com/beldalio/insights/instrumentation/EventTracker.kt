/*
 * Shared contract: every event tracker exposes a start clock mark.
 */
package com.beldalio.insights.instrumentation

import com.beldalio.scan.framework.time.ClockMark

interface EventTracker {
    val startedAt: ClockMark
}
