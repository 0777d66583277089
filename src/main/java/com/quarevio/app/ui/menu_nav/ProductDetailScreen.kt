package com.quarevio.app.ui.menu_nav

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.menu_nav.ProductDetailViewModel.NavigationEvent
import com.quarevio.app.ui.menu_nav.ProductDetailViewModel.ProductDetailViewModelEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.shopping_cart.OrderResponseDialog
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.quarevio.app.domain.menu_nav.model.Topping
import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.ui.compose.ButtonLeftDrawable
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import androidx.compose.foundation.clickable
import androidx.compose.ui.graphics.ColorFilter
import com.quarevio.app.ui.theme.brandomMedium
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

@Composable
fun ProductDetailScreen(
    navController: NavController,
    model: ProductDetailViewModel = hiltViewModel()
) {

    val uiStateFlow by model.uiStateFlow.collectAsStateWithLifecycle()

    val fetchStateFlow by model.fetchStateFlow.collectAsStateWithLifecycle()

    // Starts as null so nothing navigates before the first event. The effect below is keyed on
    // this value, so it reruns only when the value changes. An equal event emitted twice in a row
    // triggers it once.
    val navigationEventFlow by model.navigationEventFlow.collectAsStateWithLifecycle(null)

    //SnackbarHostState
    val snackbarHostState = remember { SnackbarHostState() }

    //ScrollState
    val scrollState = rememberScrollState()

    // Captured here because the effect below is not composable and cannot call stringResource.
    val context = LocalContext.current

    val lifecycleEvent = rememberLifecycleEvent()

    // Back only leaves directly when no price is set or confirm is disabled. Otherwise it asks
    // first through the cancel alert. onBackEvent below repeats this rule, so keep the two in
    // sync.
    BackHandler(true) {
        if (uiStateFlow.totalPrice != null &&
            uiStateFlow.enableConfirm
        ) {
            model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(true))
        } else {
            navController.popBackStack()
        }
    }

    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                // Runs on every ON_START, so returning from the web view or from background
                // reloads the product.
                model.load()
            }

            else -> {}
        }
    }


    /////NavigationEvent
    LaunchedEffect(key1 = navigationEventFlow) {
        if (navigationEventFlow is NavigationEvent.Exit) {
            navController.popBackStack()
        }
        if (navigationEventFlow is NavigationEvent.OpenNutritionalInfoScreen) {
            val openWebViewData = NavigationData.OpenWebViewData(
                url = uiStateFlow.classification?.urlNutrimental,
                title = context.getString(R.string.nutri_info)
            )
            // The web view arguments travel inside the route as a JSON string. url is null while
            // classification is not yet loaded.
            val data = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.OpenWebViewData::class.java)
                .toJson(openWebViewData)
            navController.navigate(route = AppRoutes.BaseWebViewScreen.passUrl(url = data))
        }

        if(navigationEventFlow is NavigationEvent.OpenShoppingCartScreen){
            // Pop before navigating so the detail screen leaves the back stack. Back from the cart
            // then skips this screen.
            navController.popBackStack()
            navController.navigate(AppRoutes.ShoppingCartScreen.route)
        }
    }

    // Shown only while the flag is set. Every button and dismiss path either clears it or leaves
    // the screen.
    if (uiStateFlow.isCancelProductAlert) {
        Dialog(
            onDismissRequest = {
                model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(false))
            },
            properties = DialogProperties(
                dismissOnBackPress = true,
                dismissOnClickOutside = false
            )
        ) {
            OrderResponseDialog(
                mainImage = {
                    Image(
                        painter = painterResource(id = R.drawable.ic_warning_2),
                        contentDescription = null
                    )
                },
                mainMessage = {
                    Text(
                        text = stringResource(R.string.product_detail_alert_cancel_msg_main),
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleMedium.copy(
                            color = Color.Black,
                            fontWeight = FontWeight.Medium
                        )
                    )
                },
                mainButton = stringResource(R.string.product_detail_alert_cancel_btn_main),
                secondaryButton = stringResource(R.string.product_detail_alert_cancel_btn_sec),
                enabled = true,
                onMainEvent = {
                    model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(false))
                },
                onSecondaryEvent = {
                    model.onEvent(ProductDetailViewModelEvent.OnOpenShoppingCart)
                },
                onTertiaryEvent = {
                    navController.popBackStack()
                    model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(false))
                }
            )
        }
    }

    /////MainComp
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = uiStateFlow.classification?.nombre,
        isLoading = false,
        onBackEvent = {
            if (uiStateFlow.totalPrice != null &&
                uiStateFlow.enableConfirm
            ) {
                model.onEvent(ProductDetailViewModelEvent.OnShowCancelProductAlert(true))
            } else {
                navController.popBackStack()
            }
        },
        action = {},
        content = {
            ProductDetailScreenCompose(
                state = uiStateFlow,
                events = model::onEvent
            )

        }
    )

    // Drawn after the main content so the loading overlay sits on top of it.
    if (fetchStateFlow is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

@Preview (showBackground = true,)
@Composable
fun ProductDetailScreenComposePreview() {
    ProductDetailScreenCompose(null, {})
}

@Preview(showBackground = true)
@Composable
fun itemToCheckPreview() {
    // onChecked ignores its argument because a preview only renders and never handles input.
    itemToCheck(isSelected = false, itemName = "text", itemCost = "$7", onItemSelected = {_: Any? -> }, item = null, )
}

@Preview(showBackground = true)
@Composable
fun itemAddToppingPreview() {
    itemAddTopping(onAddItem = {}, price = "$7", onRemoveItem = {}, item = Topping(true, 1, 123, "Chocolate", 2, 5, 4, 10f))
}

@Preview(showBackground = true)
@Composable
fun singleAddButtonPreview() {
    singleAddButton(onAdd = {}, item = Topping(true, 1, 123, "Chocolate", 2, 5, 4, 10f))
}

@Preview(showBackground = true)
@Composable
fun TotalAmountComposePreview() {
    TotalAmountCompose(null, {}, {}, {}, {})
}

@Composable
fun ProductDetailScreenCompose(
    state: ProductDetailViewModel.UiState?,
    events: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit
) {

    val scrollState = rememberScrollState()

    // This composition-bound scope is shared by every option click handler, along with the scroll
    // state. It is cancelled when this screen leaves the composition.
    val scope = rememberCoroutineScope()

    // The total bar appears only when a total price exists and confirming is enabled. The bottom
    // spacer uses the same test, so the two conditions must change together.
    if (state?.totalPrice != null && state.enableConfirm)
        // These four lambdas bind by position: clickEvent sends OnAddProductSelected, cartEvent
        // sends OnOpenShoppingCart, productAddClick sends OnAddItem and productRemoveClick sends
        // OnRemoveItem. Reordering the parameters of TotalAmountCompose would quietly rewire these
        // buttons.
        TotalAmountCompose(state = state, {
            events(ProductDetailViewModel.ProductDetailViewModelEvent.OnAddProductSelected)
        }, {
            events(ProductDetailViewModel.ProductDetailViewModelEvent.OnOpenShoppingCart)
        }, {
            events(ProductDetailViewModel.ProductDetailViewModelEvent.OnAddItem)
        }, {
            events(ProductDetailViewModel.ProductDetailViewModelEvent.OnRemoveItem)
        })

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {

        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier.padding(top = 10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                AsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .alpha(1f),
                    model = state?.classification?.urlImagen
                        ?: "",
                    contentDescription = stringResource(R.string.desc_img_splash_screen),
                    contentScale = ContentScale.FillWidth
                )
                Column(
                    modifier = Modifier.padding(
                        start = 15.dp,
                        top = 10.dp,
                        end = 15.dp
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = state?.classification?.nombre ?: "",
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .padding(15.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 32.sp,
                            fontFamily = gilroyExtraBold,
                            fontWeight = FontWeight.ExtraBold
                        )
                    )
                    Text(
                        text = state?.classification?.descriptionApp ?: "",
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .padding(15.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.ExtraBold
                        )
                    )

                    ButtonLeftDrawable(
                        onClick = {
                            events(ProductDetailViewModel.ProductDetailViewModelEvent.OnNutritionalButtonPress)
                        },
                        text = stringResource(R.string.nutri_info),
                        color = buttonGreenDetail,
                        modifier = Modifier.align(Alignment.End)
                    )

                    Divider(
                        modifier = Modifier.padding(vertical = 15.dp),
                        thickness = 1.dp,
                        color = colorResource(id = R.color.dash_divider)
                    )

                    // Each option section appears only when it offers at least two choices.
                    // Toppings below use a lower bar and appear with a single entry.
                    if ((state?.recipeTypeSelection?.size ?: 0) > 1) {
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.type),
                                modifier = Modifier
                                    .widthIn(min = 300.dp, max = 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )
                            state?.recipeTypeSelection?.forEach { item ->
                                itemToCheck(
                                    item.isSelected,
                                    item.description,
                                    null,
                                    {
                                        // The remembered scope and scroll state go to the handler
                                        // along with the tapped recipe type.
                                        recipeTypeSelected(scope, events, scrollState, it)
                                    },
                                    item
                                )
                            }
                        }
                    }
                    if ((state?.presentationsSelection?.size ?: 0) > 1) {
                        // Each tap hands back the tapped presentation together with the shared
                        // scope and scroll state.
                        PresentationsCompose(state = state) { item ->
                            presentationSelected(scope, events, scrollState, item)
                        }
                        DashedDivider(
                            1.dp,
                            colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }

                    if ((state?.flavorSelection?.size ?: 0) > 1) {

                        Column(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {

                            Text(
                                text = stringResource(R.string.flavors),
                                modifier = Modifier
                                    .widthIn(min = 300.dp, max = 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )

                            state?.flavorSelection?.forEach { item ->
                                itemToCheck(
                                    item.isSelected,
                                    item.nombre,
                                    null,
                                    {
                                        flavorSelected(scope, events, scrollState, it)
                                    },
                                    item
                                )
                            }
                        }

                        DashedDivider(
                            1.dp,
                            colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }
                    if ((state?.grainSelection?.size ?: 0) > 1) {
                        state?.grainSelection
                        Column(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.grain_type),
                                modifier = Modifier
                                    .widthIn(min = 300.dp, max = 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )
                            state?.grainSelection?.forEach { item ->
                                itemToCheck(
                                    item.isSelected,
                                    item.description,
                                    null,
                                    {
                                        grainSelected(scope, events, scrollState, it)
                                    },
                                    item
                                )
                            }
                        }
                        DashedDivider(
                            1.dp,
                            colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }

                    if ((state?.milkSelection?.size ?: 0) > 1) {
                        Column(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.milk_type),
                                modifier = Modifier
                                    .widthIn(min = 300.dp, max = 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )
                            state?.milkSelection?.forEach { item ->

                                itemToCheck(
                                    item.isSelected,
                                    item.description,
                                    item.price.toString(),
                                    {
                                        milkSelected(scope, events, scrollState, it)
                                    },
                                    item
                                )

                            }
                        }
                        DashedDivider(
                            1.dp,
                            colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }

                    // Toppings show from one entry up, unlike the choice sections above, which
                    // need two.
                    if ((state?.toppingSelection?.size ?: 0) > 0) {

                        Column(
                            modifier = Modifier.padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(R.string.toppings),
                                modifier = Modifier
                                    .widthIn(min = 300.dp, max = 500.dp)
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontFamily = gilroyExtraBold,
                                    fontWeight = FontWeight.ExtraBold
                                )
                            )
                            // The handlers receive the list index along with the topping, so each
                            // index must follow the order of toppingSelection as it is rendered
                            // here.
                            state?.toppingSelection?.forEachIndexed { index, it ->

                                itemAddTopping(
                                    { plusClick ->
                                        toppingAddSelected(
                                            events,
                                            plusClick,
                                            index
                                        )
                                    },
                                    it.price.toString(),
                                    { removeClick ->
                                        toppingRomeveSelected(
                                            events,
                                            removeClick,
                                            index
                                        )
                                    },
                                    it
                                )
                            }
                        }
                    }
                }
            }
        }
        // This uses the same condition as the total bar. It adds 190dp of trailing space to the
        // scrolling column, and only while the bar is shown.
        if (state?.totalPrice != null && state.enableConfirm)
            Spacer(Modifier.padding(bottom = 190.dp))
    }
}

