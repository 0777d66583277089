/*
 * An event handler that passes each ArticleViewModelEvent directly to the held view model's
 * onEvent.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.ui.menu_nav.ArticleViewModel.ArticleViewModelEvent

private class ArticleScreenOnEvent(private val viewModel: ArticleViewModel) :
    Function1<ArticleViewModelEvent, Unit> {
    override fun invoke(event: ArticleViewModelEvent) {
        viewModel.onEvent(event)
    }
}
