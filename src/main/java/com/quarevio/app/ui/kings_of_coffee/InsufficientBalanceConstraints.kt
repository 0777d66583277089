/*
 * Places an element in the box between amounWallet above, insuficientBalance below, the end of
 * iconWallet on the left and the middle redeem guideline on the right.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class InsufficientBalanceConstraints(
    private val amounWallet: ConstrainedLayoutReference,
    private val iconWallet: ConstrainedLayoutReference,
    private val guidelineRedeemMiddle: ConstraintLayoutBaseScope.VerticalAnchor,
    private val insuficientBalance: ConstrainedLayoutReference
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(amounWallet.bottom)
        constrainAs.start.linkTo(iconWallet.end)
        constrainAs.end.linkTo(guidelineRedeemMiddle, margin = 10.dp)
        // Linking both top and bottom centres the element vertically in the gap between those two
        // neighbours.
        constrainAs.bottom.linkTo(insuficientBalance.top)
        constrainAs.width = Dimension.fillToConstraints
    }
}
