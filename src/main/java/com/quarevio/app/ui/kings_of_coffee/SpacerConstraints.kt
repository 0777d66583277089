/*
 * Wraps a constrainAs block in a class so it can be handed around as an object; invoke applies
 * four links and a width rule to whatever ConstrainScope the layout passes in.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

// Places an item below the spacer, stretched between the redeem guidelines.
internal class SpacerConstraints(
    private val spacer: ConstrainedLayoutReference,
    private val guidelineRedeemStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineRedeemEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineRedeemBottom: ConstraintLayoutBaseScope.HorizontalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            // The 20 dp gap is measured from the spacer's bottom, and because bottom is linked
            // too, an unstretched height sits between both anchors.
            top.linkTo(spacer.bottom, 20.dp)
            start.linkTo(guidelineRedeemStart)
            end.linkTo(guidelineRedeemEnd)
            bottom.linkTo(guidelineRedeemBottom)
            // The width spans exactly from guidelineRedeemStart to guidelineRedeemEnd instead of
            // the item's own size.
            width = Dimension.fillToConstraints
        }
    }
}
