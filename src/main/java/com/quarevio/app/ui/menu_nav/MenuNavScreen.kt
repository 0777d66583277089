/*
 * Draws the menu screen and turns its view model's state and one-off events into UI and
 * navigation. MenuNavScreen collects uiState, calls vm.load on each ON_START and draws the app bar
 * with the cart count. It adds the main grid, a filter bottom sheet, a loading overlay and a
 * change-drive dialog from the same state. MenuNavMain lays everything out in one three-column
 * lazy grid, and a venueDrive check picks between a grouped article menu and a plain
 * classification grid. User input goes up as MenuNavViewModel.Action values through onAction;
 * events come back down and go to handleEvent, which shows a toast, pops the back stack or builds
 * a route, sometimes with a Moshi JSON payload.
 */
package com.quarevio.app.ui.menu_nav

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.domain.menu_nav.model.RecommendedProducts
import com.quarevio.app.ui.components.BottomSheetComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.dialog.GeneralAlertDialog
import androidx.compose.material.icons.automirrored.filled.DirectionsWalk
import androidx.compose.material.icons.filled.DirectionsCar
import com.quarevio.app.ui.shopping_cart.CustomSwitch
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.accompanist.pager.rememberPagerState
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.quarevio.app.domain.menu_nav.model.OtherMenu

@Composable
fun MenuNavScreen(
    navController: NavController,
    vm: MenuNavViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle only gathers new values while the lifecycle is at least STARTED,
    // so state read here can lag while the screen is in the background.
    val state = vm.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }

    // The effect restarts each time the observed lifecycle event changes. load therefore runs
    // again on every return to ON_START, including coming back from a screen opened by
    // handleEvent, which refreshes values such as the cart count.
    val lifecycleEvent = rememberLifecycleEvent()
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }

    // Collect events
    val context = LocalContext.current
    // Keyed on the event flow, so one collector lives as long as that flow instance does. The
    // context and navController captured at launch are the ones used by every event it handles.
    LaunchedEffect(vm.event) {
        vm.event.collect { handleEvent(event = it, context = context, navController = navController) }
    }

    // While data is still null the cart badge shows 0, and the content lambda draws nothing.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.menu_app_bar_title),
        onBackClick = remember(navController) { { navController.popBackStack() } },
        showShoppingCart = true,
        shoppingCartCount = state.value.data?.shoppingCartProductsCount ?: 0,
        onShoppingCart = remember(vm) { { vm.onAction(MenuNavViewModel.Action.OnShoppingCartClick) } },
        content = {
            state.value.data?.let { data ->
                MenuNavMain(
                    state = data,
                    onAction = vm::onAction
                )
                // region Filter Bottom Sheet
                if (data.isShowFilterBottomSheet) {
                    // The sheet exists only while isShowFilterBottomSheet is true. Dismissing it
                    // sends OnShowFilterBottomSheet(false) so the flag in state is cleared, and
                    // the sheet is not recomposed open again.
                    BottomSheetComp(
                        onDismissDialog = { vm.onAction(MenuNavViewModel.Action.OnShowFilterBottomSheet(false)) },
                    ) {
                        MenuFilterSheetContent(
                            dataState = data,
                            vm = vm
                        )
                    }
                }
                // endregion
            }
        }
    )

    // The loading indicator depends only on content being Loading, not on whether data is present,
    // so it can appear together with previously loaded data.
    if (state.value.content is MenuNavViewModel.UiState.Content.Loading) {
        LoadingComp()
    }

    // region Dialog
    state.value.dialog?.let {
        // Only ShowChangeDrive exists as a dialog case here. Adding a Dialog subtype will make
        // this when fail to compile until a branch is added for it.
        when (it) {
            MenuNavViewModel.UiState.Dialog.ShowChangeDrive -> ChangeDriveDialog(onAction = vm::onAction)
        }
    }
    // endregion
}

