/*
 * Renders one entry of the UI state's frequents list as an ArticleItem inside a lazy-list item
 * slot.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quarevio.app.ui.components.ArticleItem

internal class FrequentArticleItem(
    private val homeUiState: HomeViewModel.UiState,
) {
  @Composable
  operator fun invoke(
    scope: LazyItemScope,
    index: Int,
  ) {
    // Requires frequents to be non-null and index to be within its bounds, otherwise the !! or the
    // list lookup throws.
    val frequent = homeUiState.frequents!![index]
    val name = frequent.name
    val price = "$ 10.00"
    val backgroundUrl = frequent.imageBackground
    val imageUrl = frequent.image
    ArticleItem(name, price, backgroundUrl, imageUrl)
  }
}
