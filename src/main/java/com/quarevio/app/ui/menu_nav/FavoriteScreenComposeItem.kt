/*
 * Renders one row of a lazy favorites list. It looks up the favorite at the given index in the
 * view model state and wires the row's delete and add actions to view model events.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.quarevio.app.domain.menu_nav.model.Favorite

internal class FavoriteScreenComposeItem(
    private val state: FavoriteViewModel.UiState?,
    private val events: (FavoriteViewModel.FavoriteViewModelEvent) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // A null state or an index past the end gives a null favorite, which is still passed to
        // FavoriteItem.
        val favorite = state?.favorites?.getOrNull(index)
        // Both lambdas are keyed on events and favorite, so they are rebuilt only when either
        // changes. The delete lambda sends the deletion first and then asks for the confirmation
        // to be shown.
        FavoriteItem(favorite, remember(events, favorite) {
            {
                events(FavoriteViewModel.FavoriteViewModelEvent.OnFavDeleted(favorite?.favoriteId.toString()))
                events(FavoriteViewModel.FavoriteViewModelEvent.OnShowDeleteFavoriteConfirmation(true))

            }
        }, remember(events, favorite) {
            {
                events(FavoriteViewModel.FavoriteViewModelEvent.OnAddFavoriteSelected(favorite))
            }
        })
    }
}
