package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.MessageSuccessPlanScreen

/**
 * Destination for the plan success message screen.
 * @param navController Navigation controller passed to the screen.
 */
class MessageSuccessPlanDestination(private val navController: NavHostController) {
    /**
     * Scope and entry are ignored; MessageSuccessPlanScreen gets only the stored controller, never
     * arguments from the entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MessageSuccessPlanScreen(navController)
    }
}
