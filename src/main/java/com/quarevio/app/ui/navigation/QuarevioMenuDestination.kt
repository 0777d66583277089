package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.QuarevioMenuScreen

/**
 *
 * Represents the Quarevio Menu destination
 *
 *
 * @param navController Define the navigation controller
 * */

class QuarevioMenuDestination(private val navController: NavHostController) {


    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Neither parameter is read; QuarevioMenuScreen receives only the controller, so the
        // entry's arguments and animation scope go unused.
        QuarevioMenuScreen(navController)
    }
}
