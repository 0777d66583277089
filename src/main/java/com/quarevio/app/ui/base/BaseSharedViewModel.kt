/*
 * Returns a ViewModel owned by the back stack entry of this destination's parent navigation graph,
 * so screens in the same graph share one instance. It falls back to the composition's
 * LocalViewModelStoreOwner when there is no parent route.
 */
package com.quarevio.app.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

/**
 * 親ナビゲーショングラフの範囲で共有されるViewModelを取得する。
 *
 * 親グラフのBackStackEntryを `navController.getBackStackEntry()` で取得し、そのバックスタックエントリをオーナーとしてViewModelの作成を行う。
 * 親グラフが存在しない場合は `LocalViewModelStoreOwner` をオーナーとして作成する。
 */
@Composable
inline fun <reified T: ViewModel> NavBackStackEntry.baseSharedViewModel(
    navController: NavController
): T {
    // A destination with no parent graph, or a parent without a route, takes the fallback; if no
    // owner is provided, it throws IllegalStateException.
    val navGraphRoute = destination
        .parent
        ?.route ?: return viewModel<T>(
            viewModelStoreOwner = LocalViewModelStoreOwner.current
                ?: throw IllegalStateException(
                    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
                ),
            extras = (LocalViewModelStoreOwner.current as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        )

    // Keyed on this entry so the lookup reruns only when the entry changes; getBackStackEntry
    // throws if the route is not on the back stack.
    val parentEntry = remember(this) {
        navController.getBackStackEntry(navGraphRoute)
    }
    val extras = (parentEntry as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    return viewModel(parentEntry, extras = extras)
}
