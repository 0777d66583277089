/*
 * Draws the popular-list entry at a given index as an article item.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quarevio.app.ui.components.ArticleItem

class PopularListItemContent(
    private val homeUiState: HomeViewModel.UiState
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Throws if popular is null or the index is out of range, and a missing name or image
        // becomes an empty string.
        val item = homeUiState.popular!![index]
        ArticleItem(
            name = item.name ?: "",
            price = "$ 10.00",
            backgroundUrl = item.imageBackground ?: "",
            articleImageUrl = item.image ?: "",
        )
    }
}
