/*
 * Routes an article tap to the subgrouper screen or the article screen, depending on its
 * isSubgrouper flag, and passes the article id.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Event

internal fun onArticleClick(model: MenuNavViewModel, article: ArticleMenu) {
    if (article.isSubgrouper) {
        model.emitEvent(Event.NavigationEvent.OpenSubgrouperScreen(article.articleId))
    } else {
        model.emitEvent(Event.NavigationEvent.OpenArticleScreen(article.articleId))
    }
}
