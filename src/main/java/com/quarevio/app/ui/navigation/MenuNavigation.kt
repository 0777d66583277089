/*
 * Registers a nested graph named "menu_graph" that opens on the menu screen and holds two more
 * screens. The same NavController goes to every screen, so each can move to the others or leave
 * the graph.
 */
package com.quarevio.app.ui.navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.quarevio.app.ui.menu_nav.ArticleScreen
import com.quarevio.app.ui.menu_nav.MenuNavScreen
import com.quarevio.app.ui.menu_nav.SubgrouperScreen

fun NavGraphBuilder.menuNavigation(
    navController: NavController
) {
    // Navigating to "menu_graph" lands on MenuNavScreen, because it is the start destination.
    navigation(
        startDestination = AppRoutes.MenuNavScreen.route,
        route = "menu_graph",
    ) {
        composable(
            route = AppRoutes.MenuNavScreen.route,
        ) {
            MenuNavScreen(navController)
        }
        // "grouper_id" is declared as a Long, so any route navigated to here must carry a value
        // that parses as a Long.
        composable(
            route = AppRoutes.SubgrouperScreen.route,
            arguments = listOf(
                navArgument("grouper_id") { type = NavType.LongType }
            ),
        ) {
            SubgrouperScreen(navController)
        }
        // "article_id" is also a Long argument, under the same parsing rule as "grouper_id".
        composable(
            route = AppRoutes.ArticleScreen.route,
            arguments = listOf(
                navArgument("article_id") { type = NavType.LongType }
            ),
        ) {
            ArticleScreen(navController)
        }
    }
}
