/*
 * Renders the cart as a stateless screen in which every section reads the same UiState, and the
 * callbacks here only wrap user actions in ShoppingCartEvent values passed to the single events
 * callback. Any state change therefore happens in whatever handles those events. The layout has
 * two parts: a scrollable, width-limited column of sections, and a total bar below it that does
 * not scroll. The time picker dialog state belongs to the caller and is only handed to the arrival
 * time section.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.vanpra.composematerialdialogs.MaterialDialogState

// Main screen composable for the shopping cart, which lays out the delivery, article, note,
// payment and total sections.
@Composable
fun ShoppingCartMainV2(
    state: ShoppingCartV2ViewModel.UiState,
    events: (ShoppingCartV2ViewModel.ShoppingCartEvent) -> Unit,
    timePicker: MaterialDialogState
) {

    // The outer column fills the screen and centers its children, so the width-limited sections
    // and the total bar sit in the middle on wide screens.
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives this column the height left over once the total box is measured, so the
        // total stays pinned at the bottom while only the sections scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .widthIn(min = 300.dp, max = 500.dp)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The drive alert callback forwards the section's value, while a delivery type change
            // is sent as an event with no payload.
            DeliveryInformationShoppingCart(
                state = state,
                onShowChangeDriveAlert = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowChangeDriveAlert(
                            it
                        )
                    )
                },
                onDeliveryTypeChange = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnDeliveryTypeChange) }
            )
            // When mensajeConversion is null or empty, a 35 dp spacer takes the message's place so
            // the arrival time section keeps its gap.
            if (!state.mensajeConversion.isNullOrEmpty()) {
                ConvertionMessage(state = state)
            } else Spacer(modifier = Modifier.padding(bottom = 35.dp))

            // timePicker is passed through unchanged, so the section receives the caller's dialog
            // state rather than a new one.
            ArrivalTimeShoppingCart(
                state = state,
                onArriveTimeSwitchChange = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnArriveTimeSwitchChange) },
                timePicker = timePicker,
                onShareLocationClick = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnShareLocationClick(
                            it
                        )
                    )
                }
            )
            // This gap keeps the home delivery section apart from the arrival time section.
            Spacer(modifier = Modifier.padding(bottom = 35.dp))
            // Each of the four callbacks wraps the changed value in its matching event.
            HomeDeliveryServiceShoppingCart(
                state = state,
                onFloorLevelChanged = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnFloorLevelChanged(
                            it
                        )
                    )
                },
                onLocalChanged = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnLocalChanged(it)) },
                onLocalNameChanged = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnLocalNameChanged(
                            it
                        )
                    )
                },
                onHomeDeliveryChange = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnHomeDeliveryChanged(
                            it
                        )
                    )
                }
            )
            // Both callbacks forward whatever value Articles passes to them inside the add or
            // remove event.
            Articles(
                state,
                onAddArticleClick = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnAddArticleClick(
                            it
                        )
                    )
                },
                onRemoveArticleClick = {
                    events(
                        ShoppingCartV2ViewModel.ShoppingCartEvent.OnRemoveArticleClick(
                            it
                        )
                    )
                }
            )

            // This section is given no callbacks, so it only displays state and cannot raise
            // events.
            OrderInfoShoppingCart(
                state = state
            )

            NotesShoppingCart(
                state = state,
                onNoteChanged = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnNoteChanged(it)) }
            )

            // This gap separates the notes section from the payment section.
            Spacer(modifier = Modifier.padding(bottom = 15.dp))
            // Wallet and prepaid changes carry the new value, while recharge is an event with no
            // payload.
            PaymentShoppingCart(
                state = state,
                onWalletChanged = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnWalletChanged(it)) },
                onPrepaidChanged = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnPrepaidChanged(it)) },
                onRechargeClick = {
                    events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnRechargeClick)
                }
            )
            // The trailing spacer keeps the last section from touching the total bar when the
            // column is scrolled to its end.
            Spacer(modifier = Modifier.padding(bottom = 20.dp))
        }
        // The box sits outside the scroll and uses the same 300 to 500 dp width range as the
        // sections, so the bar lines up with them.
        Box(
            modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Pressing pay does not place the order; it emits OnShowConfirmOrderAlert(true) and
            // leaves confirmation to the event handler.
            TotalAmountComposeShoppingCart(
                state = state,
                onAddProductPressed = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnAddMoreClick) },
                onShoppingCartPayClick = { events(ShoppingCartV2ViewModel.ShoppingCartEvent.OnShowConfirmOrderAlert(true)) }
            )
        }
    }
}
