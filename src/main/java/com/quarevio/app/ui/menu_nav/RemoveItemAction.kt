/*
 * Zero-argument callback that sends OnRemoveItem to the events handler each time it is invoked.
 */
package com.quarevio.app.ui.menu_nav

internal class RemoveItemAction(
    private val events: (ArticleViewModel.ArticleViewModelEvent) -> Unit
) : () -> Unit {
    override fun invoke() = events(ArticleViewModel.ArticleViewModelEvent.OnRemoveItem)
}
