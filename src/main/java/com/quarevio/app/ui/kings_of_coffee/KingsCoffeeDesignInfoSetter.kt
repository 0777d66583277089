/*
 * Sets the measurer as the designInfoProvider semantics property, so anything reading this node's
 * semantics can get layout design info from it.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class KingsCoffeeDesignInfoSetter(
    private val measurer: Measurer
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
