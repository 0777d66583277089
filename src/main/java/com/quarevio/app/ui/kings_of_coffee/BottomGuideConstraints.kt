/*
 * Pins a composable's bottom edge to the given horizontal guideline and sets its width to fill its
 * constraints, applied by invoking it with a ConstrainScope.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

private class BottomGuideConstraints(private val bottomGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.bottom.linkTo(bottomGuideLine)
        constrainAs.width = Dimension.fillToConstraints
    }
}
