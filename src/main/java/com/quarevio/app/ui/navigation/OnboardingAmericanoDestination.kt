package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.plan_americano.OnboardingAmericanoScreen

/**
 * Destination for the Americano onboarding screen.
 * @param navController Navigation controller passed to the screen.
 */
class OnboardingAmericanoDestination(private val navController: NavHostController) {
    /**
     * Scope and entry are ignored; OnboardingAmericanoScreen gets only the controller held since
     * construction, never route arguments.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        OnboardingAmericanoScreen(navController)
    }
}
