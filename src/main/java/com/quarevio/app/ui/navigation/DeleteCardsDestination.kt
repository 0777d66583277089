package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.card.DeleteCardsScreen

/**
 * Destination for deleting saved payment cards.
 * @param navController Navigation controller passed to the screen.
 */
class DeleteCardsDestination(private val navController: NavHostController) {
    /**
     * Ignores scope and entry; DeleteCardsScreen receives only the controller this destination was
     * built with.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        DeleteCardsScreen(navController)
    }
}
