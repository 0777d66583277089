/*
 * Shows one combo's images, name, description and a product card per recipe, and lets the user
 * pick recipes, cancel the combo or pay for it. ComboDetailScreen collects three flows from
 * ComboDetailViewModel: UI state, fetch state and navigation events. It reloads on each ON_START
 * and turns navigation events into NavController calls. User actions in the nested composables
 * travel upward only as ComboDetailEvent values passed to model.onEvent, so the view model owns
 * every change to UiState. ComboDetailMain, ComboItem and ProductItem only render the UiState they
 * are given; ImageWithError is the one that remembers something, namely whether its primary image
 * failed.
 */
package com.quarevio.app.ui.menu_nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail
import com.quarevio.app.domain.menu_nav.model.combos.Recipe
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.shopping_cart.OrderResponseDialog
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.redApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Screen entry point. No line here mutates UI state directly: each tap becomes a ComboDetailEvent,
 * and what the screen shows or where it goes depends only on what uiStateFlow, fetchStateFlow and
 * navigationEventFlow emit afterwards.
 */
@Composable
fun ComboDetailScreen(
    navController: NavController,
    model: ComboDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Remembered across recompositions and handed to TopAppBarComp as its snackbar host state.
    val snackBarState = remember { SnackbarHostState() }
    val lifecycleEvent = rememberLifecycleEvent()

    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED and
    // resumes when it returns, so these values can lag while the screen is in the background.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState = model.fetchStateFlow.collectAsStateWithLifecycle()
    // Starts as null, so the navigation effect below matches none of its checks on first
    // composition until the view model emits an event.
    val navigationEvent = model.navigationEventFlow.collectAsStateWithLifecycle(initialValue = null)

    BackHandler(
        enabled = false,
        onBack = {
            model.onEvent(ComboDetailViewModel.ComboDetailEvent.OnValidBackClick)
        },
    )

    // Keyed on the lifecycle event, so this effect restarts on every change, but only ON_START
    // calls load; the combo is therefore loaded on first show and again each time the lifecycle
    // reaches ON_START.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.load()
        }
    }

    /**
     * NAVIGATION
     */
    LaunchedEffect(key1 = navigationEvent.value) {
        // The effect reruns only when the event value changes, so re-emitting an equal event does
        // not navigate twice. Exit simply pops this screen.
        if (navigationEvent.value is ComboDetailViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
        if (navigationEvent.value is ComboDetailViewModel.NavigationEvent.OpenShoppingCart) {
            // Popping before navigating removes the combo detail from the back stack, so going
            // back from the shopping cart does not land on this screen again.
            navController.popBackStack()
            navController.navigate(AppRoutes.ShoppingCartScreen.route)
        }
        if (navigationEvent.value is ComboDetailViewModel.NavigationEvent.OpenCombosEditScreen) {
            // The explicit cast is needed because navigationEvent.value is read through State,
            // which Kotlin cannot smart-cast after the is check.
            val comboEditData = (navigationEvent.value as ComboDetailViewModel.NavigationEvent.OpenCombosEditScreen).combo
            // The combo is turned into JSON with Moshi's reflection-based Kotlin adapter so it can
            // travel as a route argument; a new Moshi instance is built on each such event.
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter = moshi.adapter(ComboDetail::class.java)
            val json = jsonAdapter.toJson(comboEditData)
            // passComboData builds the edit route from the JSON and randomComboId; a null
            // randomComboId is passed as empty text.
            navController.navigate(AppRoutes.ComboEditScreen.passComboData(json, uiState.value.randomComboId?:""))
        }
    }

    // The dialog is driven entirely by isCancelCombo in UiState, so it stays on screen until an
    // event makes the view model clear that flag.
    if (uiState.value.isCancelCombo) {
        // A back press dismisses the dialog through onDismissRequest, while taps outside it are
        // ignored.
        Dialog(
            onDismissRequest = {
                model.onEvent(ComboDetailViewModel.ComboDetailEvent.OnShowCancelComboAlert(false))
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false,
            ),
        ) {
            // Dismissal, the close action and the second button all send
            // OnShowCancelComboAlert(false) to hide the alert; only the main button sends
            // OnCancelComboAlertClick.
            OrderResponseDialog(
                title = { Text(stringResource(R.string.combo_detail_alert_cancel_title)) },
                subtitle = { Text(stringResource(R.string.combo_detail_alert_cancel_subtitle)) },
                mainButtonTitle = stringResource(R.string.combo_detail_alert_cancel_btn_main),
                secondButtonTitle = stringResource(R.string.combo_detail_alert_cancel_btn_sec),
                showSecondButton = true,
                closeAlertClick = { model.onEvent(ComboDetailViewModel.ComboDetailEvent.OnShowCancelComboAlert(false)) },
                secondButonClick = { model.onEvent(ComboDetailViewModel.ComboDetailEvent.OnShowCancelComboAlert(false)) },
                mainButtonClick = { model.onEvent(ComboDetailViewModel.ComboDetailEvent.OnCancelComboAlertClick) },
            )
        }
    }

    // The back arrow does not touch navController itself; it only sends OnValidBackClick to the
    // view model. The title is empty until originalComboDetail is loaded.
    TopAppBarComp(
        snackbarHostState = snackBarState,
        title = uiState.value.originalComboDetail?.shortName.orEmpty(),
        onBackClick = {
            model.onEvent(ComboDetailViewModel.ComboDetailEvent.OnValidBackClick)
        },
        showShoppingCart = false,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                ComboDetailMain(
                    uiState.value,
                    navController,
                    events = model::onEvent,
                )
            }
        },
    )
    // Emitted after TopAppBarComp, so the loading component is drawn over the screen content while
    // fetchState is Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Renders one UiState snapshot; apart from the scroll position it keeps nothing of its own and
 * reports every action through the events callback.
 */
