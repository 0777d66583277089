/*
 * Wraps MessageSuccessLocationPlanScreen in the composable-destination content type, so an
 * instance can be handed to a navigation graph as a destination's content.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.MessageSuccessLocationPlanScreen

class MessageSuccessLocationPlanRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The animation scope and back stack entry are unused; only the captured controller is
     * forwarded.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        MessageSuccessLocationPlanScreen(navController = navController)
    }
}
