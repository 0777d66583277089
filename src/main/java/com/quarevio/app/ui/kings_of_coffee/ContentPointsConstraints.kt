/*
 * Constrains an element to sit 10dp below contentPoints and to stretch between two vertical
 * guidelines.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope
import androidx.constraintlayout.compose.Dimension

class ContentPointsConstraints(
    private val contentPoints: ConstrainedLayoutReference,
    private val guidelineBuyPointsStart: ConstraintLayoutBaseScope.VerticalAnchor,
    private val guidelineBuyPointsEnd: ConstraintLayoutBaseScope.VerticalAnchor
) : Function1<ConstrainScope, Unit> {

    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(contentPoints.bottom, margin = 10.dp)
            start.linkTo(guidelineBuyPointsStart)
            end.linkTo(guidelineBuyPointsEnd)
            // fillToConstraints makes the width span exactly from the start guideline to the end
            // guideline, so moving either guideline resizes the element instead of shifting it.
            width = Dimension.fillToConstraints
        }
    }
}
