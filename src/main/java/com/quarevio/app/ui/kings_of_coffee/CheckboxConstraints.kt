/*
 * Places a full-width element 10 dp below checkTermsAndConditions, stretched between the start and
 * end body guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

internal class CheckboxConstraints(
    private val checkTermsAndConditions: ConstrainedLayoutReference,
    private val startGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor,
    private val endGuidelineBody: ConstraintLayoutBaseScope.VerticalAnchor
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        // The 10 dp margin is the only spacing here; the start and end links carry none.
        scope.top.linkTo(checkTermsAndConditions.bottom, margin = 10.dp)
        scope.start.linkTo(startGuidelineBody)
        scope.end.linkTo(endGuidelineBody)
        // fillToConstraints makes the width equal to the gap between the two guidelines, and the
        // height is left unset.
        scope.width = Dimension.fillToConstraints
    }
}
