package com.quarevio.app.ui.plan_americano

// Bound reference to PlanConfigViewModel.onEvent, passed as the screen's event callback.
internal class PlanConfigOnEventReference(private val receiver: PlanConfigViewModel) : (PlanConfigViewModel.Action) -> Unit {
    /**
     * The callback keeps its view model reachable while it is held.
     */
    override fun invoke(action: PlanConfigViewModel.Action) {
        receiver.onEvent(action)
    }
}
