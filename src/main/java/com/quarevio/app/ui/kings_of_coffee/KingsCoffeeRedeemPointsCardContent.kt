package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout

// Card body of the redeem points screen.
@Composable
internal fun ColumnScope.KingsCoffeeRedeemPointsCardContent(
    data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) {
    // Fills the width, with 20 dp padding above and 35 dp below; the card items are laid out
    // inside this layout.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 35.dp)
    ) {
        RedeemPointsCardItems(data = data, onAction = onAction)
    }
}
