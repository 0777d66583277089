/*
 * Serializable, type-safe routes for the splash graph's two screens.
 */
package com.quarevio.app.ui.splash.navigation

import kotlinx.serialization.Serializable

@Serializable
sealed interface SplashRoute {

    @Serializable
    data object Splash : SplashRoute

    @Serializable
    data object Onboarding : SplashRoute
}
