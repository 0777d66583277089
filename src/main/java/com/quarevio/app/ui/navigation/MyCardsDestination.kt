package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.card.MyCardsScreen

/**
 * Destination for viewing saved payment cards.
 * @param navController Navigation controller passed to the screen.
 */
class MyCardsDestination(private val navController: NavHostController) {
    /**
     * Ignores scope and entry; MyCardsScreen receives only the controller this destination was
     * built with.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        MyCardsScreen(navController)
    }
}
