/*
 * Registers a nested navigation graph under GraphRoute.Splash that starts on the splash screen and
 * also holds the onboarding screen, both driven by the NavController passed in.
 */
package com.quarevio.app.ui.splash.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import com.quarevio.app.ui.navigation.GraphRoute
import com.quarevio.app.ui.onboarding.OnboardingScreen
import com.quarevio.app.ui.splash.SplashScreen

fun NavGraphBuilder.splashNavigation(navController: NavController) {
    navigation<GraphRoute.Splash>(
        startDestination = SplashRoute.Splash
    ) {
        // The startDestination above, so this is what opens when the graph is entered.
        composable<SplashRoute.Splash> {
            SplashScreen(navController)
        }
        composable<SplashRoute.Onboarding> {
            OnboardingScreen(navController)
        }
    }
}
