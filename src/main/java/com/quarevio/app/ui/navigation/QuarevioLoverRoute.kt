/*
 * Wraps QuarevioLoverScreen in the composable-destination content type, so an instance can serve
 * as a destination's content.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.QuarevioLoverScreen

class QuarevioLoverRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The animation scope and back stack entry are unused; only the captured controller reaches
     * the screen.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        QuarevioLoverScreen(navController = navController)
    }

}
