/*
 * Stores a navigation controller and renders the membership data screen with it whenever this
 * object is invoked in composition.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.quarevio.app.ui.membership.quarevio_plus.MembershipDataScreen

class MembershipDataComposable(
    private val navController: NavHostController
) {
    @Composable
    operator fun invoke(
        animatedVisibilityScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry
    ) {
        MembershipDataScreen(navController)
    }
}
