/*
 * A placement callback that runs the Measurer's performLayout in the given placement scope, so the
 * measurables are placed where the measurer computed.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class ConstraintLayoutPlacer(
    private val measurer: Measurer,
    private val measurables: List<Measurable>,
) : Function1<Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        // performLayout is a member extension of Measurer, so it can only be called with the
        // measurer as the receiver.
        with(measurer) { scope.performLayout(measurables) }
    }
}