@Composable
fun ComboDetailMain(
    state: ComboDetailViewModel.UiState,
    navController: NavController,
    events: (ComboDetailViewModel.ComboDetailEvent) -> Unit,
) {
    // The payment panel is emitted before the scrolling column, but its zIndex(40f) lifts it above
    // its siblings in the enclosing Box, so it floats over the recipes at the bottom.
    if (state.isShowPay) {
        PaymentTotalAmount(state, onAddProductPressed = {
            events(ComboDetailViewModel.ComboDetailEvent.OnPayComboClick)
        }, onAddMoreProductsClick = {
            events(ComboDetailViewModel.ComboDetailEvent.OnAddMoreClick)
        })
    }
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Both images fill the same centred 250.dp Box. urlImage is drawn after backgroundImage
        // and sits on top of it. While originalComboDetail is null, both models are null.
        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .height(250.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,

            ) {
            AsyncImage(
                model = state.originalComboDetail?.backgroundImage,
                contentDescription = null,
                modifier = Modifier.height(250.dp),
                contentScale = ContentScale.Crop,
            )
            AsyncImage(
                model = state.originalComboDetail?.urlImage,
                contentDescription = null,
                modifier = Modifier.height(250.dp),
                contentScale = ContentScale.Crop,
            )
        }
        // The negative y offset pulls the card 10.dp up over the bottom edge of the header images,
        // and the rounded top corners make it read as a sheet laid over them.
        Card(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
                .offset(y = (-10).dp)
                .shadow(
                    10.dp,
                    shape = RoundedCornerShape(
                        topStart = 15.dp,
                        topEnd = 15.dp,
                        bottomEnd = 1.dp,
                        bottomStart = 1.dp,
                    ),
                )
                .background(
                    Color.White,
                    shape = RoundedCornerShape(
                        topStart = 15.dp,
                        topEnd = 15.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp,
                    ),
                ),
            colors = CardDefaults.cardColors(containerColor = Color.White),
        ) {
            Column(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(15.dp)
                    .fillMaxWidth(),
            ) {
                Text(
                    text = state.originalComboDetail?.shortName.orEmpty(),
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .padding(start = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 32.sp,
                        fontWeight = FontWeight.ExtraBold,
                        fontFamily = gilroyExtraBold,
                        textAlign = TextAlign.Start,
                    ),
                )
                Text(
                    text = state.originalComboDetail?.description.orEmpty(),
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .padding(start = 10.dp, top = 10.dp, end = 10.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = gilroyMedium,
                        textAlign = TextAlign.Start,
                    ),
                )
                Divider(
                    modifier = Modifier.padding(start = 15.dp, top = 30.dp, end = 15.dp),
                    thickness = 1.dp,
                    color = Color.LightGray,
                )
                // Each recipe gets a title and one product card, and each selection is wrapped in
                // OnComboSelected. A null detail or a null recipe list renders no cards at all.
                state.originalComboDetail?.recipes?.forEach { recipe ->
                    ComboItem(state, recipe) { selected ->
                        events(ComboDetailViewModel.ComboDetailEvent.OnComboSelected(selected))
                    }
                }
                // Leaves 250.dp of scrollable space after the last recipe so it can be scrolled
                // clear of the payment panel, whose two cards are 75.dp and 92.dp tall.
                Spacer(modifier = Modifier.padding(bottom = 250.dp))
            }

        }
    }
}

/**
 * Recipe heading followed by its product card; the selection callback is forwarded to ProductItem
 * unchanged.
 */
