/*
 * Captures a navigation controller at construction and, when invoked as a composable, displays the
 * membership info screen with it.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.MembershipInfoScreen

class MembershipInfoComposable(
    private val navController: NavHostController
) {
    /**
     * The operator form makes an instance callable directly.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        MembershipInfoScreen(navController)
    }
}
