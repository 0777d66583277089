/*
 * Holds a navigation controller and, when called as a composable, displays the membership update
 * confirmation screen with that controller.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.UpdateMembershipConfirmationScreen

class UpdateMembershipConfirmationComposable(
    private val navController: NavHostController,
) {
    /**
     * As an operator, invoke lets an instance be called like a function with a scope and
     * back-stack entry.
     */
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        UpdateMembershipConfirmationScreen(navController)
    }
}
