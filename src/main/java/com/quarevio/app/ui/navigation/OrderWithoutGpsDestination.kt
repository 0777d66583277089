/*
 * Renders the order-without-GPS screen of the shopping cart flow, supplying the navigation
 * controller given at construction.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.shopping_cart.OrderWithoutGpsScreen

class OrderWithoutGpsDestination(private val navController: NavHostController) {

    /**
     * The operator form lets callers invoke the instance directly, passing the route's animated
     * scope and back-stack entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        OrderWithoutGpsScreen(navController = navController)
    }
}
