/*
 * Pins an element to the top of its parent and stretches it across the span between the start and
 * end redeem guidelines. Because of fillToConstraints, its width comes from that span and not from
 * its content.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class RedeemTitleConstraints(
    private val guidelineRedeemStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineRedeemEnd: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(constrainAs.parent.top)
        constrainAs.start.linkTo(guidelineRedeemStart)
        constrainAs.end.linkTo(guidelineRedeemEnd)
        constrainAs.width = Dimension.fillToConstraints
    }
}