@OptIn(ExperimentalPagerApi::class)
@Composable
fun MenuNavMain(
    state: MenuNavViewModel.UiState.Content.Data,
    onAction: (MenuNavViewModel.Action) -> Unit
) {
    // The pager state is remembered at this level so the carousel keeps its current page when the
    // grid recomposes or scrolls the item out and back in.
    val pagerState = rememberPagerState()

    Column(
        verticalArrangement = Arrangement.spacedBy(30.dp),
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
    ) {
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
            modifier = Modifier.fillMaxWidth()
        ) {
            // Rows spanning all 3 columns are full-width. Only articles and classifications take a
            // single cell, so they sit three to a row.
            // region Header
            ChangeLocationItem(
                state = state,
                onAction = onAction,
            )
            // endregion

            if (state.recommendedProducts.isNotEmpty()) {
                // The recommendations carousel is added only when there is at least one product,
                // and it spans all three columns.
                item(span = { GridItemSpan(3) }) {
                    // region Recommended
                    Recommended(
                        content = state,
                        pagerState = pagerState
                    )
                    // endregion
                }
            }

            if (state.plansAndCombos.isNotEmpty()) {
                // region Plan and Combo
                PlansAndCombosItem(
                    state = state,
                    onAction = onAction
                )
                // endregion
            }

            // The grouped menu needs both restructure == true and a non-null locationGuid. If
            // venueDrive is null, the safe calls make the condition false, so the else branch with
            // the classification grid is used.
            if (state.venueDrive?.restructure == true && state.venueDrive?.locationGuid != null) {
                item(span = { GridItemSpan(3) }) {
                    // region ChangePickUpLocation
                    FilterRowItem(
                        onAction = onAction
                    )
                    // endregion
                }

                // The row of selected filters appears only when at least one filter is selected.
                // Otherwise the grouper titles follow the filter row directly.
                if (state.filtersSelected.isNotEmpty()) {
                    // region Filters
                    MenuNavLazyRowContent(
                        state = state,
                        onAction = onAction
                    )
                    // endregion
                }

                // region Grouped menu
                for (menu in state.menuList) {
                    // For each grouper: its title, then its articles, then a full-width 30dp
                    // spacer. A grouper with an empty lstArticleMenu still gets its title and
                    // spacer.
                    GrouperTitleItem(
                        grouper = menu
                    )

                    for (article in menu.lstArticleMenu) {
                        ArticleMenuItem(
                            article = article,
                            state = state,
                            onAction = onAction
                        )
                    }
                    item(span = { GridItemSpan(3) }) {
                        Spacer(
                            modifier = Modifier
                                .height(30.dp)
                        )
                    }
                }
                // An extra 30dp spacer after the last group, so the grid ends with 60dp of empty
                // space below the final articles.
                item(span = { GridItemSpan(3) }) {
                    Spacer(
                        modifier = Modifier
                            .height(30.dp)
                    )
                }
                // endregion
            } else {
                // A short 10dp full-width gap separates the header items from the classification
                // cells.
                item(span = { GridItemSpan(3) }) {
                    Spacer(modifier = Modifier.height(10.dp))
                }

                // Each cell's key is clasificacionId, or the element's indexOf position when the
                // id is null. For example, an id-less classification at index 2 gets key 2.
                // MenuItemContent returns a function that is called at once with the item scope
                // and index.
                items(
                    count = state.menu.count(),
                    key = { index -> state.menu[index].clasificacionId ?: state.menu.indexOf(state.menu[index]) }
                ) { index ->
                    // region Classifications
                    MenuItemContent(
                        items = state.menu,
                        onAction = onAction,
                        state = state
                    )(this, index)
                    // endregion
                }

                item(span = { GridItemSpan(3) }) {
                    Spacer(modifier = Modifier.height(30.dp))
                }
            }
        }
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
internal fun Recommended(content: MenuNavViewModel.UiState.Content.Data, pagerState: PagerState) {
    // Width is clamped between 300dp and 500dp, so on wide screens the carousel does not stretch
    // past 500dp.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.widthIn(min = 300.dp, max = 500.dp)) {
        Text(text = stringResource(id = R.string.menu_today_recommend_header), style = TextStyle(fontSize = 24.sp, fontFamily = gilroyExtraBold, color = MaterialTheme.colorScheme.blackApp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Start), modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth())

        // Start padding is 20dp on the first page and 35dp on later ones, and end padding is
        // always 35dp, so part of the neighbouring page stays visible. On page 0 the left edge is
        // tighter because there is no previous page to show.
        HorizontalPager(
            count = content.recommendedProducts.size,
            state = pagerState,
            contentPadding = PaddingValues(start = if (pagerState.currentPage == 0) 20.dp else 35.dp, end = 35.dp),
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        ) { page ->
            PagerScreen(
                recommendedProducts = content.recommendedProducts[page]
            )
        }
    }
}

@Composable
fun PagerScreen(
    recommendedProducts: RecommendedProducts,
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier
        .clip(shape = RoundedCornerShape(30.dp))
        .fillMaxWidth())
    {
        // FillWidth scales the image to the available width inside a fixed 150dp height, so very
        // tall images get cut off vertically by the height bound.
        AsyncImage(model = recommendedProducts.urlImagen, contentDescription = stringResource(id = R.string.desc_image_promotion, stringResource(id = R.string.menu_desc_recommended)), modifier = Modifier
            .padding(horizontal = 10.dp)
            .widthIn(min = 400.dp, max = 500.dp)
            .height(150.dp)
            .fillMaxWidth(),
            contentScale = ContentScale.FillWidth)
    }
}

