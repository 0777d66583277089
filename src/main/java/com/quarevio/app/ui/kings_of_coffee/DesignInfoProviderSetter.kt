/*
 * Assigns the stored Measurer to the designInfoProvider semantics property of whichever receiver
 * it is invoked on, so it can serve as a semantics lambda.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderSetter(private val measurer: Measurer) :
    (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        with(
            receiver,
        ) {
            designInfoProvider = measurer
        }
    }
}
