/*
 * Holds a navigation controller and renders the promotions screen with it whenever this object is
 * called during composition.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.PromotionsScreen

class PromotionsComposable(
    private val navController: NavHostController
) {
    /**
     * The operator invoke makes an instance callable directly.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        PromotionsScreen(navController)
    }
}
