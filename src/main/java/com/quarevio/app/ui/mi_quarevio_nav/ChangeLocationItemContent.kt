/*
 * Draws one venue row for a lazy list. The venue is picked by index from the filtered list and
 * shown through VenueItem, whose click sends a show-dialog action carrying that venue's drive id.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quarevio.app.domain.venues.models.Venue
import com.quarevio.app.ui.venues.VenueItem

internal class ChangeLocationItemContent(
    private val venuesFilteredState: List<Venue>,
    private val onAction: (ChangeLocationViewModel.Action) -> Unit,
) {
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope, index: Int) {
        // The index must lie within the filtered list, otherwise List.get throws.
        val venue = venuesFilteredState[index]

        // Keyed on onAction, so recompositions keep the same lambda until the callback itself
        // changes.
        val onItemClicked = remember(onAction) {
            { item: Venue ->
                onAction(
                    ChangeLocationViewModel.Action.OnShowDialogClick(
                        true,
                        item.driveId,
                    ),
                )
                Unit
            }
        }

        VenueItem(
            modifier = Modifier,
            item = venue,
            onItemSelected = onItemClicked,
        )
    }
}
