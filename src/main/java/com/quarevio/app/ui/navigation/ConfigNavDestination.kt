package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.config_nav.ConfigNavScreen

/**
 * Destination for the config screen.
 * @param navController Navigation controller passed to the screen.
 */
class ConfigNavDestination(
    private val navController: NavHostController
) {
    /**
     * Ignores scope and entry; ConfigNavScreen receives only the controller this destination was
     * built with.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        ConfigNavScreen(navController)
    }
}
