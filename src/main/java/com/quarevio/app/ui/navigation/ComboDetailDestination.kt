/*
 * Turns ComboDetailScreen into a navigation destination by storing the NavHostController at
 * construction and handing it to the screen.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.ComboDetailScreen

/**
 *
 * Represents the Combo Detail destination
 *
 *
 * @param navController Define the navigation controller
 * */

class ComboDetailDestination(private val navController: NavHostController) {


    /**
     * Invoked as a function inside a composable scope; both parameters are accepted but never
     * read.
     */
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        ComboDetailScreen(navController)
    }

}