@Composable
fun ComboItem(
    state: ComboDetailViewModel.UiState,
    recipe: Recipe,
    recipeSelected: (Recipe) -> Unit,
) {
    Text(
        text = recipe.title.orEmpty(),
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(start = 10.dp, top = 10.dp, end = 10.dp)
            .fillMaxWidth(),
        style = TextStyle(
            color = MaterialTheme.colorScheme.blackApp,
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold,
            textAlign = TextAlign.Start,
        ),
    )
    Spacer(modifier = Modifier.padding(top = 15.dp))
    ProductItem(state, recipe) { selected ->
        recipeSelected(selected)
    }
}

/**
 * One recipe's product card: image, product name, a chevron and, only when the cart holds a
 * matching product, that product's description and toppings. A recipe whose isFixedRecipe is true
 * ignores taps on both the card and the chevron.
 */
@Composable
fun ProductItem(
    state: ComboDetailViewModel.UiState,
    recipe: Recipe,
    recipeSelected: (Recipe) -> Unit,
) {
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 15.dp)
            .clickable {
                // The check is != true rather than == false, so a null isFixedRecipe still counts
                // as selectable.
                if (recipe.isFixedRecipe != true)
                    recipeSelected(recipe)
            }
            .heightIn(min = 100.dp, max = Dp.Infinity)
            .shadow(
                10.dp,
                shape = RoundedCornerShape(15.dp),
            )
            .background(Color.White, shape = RoundedCornerShape(15.dp))
            .fillMaxSize(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        var isExpandedToppings by remember { mutableStateOf(false) }
        // find returns the first cart product whose clasificacionId equals the recipe's
        // idClassification. It is null when the cart list is null or nothing matches, which limits
        // the card to recipe data.
        val filterProduct =
            state.shoppingCartProducts?.find { it.clasificacionId == recipe.idClassification }
        // Image, text and chevron share the width 1:3:1 by weight, each including its own padding;
        // on a 500.dp card that is about 100, 300 and 100.dp.
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            //products image
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .align(Alignment.Top)
                    .weight(1f),
                contentAlignment = Alignment.TopCenter,
            ) {
                // Without a cart match, only the recipe image is shown. With one, the cart
                // product's image is tried first and the recipe image serves as the fallback.
                if (filterProduct == null) {
                    AsyncImage(
                        model = recipe.urlImage,
                        contentDescription = null,
                        modifier = Modifier.size(77.dp),
                    )
                } else {
                    // When a cart product matches, a null filterProduct.urlImagen or
                    // recipe.urlImage is passed as an empty string, which fails to load instead of
                    // throwing.
                    ImageWithError(
                        primaryUrl = filterProduct.urlImagen.orEmpty(),
                        fallbackUrl = recipe.urlImage.orEmpty(),
                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .weight(3f)
                    .align(Alignment.Top)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
            ) {
                Text(
                    text = recipe.product.orEmpty(),
                    modifier = Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold,
                    ),
                )
                // Description and toppings come only from the matched cart product, so an
                // unmatched recipe shows just its product name.
                if (filterProduct != null) {
                    // A null descripcion is shown as empty text.
                    val description = filterProduct.descripcion?.toString().orEmpty()
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandomMedium,
                        ),
                    )
                    // A null toppingsName shows no toppings. An empty one splits into a single
                    // empty entry, which the size check below skips.
                    filterProduct.toppingsName?.split(",")?.forEach { toppingName ->
                        val toppingNameList = toppingName.split(":")
                        // A comma-separated topping entry with fewer than four colon-separated
                        // fields is skipped. Field 0 is the title, 2 the price and 3 the
                        // quantity; field 1 is never read. For example,
                        // "Cheese:x:1.50:2" renders as "2 Cheese (+$1.50)".
                        if (toppingNameList.size < 4) return@forEach
                        val quantityTopping = toppingNameList[3]
                        // Only the exact text "0" hides a topping; a quantity written as "00" or "
                        // 0" is still rendered.
                        if (quantityTopping != "0") {
                            val toppingTitle = toppingNameList[0]
                            val price = toppingNameList[2]
                            val value = "$quantityTopping $toppingTitle (+$$price)"
                            Text(
                                text = value,
                                modifier = Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis,
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandomMedium,
                                ),
                            )
                        }
                    }
                }
            }

            Column(
                modifier = Modifier
                    .padding(10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The chevron repeats the card's tap rule, so it cannot select a fixed recipe
                // either.
                Icon(
                    Icons.Filled.ChevronRight,
                    contentDescription = stringResource(R.string.combo_detail_desc_next_icon),
                    modifier = Modifier
                        .size(25.dp)
                        .clickable(onClick = {
                            if (recipe.isFixedRecipe != true)
                                recipeSelected(recipe)
                        }),
                    tint = Color.Gray,
                )
            }
        }
        Spacer(modifier = Modifier.padding(bottom = 10.dp))
    }
}
/**
 * Bottom payment panel: a total card stacked above an action card. ComboDetailMain wires
 * onAddProductPressed to OnPayComboClick and onAddMoreProductsClick to OnAddMoreClick.
 */
