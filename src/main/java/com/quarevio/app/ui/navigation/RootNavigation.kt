/*
 * Builds the top-level NavHost: the web view screen, the splash and auth graphs, and the main
 * destination. Navigation begins at the splash graph. The optional notificationData is handed only
 * to the main screen.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.auth.navigation.authNavigation
import com.quarevio.app.ui.home_nav.HomeNavScreen
import com.quarevio.app.ui.splash.navigation.splashNavigation
import com.quarevio.app.ui.webview.BaseWebViewScreen

@Composable
fun RootNavigation(
    navController: NavHostController,
    notificationData: NotificationData?
) {
    // String routes from AppRoutes sit in the same host as typed GraphRoute destinations, and this
    // host is itself identified by the GraphRoute.Root class.
    NavHost(
        navController = navController,
        startDestination = GraphRoute.Splash,
        route = GraphRoute.Root::class,
    ) {
        composable(
            route = AppRoutes.BaseWebViewScreen.route,
        ) {
            BaseWebViewScreen(navController)
        }
        splashNavigation(navController)
        authNavigation(navController)
        // The main destination is keyed by the GraphRoute.Main type and gets the root controller
        // under the name rootNavController.
        composable<GraphRoute.Main> {
            HomeNavScreen(
                notificationData = notificationData,
                rootNavController = navController
            )
        }
    }
}
