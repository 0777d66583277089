/*
 * Adapts RechargeCreditScreen into a navigation destination that passes the held NavHostController
 * along.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.card.RechargeCreditScreen

internal class RechargeCreditDestination(private val navController: NavHostController) {

    @Composable
    operator fun AnimatedContentScope.invoke(entry: NavBackStackEntry) {
        RechargeCreditScreen(navController)
    }
}
