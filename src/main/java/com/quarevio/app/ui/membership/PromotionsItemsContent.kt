/*
 * Builds the composable for each row of a lazy promotions list. Each row draws the promotion at
 * its index from the given state. Tapping a row sends an OnPromotionDetailPreseed event through
 * the events callback.
 */
package com.quarevio.app.ui.membership

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Content of the items in the promotions list
 */
internal class PromotionsItemsContent(
    private val state: PromotionsViewModel.UiState?,
    private val events: (PromotionsViewModel.PromotionsViewModelEvent) -> Unit
) {

    /**
     * A null state, a null list or an index past the list's end draws nothing and does not throw.
     */
    val content: @Composable LazyItemScope.(Int) -> Unit = { index ->
        val promotion = state?.promotions?.getOrNull(index)
        promotion?.let {
            // The promotion named in this lambda is the value PromotionItem passes back, and it
            // hides the outer one.
            PromotionItem(promotion = it) { promotion ->
                events.invoke(
                    PromotionsViewModel.PromotionsViewModelEvent.OnPromotionDetailPreseed(
                        promotion
                    )
                )
            } }
    }
}
