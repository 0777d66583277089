/*
 * Renders the home screen shown when GPS is disabled, handing it the navigation controller this
 * destination was built with.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.home_nav.GpsDisabledHomeScreen

class GpsDisabledHomeDestination(private val navController: NavHostController) {

    /**
     * As an operator, invoke lets the instance be called directly with the route's animated scope
     * and back-stack entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        GpsDisabledHomeScreen(navController = navController)
    }
}
