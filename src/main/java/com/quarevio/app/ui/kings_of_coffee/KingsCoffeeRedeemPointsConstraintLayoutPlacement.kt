/*
 * Runs the placement step of the ConstraintLayout: given a placement scope, it passes that scope
 * and the captured measurables to the measurer's performLayout.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.constraintlayout.compose.Measurer

private class KingsCoffeeRedeemPointsConstraintLayoutPlacement(
    val measurer: Measurer,
    val measurables: List<Measurable>
) : Function1<Placeable.PlacementScope, Unit> {
    override operator fun invoke(placementScope: Placeable.PlacementScope) {
        measurer.performLayout(placementScope, measurables)
    }
}
