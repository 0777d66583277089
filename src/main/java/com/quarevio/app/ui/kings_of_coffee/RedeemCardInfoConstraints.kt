/*
 * Constraint block that places a layout 20dp below cardInfoWallet, between two redeem guidelines
 * horizontally, with its bottom tied to the top of spacer.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

internal class RedeemCardInfoConstraints(
    private val cardInfoWallet: ConstrainedLayoutReference,
    private val guidelineRedeemStart: VerticalAnchor,
    private val guidelineRedeemEnd: VerticalAnchor,
    private val spacer: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(cardInfoWallet.bottom, margin = 20.dp)
        constrainAs.start.linkTo(guidelineRedeemStart)
        constrainAs.end.linkTo(guidelineRedeemEnd)
        // The bottom link bounds the element vertically, and with no height set it is centred in
        // the gap between cardInfoWallet plus 20dp and spacer.
        constrainAs.bottom.linkTo(spacer.top)
        // The width spans the gap between the guidelines exactly.
        constrainAs.width = Dimension.fillToConstraints
    }
}
