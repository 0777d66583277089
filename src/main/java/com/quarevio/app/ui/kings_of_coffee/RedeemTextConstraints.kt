/*
 * Places a text element 30dp below titleRedeem and stretches it from the end of iconWallet to 10dp
 * before the middle redeem guideline.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class RedeemTextConstraints(
    private val titleRedeem: ConstrainedLayoutReference,
    private val iconWallet: ConstrainedLayoutReference,
    private val guidelineRedeemMiddle: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(titleRedeem.bottom, margin = 30.dp)
        // These horizontal bounds match those in InsufficientBalanceConstraints, so the two
        // elements share the same left and right edges.
        constrainAs.start.linkTo(iconWallet.end)
        constrainAs.end.linkTo(guidelineRedeemMiddle, margin = 10.dp)
        constrainAs.width = Dimension.fillToConstraints
    }
}
