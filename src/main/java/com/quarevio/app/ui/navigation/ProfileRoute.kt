/*
 * Wraps ProfileScreen as destination content and passes on two controllers: the host controller
 * for this graph and a separate root controller.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.quarevio.app.ui.profile.ProfileScreen

/**
 * The root controller is typed as NavController rather than NavHostController, so any
 * NavController can be supplied for it.
 */
class ProfileRoute(private val navController: NavHostController, private val rootNavController: NavController) :
    @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit {

    /**
     * Both controllers are forwarded unchanged, and the entry's arguments are not read.
     */
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        ProfileScreen(navController = navController, rootNavController = rootNavController)
    }

}
