/*
 * Renders the delivery details block of the shopping cart from a read-only UiState, passing every
 * user action up through callbacks and keeping no local state. The same isDeliveryOnCar flag picks
 * the pick-up label and sets the switch position, so the two only change together when the caller
 * updates state. Tapping the drive name calls onShowChangeDriveAlert with true, and tapping the
 * switch calls onDeliveryTypeChange with no value, so the caller decides what each tap does.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp

// Delivery information section of the shopping cart: the heading, the pick-up location
// with the selectable drive name, and the delivery type switch.
@Composable
fun DeliveryInformation(state: ShoppingCartViewModel.UiState, onShowChangeDriveAlert: (Boolean) -> Unit, onDeliveryTypeChange: () -> Unit){
    // The 25dp horizontal padding applies to the heading and to the row below it, so both line up
    // on the same left edge.
    Column(
        modifier = Modifier
            .padding(horizontal = 25.dp),

        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The width is kept between 300dp and 500dp, and fillMaxWidth then stretches the heading
        // up to that cap. For example, 600dp of available width gives a 500dp heading.
        Text(
            text = stringResource(id = R.string.shoppingcar_delivery_information),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
            ),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp)
                .fillMaxWidth()
        )
        // This row uses the same width bounds as the heading, so the switch on the right ends
        // where the heading's area ends.
        Row(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 20.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weighted children are measured after the unweighted switch. This column therefore
            // takes whatever width is left, which keeps the switch at its own size at the far end.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(id = R.string.shoppingcar_pick_up_at),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = gilroyExtraBold,
                        ),
                    )
                    // When isDeliveryOnCar is false, the counter label is shown. When it is true,
                    // the car label is shown.
                    Text(
                        text = if(!state.isDeliveryOnCar) stringResource(id = R.string.shoppingcar_pick_up_counter) else stringResource(id = R.string.shoppingcar_pick_up_car),
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.redApp,
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyExtraBold,
                        ),
                    )
                }
                // The whole row, text and arrow together, is the tap target. It only ever passes
                // true, so this composable can ask for the change-drive alert to open but never
                // closes it.
                Row(
                    modifier = Modifier
                        .fillMaxHeight()
                        .clickable { onShowChangeDriveAlert(true) },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ){
                    // If venueDrive is null, or its driveName is, the text is empty. The row then
                    // shows just the arrow, which can still be tapped.
                    Text(
                        text = state.venueDrive?.driveName ?: "",
                        color = MaterialTheme.colorScheme.blackApp,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                        )
                    )
                    // The red tint matches the pick-up label above it.
                    Icon(
                        imageVector = Icons.Filled.ExpandMore,
                        contentDescription = stringResource(R.string.shoppingcar_desc_expand_more_icon),
                        tint = MaterialTheme.colorScheme.redApp

                        )
                }
            }

            //Delivery Type Section
            CustomSwitch(
                imageVectorLeft = Icons.Filled.DirectionsCar,
                imageVectorRight = Icons.AutoMirrored.Filled.DirectionsWalk,
                checked = state.isDeliveryOnCar,
            ){
                // No value is passed up, not even the switch's new checked state. The caller must
                // flip isDeliveryOnCar itself, and the switch only moves once that state comes
                // back.
                onDeliveryTypeChange()
            }
        }


    }
}
