/*
 * Renders KingsCoffeeRedeemPoints with a default-constructed Data state and an empty lambda for
 * its second argument.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.Composable

internal val kingsCoffeeRedeemPointsPreviewFirst = @Composable {
    KingsCoffeeRedeemPoints(
        KingsCoffeeRedeemPointsViewModel.UiState.Data(),
        {}
    )
}
