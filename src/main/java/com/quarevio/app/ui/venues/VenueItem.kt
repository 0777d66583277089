/*
 * Renders one venue as a clickable list row, with a preview that feeds it sample data. VenueItem
 * picks a single status icon from the venue's flags, then stacks the drive name above the address
 * in a column beside it. Tapping anywhere on the row hands the same Venue back through
 * onItemSelected, so the caller decides what selection does.
 */
package com.quarevio.app.ui.venues

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.compose.StoreStatusIcon
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold

/**
 * The caller owns selection state; this composable only reports clicks with the item it was given
 * and keeps no state of its own.
 */
@Composable
fun VenueItem(
    modifier: Modifier = Modifier,
    item: Venue,
    onItemSelected: (venue: Venue) -> Unit
) {
    // Width is clamped to 300–500 dp before fillMaxWidth, so the row fills its parent but never
    // grows past 500 dp. The height is fixed at 125 dp, which also limits how much address text
    // can show.
    Row(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable { onItemSelected(item) }
            .height(125.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Status icon: closed, private, app lane, or regular drive-thru
        if (!item.available) {
            // The checks run in order and stop at the first match. A venue that is both
            // unavailable and private shows only the closed icon. Private is checked before
            // laneApp.
            StoreStatusIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                icon = R.drawable.drive_cerrado
            )
        } else if (item.private) {
            StoreStatusIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                icon = R.drawable.empresa_privada
            )
        } else if (item.laneApp) {
            StoreStatusIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                icon = R.drawable.carril_app
            )
        } else {
            StoreStatusIcon(
                modifier = Modifier
                    .align(Alignment.CenterVertically)
                    .padding(start = 10.dp),
                icon = R.drawable.drive
            )
        }
        Column(
            modifier = Modifier.padding(end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.driveName,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
            // The Spacer has no size of its own, so its top padding leaves a 5 dp gap between the
            // name and the address.
            Spacer(modifier = Modifier.padding(top = 5.dp))
            // No maxLines is set, so the address wraps and is cut with an ellipsis only when it
            // runs out of room in the column.
            Text(
                text = item.venueAddress,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@TabletPhonePreview
@Composable
fun VenueItemPreview() {
    // The Venue is built with positional arguments, so these values must stay in the order of
    // Venue's constructor parameters.
    val venue =
        Venue(
            true, true, "Nogales", "Cierra en 6 horas.", "MXN",
            121, "CAFE 2000", "0", false, 1, true,
            31.2727614, -110.9305155, "6:00 AM - 10:00 PM", 0.0, false,
            false, true, "6:00 AM - 10:00 PM", true, "Sonora", "7:00 AM - 10:00 PM",
            "Ave. Principal 123 Plaza Comercial CP.00000",
            "http://superapp.example/icon/oneIcon.png",
            "http://superapp.example/vn/img/venue2_00.jpg",
            2.0, false, null, false, null
        )
    // The callback is empty, so tapping the row in the preview does nothing.
    VenueItem(modifier = Modifier, item = venue, onItemSelected = {})
}
