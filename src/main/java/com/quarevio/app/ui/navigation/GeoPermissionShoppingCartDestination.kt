/*
 * Renders the shopping-cart geo-permission screen for its route, giving it the navigation
 * controller supplied when this object was created.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.shopping_cart.GeoPermissionShoppingCartScreen

class GeoPermissionShoppingCartDestination(private val navController: NavHostController) {

    /**
     * Because of the invoke operator, the object is called like a function with the route's
     * animated scope and back-stack entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        GeoPermissionShoppingCartScreen(navController = navController)
    }
}
