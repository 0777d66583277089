/*
 * Constrains an element to sit 60dp below msjRedeemDesc, inset 10dp inside the two vertical
 * guidelines and linked to the parent's bottom.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class RedeemDescConstraints(
    private val msjRedeemDesc: ConstrainedLayoutReference,
    private val guidelineBuyPointsStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineBuyPointsEnd: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(msjRedeemDesc.bottom, margin = 60.dp)
            start.linkTo(guidelineBuyPointsStart, margin = 10.dp)
            end.linkTo(guidelineBuyPointsEnd, margin = 10.dp)
            // With both top and bottom linked, the element sits between msjRedeemDesc and the
            // parent's bottom. fillToConstraints makes its width the gap between the guidelines
            // minus the two 10dp margins.
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        }
    }
}
