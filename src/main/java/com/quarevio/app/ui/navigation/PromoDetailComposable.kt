/*
 * Keeps a navigation controller and, when invoked in composition, shows the promo detail screen
 * using that controller.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.PromoDetailScreen

class PromoDetailComposable(
    private val navController: NavHostController
) {
    /**
     * Being an operator, invoke lets an instance be called like a function.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        PromoDetailScreen(navController)
    }
}
