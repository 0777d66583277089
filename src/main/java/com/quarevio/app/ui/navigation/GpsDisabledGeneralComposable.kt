/*
 * Keeps a navigation controller and, when called as a composable, shows the general GPS-disabled
 * screen using that controller.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.shopping_cart.GpsDisabledGeneralScreen

class GpsDisabledGeneralComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        GpsDisabledGeneralScreen(navController)
    }
}
