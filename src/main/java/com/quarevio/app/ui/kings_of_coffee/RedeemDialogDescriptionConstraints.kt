/*
 * Supplies a constraint block that places an element 30 dp below the description text and spans it
 * between two vertical guidelines, inset 10 dp on each side.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope.VerticalAnchor
import androidx.constraintlayout.compose.Dimension

/**
 * Constraints for the element placed below the description text.
 */
private class RedeemDialogDescriptionConstraints(
    private val textDescription: ConstrainedLayoutReference,
    private val startGuideline: VerticalAnchor,
    private val endGuideLine: VerticalAnchor,
) : (ConstrainScope) -> Unit {

    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(textDescription.bottom, 30.dp)
            start.linkTo(startGuideline, 10.dp)
            end.linkTo(endGuideLine, 10.dp)
            // fillToConstraints sets the width to the guideline gap minus both 10 dp margins. For
            // example, guidelines 300 dp apart give a width of 280 dp.
            width = Dimension.fillToConstraints
        }
    }
}
