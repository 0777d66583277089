/*
 * Adapts the view model into a plain function that passes each action to onAction unchanged.
 */
package com.quarevio.app.ui.home_nav

internal class ActionForwarder11(
  private val viewModel: HomeViewModel,
) : Function1<HomeViewModel.Action, Unit> {
  override fun invoke(action: HomeViewModel.Action) {
    viewModel.onAction(action)
  }
}
