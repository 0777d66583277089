/*
 * Handles a location-flow failure by printing its stack trace and sends nothing to the collector.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.location.Location
import kotlinx.coroutines.flow.FlowCollector

internal class StartLocationErrorHandler {
    suspend operator fun invoke(collector: FlowCollector<Location>, it: Throwable) {
        it.printStackTrace()
    }
}
