/*
 * Wraps CarColorSelectorScreen as a Navigation Compose destination content lambda, so an instance
 * can serve as a destination's content.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.profile.CarColorSelectorScreen

class CarColorSelectorRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The scope and back stack entry go unused, so the screen gets only the stored controller.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        CarColorSelectorScreen(navController = navController)
    }
}
