/*
 * Supplies a constraint block that places an element 10 dp below the title text and stretches it
 * between two vertical guidelines with no side inset.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the element placed below the title text.
 */
private class RedeemDialogTitleConstraints(
    private val textTitle: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideLine: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(textTitle.bottom, 10.dp)
            start.linkTo(startGuideline)
            end.linkTo(endGuideLine)
            // The width equals the full gap between the guidelines, because neither side link has
            // a margin.
            width = Dimension.fillToConstraints
        }
    }
}
