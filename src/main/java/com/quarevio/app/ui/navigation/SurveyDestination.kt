/*
 * Renders the survey screen for its route, passing the navigation controller this destination
 * holds.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.home_nav.SurveyScreen

class SurveyDestination(private val navController: NavHostController) {

    /**
     * The invoke operator makes the instance callable directly with the route's animated scope and
     * back-stack entry.
     */
    @Composable
    operator fun invoke(animatedContentScope: AnimatedContentScope, entry: NavBackStackEntry) {
        SurveyScreen(navController = navController)
    }
}
