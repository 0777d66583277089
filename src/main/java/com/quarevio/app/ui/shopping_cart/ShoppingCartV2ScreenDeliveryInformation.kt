/*
 * Renders the delivery part of the cart as a stateless composable: it reads only `isDeliveryOnCar`
 * and `venueDrive` from the view model's UI state and reports taps through two callbacks. The same
 * car flag drives both the pick-up label and the switch position, so they always agree. It changes
 * no state itself; the caller must update the state for either control to change on screen. The
 * title and the pick-up row share one width rule, and the switch sits below them in the same
 * padded column.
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

/**
 * Delivery information section of the shopping cart screen.
 *
 * Shows the pick up type (counter or car), the selected drive with an option to change it,
 * and a switch to toggle between car and walk delivery.
 */
@Composable
fun DeliveryInformationShoppingCart(
    state: ShoppingCartV2ViewModel.UiState,
    onShowChangeDriveAlert: (Boolean) -> Unit,
    onDeliveryTypeChange: () -> Unit,
) {

    // The 25 dp horizontal padding applies to every child, so the title, the pick-up row and the
    // switch all share the same left edge.
    Column(
        modifier = Modifier.padding(horizontal = 25.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // =====================================================
        // ===== TEXT (Delivery information- pickup time) ======
        val mTitleHSCStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold)
        // `widthIn` runs before `fillMaxWidth`, so the text fills the available width but stops at
        // 500 dp. For example, a 600 dp slot gives 500 dp, while a 400 dp slot gives 400 dp.
        Text(text = stringResource(R.string.shoppingcar_delivery_information), modifier =
            Modifier.widthIn(min = 300.dp, max = 500.dp).padding(top = 15.dp).fillMaxWidth(),
            style = mTitleHSCStyle, textAlign = TextAlign.Start)
        // =====================================================
        // ================ Pick Up location ===================
        // Pick up on + Picker location (place of pickup)

        Row( modifier =
            Modifier .widthIn(min = 300.dp, max = 500.dp) .padding(top =20.dp) .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

            // Section Pick up (LEFT)
            Column( verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start ) {
                // Text(Delivery options: Pick up & counter pick up):
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top) {
                        // Text Pick up

                        val mOptionStyle = TextStyle(
                            fontSize = 18.sp, fontWeight = FontWeight( 800 ), fontFamily = gilroyExtraBold)
                        // This plain label is followed in the same row by the red option text. The
                        // two Text calls have no spacing between them, so any gap has to come from
                        // the string resources.
                        Text(text = stringResource(R.string.shoppingcar_pick_up_at),
                            style = mOptionStyle )

                        // Text Counter Pick up or Car Pick up
                        val mTextPickUpOnColor = MaterialTheme.colorScheme.redApp
                        // The red colour is set inside the style rather than on the Text. Changing
                        // `mSubtitleSCStyle` therefore also changes the colour.
                        val mSubtitleSCStyle =
                            TextStyle(fontSize = 18.sp, fontWeight = FontWeight(700), color = mTextPickUpOnColor,
                                fontFamily = gilroyExtraBold)
                        // A false flag shows the counter string and a true flag shows the car
                        // string. The switch below reads the same flag.
                        Text( text = if (!state.isDeliveryOnCar) stringResource(R.string.shoppingcar_pick_up_counter) else stringResource(R.string.shoppingcar_pick_up_car) , style = mSubtitleSCStyle)

                }

            }
            //Section (Change ubication // Change pick up)
            Row(modifier = Modifier .fillMaxHeight()
                // Show the change drive alert
                .clickable(onClick =  { onShowChangeDriveAlert(true) })
                , horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically) {

                    // Text(Ubication information: place of pickup)
                    val mSubtitle2SCStyle =
                        TextStyle( fontSize = 16.sp, fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium)
                    // A null `venueDrive` or a null `driveName` becomes an empty string. In that
                    // case the clickable row shows only the arrow icon. The click above always
                    // passes true, so closing the change-drive alert has to be handled by whoever
                    // owns that flag.
                    Text( text = state.venueDrive?.driveName
                        .orEmpty()
                        , color = MaterialTheme.colorScheme.blackApp
                        , style = mSubtitle2SCStyle
                    )

                    // Expand more icon
                    Icon(imageVector = Icons.Filled.ExpandMore,
                        contentDescription = stringResource(R.string.shoppingcar_desc_expand_more_icon),
                        tint = MaterialTheme.colorScheme.redApp)
            }
        }
        // =====================================================
        // Car / walk delivery switch
        CustomSwitchShoppingCart(
            Icons.Filled.DirectionsCar,
            Icons.AutoMirrored.Filled.DirectionsWalk,
            isPickUpCar = state.isDeliveryOnCar ) {
            // The switch is told the current mode through `isPickUpCar`, but the callback carries
            // no value. The caller must work out the new delivery type, for example by flipping
            // `isDeliveryOnCar`. Otherwise the switch and the pick-up label stay as they are.
            onDeliveryTypeChange()
        }
        // =====================================================
    }
}
