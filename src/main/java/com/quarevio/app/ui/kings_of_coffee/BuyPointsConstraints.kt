package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Fills the vertical space between the buy points card and the terms and conditions.
internal class BuyPointsConstraints(
    private val cardBuyPoints: ConstrainedLayoutReference,
    private val termsAndConditions: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The height stretches to the gap between the card's bottom and the terms' top, so its
        // size comes from those two anchors and not from its content.
        with(scope) { top.linkTo(cardBuyPoints.bottom); bottom.linkTo(termsAndConditions.top); height = Dimension.fillToConstraints }
    }
}
