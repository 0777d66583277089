/*
 * Returns the view model's onEvent as a bound function reference for callers.
 */
package com.quarevio.app.ui.membership

fun selectMembershipPlanEventHandler(viewModel: SelectMembershipPlanViewModel) : (viewModelEvent:  SelectMembershipPlanViewModel.SelectMembershipPlanViewModelEvent) -> Unit {
    return viewModel::onEvent
}