// Shows the "sizes" title and a row of selectable presentations with their image, name and capacity.
@Composable
fun PresentationsCompose(
    state: ProductDetailViewModel.UiState?,
    onPresentationSelected: (Presentation) -> Unit
) {
    Text(
        text = stringResource(R.string.sizes),
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(start = 8.dp)
            .fillMaxWidth(),
        textAlign = TextAlign.Start,
        style = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold
        )
    )
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top

    ) {
        // A null state or null list leaves the row empty. Each item gets a weighted spacer on both
        // sides, so with 3 items the free width splits into 6 shares: 1 at each edge and 2 between
        // neighbours.
        state?.presentationsSelection?.forEach { presentation ->
            Spacer(modifier = Modifier.weight(1f))
            // The whole column is the tap target, not just the image.
            Column(
                modifier = Modifier.clickable { onPresentationSelected(presentation) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Only the selected presentation is tinted green; all others are black. FillBounds
                // stretches the image to exactly 66x108 dp, ignoring its aspect ratio.
                AsyncImage(
                    model = presentation.urlImagenCapacidad,
                    contentDescription = "presentation image",
                    modifier = Modifier
                        .size(66.dp, 108.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(
                        if (presentation.isSelected) buttonGreenDetail else Color.Black
                    )
                )
                // A null name or capacity becomes empty text, so every column keeps the same three
                // children.
                Text(
                    text = presentation.nombreDescriptivo ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontFamily = gilroyExtraBold
                )
                Text(
                    text = presentation.capacidad ?: "",
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    fontFamily = brandomMedium
                )
            }
            // This trailing spacer pairs with the leading one; removing either makes the edge and
            // inner gaps equal.
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Fila de un topping: nombre, precio extra y botones para sumar o quitar unidades.
 */
@Composable
fun itemAddTopping(onAddItem: (Topping) -> Unit, price: String?,
                   onRemoveItem: (Topping) -> Unit, item: Topping) {
    // Direction of the last count change: true after plus, false after minus. It picks which way
    // the count animation slides.
    var scrollDirection by remember { mutableStateOf(false) }
    Column( modifier = Modifier
    ){


            Row (
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .fillMaxHeight().padding(end = 8.dp)
            ) {
                Text (
                    text = item.nombreCorto?:"",
                    fontFamily = brandomMedium,
                    fontSize = 16.sp,
                    maxLines = 1,
                    modifier = Modifier.padding(start = 8.dp)
                )
                // Weighted spacer that pushes the price and the controls to the row's end.
                Spacer(modifier = Modifier.weight(1f))
                // An extra price is only considered once at least one unit is selected.
                if(item.selectedQty!= null && item.selectedQty!! > 0){
                    // A null or non-numeric price gives null here, so no price label is shown.
                    val priceDouble = price?.toDoubleOrNull()
                // Elvis binds tighter than '>', so this is selectedQty > (cantidad ?: 0). The
                // charge shows only for units beyond cantidad: with cantidad 1, qty 1 shows
                // nothing and qty 2 shows "+$0.50" for price "0.50".
                if(priceDouble!= null && priceDouble > 0 && item.selectedQty!! > item.cantidad?:0) {
                    Text(
                        text = "+$$price",
                        fontFamily = gilroyBold,
                        fontSize = 18.sp,
                        maxLines = 1,
                        modifier = Modifier.padding(start = 8.dp))
                }
                    }

                // Only an exact 0 shows the single add button. Any other value, null included,
                // shows the stepper.
                if (item.selectedQty == 0) {
                    Spacer(modifier = Modifier.weight(1f))
                    singleAddButton(onAdd = {onAddItem(item)}, topping = item)

                }
                else {
                    Column(modifier = Modifier.padding(start = 8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 35.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                                .background(colorResource(R.color.gray_stroke_card), CircleShape)
                                .border(1.dp, Color.Transparent, CircleShape)
                                .clickable { }
                        ) {
                            Icon(//Minus
                                painter = painterResource(id = R.drawable.min),
                                contentDescription = "minus",
                                tint = Color.Gray,
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable {
                                        // Set before the callback so the transition started by the
                                        // new count reads the minus direction.
                                        scrollDirection = false
                                        onRemoveItem(item)
                                    }
                            )

                            // Keyed on selectedQty, so each new count swaps the text with the
                            // slide from addAnimation. Clipping keeps the sliding digits inside
                            // the pill.
                            AnimatedContent(
                                targetState = item.selectedQty,
                                transitionSpec = {
                                    addAnimation(direction = scrollDirection)using SizeTransform(clip = true)
                                }
                            ) { targetCount ->
                                Text(
                                    text = targetCount.toString(),
                                    fontSize = 16.sp,
                                    fontFamily = brandomMedium)
                            }

                            Icon(//Plus
                                painter = painterResource(id = R.drawable.add),
                                contentDescription = "plus",
                                tint = Color.Black,
                                modifier = Modifier
                                    .size(32.dp)
                                    .clickable {
                                        // Set before the callback so the transition started by the
                                        // new count reads the plus direction.
                                        scrollDirection = true
                                        onAddItem(item)
                                    }
                            )
                        }
                    }
                }
            }
        }

}

/**
 * The caller owns the count and changes it only through the two callbacks. Only the direction of
 * the last tap is kept here, and it resets when this leaves composition.
 */
@Composable
fun AddRemoveItem(onRemoveItem: () -> Unit, onAddItem: () -> Unit, count: Int){
    // True after the last tap was on plus; selects the count's animation
   val expand = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .padding(start = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ){
        Row(
            modifier = Modifier
                .align(alignment = Alignment.CenterHorizontally)
                .padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
                .background(color = colorResource(id = R.color.gray_stroke_card), shape = CircleShape)
                .border(width = 1.dp, color = Color.Transparent, shape = CircleShape)
                .clickable {  },
            horizontalArrangement = Arrangement.spacedBy(25.dp, alignment = Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically

        ){
            //Minus button
            Icon(
                painter = painterResource(R.drawable.min),
                contentDescription = "minus",
                tint = Color.Gray,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Set before onRemoveItem so the transition started by the new count reads
                        // this tap's direction, not the previous one.
                        expand.value = false
                        onRemoveItem()
                    }
            )

            // Runs a transition only when count changes, and transitionSpec reads expand at that
            // moment. With clip = true the entering and leaving numbers stay inside the 32 dp
            // cell.
            AnimatedContent(
                targetState = count,
                transitionSpec = {
                    addAnimation(upOrDown = expand.value) using
                            SizeTransform(clip = true)
                }
            ) { count -> Text(text = "$count",
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier.width(32.dp).height(32.dp)
                )
            }

            // Plus button
            Icon(
                painter = painterResource(R.drawable.add),
                contentDescription = "plus",
                tint = Color.Black,
                modifier = Modifier
                    .size(32.dp)
                    .clickable {
                        // Must be true before onAddItem changes count, or the first increment
                        // after a decrement would animate with the decrement's setting.
                        expand.value = true
                        onAddItem()
                    }
            )
        }
    }
}
