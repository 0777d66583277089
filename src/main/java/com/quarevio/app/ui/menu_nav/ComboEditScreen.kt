/*
 * Renders the screen where the user edits one combo, choosing options and seeing what they add to
 * the price before adding it. ComboEditScreen reloads the combo on each start, turns view model
 * navigation events into a back step or a web view route, and wraps ComboEditMain in the top bar.
 * ComboEditMain draws the image, the texts and one section per option list in UiState. Each tap is
 * sent back as a ComboEditViewModelEvent and also scrolls the page to the top, and the new state
 * returns as uiState. TotalComboAmountCompose shows the added cost and the add button, and
 * PresentationsCompose lays out the sizes; the composables hold no selection state themselves.
 */
package com.quarevio.app.ui.menu_nav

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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.ButtonLeftDrawable
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.myOrder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.launch

/**
 * Entry composable for the screen. It holds no selection state: uiState is read on each
 * recomposition, taps go out through onEvent, and loadCombo is the only way it asks for data.
 */
@Composable
fun ComboEditScreen(
    navController: NavController,
    uiState: ComboEditViewModel.UiState?,
    deBounceState: BaseStateViewModel.FetchState?,
    navigationEvent: ComboEditViewModel.NavigationEvent?,
    onEvent: (ComboEditViewModel.ComboEditViewModelEvent) -> Unit,
    loadCombo: () -> Unit
) {

    // The context is read here because string resources are needed inside the effect below, where
    // stringResource cannot be called.
    val context = LocalContext.current
    // Remembered so the same host survives recompositions; it is handed to TopAppBarComp as its
    // snackbar host.
    val snackState = remember { SnackbarHostState() }
    // The value changes with each lifecycle event, so it is used as the key that restarts the
    // effect below.
    val lifecycleEvent = rememberLifecycleEvent()

    // loadCombo runs on every ON_START, not only the first. Returning from the web view or from the
    // background therefore reloads the combo.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            loadCombo()
        }
    }

    // This re-runs only when the navigationEvent changes, so an navigationEvent equal to the previous one does not
    // fire again. The branches are separate ifs, and each navigationEvent type matches at most one of them.
    LaunchedEffect(key1 = navigationEvent) {
        // Exit uses the same popBackStack call as the top bar's back action.
        if( navigationEvent is ComboEditViewModel.NavigationEvent.Exit )
            navController.popBackStack()

        if( navigationEvent is ComboEditViewModel.NavigationEvent.OpenNutritionalInfoScreen ){
            // The uiState is read at the moment the effect runs. The url may still be null here, and
            // it is passed on as null.
            val url = uiState?.comboDetail?.urlNutrimetal
            // The title comes from the same string resource as the nutrition button label, so the
            // web view header matches the button.
            val title = context.getString(R.string.nutri_info)

            val data = NavigationData.OpenWebViewData(
                url = url,
                title = title)

            // A Moshi instance and adapter are built each time this branch runs.
            // KotlinJsonAdapterFactory is added last, so it only handles types for which no
            // earlier adapter was registered.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.OpenWebViewData::class.java)

            // The whole OpenWebViewData, url and title together, becomes one JSON string, and
            // AppRoutes.BaseWebViewScreen.passUrl turns it into a route.
            val json = moshi.toJson(data)
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(json))

        }
        // Same steps as the nutrition branch, but with the restrictions url and the restrictions
        // title.
        if( navigationEvent is ComboEditViewModel.NavigationEvent.OpenRestrictionInfoScreen ){
            val url = uiState?.comboDetail?.urlRestrictions
            val title = context.getString(R.string.restrictions_info)

            val data = NavigationData.OpenWebViewData(
                url = url,
                title = title)

            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
                .adapter(NavigationData.OpenWebViewData::class.java)

            val json = moshi.toJson(data)
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(json))
        }

    }

    // Until comboDetail has loaded, the title falls back to an empty string instead of null.
    TopAppBarComp(snackbarHostState = snackState,
        title = uiState?.comboDetail?.name?:"",
        onBackClick = { navController.popBackStack() },
        actions = {}) {

        // The screen body is passed as the top bar's trailing content lambda.
        ComboEditMain(uiState, navController, onEvent)
    }

}

