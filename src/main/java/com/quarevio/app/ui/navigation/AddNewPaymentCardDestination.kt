package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.card.AddNewPaymentCardScreen

/**
 * Destination for adding a new payment card.
 * @param navController Navigation controller passed to the screen.
 */
class AddNewPaymentCardDestination(
    private val navController: NavHostController
) {
    /**
     * Scope and entry are ignored; AddNewPaymentCardScreen gets only the stored controller, never
     * arguments from the entry.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        AddNewPaymentCardScreen(navController)
    }
}
