/*
 * Makes ShoppingCartScreen reachable as a navigation destination by forwarding the stored
 * NavHostController into it.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.shopping_cart.ShoppingCartScreen

/**
 *
 * Represents the Shopping Cart destination
 *
 *
 * @param navController Define the navigation controller
 * */

class ShoppingCartDestination(private val navController: NavHostController) {


    /**
     * Runs as a composable through operator invoke; neither the content scope nor the back stack
     * entry is used.
     */
    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        ShoppingCartScreen(navController)
    }
}