@Composable
fun PaymentTotalAmount(
    state: ComboDetailViewModel.UiState,
    onAddProductPressed: () -> Unit,
    onAddMoreProductsClick: () -> Unit,
) {
    val currencyFormatter = LocalCurrencyFormatter.current
    // fillMaxSize combined with BottomCenter alignment pins the stacked cards to the bottom of the
    // parent Box instead of its top.
    Box(
        Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .zIndex(40f)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        Column {
            // The total card is shifted 10.dp down so its lower edge overlaps the top of the
            // action card below it.
            Card(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .clickable {
                    }
                    .height(75.dp)
                    .offset(y = 10.dp)
                    .shadow(
                        20.dp,
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomEnd = 1.dp,
                            bottomStart = 1.dp,
                        ),
                    )
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomEnd = 1.dp,
                            bottomStart = 1.dp,
                        ),
                    )
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(25.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // A null comboTotal formats nothing, so the combo_detail_total resource
                    // receives an empty string and the label shows without an amount.
                    Text(
                        text = stringResource(
                            R.string.combo_detail_total,
                            state.comboTotal?.let { currencyFormatter.formatDecimal(it) }.orEmpty(),
                        ),
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold,
                        ),
                    )
                }
            }
            Card(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .clickable {
                    }
                    .height(92.dp)
                    .shadow(
                        20.dp,
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomEnd = 1.dp,
                            bottomStart = 1.dp,
                        ),
                    )
                    .background(
                        Color.White,
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomEnd = 1.dp,
                            bottomStart = 1.dp,
                        ),
                    )
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 30.dp)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(25.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Only the text itself reacts to taps for adding more products, not the rest
                    // of the card.
                    Text(
                        text = stringResource(R.string.combo_detail_add_more),
                        modifier = Modifier.clickable {
                            onAddMoreProductsClick()
                        },
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold,
                        ),
                    )
                    Box(
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The red button is the pay action; it calls onAddProductPressed, which
                        // ComboDetailMain maps to OnPayComboClick.
                        Button(
                            modifier = Modifier
                                .height(45.dp)
                                .widthIn(min = 300.dp, max = 500.dp),
                            enabled = true,
                            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.redApp),
                            onClick = { onAddProductPressed() },
                            content = {
                                Text(text = stringResource(R.string.combo_detail_add_order))
                            },
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview with a default UiState and a no-op event handler, so ComboDetailMain draws whatever the
 * defaults hold and taps do nothing.
 */
@TabletPhonePreview
@Composable
fun ComboDetailScreenPreview() {
    val state = ComboDetailViewModel.UiState()
    val navController = rememberNavController()
    ComboDetailMain(state, navController, events = {

    })
}

/**
 * Renders ProductItem with a Recipe whose 25 constructor arguments are all null. The product name
 * is empty, and a null isFixedRecipe lets taps reach the empty callback. Whether a cart product
 * matches depends on the default UiState.
 */
@Composable
fun ProductItemPreview() {
    val state = ComboDetailViewModel.UiState()
    val recipe = Recipe(
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null, null, null, null, null, null,
        null, null, null, null, null,
    )
    ProductItem(state, recipe) {}

}

/**
 * Shows primaryUrl and switches to fallbackUrl when the primary fails to load. Coil's onError sets
 * hasError, which recomposes into the else branch. The fallback has no error handler, so nothing
 * further is tried if it also fails. Both images are 77.dp squares, matching the plain AsyncImage
 * in ProductItem.
 */
@Composable
fun ImageWithError(
    primaryUrl: String,
    fallbackUrl: String,
    modifier: Modifier = Modifier,
) {
    // These states are keyed on both URLs, so a later change to primaryUrl or fallbackUrl in the
    // same slot starts again from the new primary URL.
    var currentUrl by remember(primaryUrl, fallbackUrl) { mutableStateOf(primaryUrl) }
    // Once set to true, this stays true until one of the URLs changes, so a failed primary is not
    // retried on later recompositions.
    var hasError by remember(primaryUrl, fallbackUrl) { mutableStateOf(false) }

    if (!hasError) {
        // Show primary image
        AsyncImage(
            model = currentUrl,
            contentDescription = null,
            modifier = modifier.size(77.dp),
            onError = {
                hasError = true
                currentUrl = fallbackUrl
            },
        )
    } else {
        // Show fallback image
        AsyncImage(
            model = fallbackUrl,
            contentDescription = null,
            modifier = modifier.size(77.dp),
        )
    }
}
