/*
 * Draws the home bottom bar inside a Material BottomNavigation: four tabs that each navigate to
 * one AppRoutes destination, plus a middle slot that does nothing. The caller supplies the current
 * route, which drives selection and is passed to the icon and label composables, and the
 * NavHostController that every tab navigates with. The shared badgeCount state goes only to the
 * MiQuarevio icon, so a new count recomposes that icon. Tapping the tab of the route already shown
 * makes no navigate call.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.grayBottomBar

/**
 * Bottom bar with four route tabs and a non-navigating slot between Menu and MiQuarevio. A tab is
 * selected only when currentRoute equals its route, so an unknown route selects none.
 */
@Composable
fun RowScope.HomeNavBottomAppBarContent(
    currentRoute: String,
    navController: NavHostController,
    badgeCount: MutableState<Int>
) {
    // Both content colors are white, so each item's visible colors come from its own selected and
    // unselected content color settings.
    BottomNavigation(
        backgroundColor = Color.White,
        contentColor = Color.White,
        elevation = 10.dp
    ) {
        // The Row is the only child of BottomNavigation's row, so weight(10f) gives it all the
        // width. Inside, the weights sum to 8.8: each tab gets 2/8.8, about 22.7%, and the middle
        // slot gets 0.8/8.8, about 9.1%.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .weight(10f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Home is the only tab that sets unselectedContentColor; the other three keep
            // BottomNavigationItem's default.
            BottomNavigationItem(
                selected = currentRoute == AppRoutes.HomeScreen.route,
                onClick = {
                    if (currentRoute != AppRoutes.HomeScreen.route)  navController.navigate(AppRoutes.HomeScreen.route) {
                        // launchSingleTop stops a second copy of the destination from being pushed
                        // when it is already on top of the back stack.
                        launchSingleTop = true
                        // This restores state only if it was saved earlier for this route, for
                        // example by a popUpTo with saveState; this call sets no popUpTo.
                        restoreState = true
                    }
                },
                icon = { HomeIcon(currentRoute) },
                modifier = Modifier
                    .weight(2f)
                    .fillMaxSize(),
                enabled = true,
                label = { HomeLabel(currentRoute) },
                selectedContentColor = MaterialTheme.colorScheme.grayBottomBar,
                unselectedContentColor = MaterialTheme.colorScheme.blackApp,
            )


            // Menu tab, navigating with the same single-top and restore-state options as Home.
            BottomNavigationItem(
                selected = currentRoute == AppRoutes.MenuNavScreen.route,
                onClick = {
                    if (currentRoute != AppRoutes.MenuNavScreen.route) navController.navigate(AppRoutes.MenuNavScreen.route) {
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { MenuIcon(currentRoute) },
                modifier = Modifier
                    .weight(2f)
                    .fillMaxSize(),
                enabled = true,
                label = { MenuLabel(currentRoute) },
                selectedContentColor = MaterialTheme.colorScheme.grayBottomBar,
            )


            // Non-navigating item in the middle of the bar
            BottomNavigationItem(
                selected = false,
                onClick = {},
                icon = { HomeNavPlaceholderIcon() },
                modifier = Modifier
                    .weight(0.8f)
                    .fillMaxSize(),
                label = null,
            )
            // The icon gets badgeCount instead of currentRoute, so selection shows only through
            // the label and the content color.
            BottomNavigationItem(
                selected = currentRoute == AppRoutes.MiQuarevioNavScreen.route,
                onClick = {
                    if (currentRoute != AppRoutes.MiQuarevioNavScreen.route) navController.navigate(AppRoutes.MiQuarevioNavScreen.route) {
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { HomeNavMiQuarevioIcon(badgeCount) },
                modifier = Modifier
                    .weight(2f)
                    .fillMaxSize(),
                enabled = true,
                label = { MiQuarevioLabel(currentRoute) },
                selectedContentColor = MaterialTheme.colorScheme.grayBottomBar,
            )
            // Config tab, the rightmost, with the same route check and navigation options as the
            // others.
            BottomNavigationItem(
                selected = currentRoute == AppRoutes.ConfigNavScreen.route,
                onClick = {
                    if (currentRoute != AppRoutes.ConfigNavScreen.route) navController.navigate(AppRoutes.ConfigNavScreen.route) {
                        launchSingleTop = true
                        restoreState = true
                    }
                },
                icon = { ConfigIcon(currentRoute) },
                modifier = Modifier
                    .weight(2f)
                    .fillMaxSize(),
                enabled = true,
                label = { ConfigLabel(currentRoute) },
                selectedContentColor = MaterialTheme.colorScheme.grayBottomBar
            )
        }
    }


}
