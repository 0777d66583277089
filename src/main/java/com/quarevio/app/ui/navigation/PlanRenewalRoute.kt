/*
 * Wraps PlanRenewalScreen as a Navigation Compose destination content lambda, built with the
 * controller the screen receives.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.PlanRenewalScreen

class PlanRenewalRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The scope and entry go unused; the screen gets only the stored controller.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        PlanRenewalScreen(navController = navController)
    }
}