@Composable
internal fun PlansAndCombos(
    content: MenuNavViewModel.UiState.Content.Data,
    onClick: (Classification) -> Unit
) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Plans and combos scroll horizontally. Keys use the same id-or-indexOf scheme as the
        // classification grid.
        LazyRow(verticalAlignment = Alignment.CenterVertically, modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth()) {
            items(
                count = content.plansAndCombos.count(),
                key = { index -> content.plansAndCombos[index].clasificacionId ?: content.plansAndCombos.indexOf(content.plansAndCombos[index]) }
            ) { index ->
                PlansAndCombosItemContent(
                    items = content.plansAndCombos,
                    onPlansAndCombosClick = onClick
                )(this, index)
            }
        }
    }
}

@Composable
fun MenuItem(
    name: String,
    backgroundUrl: String,
    articleImageUrl: String,
    shifted: Boolean = false,
    onPlansAndCombosClick: () -> Unit,
) {
    // clickable comes before padding, so the tap area includes the 10dp padding around the 150×132
    // content, about 170×152dp in total.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.clickable { onPlansAndCombosClick() }.padding(10.dp).height(132.dp).width(150.dp)) {
        Box(contentAlignment = Alignment.Center) {
            // The background is cropped to fill 150×132, clipped to 15dp corners and then moved up
            // 5dp. The offset comes after clip, so the rounded shape moves with the image.
            AsyncImage(model = backgroundUrl, contentDescription = "", contentScale = ContentScale.Crop, modifier = Modifier
                .height(132.dp)
                .width(150.dp)
                .clip(shape = RoundedCornerShape(15.dp))
                .offset(y = (-5).dp))
            // The article picture is fitted inside the same box. When shifted is true it moves up
            // 25dp instead of staying at 0, which lifts it above the name card.
            AsyncImage(model = articleImageUrl, contentDescription = stringResource(id = R.string.desc_article_name, name), contentScale = ContentScale.Fit, modifier = Modifier
                .height(132.dp)
                .width(150.dp)
                .offset(y = if (shifted) (-25).dp else (0.dp)))

            // This inner Box fills the outer box so the name card can sit at the bottom centre,
            // drawn over both images.
            Box(contentAlignment = Alignment.BottomCenter, modifier = Modifier.fillMaxWidth().fillMaxHeight()) {
                Card(elevation = CardDefaults.cardElevation(5.dp), colors = CardDefaults.cardColors(Color.White), modifier = Modifier
                    .height(50.dp)
                    .width(150.dp)
                    .shadow(5.dp, shape = RoundedCornerShape(14.dp))) {
                    Box(contentAlignment = Alignment.Center, modifier = Modifier.fillMaxSize()) {
                        // fillMaxSize with wrapContentHeight centres the single line of text
                        // vertically in the 50dp card. Long names are cut off with an ellipsis.
                        Text(text = name, style = TextStyle(fontSize = 18.sp, fontFamily = gilroyBold, textAlign = TextAlign.Center), overflow = TextOverflow.Ellipsis, modifier = Modifier
                            .fillMaxSize()
                            .wrapContentHeight())
                    }
                }
            }
        }
    }
}

@Composable
internal fun ChangeLocation(
    data: MenuNavViewModel.UiState.Content.Data,
    onDriveClick: (Boolean) -> Unit,
    onSwitchChange: () -> Unit
) {
    // wrapContentHeight(unbounded = true) lets the row measure taller than the incoming max height
    // instead of being cut off by it.
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier
        .widthIn(min = 300.dp, max = 500.dp)
        .fillMaxWidth()
        .wrapContentHeight(unbounded = true)
        .padding(top = 10.dp)) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
                Text(text = stringResource(id = R.string.pick_up_in), style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyExtraBold))
                Spacer(modifier = Modifier.width(3.dp))
                // The same isCheckedDriverType flag drives both this label (car vs window) and the
                // switch, so the two always agree.
                Text(text = if (data.isCheckedDriverType) stringResource(id = R.string.pick_up_car) else stringResource(id = R.string.pick_up_window), style = TextStyle(
                    fontSize = 18.sp, color = MaterialTheme.colorScheme.redApp, fontWeight = FontWeight.Bold, fontFamily = gilroyExtraBold,
                ))
            }
            // Tapping the drive name or its arrow calls onDriveClick with true.
            Row(modifier = Modifier
                .fillMaxHeight()
                .clickable { onDriveClick(true) }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // With no venueDrive the name shows as an empty string, leaving only the arrow
                // icon.
                Text(text = data.venueDrive?.driveName ?: "", style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium), color = MaterialTheme.colorScheme.blackApp)
                Icon(imageVector = Icons.Filled.ExpandMore, contentDescription = stringResource(id = R.string.shoppingcar_desc_expand_more_icon), tint = MaterialTheme.colorScheme.redApp)
            }
        }
        // The switch only reports that it was toggled. Its checked value comes from
        // data.isCheckedDriverType, so it changes on screen only after the state holder updates
        // that flag.
        CustomSwitch(
            imageVectorLeft = Icons.Filled.DirectionsCar,
            imageVectorRight = Icons.AutoMirrored.Filled.DirectionsWalk,
            checked = data.isCheckedDriverType,
            switchChange = onSwitchChange
        )
    }
}

