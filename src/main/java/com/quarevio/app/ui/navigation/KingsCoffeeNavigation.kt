/*
 * Maps each route of the nested graph to its screen and passes every screen the same
 * NavController. Onboarding is the start destination, so navigating to the graph route lands there
 * first. The private helper finds the graph's own back stack entry and asks Hilt for the ViewModel
 * held in that entry's store, so the instance lives until the whole graph is popped.
 */
package com.quarevio.app.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navigation
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeDashboardScreen
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeGenericResponseScreen
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeMovementScreen
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeOnboardingScreen
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeRedeemPointsScreen
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSharedViewModel
import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeSubscribeScreen
import com.quarevio.app.ui.webview.BaseWebViewScreen

/**
 * Registers the Kings of Coffee routes as one nested graph under "kingsCoffee". Its screens share
 * one KingsCoffeeSharedViewModel, scoped to the graph's entry: the dashboard fills it, the
 * movements screen reads it.
 */
fun kingsCoffeNavigation(builder: NavGraphBuilder, navController: NavController) {
    // startDestination names the screen that is shown when something navigates to the graph route
    // itself.
    builder.navigation(
        startDestination = AppRoutes.KingsCoffee.KingsCoffeeOnboardingScreen.route,
        route = AppRoutes.KingsCoffee.route,
    ) {
        composable(route = AppRoutes.KingsCoffee.KingsCoffeeOnboardingScreen.route) {
            KingsCoffeeOnboardingScreen(navController)
        }
        composable(route = AppRoutes.KingsCoffee.KingsCoffeeSubscribeScreen.route) {
            KingsCoffeeSubscribeScreen(navController)
        }
        composable(route = AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.route) {
            KingsCoffeeGenericResponseScreen(navController)
        }
        composable(route = AppRoutes.KingsCoffee.KingsCoffeeDashboardScreen.route) { entry ->
            KingsCoffeeDashboardScreen(navController, svm = kingsCoffeeSharedViewModel(navController, entry))
        }
        composable(route = AppRoutes.KingsCoffee.KingsCoffeeRedeemPointsScreen.route) {
            KingsCoffeeRedeemPointsScreen(navController)
        }
        composable(route = AppRoutes.KingsCoffee.KingsCoffeeMovementScreen.route) { entry ->
            KingsCoffeeMovementScreen(navController, kingsCoffeeSharedViewModel(navController, entry))
        }
        // The web view is registered inside the graph, so opening it keeps the graph entry, and
        // with it the shared ViewModel, on the back stack.
        composable(route = AppRoutes.KingsCoffee.BaseWebViewScreen.route) {
            BaseWebViewScreen(navController)
        }
    }
}

@Composable
private fun kingsCoffeeSharedViewModel(navController: NavController, entry: NavBackStackEntry): KingsCoffeeSharedViewModel {
    // remember(entry) runs the lookup once per destination entry instead of on every
    // recomposition. getBackStackEntry throws IllegalArgumentException when the route is not on
    // the back stack; that holds here only because the callers are destinations of this graph.
    val graphEntry = remember(entry) { navController.getBackStackEntry(AppRoutes.KingsCoffee.route) }
    // Using the graph entry as ViewModelStoreOwner is what makes the instance shared; passing the
    // destination entry instead would give each screen its own.
    return hiltViewModel(graphEntry)
}
