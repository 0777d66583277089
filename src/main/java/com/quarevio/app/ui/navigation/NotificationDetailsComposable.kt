/*
 * Holds a navigation controller and renders the notification details screen with it whenever this
 * object is called during composition.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.home_nav.NotificationDetailsScreen

class NotificationDetailsComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The controller comes from the constructor field.
        NotificationDetailsScreen(navController)
    }
}
