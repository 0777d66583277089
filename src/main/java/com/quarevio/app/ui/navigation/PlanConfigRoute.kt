/*
 * Wraps PlanConfigScreen in the composable-destination content type, so an instance can be given
 * as a destination's content.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.PlanConfigScreen

class PlanConfigRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The back stack entry is ignored, so no arguments from the route reach PlanConfigScreen.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PlanConfigScreen(navController = navController)
    }
}
