/*
 * Wraps the main membership data details screen in a callable object that keeps a navigation
 * controller and supplies it each time the screen is composed.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.quarevio_plus.MembershipDataDetailsMainScreen

class MembershipDataDetailsMainComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        // The screen gets only the stored controller.
        MembershipDataDetailsMainScreen(navController)
    }
}
