/*
 * Constraint block for the progress bar: it is placed 15 dp below the visits title, with both
 * edges pinned to the title's start and end.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainVisitsDivider(
    private val visitsTitle: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = visitsTitle.bottom,
            margin = 15.dp
        )
        constrainAs.start.linkTo(anchor = visitsTitle.start)
        constrainAs.end.linkTo(anchor = visitsTitle.end)
        // Filling to constraints makes the bar's width the span between the title's edges.
        constrainAs.width = Dimension.fillToConstraints
    }
}