/**
 * Builds the scrollable body. Each option section appears only when its list in state has real
 * choices, and each tap sends one event to the view model.
 */
@Composable
fun ComboEditMain(state: ComboEditViewModel.UiState?,
                  navController: NavController,
                  events: (ComboEditViewModel.ComboEditViewModelEvent) -> Unit) {

    // The outer column and every selection callback use this same scroll state, so a choice can
    // scroll the page back to the top.
    val scrollState = rememberScrollState()
    // animateScrollTo is a suspend function, and click lambdas are not coroutines. This scope,
    // tied to the composition, launches those scrolls.
    val scope = rememberCoroutineScope()

    // SpaceBetween places the options column first and the total panel last. When the content is
    // shorter than the viewport, the free space goes between the two.
    Column(modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(modifier = Modifier
            .fillMaxHeight()
            .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Column( modifier = Modifier
                .padding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally) {
                // Falls back to an empty string while the image url is unknown, so the model is
                // never null. The image is cropped to a full-width band 200dp tall.
                AsyncImage(
                    model = state?.comboDetail?.urlImage?:"",
                    contentDescription = stringResource(R.string.desc_img_splash_screen),
                    modifier = Modifier
                        .height(200.dp)
                        .fillMaxWidth()
                        .alpha(1.0f),
                    contentScale = ContentScale.Crop,
                )

                Column( modifier = Modifier
                    .padding(start = 15.dp, top = 10.dp, end = 15.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally) {

                    Text(text = state?.comboDetail?.name?:"",
                        modifier = Modifier
                            .padding(15.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 32.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = gilroyExtraBold
                        )
                    )

                    // The description width is held between 300dp and 500dp before padding, then
                    // fills what it can inside that range.
                    Text(text = state?.comboDetail?.description?:"",
                        modifier = Modifier
                            .widthIn(300.dp, max = 500.dp )
                            .padding(15.dp)

                            .fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.ExtraBold,
                            fontFamily = gilroyMedium
                        )
                    )

                    // The nutrition button is always shown. It only sends an event; the navigation
                    // to the web view happens in ComboEditScreen.
                    ButtonLeftDrawable(
                        onClick = { events(ComboEditViewModel.ComboEditViewModelEvent.onNutritionalButtonPress) },
                        text = stringResource(R.string.nutri_info),
                        color = buttonGreenDetail,
                        modifier = Modifier
                            .align(Alignment.End)
                    )

                    // The restrictions button is shown only when isPlanSelection is exactly true,
                    // so null hides it.
                    if(state?.isPlanSelection == true){
                        ButtonLeftDrawable(
                            onClick = { events(ComboEditViewModel.ComboEditViewModelEvent.OnRestrictionButtonPress) },
                            text = stringResource(R.string.restrictions_info),
                            color = MaterialTheme.colorScheme.myOrder,
                            modifier = Modifier
                                .align(Alignment.End)
                                .padding(top = 8.dp)
                        )
                    }

                    Divider(
                        modifier = Modifier.padding(vertical = 15.dp),
                        thickness = 1.dp,
                        color = colorResource(id = R.color.dash_divider)
                    )

                    // The list is copied to a local value so that the null check and the later use
                    // refer to the same list.
                    val recipeTypeSelection = state?.recipeTypeSelection
                    // The section is shown only when there are at least two types and the first
                    // recipe is not a fixed type. A single option offers no choice and is hidden.
                    // A null flag counts as not fixed. The !! cannot fail because the empty check
                    // runs first and && stops evaluation.
                    if(recipeTypeSelection.isNullOrEmpty().not() && recipeTypeSelection!!.size > 1 && state?.comboDetail?.recipes?.firstOrNull()?.isFixedTypeRecipe != true) {

                        Column(modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                            Text(text = stringResource(id = R.string.type),
                                modifier = Modifier
                                    .widthIn(300.dp, max = 500.dp )
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = gilroyExtraBold
                                )
                            )

                            // Each option becomes a checkable row. A tap starts the scroll to the
                            // top, then at once sends OnRecipeTypeSelected with the tapped entry.
                            recipeTypeSelection?.forEach {
                                itemToCheck(
                                    isSelected = it.isSelected,
                                    itemName = it.description,
                                    onItemSelected = {
                                        scope.launch { scrollState.animateScrollTo(0) }
                                        events(ComboEditViewModel.ComboEditViewModelEvent.OnRecipeTypeSelected(it))
                                    },
                                    item = it)
                            }
                        }
                    }

                    val presentationsSelection = state?.presentationsSelection
                    // Same rule as the type section, with isFixedPresentation.
                    // PresentationsCompose reads the list from state again rather than using this
                    // local copy.
                    if(presentationsSelection.isNullOrEmpty().not() && presentationsSelection!!.size > 1 && state?.comboDetail?.recipes?.firstOrNull()?.isFixedPresentation != true) {

                        // The trailing lambda gets the tapped Presentation. It scrolls to the top
                        // and forwards it as OnPresentationSelected.
                        PresentationsCompose(state) {
                            scope.launch { scrollState.animateScrollTo(0) }
                            events(ComboEditViewModel.ComboEditViewModelEvent.OnPresentationSelected(it))
                        }
                        DashedDivider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }


                    val flavorSelection = state?.flavorSelection
                    // Flavors follow the same at-least-two rule, using isFixedTypeFlavor. Only the
                    // first recipe in comboDetail is checked, for every section.
                    if(flavorSelection.isNullOrEmpty().not() && flavorSelection!!.size > 1 && state?.comboDetail?.recipes?.firstOrNull()?.isFixedTypeFlavor != true) {
                        Column(modifier = Modifier
                            .padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                            Text(text = stringResource(id = R.string.flavors),
                                modifier = Modifier
                                    .widthIn(300.dp, max = 500.dp )
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = gilroyExtraBold
                                )
                            )

                            // On a fixed recipe the page still scrolls to the top, even though the
                            // flavor event is not sent.
                            flavorSelection!!.forEach {
                                itemToCheck(
                                    isSelected = it.isSelected,
                                    itemName = it.nombre,
                                    onItemSelected = {
                                        scope.launch { scrollState.animateScrollTo(0) }
                                        // Fixed recipes keep their flavor
                                        if(state?.comboDetail?.recipes?.firstOrNull()?.isFixedRecipe != true)
                                        events(ComboEditViewModel.ComboEditViewModelEvent.OnFlavorSelected(it))
                                    },
                                    item = it)
                            }
                        }

                        DashedDivider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )
                    }


                    val grainSelection = state?.grainSelection
                    // Grain types: the same rule, using isFixedTypeGrain. A tap sends
                    // OnGrainSelected after starting the scroll.
                    if(grainSelection.isNullOrEmpty().not() && grainSelection!!.size > 1 && state?.comboDetail?.recipes?.firstOrNull()?.isFixedTypeGrain != true) {
                        Column(modifier = Modifier
                            .padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                            Text(text = stringResource(id = R.string.grain_type),
                                modifier = Modifier
                                    .widthIn(300.dp, max = 500.dp )
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = gilroyExtraBold
                                )
                            )

                            grainSelection!!.forEach {
                                itemToCheck(
                                    isSelected = it.isSelected,
                                    itemName = it.description,
                                    onItemSelected = {
                                        scope.launch { scrollState.animateScrollTo(0) }
                                        events(ComboEditViewModel.ComboEditViewModelEvent.OnGrainSelected(it))},
                                    item = it)
                            }
                        }

                        DashedDivider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )

                    }

                    val milkSelection = state?.milkSelection
                    // Milk types: the same rule, using isFixedTypeMilk. A tap sends
                    // OnMilkTypeSelected after starting the scroll.
                    if(milkSelection.isNullOrEmpty().not() && milkSelection!!.size > 1 && state?.comboDetail?.recipes?.firstOrNull()?.isFixedTypeMilk != true) {
                        Column(modifier = Modifier
                            .padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                            Text(text = stringResource(id = R.string.milk_type),
                                modifier = Modifier
                                    .widthIn(300.dp, max = 500.dp )
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = gilroyExtraBold
                                )
                            )

                            milkSelection!!.forEach {
                                itemToCheck(
                                    isSelected = it.isSelected,
                                    itemName = it.description,
                                    onItemSelected = {
                                        scope.launch { scrollState.animateScrollTo(0) }
                                        events(ComboEditViewModel.ComboEditViewModelEvent.OnMilkTypeSelected(it))},
                                    item = it)
                            }
                        }

                        DashedDivider(
                            thickness = 1.dp,
                            color = colorResource(id = R.color.dash_divider),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp, end = 8.dp)
                        )

                    }

                    val toppingSelection = state?.toppingSelection
                    // Toppings only need a non-empty list. A single topping is still shown, and no
                    // fixed flag is checked.
                    if(toppingSelection.isNullOrEmpty().not()) {
                        Column(modifier = Modifier
                            .padding(top = 16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start) {

                            Text(text = stringResource(id = R.string.toppings),
                                modifier = Modifier
                                    .widthIn(300.dp, max = 500.dp )
                                    .padding(start = 8.dp)
                                    .fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 24.sp,
                                    fontWeight = FontWeight.ExtraBold,
                                    fontFamily = gilroyExtraBold
                                )
                            )

                            // The list index goes with every add or remove event so the view model
                            // can tell which topping changed. Toppings do not scroll the page. The
                            // price is the raw toString of the value, not the currency formatter,
                            // so 5.0 shows as "5.0".
                            toppingSelection!!.forEachIndexed { index, toppingSelectable ->
                                itemAddTopping(
                                    onAddItem = { events(ComboEditViewModel.ComboEditViewModelEvent.OnToppingAddSelected(index, it) ) },
                                    price = toppingSelectable.price.toString(),
                                    onRemoveItem = { events(ComboEditViewModel.ComboEditViewModelEvent.OnToppingRomeveSelected(index, it) ) },
                                    item = toppingSelectable
                                    )
                            }
                        }
                    }

                }
            }
        }

        // The total panel and add button appear only when enableConfirm is exactly true. Otherwise
        // the page ends after the options.
        if(state?.enableConfirm == true) {
            TotalComboAmountCompose(state, events)
        }
    }

}

