/*
 * Exposes the view model's onEvent as a function value bound to that instance.
 */
package com.quarevio.app.ui.card

fun myCardsEventHandler(
    viewModel: MyCardsViewModel
): (MyCardsViewModel.Action) -> Unit = viewModel::onEvent
