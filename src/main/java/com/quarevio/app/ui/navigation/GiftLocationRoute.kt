/*
 * Wraps GiftLocationScreen in the composable-destination content type, so a navigation graph can
 * take an instance as a destination's content.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.GiftLocationScreen

class GiftLocationRoute(private val navController: NavHostController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Nothing is read from the back stack entry, so no route arguments reach the screen.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        GiftLocationScreen(navController = navController)
    }
}
