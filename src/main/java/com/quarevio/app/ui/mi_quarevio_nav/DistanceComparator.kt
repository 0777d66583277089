/*
 * Orders venues by the value calculateDistance returns from one fixed current point, smallest
 * first.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.location.Location
import com.quarevio.app.core.utils.calculateDistance
import com.quarevio.app.domain.venues.models.Venue
import kotlin.comparisons.compareValues

class DistanceComparator(val myCurrentPoint: Location): Comparator<Venue> {
    override fun compare(o1: Venue, o2: Venue): Int {
        // Each comparison builds two throwaway Locations from the venues' coordinates, so a sort
        // recomputes both values on every comparison.
        return compareValues(
            myCurrentPoint.calculateDistance(
                Location(o1.driveName).apply {
                    latitude = o1.latitude
                    longitude = o1.longitude
                }
            ),
            myCurrentPoint.calculateDistance(
                Location(o2.driveName).apply {
                    latitude = o2.latitude
                    longitude = o2.longitude
                }
            )
        )
    }
}
