/*
 * Stores a navigation controller and displays the promotion detail QR screen with it each time
 * this object is invoked as a composable.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.PromotionDetailQrScreen

class PromotionDetailQrComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // Only the constructor's controller is handed on.
        PromotionDetailQrScreen(navController)
    }
}
