/*
 * Renders the choose-venue screen for its route, passing along the navigation controller this
 * object was constructed with.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.home_nav.ChooseVenueScreen

class ChooseVenueDestination(private val navController: NavHostController) {

    /**
     * The invoke operator lets an instance be called like a function with the route's animated
     * scope and back-stack entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        ChooseVenueScreen(navController = navController)
    }
}
