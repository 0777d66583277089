/*
 * Renders KingsCoffeeRedeemPoints with a default Data state and an empty lambda, the same call as
 * kingsCoffeeRedeemPointsPreviewFirst.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.runtime.Composable

internal val kingsCoffeeRedeemPointsPreviewSecond = @Composable {
    KingsCoffeeRedeemPoints(
        KingsCoffeeRedeemPointsViewModel.UiState.Data(),
        {}
    )
}
