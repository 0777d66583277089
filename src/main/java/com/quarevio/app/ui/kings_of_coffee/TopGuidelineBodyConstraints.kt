/*
 * Hangs an element from topGuidelineBody and spans it between the start and end body guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TopGuidelineBodyConstraints(
    private val topGuidelineBody: ConstraintLayoutBaseScope.HorizontalAnchor,
    private val startGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(topGuidelineBody)
        scope.start.linkTo(startGuidelineBody)
        scope.end.linkTo(endGuidelineBody)
        // The width is the distance between the two vertical guidelines; no bottom link is made,
        // so the height comes from the scope default.
        scope.width = Dimension.fillToConstraints
    }
}