/**
 * Shows the amount the chosen options add on top of the base recipe, with a red add button below.
 * The white card and the red card are stacked in one Box.
 */
@Composable
fun TotalComboAmountCompose(
    state: ComboEditViewModel.UiState?,
    events: (ComboEditViewModel.ComboEditViewModelEvent) -> Unit
){

    // The currency formatter comes from a composition local, which must be provided by an ancestor
    // of this composable.
    val formatter = LocalCurrencyFormatter.current

    // Children of a Box are drawn in order, so the red card declared second is drawn over the
    // lower part of the white card. Both sit at the bottom, leaving the total row visible above
    // the button.
    Box(modifier = Modifier.fillMaxHeight(),
        contentAlignment = Alignment.BottomEnd
    ){
        // Padding comes before shadow and background in the chain, so both start 8dp below the
        // card's top edge. Only the top corners are rounded.
        Card(modifier = Modifier
            .height(190.dp)
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .padding(top = 8.dp)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            )
            .background(
                color = Color.White,
                shape =
                RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 0.dp
            )
        ) {

            Row(horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier.padding(horizontal = 16.dp)
                ) {

                // Missing values become 0.0, so the subtraction below always has two numbers.
                val totalPrice = state?.totalPrice?:0.0
                val recipePrice = state?.comboDetail?.recipes?.firstOrNull()?.price?:0.0

                // Extras are the total minus the base recipe price. For example, a total of 12.5
                // with a recipe of 10.0 gives 2.5. A total of 8.0 with a recipe of 10.0 gives
                // -2.0, which becomes null, so no text is shown. With both values missing, 0.0 is
                // shown.
                val totalAditionals = (totalPrice-recipePrice).takeIf { it >= 0 }

                totalAditionals?.let {
                    Text(
                        text = stringResource(id = R.string.total_ticket) + ": " + "+" + "$" + formatter.formatDecimal(it),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        fontSize = 22.sp,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.End,
                        maxLines = 1,
                    )
                }
            }
        }
        // The whole red card is the add button. bounceClick comes before clickable in the chain,
        // and a tap sends OnAddProductSelected. The colour is set both as container colour and as
        // a rounded background.
        Card(modifier = Modifier
            .height(100.dp)
            .fillMaxWidth()
            .bounceClick()
            .clickable { events(ComboEditViewModel.ComboEditViewModelEvent.OnAddProductSelected) }
            .background(
                color = buttonRed,
                shape =
                RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                )
            ),
            colors = CardDefaults.cardColors(
                containerColor = buttonRed,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 1.dp
            )

        ) {
        }
    }
}

