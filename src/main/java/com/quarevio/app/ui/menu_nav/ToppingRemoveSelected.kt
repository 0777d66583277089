/*
 * A callback for removing a topping. It pairs the chosen ToppingDetail with the index given at
 * construction and sends OnToppingRemoveSelected through the events function.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.ui.menu_nav.ArticleViewModel.ArticleViewModelEvent

private class ToppingRemoveSelected(
    private val events: (ArticleViewModelEvent) -> Unit,
    private val index: Int,
) : Function1<ToppingDetail, Unit> {
    override fun invoke(it: ToppingDetail) {
        events(ArticleViewModelEvent.OnToppingRemoveSelected(index, it))
    }
}
