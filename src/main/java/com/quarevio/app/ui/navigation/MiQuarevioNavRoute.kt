/*
 * Wraps MiQuarevioNavScreen as a Navigation Compose destination content lambda, built with the
 * controller it passes on to the screen.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.mi_quarevio_nav.MiQuarevioNavScreen

class MiQuarevioNavRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Neither parameter is read, so the screen depends only on the controller given at
     * construction.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MiQuarevioNavScreen(navController = navController)
    }
}