/**
 * Preview with a default UiState and an events lambda that does nothing.
 */
@Composable
@Preview(showBackground = true)
fun TotalComboAmountComposePreview(){
    // Any totals the default state leaves unset are replaced by the 0.0 fallbacks inside the
    // composable.
    val state = ComboEditViewModel.UiState()
    TotalComboAmountCompose(state, {})
}

/**
 * Draws the sizes header and a row with one tappable column per presentation. The tapped
 * Presentation goes to function; it does not change selection itself.
 */
@Composable
private fun PresentationsCompose(
    state: ComboEditViewModel.UiState?,
    function: (Presentation) -> Unit
) {
    Text(
        text = stringResource(id = R.string.sizes),
        modifier = Modifier
            .widthIn(300.dp, max = 500.dp)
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
        // Each item has a weighted spacer before and after it, so the row's free width is split
        // evenly among the spacers. With three items there are six spacers: each outer edge gets
        // one share and each gap gets two.
        state?.presentationsSelection?.forEach {
            Spacer(Modifier.weight(1f))

            Column(
                modifier = Modifier
                    .clickable { function(it) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The image is stretched to 66 by 108dp and tinted green when selected, black
                // otherwise. The tint is the only picture sign of which size is chosen.
                AsyncImage(model = it.urlImagenCapacidad,
                    contentDescription = "presentation image",
                    modifier = Modifier
                        .size(66.dp, 108.dp)
                        .align(Alignment.CenterHorizontally),
                    contentScale = ContentScale.FillBounds,
                    colorFilter = ColorFilter.tint(color = if (it.isSelected) buttonGreenDetail else Color.Black)
                )

                // A null name or capacity is shown as empty text, so every column keeps the same
                // three-line layout.
                Text(
                    text = it.nombreDescriptivo ?: "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    fontFamily = gilroyExtraBold
                )
                Text(
                    text = it.capacidad ?: "",
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    fontFamily = brandomMedium
                )
                // The price line appears only for a non-null, non-zero price. The Double is joined
                // as is, so 10.5 shows as "$(10.5)". Its colour follows the same selected or not
                // rule as the image tint.
                if (it.price != 0.0 && it.price != null) {
                    Text(
                        text = "$(" + it.price + ")",
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        color = if (it.isSelected) buttonGreenDetail else Color.Black,
                        fontFamily = brandomMedium
                    )
                }
            }
            Spacer(Modifier.weight(1f))

        }
    }

}
