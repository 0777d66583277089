/*
 * Wraps a view model as a one-argument function that passes every action straight to its onAction
 * method.
 */
package com.quarevio.app.ui.kings_of_coffee

private class KingsCoffeeRedeemPointsActionReference(val viewModel: KingsCoffeeRedeemPointsViewModel) : Function1<KingsCoffeeRedeemPointsViewModel.Action, Unit> {
    override operator fun invoke(action: KingsCoffeeRedeemPointsViewModel.Action) {
        viewModel.onAction(action)
    }
}
