/*
 * Places an element directly below text1 with no margin, stretched across the gap between the
 * start and end body guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class TextBelowConstraints(
    private val text1: ConstrainedLayoutReference,
    private val startGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(text1.bottom)
        scope.start.linkTo(startGuidelineBody)
        scope.end.linkTo(endGuidelineBody)
        // The width becomes the guideline gap; the height is left unset, so only the top edge is
        // fixed vertically.
        scope.width = Dimension.fillToConstraints
    }
}
