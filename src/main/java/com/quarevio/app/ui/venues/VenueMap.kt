/*
 * Draws venues on a Google map, one marker per venue at its latitude and longitude, with a tag
 * icon picked from the venue's status. vectorToBitmap turns each icon's drawable resource into a
 * bitmap descriptor. Tapping a marker sends the venue's driveId to onShowDialogClick and, as an
 * OnShowDialogClick action, to events, both from a coroutine in the composition's scope.
 */
package com.quarevio.app.ui.venues

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.quarevio.app.R
import com.quarevio.app.domain.venues.models.Venue
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.MapProperties
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope

@Composable
fun VenueMap(
    venues: List<Venue>,
    cameraPositionState: CameraPositionState,
    myLocationEnabled: Boolean,
    events: (VenuesViewModel.Action) -> Unit,
    onShowDialogClick: (Boolean, Int) -> Unit,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    GoogleMap(
        cameraPositionState = cameraPositionState,
        properties = MapProperties(
            isMyLocationEnabled = myLocationEnabled
        ),
    ) {
        venues.forEach { venue ->
            val icon = when {
                // Branches are checked in order and the first match wins: an unavailable venue
                // gets the closed tag even if it is private, and a private venue with laneApp set
                // still gets the private tag.
                !venue.available -> {
                    R.drawable.tag_cerrado
                }
                venue.`private` -> {
                    R.drawable.tag_empresaprivada
                }
                venue.laneApp -> {
                    R.drawable.tag_carrilapp
                }
                else -> {
                    R.drawable.tag_drive
                }
            }
            val markerState = MarkerState(LatLng(venue.latitude, venue.longitude))
            Marker(
                state = markerState,
                icon = icon.vectorToBitmap(color = null, context = context),
                onClick = {
                    scope.launch {
                        // Both callbacks run inside a coroutine launched in the composable's
                        // scope; returning false from onClick leaves the map's default
                        // marker-click handling in place.
                        onShowDialogClick(true, venue.driveId)
                        events.invoke(VenuesViewModel.Action.OnShowDialogClick(true, venue.driveId))
                    }
                    false
                }
            )
        }
    }
}

/**
 * Draws the drawable resource with this id onto a fixed 110 by 110 ARGB bitmap, stretched to fill
 * the bounds. If the resource gives no drawable, the result is a blank transparent bitmap.
 */
private fun Int.vectorToBitmap(
    color: Int?,
    context: Context,
): BitmapDescriptor {
    val vectorDrawable: Drawable? = ResourcesCompat.getDrawable(context.resources, this, null)
    val bitmap: Bitmap =
        Bitmap.createBitmap(110, 110, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    vectorDrawable?.setBounds(0, 0, canvas.width, canvas.height)
    // Tinting is optional. VenueMap passes null, so its icons keep their own drawable colors.
    if (color != null) {
        DrawableCompat.setTint(vectorDrawable!!, color)
    }
    vectorDrawable?.draw(canvas)
    return BitmapDescriptorFactory.fromBitmap(bitmap)
}
