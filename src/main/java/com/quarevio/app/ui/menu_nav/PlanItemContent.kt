/*
 * Draws one row of a lazy plan list. It fetches the plan by index, skips every plan except planId
 * 4, and passes its fields to SuscriptionItem with a click handler chosen by availability.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable

// Contenido de cada elemento de la lista; solo muestra el plan con id 4.
internal class PlanItemContent(
    private val items: List<SuscriptionRedeemAvailable>,
    private val events: (QuarevioMenuViewModel.QuarevioMenuEvent) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        // Throws if index falls outside items.
        val item = items[index]
        // The early return draws nothing for this row; a null planId also returns here.
        if (item.planId != 4) return
        Box(
            modifier = Modifier.padding(vertical = 10.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only available == true gets PlanRecipeClick, remembered per events and item. Null
            // fields fall back to empty strings or a transparent color.
            SuscriptionItem(
                if (item.available == true) remember(events, item) { PlanRecipeClick(events, item) } else remember { NoOpPlanClick },
                item.planName ?: "",
                item.status ?: "",
                item.urlImage ?: "",
                item.planId,
                Color(
                    android.graphics.Color.parseColor(
                        item.statusColor ?: "#00000000",
                    ),
                ),
            )
        }
    }
}
