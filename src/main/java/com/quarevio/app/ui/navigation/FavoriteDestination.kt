/*
 * Composes FavoriteScreen as a navigation destination and passes on only the controller supplied
 * at construction.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.FavoriteScreen

/**
 *
 * Represents the Favorite destination
 *
 *
 * @param navController Define the navigation controller
 * */

class FavoriteDestination(private val navController: NavHostController) {

    /**
     * The animation scope and back stack entry match the invoke signature the other destinations
     * share, but neither is read here.
     */
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStack: NavBackStackEntry){
        FavoriteScreen(navController = navController)
    }
}
