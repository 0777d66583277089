/*
 * Places a body text element directly below another referenced element and stretches it across the
 * parent, with 30dp margins on each side and a 20dp gap above the parent's bottom.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BodyConstraints(
    private val body: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(bodyTextBody: ConstrainScope) {
        bodyTextBody.apply {
            top.linkTo(body.bottom)
            start.linkTo(
                anchor = parent.start,
                margin = 30.dp,
            )
            end.linkTo(
                anchor = parent.end,
                margin = 30.dp,
            )
            bottom.linkTo(
                anchor = parent.bottom,
                margin = 20.dp,
            )
            // The width fills the span between the two side links, so a 360dp parent gives a 300dp
            // wide element.
            width = Dimension.fillToConstraints
        }
    }
}
