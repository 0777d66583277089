package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.card.PaymentResultScreen

/**
 * Destination for showing the payment result.
 * @param navController Navigation controller passed to the screen.
 */
class PaymentResultDestination(
    private val navController: NavHostController
) {
    /**
     * Ignores scope and entry; PaymentResultScreen receives no result from the route, only the
     * stored controller.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        PaymentResultScreen(navController)
    }
}
