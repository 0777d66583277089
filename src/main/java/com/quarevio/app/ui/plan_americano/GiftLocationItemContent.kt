/*
 * Draws one entry of a lazy list of delivery locations. A tap sends two events in order: first the
 * location at that index becomes the selected delivery, then the confirm dialog is asked to show.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quarevio.app.domain.plan_americano.model.DeliveryLocation

private class GiftLocationItemContent(
    private val deliveryLocationFiltered: List<DeliveryLocation>?,
    private val onEvent: (event: GiftLocationUIEvent) -> Unit
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {

        val item = deliveryLocationFiltered?.get(index)!!

        // Remembered per callback, list and index, so the lambda stays the same across
        // recompositions. The location it receives is ignored in favour of the one at index.
        val onClick: (DeliveryLocation) -> Unit = remember(onEvent, deliveryLocationFiltered, index) {
            { _ ->
                with(onEvent) {
                    invoke(GiftLocationUIEvent.OnUpdateDeliverySelected(deliveryLocationFiltered!![index]))
                    invoke(GiftLocationUIEvent.OnShowConfirmDeliveryLocationDialog(true))
                }
            }
        }

        DeliveryLocationItem(
            modifier = Modifier,
            item = item,
            onItemSelected = onClick
        )
    }
}
