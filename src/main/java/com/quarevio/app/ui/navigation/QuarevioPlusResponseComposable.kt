/*
 * Keeps a navigation controller and renders the Quarevio Plus response screen with it whenever
 * this object is invoked during composition.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusResponseScreen

class QuarevioPlusResponseComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The controller passed here is the one given at construction.
        QuarevioPlusResponseScreen(navController)
    }
}
