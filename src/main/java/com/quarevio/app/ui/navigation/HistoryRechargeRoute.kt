/*
 * Wraps HistoryRechargeScreen as a Navigation Compose destination content lambda, built once with
 * the controller it hands to the screen.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.HistoryRechargeScreen

class HistoryRechargeRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Both invoke parameters are ignored, so the screen renders the same way whatever the entry
     * holds.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HistoryRechargeScreen(navController = navController)
    }
}
