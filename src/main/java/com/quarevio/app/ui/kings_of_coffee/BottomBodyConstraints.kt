/*
 * Constrains a layout reference to fill the vertical gap between the bottom of imageHeader and the
 * top of bottomBody, spanning the parent's full width.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class BottomBodyConstraints(
    private val imageHeader: ConstrainedLayoutReference,
    private val bottomBody: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(imageHeader.bottom)
        scope.start.linkTo(scope.parent.start)
        scope.end.linkTo(scope.parent.end)
        scope.bottom.linkTo(bottomBody.top)
        // With fillToConstraints on both axes, the size comes from the linked anchors rather than
        // from the content.
        scope.width = Dimension.fillToConstraints
        scope.height = Dimension.fillToConstraints
    }
}
