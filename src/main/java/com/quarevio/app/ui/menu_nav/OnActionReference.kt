/*
 * Wraps the view model as a plain (Action) -> Unit and forwards each action to its onAction.
 */
package com.quarevio.app.ui.menu_nav

internal class OnActionReference(
    private val receiver: MenuNavViewModel,
) : (MenuNavViewModel.Action) -> Unit {
    override fun invoke(action: MenuNavViewModel.Action) {
        receiver.onAction(action)
    }
}
