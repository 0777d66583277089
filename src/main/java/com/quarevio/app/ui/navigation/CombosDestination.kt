/*
 * Presents the combos list as a navigation destination: invoking it composes CombosScreen with the
 * stored NavHostController.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.CombosScreen

/**
 *
 * Represents the Combos destination
 *
 *
 * @param navController Define the navigation controller
 * */

class CombosDestination(private val navController: NavHostController) {


    /**
     * The animation scope and back stack entry are ignored.
     */
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        CombosScreen(navController)
    }
}
