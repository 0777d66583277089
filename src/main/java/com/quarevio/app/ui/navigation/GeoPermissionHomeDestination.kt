/*
 * Exposes GeoPermissionHomeScreen as a composable destination. The NavHostController given at
 * construction is the only input passed on, so back stack entry arguments never reach the screen.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.home_nav.GeoPermissionHomeScreen

class GeoPermissionHomeDestination(private val navController: NavHostController) {

    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        GeoPermissionHomeScreen(navController)
    }
}
