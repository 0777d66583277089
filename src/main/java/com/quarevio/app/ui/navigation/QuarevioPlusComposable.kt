/*
 * Captures a navigation controller and, when invoked as a composable, shows the Quarevio Plus
 * membership screen using that controller.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.quarevio_plus.QuarevioPlusScreen

class QuarevioPlusComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The screen receives the stored controller each recomposition.
        QuarevioPlusScreen(navController)
    }
}
