/*
 * Renders the order-with-GPS screen of the shopping cart flow, supplying the navigation controller
 * given to this destination.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.shopping_cart.OrdenWithGpsScreen

class OrdenWithGpsDestination(private val navController: NavHostController) {

    /**
     * Declared as an operator so an instance is called like a function with the route's animated
     * scope and entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        OrdenWithGpsScreen(navController = navController)
    }
}
