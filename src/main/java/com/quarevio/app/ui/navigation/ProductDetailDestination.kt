/*
 * Wraps ProductDetailScreen as a navigation destination that forwards only its stored
 * NavHostController.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.menu_nav.ProductDetailScreen

/**
 *
 * Represents the Product Detail destination
 *
 *
 * @param navController Define the navigation controller
 * */

class ProductDetailDestination(private val navController: NavHostController) {


    @Composable
    operator fun invoke(contentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        // Nothing is read from navBackStackEntry here, so ProductDetailScreen gets no route
        // arguments through this call.
        ProductDetailScreen(navController)
    }
}
