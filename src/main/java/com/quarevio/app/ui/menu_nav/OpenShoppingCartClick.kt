/*
 * A no-argument click callback that sends OnOpenShoppingCart to the supplied events function every
 * time it is invoked.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.ui.menu_nav.ArticleViewModel.ArticleViewModelEvent

private class OpenShoppingCartClick(
    private val events: (ArticleViewModelEvent) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        events(ArticleViewModelEvent.OnOpenShoppingCart)
    }
}
