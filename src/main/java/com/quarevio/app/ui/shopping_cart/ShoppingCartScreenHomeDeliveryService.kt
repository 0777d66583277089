/*
 * Renders the cart's home delivery section: a switch and, while it is on, floor and local
 * dropdowns, a local name field and a minimum purchase check. Every input is controlled. Values
 * come from UiState and changes leave through the four callbacks, so nothing changes on screen
 * until the caller writes the new value back into state. The local dropdown depends on the floor
 * chosen in the floor dropdown, since both read deliveryMap. The only state held here is which
 * dropdown is open, plus one FocusRequester for each dropdown.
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
import com.quarevio.app.ui.theme.getRedApp
import com.quarevio.app.ui.theme.getSwitchButtonBorderShoppingCart
import com.quarevio.app.ui.theme.getSwitchButtonShoppingCart
import com.quarevio.app.ui.theme.getSwitchConfigCircle
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

// Home delivery service section of the shopping cart.
@Composable
fun HomeDeliveryService(
    state: ShoppingCartViewModel.UiState,
    onFloorLevelChanged: (String) -> Unit,
    onLocalChanged: (String) -> Unit,
    onLocalNameChanged: (String) -> Unit,
    onHomeDeliveryChange: (Boolean) -> Unit
) {
    // The open or closed state of each dropdown is remembered, so it survives recompositions
    // caused by cart state changes.
    val expandedLevel = remember { mutableStateOf(false) }
    // Each dropdown gets its own FocusRequester, handed to DropDownDeliveryItem with that
    // dropdown's expanded flag.
    val focusRequesterLevel = FocusRequester()
    // The floor and local dropdowns keep separate open flags, so opening one does not change
    // whether the other is open.
    val expandedLocal = remember { mutableStateOf(false) }
    val focusRequesterLocal = FocusRequester()
    // When drive home delivery is off, this composable emits nothing at all, not even the title.
    if (state.isDriveHomeDeliveryEnable) {
        // The padding comes after widthIn, so it is taken from inside the 300 to 500dp bound
        // rather than added to it. At the 500dp maximum, for example, the content gets 470dp.
        Column(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(horizontal = 15.dp, vertical = 5.dp)
        ) {
            // The extra 15dp start padding indents the title the same amount as the card's inner
            // texts, which also start 15dp in.
            Text(
                text = stringResource(R.string.shoppingcar_home_delivery_service),
                modifier = Modifier
                    .padding(start = 15.dp, bottom = 15.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold
                ),
                textAlign = TextAlign.Start,
            )
            // The shadow and the background use the same 15dp rounded shape, so the shadow follows
            // the white rounded outline. The container colour is also white, so the Card's own
            // surface matches that background. fillMaxWidth comes last and fills only within the
            // 300 to 500dp bound set first.
            Card(
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .padding(bottom = 15.dp)
                    .clickable { }
                    .shadow(10.dp, RoundedCornerShape(15.0.dp))
                    .background(Color.White, RoundedCornerShape(15.0.dp))
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
            ) {
                // Stacks the switch row above the optional form. With the switch off, the card
                // holds only that row.
                Column {
                    // SpaceBetween, together with the weighted Box, keeps the label at the start
                    // and the switch at the end. CenterVertically lines up the middle of the label
                    // with the middle of the switch.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This label has no weight, so the Row measures it first and the weighted
                        // Box gets the width that remains. No maxLines is set, so a long label
                        // wraps before the ellipsis is ever needed.
                        Text(
                            text = stringResource(R.string.shoppingcar_include_home_delivery_service),
                            modifier = Modifier
                                .padding(start = 15.dp),
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = gilroyBold
                            ),
                            textAlign = TextAlign.Start,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Weight 1 gives this box whatever width the label leaves over, so the
                        // switch is pushed to the end of the row.
                        Box(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 15.dp),
                            contentAlignment = Alignment.CenterEnd
                        ) {
                            // The switch is controlled. It shows state.isHomeDeliveryEnable, so
                            // toggling only takes effect once the caller updates that state
                            // through onHomeDeliveryChange.
                            Switch(
                                checked = state.isHomeDeliveryEnable,
                                onCheckedChange = {
                                    onHomeDeliveryChange(it)
                                },
                                modifier = Modifier,
                                colors = SwitchDefaults.colors(
                                    checkedThumbColor = MaterialTheme.colorScheme.getSwitchConfigCircle(),
                                    checkedTrackColor = MaterialTheme.colorScheme.getSwitchButtonShoppingCart(),
                                    checkedBorderColor = MaterialTheme.colorScheme.getSwitchButtonBorderShoppingCart()
                                )
                            )
                        }
                    }
                    // The floor, local and name inputs and the minimum purchase check appear only
                    // while the switch is on.
                    if (state.isHomeDeliveryEnable) {
                        // Offers the floor numbers in the order of deliveryMap. If deliveryMap is
                        // null, the list is null.
                        DropDownDeliveryItem(
                            stringResource(R.string.shoppingcar_select_level),
                            placeholder = stringResource(R.string.shoppingcar_select_floor),
                            state.selectedFloorLevel,
                            expanded = expandedLevel,
                            focusRequester = focusRequesterLevel,
                            onValueChange = onFloorLevelChanged,
                            dropDownList = state.deliveryMap?.mapNotNull { it.floorNumber }?.toList()
                        )
                        // The locals come from the first deliveryMap entry whose floor equals the
                        // selected floor. With no floor selected or no match, the list is null.
                        // Changing the floor swaps this list but leaves state.selectedLocal as it
                        // was.
                        DropDownDeliveryItem(
                            stringResource(R.string.shoppingcar_select_local),
                            placeholder = stringResource(R.string.shoppingcar_select_the_local),
                            state.selectedLocal,
                            expanded = expandedLocal,
                            focusRequester = focusRequesterLocal,
                            onValueChange = onLocalChanged,
                            dropDownList = state.deliveryMap?.firstOrNull { it.floorNumber == state.selectedFloorLevel }?.localNumbers
                        )
                        // This block is padded 15dp on both sides, matching the start inset of the
                        // dropdown headings and the card's other texts. The field inside is
                        // bounded to 300 to 500dp before filling, so on a narrow card it can ask
                        // for more width than the padding leaves.
                        Column(
                            modifier = Modifier.padding(horizontal = 15.dp),
                        ) {
                            // The heading is a separate Text above the field, not the field's own
                            // label, so it stays the same whether the field is empty or filled.
                            // Its fixed black colour does not follow the theme, which suits the
                            // card's fixed white background.
                            Text(
                                text = stringResource(R.string.shoppingcar_local_name),
                                modifier = Modifier
                                    .padding(vertical = 8.dp)
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = Color.Black,
                                    fontSize = 18.sp,
                                    fontFamily = gilroyBold,
                                    textAlign = TextAlign.Start
                                )
                            )
                            // A null local name is shown as an empty field. Every keystroke is
                            // passed up, and the field shows only what comes back in state.
                            OutlinedTextField(
                                value = state.localName ?: "",
                                onValueChange  = {
                                    onLocalNameChanged(it)
                                },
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
                                keyboardActions = KeyboardActions(
                                    onNext = {}
                                ),
                                singleLine = true,
                                maxLines = 1
                            )
                        }
                        // Warn when the cart total without the delivery price is below the home delivery minimum
                        if ((state.shoppingCartTotal ?: 0.0) - (state.deliveryInfo?.recipe?.price
                                ?: 0.0) < (state.minimumPurchaseAmountHomeService ?: 0.0)
                        ) {
                            // Missing values count as 0.0. For example, a total of 50.0 with a
                            // delivery price of 5.0 and a minimum of 50.0 gives 45.0 < 50.0, so
                            // this warning shows.
                            Text(
                                text = stringResource(
                                    R.string.shoppingcar_minimum_purchase,
                                    state.minimumPurchaseAmountHomeService.toString()
                                ),
                                modifier = Modifier
                                    .padding(horizontal = 15.dp, vertical = 35.dp)
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    color = MaterialTheme.colorScheme.getRedApp(),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Normal,
                                    fontFamily = brandonGrotesqueReg,
                                    textAlign = TextAlign.Start
                                )
                            )
                        } else Spacer(modifier = Modifier.padding(bottom = 35.dp))
                    }
                }
            }
        }
    }
}
