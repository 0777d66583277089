/*
 * Shows one delivery location as a tappable row, with a round badge image carrying a map pin on
 * the left and the location's name above its address on the right. A tap anywhere on the row
 * passes the same item back through onItemSelected. The preview builds a sample location and
 * renders the row with the tablet and phone preview settings.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.plan_americano.model.DeliveryLocation
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun DeliveryLocationItem(
    modifier: Modifier = Modifier,
    item: DeliveryLocation,
    onItemSelected: (DeliveryLocation) -> Unit,
) {
    // widthIn comes before fillMaxWidth, so the row fills the parent only within the 300 to 500 dp
    // range. Its height is fixed at 125 dp, which is the area every child must fit in.
    Row(
        modifier = modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable { onItemSelected(item) }
            .height(125.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .align(alignment = Alignment.CenterVertically)
                .padding(start = 10.dp, end = 10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // ContentScale.None draws the badge at its own size inside the 52 dp box, with no
            // scaling, so art that is larger than 52 dp is clipped rather than shrunk.
            Image(
                painter = painterResource(id = R.drawable.elipse_drive),
                contentDescription = stringResource(R.string.desc_elipse_red),
                modifier = Modifier.size(52.dp),
                contentScale = ContentScale.None
            )
            // Box draws later children on top, so this 20 dp pin is painted over the badge and
            // centred on it.
            Image(
                painter = painterResource(id = R.drawable.ic_venue_mapa),
                contentDescription = stringResource(R.string.desc_location_icon),
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(20.dp)
            )
        }
        Column(
            modifier = Modifier.padding(end = 10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold
            )
            // The spacer gets its height from top padding, which puts a 5 dp vertical gap between
            // the name and the address.
            Spacer(modifier = Modifier.padding(top = 5.dp))
            // No maxLines is set, so a long address wraps onto more lines before any ellipsis is
            // used.
            Text(
                text = item.address,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@TabletPhonePreview
@Composable
fun VenueItemPreview() {
    // The arguments are positional and the constructor is not shown, so their order must match
    // DeliveryLocation's parameter list.
    val location = DeliveryLocation(
        "Calle Ejemplo 123, Colonia Muestra CP.00000",
        31.2727614,
        54,
        3,
        -110.9305155,
        "Sample Store",
        "Lunes a Viernes 06:00 AM - 10:00 PM  Sábado  06:00 AM - 10:00 PM Domingo  06:00 AM - 10:00 PM",
    )
    // The empty callback means taps in the preview do nothing.
    DeliveryLocationItem(
        modifier = Modifier,
        item = location,
        onItemSelected = {}
    )
}