@Preview
@Composable
fun MenuNavScreenPreview() {
    // Only otherMenu is filled in, so every other Data field keeps its default. onAction is a
    // no-op, so taps in the preview do nothing.
    MenuNavMain(
        MenuNavViewModel.UiState.Content.Data(
            otherMenu = listOf(
                OtherMenu(
                    108,
                    "Menú planes",
                    "http://images.example/Super/Menu/SubscriptionBackground.png",
                    "",
                )
            )
        ),
        onAction = {}
    )
}

@Composable
private fun ChangeDriveDialog(onAction: (MenuNavViewModel.Action) -> Unit) {
    // Confirm closes the dialog before sending ChangeDriveConfirm, so the dialog is already
    // cleared in state by the time the confirmation is handled.
    GeneralAlertDialog(
        title = stringResource(id = R.string.home_change_drive_title_alert),
        text = stringResource(id = R.string.home_change_drive_msg_alert),
        confirmText = stringResource(id = R.string.home_change_drive_continue),
        onDismiss = { onAction(MenuNavViewModel.Action.CloseDialog) },
        onConfirm = {
            onAction(MenuNavViewModel.Action.CloseDialog)
            onAction(MenuNavViewModel.Action.ChangeDriveConfirm)
        }
    )
}

fun handleEvent(
    event: MenuNavViewModel.Event,
    context: Context,
    navController: NavController
) {
    // Each branch yields a route string or null. Branches that act directly (toast, back pop)
    // return null so that no navigation follows.
    val route = when (event) {
        MenuNavViewModel.Event.EmptyCart -> {
            // The empty-cart toast uses the short duration and does not leave the screen.
            Toast.makeText(
                /* context = */ context,
                /* resId = */ R.string.shoppingcar_empty_cart,
                /* duration = */ Toast.LENGTH_SHORT
            ).show()

            null
        }

        // Exit pops the back stack here and returns null, so the navigate call below is skipped.
        MenuNavViewModel.Event.NavigationEvent.Exit -> {
            navController.popBackStack()
            null
        }
        is MenuNavViewModel.Event.NavigationEvent.OpenArticleScreen -> {
            AppRoutes.ArticleScreen.passData(event.articleId)
        }
        is MenuNavViewModel.Event.NavigationEvent.OpenCombosScreen -> {
            AppRoutes.CombosScreen.passUrlBackground(event.urlBackground)
        }
        MenuNavViewModel.Event.NavigationEvent.OpenPlansScreen -> {
            AppRoutes.QuarevioMenuScreen.route
        }
        is MenuNavViewModel.Event.NavigationEvent.OpenProductDetailScreen -> {
            // A Moshi instance is built for each event. KotlinJsonAdapterFactory is added last so
            // the built-in adapters are tried first. The classification is encoded to JSON and
            // passed inside the route.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter = moshi.adapter(Classification::class.java)
            val prdJson = jsonAdapter.toJson(event.classification)

            AppRoutes.ProductDetailScreen.passProductDetail(prdJson)
        }
        MenuNavViewModel.Event.NavigationEvent.OpenShoppingCartScreen -> {
            AppRoutes.ShoppingCartScreen.route
        }
        MenuNavViewModel.Event.NavigationEvent.OpenShoppingCartV2Screen -> {
            AppRoutes.ShoppingCartV2Screen.route
        }
        is MenuNavViewModel.Event.NavigationEvent.OpenSubgrouperScreen -> {
            AppRoutes.SubgrouperScreen.passData(event.grouperId)
        }
        MenuNavViewModel.Event.NavigationEvent.OpenChangeLocationScreen -> {
            // showGoogleMap is always true for this route. The VenueMapData is encoded to JSON the
            // same way and passed to the change-location route.
            val venueMapData = NavigationData.VenueMapData(
                showGoogleMap = true
            )
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter = moshi.adapter(NavigationData.VenueMapData::class.java)
            val venueMapJson = jsonAdapter.toJson(venueMapData)

            AppRoutes.ChangeLocationScreen.passVenueMapData(venueMapJson)
        }
    }


    // Navigation runs only for branches that produced a route. Pushing a new screen moves this one
    // out of STARTED, and load runs again when the screen returns.
    if (route != null) {
        navController.navigate(route = route)
    }
}
