/*
 * Adds one grid cell for an article that shows its description, background image and image through
 * MenuItemGrid, and turns a tap into OnArticleClick carrying the article.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.quarevio.app.domain.menu_nav.model.ArticleMenu
import com.quarevio.app.ui.components.MenuItemGrid

internal fun LazyGridScope.ArticleMenuItem(
    article: ArticleMenu,
    state: MenuNavViewModel.UiState.Content.Data,
    onAction: (MenuNavViewModel.Action) -> Unit
) {
    item {
        MenuItemGrid(
            article.description.orEmpty(),
            if (article.imageBackground.isNullOrEmpty()) {
                ""
            } else {
                // A non-empty URL gets state.version appended as a query string, so "a.png" with
                // version 3 becomes "a.png?3" and the URL changes whenever the version does; a
                // null or empty URL stays "" with no suffix.
                article.imageBackground + "?" + state.version
            },
            if (article.image.isNullOrEmpty()) {
                ""
            } else {
                article.image + "?" + state.version
            },
            onItemSelected = { onAction(MenuNavViewModel.Action.OnArticleClick(article)) }
        )
    }
}
