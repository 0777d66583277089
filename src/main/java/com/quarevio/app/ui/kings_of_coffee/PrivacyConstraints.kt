/*
 * Places a card between two vertical guidelines and 35dp below the redeem-points card, with its
 * bottom held 100dp above the top of the given privacy reference.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class PrivacyConstraints(
    private val guidelineStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val cardRedeemPoints: ConstrainedLayoutReference,
    private val guidelineEnd: ConstraintLayoutBaseScope.VerticalAnchor,
    private val privacy: ConstrainedLayoutReference,
) : (ConstrainScope.() -> Unit) {
    override fun invoke(p1: ConstrainScope) {
        p1.start.linkTo(guidelineStart)
        p1.top.linkTo(cardRedeemPoints.bottom, 35.dp)
        p1.end.linkTo(guidelineEnd)
        p1.bottom.linkTo(privacy.top, 100.dp)
        // With fillToConstraints the width is the gap between the guidelines, for example 315dp on
        // a 360dp layout with the 0.0625 guidelines DashboardConstraintContent passes.
        p1.width = Dimension.fillToConstraints
    }
}
