/*
 * Renders the home-delivery section of the shopping cart. The section appears only when the state
 * allows drive home delivery. A switch reports toggles through onHomeDeliveryChange. While the
 * state says delivery is on, the section adds two dropdowns that pick a floor and a local from
 * deliveryMap, a field for the local name, and either a minimum-purchase warning or a spacer.
 * Every value shown is read from UiState, and every edit goes out through a callback. The caller
 * must therefore write changes back into a new UiState for the screen to change.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.switchButtonBorderShoppingCart
import com.quarevio.app.ui.theme.switchButtonShoppingCart
import com.quarevio.app.ui.theme.switchConfigCircle

/**
 * Each callback receives the raw new value: the selected floor, the selected local, the typed
 * local name or the switch position. Nothing is validated or stored here, so any filtering belongs
 * to the caller that updates the state.
 */
@Composable
fun HomeDeliveryServiceShoppingCart(
    state: ShoppingCartV2ViewModel.UiState,
    onFloorLevelChanged: (String) -> Unit,
    onLocalChanged: (String) -> Unit,
    onLocalNameChanged: (String) -> Unit,
    onHomeDeliveryChange: (Boolean) -> Unit
) {
    // Remembered so that the open or closed state of the floor dropdown survives recomposition.
    // The local dropdown gets its own flag below, so opening one list never opens the other.
    val expandedLevel = remember { mutableStateOf(false) }
    val focusRequesterLevel = FocusRequester()
    val expandedLocal = remember { mutableStateOf(false) }
    val focusRequesterLocal = FocusRequester()

    // When this flag is false the composable emits nothing at all. Both expansion flags are still
    // remembered above, so a dropdown's open state is kept if the section hides and shows again.
    if (state.isDriveHomeDeliveryEnable) {
        Column(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(15.dp, 5.dp)
        ) {
            Text(
                text = stringResource(R.string.shoppingcar_home_delivery_service),
                modifier = Modifier
                    .padding(start = 15.dp, bottom = 15.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold
                )
            )
            // The shadow and the white background use the same 15dp rounded shape, so the shadow
            // outline matches the visible card corners.
            Card(
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .padding(bottom = 15.dp)
                    .clickable { }
                    .shadow(10.dp, RoundedCornerShape(15.dp))
                    .background(Color.White, RoundedCornerShape(15.dp))
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Column {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(R.string.shoppingcar_include_home_delivery_service),
                            modifier = Modifier.padding(start = 15.dp),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = gilroyBold
                            )
                        )
                        // Weight 1f gives this box all the row width left after the label is
                        // measured. With CenterEnd alignment the switch is pushed to the right
                        // edge however short the label is.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 15.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // The checked value comes only from the state. Toggling calls
                            // onHomeDeliveryChange, and the switch moves only once the caller
                            // supplies a state with the new isHomeDeliveryEnable.
                            Switch(
                                checked = state.isHomeDeliveryEnable,
                                onCheckedChange = { onHomeDeliveryChange(it) },
                                modifier = Modifier,
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = MaterialTheme.colorScheme.switchConfigCircle,
                                    checkedTrackColor = MaterialTheme.colorScheme.switchButtonShoppingCart,
                                    checkedBorderColor = MaterialTheme.colorScheme.switchButtonBorderShoppingCart
                                )
                            )
                        }
                    }
                    // The floor, local, name and minimum-purchase parts exist only while the
                    // delivery switch is on. Turning it off removes them, but it does not clear
                    // the selected values held in the state.
                    if (state.isHomeDeliveryEnable) {
                        // The floor options are the floorNumber of every deliveryMap entry, kept
                        // in map order with any duplicates. A null deliveryMap passes null
                        // options. For the local dropdown, find takes the first entry whose
                        // floorNumber equals selectedFloorLevel. If no floor is selected, or none
                        // matches, the local options are null, so the local list depends on the
                        // floor choice.
                        DropDownDeliveryItemShoppingCart(
                            stringResource(R.string.shoppingcar_select_level),
                            stringResource(R.string.shoppingcar_select_floor),
                            state.selectedFloorLevel,
                            expandedLevel,
                            focusRequesterLevel,
                            onFloorLevelChanged,
                            state.deliveryMap?.map { it.floorNumber }?.toList()
                        )
                        // Local numbers of the floor currently selected
                        DropDownDeliveryItemShoppingCart(
                            stringResource(R.string.shoppingcar_select_local),
                            stringResource(R.string.shoppingcar_select_the_local),
                            state.selectedLocal,
                            expandedLocal,
                            focusRequesterLocal,
                            onLocalChanged,
                            state.deliveryMap?.find { it.floorNumber == state.selectedFloorLevel }?.localNumbers
                        )
                        Column(modifier = Modifier.padding(horizontal = 15.dp)) {
                            Text(
                                text = stringResource(R.string.shoppingcar_local_name),
                                modifier = Modifier
                                    .padding(top = 8.dp, bottom = 8.dp)
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 18.sp,
                                    fontFamily = gilroyBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                            // A null localName is shown as an empty field. Every keystroke is
                            // forwarded to onLocalNameChanged, and the field shows only what the
                            // updated state returns.
                            OutlinedTextField(
                                value = state.localName ?: "",
                                onValueChange = { onLocalNameChanged(it) },
                                modifier = Modifier
                                    .widthIn(300.dp, 500.dp)
                                    .fillMaxWidth(),
                                textStyle = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = brandonGrotesqueReg
                                ),
                                keyboardOptions = KeyboardOptions(
                                    keyboardType = KeyboardType.Text,
                                    imeAction = ImeAction.Next
                                ),
                                keyboardActions = KeyboardActions(onNext = { }),
                                singleLine = true,
                                maxLines = 1
                            )
                        }
                        // A missing cart total or delivery price counts as 0.0. The check below
                        // subtracts the delivery price from the total before comparing it with the
                        // minimum, and a missing minimum also counts as 0.0. For example, a total
                        // of 120.0 with a delivery price of 25.0 leaves 95.0, which is under a
                        // minimum of 100.0, so the warning appears. A total of 130.0 leaves 105.0,
                        // which is at or above 100.0, so the spacer is shown instead.
                        val cartTotal = state.shoppingCartTotal ?: 0.0
                        val deliveryPrice = state.deliveryInfo?.recipe?.price ?: 0.0
                        // Delivery cost does not count towards the minimum purchase amount
                        if (cartTotal - deliveryPrice < (state.minimumPurchaseAmountHomeService ?: 0.0)) {
                            // The minimum amount is placed into the string resource through
                            // Double.toString, so a value of 100.0 appears as "100.0" with no
                            // currency or locale formatting.
                            Text(
                                text = stringResource(
                                    R.string.shoppingcar_minimum_purchase,
                                    state.minimumPurchaseAmountHomeService.toString()
                                ),
                                modifier = Modifier
                                    .padding(15.dp, 35.dp)
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.redApp,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = brandonGrotesqueReg,
                                    textAlign = TextAlign.Start
                                )
                            )
                        } else {
                            // This keeps 35dp of space at the bottom of the card when no warning
                            // shows. That matches the 35dp vertical padding around the warning
                            // text, so the bottom margin below the fields stays about the same in
                            // both cases.
                            Spacer(modifier = Modifier.padding(bottom = 35.dp))
                        }
                    }
                }
            }
        }
    }
}
