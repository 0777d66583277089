/*
 * A semantics callback that registers the Measurer as the design-info provider on whichever node
 * it is applied to.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.setDesignInfoProvider

private class ConstraintLayoutDesignInfo(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(semanticPropertyReceiver: SemanticsPropertyReceiver) {
        with(semanticPropertyReceiver) {
            // setDesignInfoProvider is an extension on the receiver, so it must be called inside
            // this scope.
            setDesignInfoProvider(measurer)
        }
    }
}
