/*
 * Builds the redeem button's constraints. The button sits 30 dp below the redeem title, runs from
 * 10 dp past the middle guideline to the end guideline, and has its bottom tied to the top of the
 * insufficient-balance view.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class RedeemButtonConstraints(
    private val titleRedeem: ConstrainedLayoutReference,
    private val guidelineRedeemMiddle: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineRedeemEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val insufficientBalance: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(titleRedeem.bottom, 30.dp)
            start.linkTo(guidelineRedeemMiddle, 10.dp)
            end.linkTo(guidelineRedeemEnd)
            bottom.linkTo(insufficientBalance.top)
            // fillToConstraints makes the width span the gap between the middle guideline plus 10
            // dp and the end guideline.
            width = Dimension.fillToConstraints
        }
    }
}
