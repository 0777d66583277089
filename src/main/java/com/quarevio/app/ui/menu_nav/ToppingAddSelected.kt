/*
 * A callback for adding a topping. It pairs the chosen ToppingDetail with the index fixed at
 * construction and sends OnToppingAddSelected through the events function.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.ui.menu_nav.ArticleViewModel.ArticleViewModelEvent

private class ToppingAddSelected(
    private val events: (ArticleViewModelEvent) -> Unit,
    private val index: Int,
) : Function1<ToppingDetail, Unit> {
    override fun invoke(it: ToppingDetail) {
        events(ArticleViewModelEvent.OnToppingAddSelected(index, it))
    }
}
