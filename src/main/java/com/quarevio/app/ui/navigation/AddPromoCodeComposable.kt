/*
 * Holds a navigation controller and, whenever it is invoked during composition, renders the promo
 * code entry screen with that controller.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.AddPromoCodeScreen

class AddPromoCodeComposable(
    private val navController: NavHostController
) {
    /**
     * Operator invoke lets callers use an instance as if it were a function.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The same stored controller is passed on every recomposition.
        AddPromoCodeScreen(navController)
    }
}
