/*
 * Renders the second shopping cart screen for its route, forwarding the navigation controller this
 * destination was constructed with.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.shopping_cart.ShoppingCartV2Screen

class ShoppingCartV2Destination(private val navController: NavHostController) {

    /**
     * Being an operator, invoke makes the instance callable like a function with the route's
     * animated scope and entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        ShoppingCartV2Screen(navController = navController)
    }
}
