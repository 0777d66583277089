/*
 * Wraps ShortcutsScreen in the composable-destination content type, so an instance can be given as
 * a destination's content.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.home_nav.ShortcutsScreen

class ShortcutsRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Both invoke parameters are ignored, and the screen receives only the stored controller.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ShortcutsScreen(navController = navController)
    }
}
