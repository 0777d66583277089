/*
 * Wraps HistoryRechargeScreen as destination content, the same screen HistoryRechargeRoute shows,
 * so two destinations can display it.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.HistoryRechargeScreen

class HistoryRechargeSecondRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * The entry's arguments are not read, so this route and HistoryRechargeRoute render the screen
     * identically.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        HistoryRechargeScreen(navController = navController)
    }
}
