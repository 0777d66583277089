/*
 * Constraint block for the progress message: it sits directly under the progress bar and spans
 * exactly from the visits title's start to its end, so its width follows the title's extent rather
 * than its own text.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainMessageProgress(
    private val progressbar: ConstrainedLayoutReference,
    private val visitsTitle: ConstrainedLayoutReference,
) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainAs: ConstrainScope) {
        constrainAs.top.linkTo(anchor = progressbar.bottom)
        constrainAs.start.linkTo(anchor = visitsTitle.start)
        constrainAs.end.linkTo(anchor = visitsTitle.end)
        constrainAs.width = Dimension.fillToConstraints
    }
}
