/*
 * Forwards fused location updates into a flow producer scope, one Location per result.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.location.Location
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import kotlinx.coroutines.channels.ProducerScope

class LocationResultCallback(private val scope: ProducerScope<Location>): LocationCallback() {
    override fun onLocationResult(locationResult: LocationResult) {
        // lastLocation може бути null, тоді нічого не надсилається
        locationResult.lastLocation?.let {
            // trySend never suspends, and a value the channel refuses is dropped without notice.
            scope.trySend(it)
        }
    }
}
