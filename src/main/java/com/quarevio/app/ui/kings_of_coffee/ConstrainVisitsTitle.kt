/*
 * Constraint block for the visits title: 5 dp below the parent's top, starting 10 dp after the
 * drive image's end and ending at the parent's end. Its width stays at the default wrap-content,
 * so a short title sits between those anchors.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainVisitsTitle(
    private val imgDrive: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(
            anchor = constrainAs.parent.top,
            margin = 5.dp
        )
        constrainAs.start.linkTo(
            anchor = imgDrive.end,
            margin = 10.dp
        )
        constrainAs.end.linkTo(anchor = constrainAs.parent.end)
    }
}
