/*
 * Renders one acquired plan from a lazy list as a SubscriptionItem, showing empty text for missing
 * fields, and turns a tap into a plan-selected action sent through onEvent.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quarevio.app.domain.mi_quarevio_nav.model.AcquiredPlan
import com.quarevio.app.ui.components.SubscriptionItem

class AcquiredPlanItems (
    private val acquiredPlans: List<AcquiredPlan>?,
    private val onEvent: (HomeViewModel.Action) -> Unit,
){
    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Throws if the list is null or the index is out of range.
        val plan = acquiredPlans!![index]
        SubscriptionItem(
            title = plan.name ?: "",
            description = plan.descriptionSection ?: "",
            price = "$" + plan.minimumPrice,
            backgroundUrl = plan.imageSection ?: "",
            onClick = {
                onEvent(
                    HomeViewModel.Action.OnPlanSelectedEvent(
                        plan.planClienteId ?: 0
                    )
                )
            }
        )
    }
}
