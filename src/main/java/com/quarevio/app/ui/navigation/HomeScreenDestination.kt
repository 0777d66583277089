package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.home_nav.HomeScreen

/**
 * Destination for the main home screen.
 * @param navController Navigation controller for navigation actions from home.
 * @param notificationData Notification data passed to the home screen.
 */
class HomeScreenDestination(
    private val navController: NavHostController,
    private val notificationData: NotificationData
) {
    /**
     * Signature matches a Navigation Compose content block, but scope and entry are never passed
     * on.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // notificationData is fixed at construction, so every visit shows the same data.
        HomeScreen(navController, notificationData = notificationData)
    }
}
