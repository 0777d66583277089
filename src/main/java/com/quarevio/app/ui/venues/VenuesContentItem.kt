/*
 * Renders one lazy-list row: invoked in a LazyItemScope with an index, it shows that venue from
 * venuesFiltered, so the index must be within the list. Selecting the row sends OnShowDialogClick
 * with the venue's driveId.
 */
package com.quarevio.app.ui.venues

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quarevio.app.domain.venues.models.Venue

class VenuesContentItem(
    private val venuesFiltered: List<Venue>,
    private val onAction: (VenuesViewModel.Action) -> Unit,
) {
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val venue = venuesFiltered[index]
        VenueItem(
            modifier = Modifier,
            item = venue,
            onItemSelected = { onAction(VenuesViewModel.Action.OnShowDialogClick(true, it.driveId)) }
        )
    }
}
