package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.AmericanoPlanDetailsScreen

/**
 * Destination for viewing details of the Americano plan.
 * @param navController Navigation controller passed to the screen.
 */
class AmericanoPlanDetailsDestination(
    private val navController: NavHostController
) {
    /**
     * Scope and entry are ignored; AmericanoPlanDetailsScreen gets only the stored controller,
     * never arguments from the entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AmericanoPlanDetailsScreen(navController)
    }
}
