/*
 * Constraint lambda that anchors an element's bottom edge to a horizontal guideline.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ConstrainToBottomGuideline(private val bottomGuideLine: ConstraintLayoutBaseScope.HorizontalAnchor) : (ConstrainScope) -> Unit {
    override fun invoke(receiver: ConstrainScope) {
        // Only the bottom edge is linked; this class adds no start, end or top link.
        receiver.bottom.linkTo(bottomGuideLine)
        receiver.width = Dimension.fillToConstraints
    }
}
