/*
 * Shows one menu grouper as a three-column grid of its articles and passes user actions to
 * SubgrouperViewModel. SubgrouperScreen collects the view model's UI, fetch and navigation flows,
 * reloads on each ON_START and turns navigation events into NavController calls. Menu draws the
 * article list, and each tap goes back to the view model as an OnArticleClick event, so the view
 * model decides where to go. A loading overlay is drawn while the fetch state is Loading.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.MenuItemGrid
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes

@Composable
fun SubgrouperScreen(
    navController: NavController, vm: SubgrouperViewModel = hiltViewModel()
) {
    val snackbarHostState = remember { SnackbarHostState() }
    // Holds the latest lifecycle event and is the key for the load effect below.
    val lifecycleEvent = rememberLifecycleEvent()
    val uiState = vm.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The initial null means nothing navigates before the view model emits, and the null branch
    // below handles that case.
    val navigationEvent = vm.navigationEventFlow.collectAsState(initial = null)

    // Because the effect is keyed on the lifecycle event, load runs again each time the screen
    // comes back to the foreground, not only on first composition. Every other event does nothing.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                vm.load()
            }

            else -> {
            }
        }
    }

    // The effect restarts only when the collected event value changes, so it handles one
    // navigation per distinct value.
    LaunchedEffect(navigationEvent.value) {
        val event = navigationEvent.value

        when (event) {
            is SubgrouperViewModel.NavigationEvent.OpenSubgrouperScreen -> {
                // Pushes another SubgrouperScreen on the back stack, so nested groupers stack up
                // and back pops one level at a time.
                navController.navigate(AppRoutes.SubgrouperScreen.passData(event.grouperId))
            }

            is SubgrouperViewModel.NavigationEvent.OpenArticleScreen -> {
                navController.navigate(AppRoutes.ArticleScreen.passData(event.articleId))
            }

            SubgrouperViewModel.NavigationEvent.OpenShoppingCartScreen -> {
                // Articles of the V2 menu go to the V2 cart.
                navController.navigate(AppRoutes.ShoppingCartV2Screen.route)
            }

            null -> {}
        }
    }

    // The title stays empty until the grouper has loaded, and the cart badge shows the count from
    // uiState.
    TopAppBarComp(snackbarHostState = snackbarHostState,
        title = uiState.value.menuGrouper?.description ?: "",
        onBackClick = { navController.popBackStack() },
        showShoppingCart = true,
        onShoppingCart = {
            vm.onEvent(SubgrouperViewModel.SubgrouperEvent.OnShoppingCartClick)
        },
        shoppingCartCount = uiState.value.shoppingCartProductsCount,
        bottomBar = {}
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp), contentAlignment = Alignment.TopStart
        ) {
            Menu(uiState.value, vm::onEvent)
        }
    }

    // This comes after TopAppBarComp, so LoadingComp is drawn on top of the content while loading.
    when (fetchState.value) {
        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }

        else -> {
        }
    }
}

/**
 * Menu keeps no state: it draws what it is given and only reports clicks through events.
 */
@Composable
fun Menu(
    state: SubgrouperViewModel.UiState,
    events: (SubgrouperViewModel.SubgrouperEvent) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(vertical = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // Items
            state.menuGrouper?.lstArticleMenu?.let { list ->
                for (article in list) {
                    // Each article gets its own grid cell, in list order. A null grouper or list
                    // leaves only the padding rows.
                    item {
                        MenuItemGrid(
                            name = article.description ?: "",
                            backgroundUrl = if (!article.imageBackground.isNullOrEmpty()) {
                                "${article.imageBackground}?${state.version}"
                            } else "",
                            imageUrl = if (!article.image.isNullOrEmpty()) {
                                "${article.image}?${state.version}"
                            } else "",
                            onItemSelected = {
                                events.invoke(
                                    SubgrouperViewModel.SubgrouperEvent.OnArticleClick(
                                        article
                                    )
                                )
                            },
                        )
                    }
                }
            }

            // Padding Main page
            item(
                span = {
                    GridItemSpan(3)
                }
            ) {}

            // With the item above, this adds two empty rows that each span all 3 columns, so the
            // grid ends with blank space below the last article.
            item(
                span = {
                    GridItemSpan(3)
                }
            ) {}
        }
    }
}
