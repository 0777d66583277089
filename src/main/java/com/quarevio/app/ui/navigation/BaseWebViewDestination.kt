package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.webview.BaseWebViewScreen

/**
 * Destination for the base WebView screen.
 * @param navController Navigation controller passed to the screen.
 */
class BaseWebViewDestination(private val navController: NavHostController) {
    /**
     * Ignores scope and entry, so BaseWebViewScreen receives no route arguments here, only the
     * stored controller.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        BaseWebViewScreen(navController)
    }
}
