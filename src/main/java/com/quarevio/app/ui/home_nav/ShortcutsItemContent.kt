/*
 * Draws the shortcut at a given index from the home state and maps its click to navigation by
 * shortcut id.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.ui.navigation.AppRoutes

class ShortcutsItemContent(
    private val homeUiState: HomeViewModel.UiState,
    private val navController: NavController,

    ) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = homeUiState.shortcuts!![index]
        // Keyed on navController, so the same click lambda survives recompositions until the
        // controller changes; id 1 opens the favorites route, id 3 opens the promotions route, and
        // any other id does nothing.
        val onClick = remember(navController){
            { shortcut:Shortcuts ->
                when (shortcut.shortcutId) {
                    1 -> {
                        navController.navigate(AppRoutes.FavoriteScreen.route)
                    }

                    3 -> {
                        navController.navigate(AppRoutes.PromotionsScreen.route)
                    }
                }
            }
        }
        ShortCutsItem(
            item = item,
            onClick = onClick
        )
    }
}
