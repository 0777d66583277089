/*
 * Wraps SelectBirthdayScreen as a Navigation Compose destination content lambda, built with the
 * controller the screen receives.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.profile.SelectBirthdayScreen

class SelectBirthdayRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Nothing is read from the back stack entry, so the screen gets no route arguments.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        SelectBirthdayScreen(navController = navController)
    }
}
