/*
 * Applied as a semantics block, it sets the node's designInfoProvider property to the given
 * Measurer, so that Measurer answers design-info queries for the layout.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class KingsCoffeeDesignInfo(private val measurer: Measurer) : Function1<SemanticsPropertyReceiver, Unit> {
  override fun invoke(semantics: SemanticsPropertyReceiver) {
    semantics.designInfoProvider = measurer
  }
}
