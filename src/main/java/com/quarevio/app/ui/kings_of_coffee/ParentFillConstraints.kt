/*
 * Pins an element to the parent's top, start and end edges and stretches it to the parent's width;
 * its height is not set.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.Dimension

internal val ParentFillConstraints = Constrain@{ scope: ConstrainScope ->
    scope.top.linkTo(scope.parent.top)
    scope.start.linkTo(scope.parent.start)
    scope.end.linkTo(scope.parent.end)
    scope.width = Dimension.fillToConstraints
}
