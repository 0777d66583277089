/*
 * Renders the screen for configuring one article: the top bar, a back-confirmation dialog, size
 * and topping controls, and a bottom panel with quantity, subtotal and pay actions. ArticleScreen
 * collects the view model's UI state, fetch state and navigation events as lifecycle-aware Compose
 * state, then hands the UI state and model::onEvent to ArticleScreenCompose. User actions go back
 * to the model as ArticleViewModelEvent values. The model answers through navigationEventFlow,
 * which this screen turns into back-stack operations. The quantity steppers keep only a remembered
 * add/remove flag, which AddAnimation reads to choose the slide direction of the count.
 */
package com.quarevio.app.ui.menu_nav

import androidx.activity.compose.BackHandler
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.PresentationV2
import com.quarevio.app.domain.menu_nav.model.ToppingDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.shopping_cart.OrderResponseDialog
import com.quarevio.app.ui.theme.BrandomMedium
import com.quarevio.app.ui.theme.GilroyBold
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.math.RoundingMode

/**
 * Entry composable for the route. It reacts to three flows and a lifecycle event but never changes
 * UI state directly; each change goes through model.onEvent or model.load.
 */
@Composable
fun ArticleScreen(
    navController: NavController,
    model: ArticleViewModel = hiltViewModel(),
) {
    // Each collect call re-reads its flow only while the lifecycle is at least STARTED, and
    // recomposes the screen whenever a new value arrives.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState = model.fetchStateFlow.collectAsStateWithLifecycle()
    // The initial value is null, so no navigation effect fires until the model emits its first
    // event.
    val navigationEventState = model.navigationEventFlow.collectAsStateWithLifecycle(null)

    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // The current lifecycle event keys the load effect below, so that effect restarts each time
    // the event changes.
    val lifecycleEvent = rememberLifecycleEvent()

    // Ask for confirmation before leaving when a configured product would be lost
    BackHandler(true) {
        // Both conditions must hold for the alert: a computed total price and enableConfirm true.
        // If either is missing, back pops straight away. The top bar's onBackClick repeats this
        // exact test, so keep the two in step.
        if (uiState.value.totalPrice != null && uiState.value.enableConfirm) {
            model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(true))
        } else {
            navController.popBackStack()
        }
    }

    // load() runs on every ON_START, not just the first one. Coming back from the background, or
    // returning from the web view or another screen, reloads the article.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START)
            model.load()
    }
    // The effect is keyed on the event object. If the model emits an event equal to the current
    // one, the key does not change and the effect does not run again.
    LaunchedEffect(navigationEventState.value) {
        if (navigationEventState.value is ArticleViewModel.NavigationEvent.Exit)
            navController.popBackStack()
        if (navigationEventState.value is ArticleViewModel.NavigationEvent.OpenNutritionalInfoScreen)
            // The nutrition URL and the localized title are serialized to JSON with a Moshi
            // adapter and embedded in the web view route. The URL is null when no article is
            // loaded yet.
            navController.navigate(
                AppRoutes.BaseWebViewScreen.passUrl(
                    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        .adapter(NavigationData.OpenWebViewData::class.java).toJson(
                            NavigationData.OpenWebViewData(
                                uiState.value.article?.urlNutrimental,
                                context.getString(R.string.nutri_info)
                            )
                        )
                )
            )
        // Popping before navigating leaves the cart where this screen was in the back stack. Back
        // from the cart therefore does not return to this article.
        if (navigationEventState.value is ArticleViewModel.NavigationEvent.OpenShoppingCartScreen) {
            navController.popBackStack()
            navController.navigate(AppRoutes.ShoppingCartV2Screen.route)
        }
    }
    // The dialog exists only while the UI state flag is set. Closing it always works by sending
    // OnShowCancelProductAlert(false) so the model clears the flag.
    if (uiState.value.isCancelArticleAlert) {
        // Outside taps are ignored, so the dialog closes only through the back key or one of its
        // buttons. Each of these paths resets the flag.
        Dialog(
            onDismissRequest = {
                model.onEvent(
                    ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(
                        false
                    )
                )
            },
            DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false)
        ) {
            // The main button asks the model to open the cart, which comes back as an
            // OpenShoppingCartScreen navigation event. The secondary button pops this screen
            // first, then clears the alert flag.
            OrderResponseDialog(
                { Text(stringResource(R.string.product_detail_alert_cancel_title)) },
                { Text(stringResource(R.string.product_detail_alert_cancel_desc)) },
                mainButtonTitle = stringResource(R.string.product_detail_alert_cancel_btn_main),
                secondButtonTitle = stringResource(R.string.product_detail_alert_cancel_btn_sec),
                showSecondButton = true,
                closeAlertClick = { model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(false)) },
                mainButtonClick = { model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnOpenShoppingCart) },
                secondButonClick = {
                    navController.popBackStack()
                    model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(false))
                })
        }
    }

    // The bar's own back button is hidden (showBackButton = false), but onBackClick still applies
    // the same confirm-or-pop rule as BackHandler.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        showBackButton = false,
        onBackClick = {
            if (uiState.value.totalPrice != null && uiState.value.enableConfirm) {
                model.onEvent(ArticleViewModel.ArticleViewModelEvent.OnShowCancelProductAlert(true))
            } else {
                navController.popBackStack()
            }
        },
        title = uiState.value.article?.largeDescription.takeIf { !it.isNullOrEmpty() }
            ?: uiState.value.article?.description
            ?: "",
        actions = {},
    ) {
        // All body content is delegated, and each interaction there reaches the model through the
        // passed onEvent reference.
        ArticleScreenCompose(uiState.value, model::onEvent)
    }
    // The loading indicator is emitted only while the fetch state is Loading. For any other fetch
    // state nothing extra is drawn.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading)
        LoadingComp()
}

/**
 * Generic single-choice row: a label, an optional price and a radio button. The row does not track
 * selection itself. Clicking passes item back through onItemSelected, and the caller decides the
 * next value of selected.
 */
@Composable
fun <T> ItemToCheckCompose(selected: Boolean, label: String?, price: String? = null, currency: String? = "", onItemSelected: (T) -> Unit, item: T) {
    val radioButtonColors = RadioButtonDefaults.colors(
        selectedColor = buttonRed,
        unselectedColor = Color.Black,
    )

    Column(
        Modifier.padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null label shows as an empty string, and the text is cut to one line.
            Text(
                label ?: "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                maxLines = 1,
            )
            // The two weighted spacers split the free width equally, so the price sits midway
            // between the label and the radio button.
            Spacer(Modifier.weight(1f))
            // The price shows only when the row is selected and a price is given. For example,
            // price "7" with currency "USD" gives "+$7 USD". The first dollar sign in the template
            // is a literal character.
            if (selected && price != null)
                Text(
                    "+$$price $currency",
                    modifier = Modifier.padding(start = 8.dp),
                    fontSize = 16.sp,
                    fontFamily = gilroyBold,
                    maxLines = 1,
                )
            Spacer(Modifier.weight(1f))
            // The radio button's click is the only way this row reports a choice. Clicks on the
            // label text do nothing.
            RadioButton(
                selected = selected,
                onClick = { onItemSelected(item) },
                Modifier.padding(end = 8.dp),
                colors = radioButtonColors
            )
        }
    }
}

/**
 * Shows a size heading followed by a horizontally scrolling row with one entry per presentation.
 * When state or its presentations list is null, the heading still appears above an empty row.
 */
@Composable
fun PresentationsArticleCompose(
    state: ArticleViewModel.UiState?,
    onPresentationSelected: (PresentationV2) -> Unit
) {
    Text(
        text = stringResource(R.string.sizes),
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(start = 8.dp)
            .fillMaxWidth(),
        style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, fontFamily = gilroyExtraBold),
        textAlign = TextAlign.Start,

        )
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        state?.presentations?.let { presentations ->
            for (presentation in presentations) {
                // Items are added without keys, so the LazyRow identifies them by position in the
                // list.
                item {
                    // Content() runs with the PresentationItemContent instance as its receiver,
                    // built from the selection callback and this presentation.
                    with(PresentationItemContent(onPresentationSelected, presentation)) { Content() }
                }
            }
        }
    }
}

/*
 * One topping row: its description, the extra price once the free amount is
 * exceeded, and either a single add button or the minus/quantity/plus controls.
 */
@Composable
fun ItemAddToppingCompose(
    onAddItem: (ToppingDetail) -> Unit,
    priceResult: String?,
    onRemoveItem: (ToppingDetail) -> Unit,
    item: ToppingDetail,
    currencyCode: String?,
) {

    // The formatter comes from a composition local, so number formatting follows whatever provider
    // wraps this screen.
    val currencyFormatter = LocalCurrencyFormatter.current
    // Remembered per row, this holds whether the last tap was plus (true) or minus (false). The
    // quantity animation reads it to pick its direction.
    val isAddAnimating = remember { mutableStateOf(false) }

    Column {
        Row(
            modifier = Modifier.fillMaxHeight().padding(end = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = item.description ?: "",
                fontFamily = BrandomMedium,
                fontSize = 16.sp,
                maxLines = 1,
                modifier = Modifier
                    .padding(start = 8.dp)
            )
            Spacer(Modifier.weight(1f))
            if (item.quantity > 0){
                // priceResult arrives as text and is parsed here. Text that does not parse gives
                // null, and then no price is shown.
                val priceInt = priceResult?.toDoubleOrNull()
                // The price appears only when it is positive and the quantity exceeds the free
                // amount. For example, with maximumFree 1.0, a quantity of 1 shows nothing and a
                // quantity of 2 shows "+$" plus the formatted price and currency code.
                if (priceInt != null && priceInt > 0.0 && item.quantity > item.maximumFree){
                    Text(
                        "+$${currencyFormatter.formatDecimal(priceInt, RoundingMode.HALF_EVEN)} $currencyCode",
                        fontFamily = GilroyBold,
                        fontSize = 18.sp,
                        maxLines = 1,
                        modifier = Modifier
                            .padding(start = 8.dp)
                    )
                }
            }
            // A quantity of exactly 0 shows the single add button. Any other value, including a
            // negative one, shows the minus/count/plus stepper.
            if (item.quantity == 0) {
                Spacer(Modifier.weight(1f))
                SingleAddButtonArticle(
                    onAdd = onAddItem,
                    item = item
                )
            }
            else {
                Column (
                    modifier = Modifier.padding(start = 8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 35.dp, end = 8.dp, top = 8.dp, bottom = 8.dp)
                            .background(color = colorResource(R.color.gray_stroke_card), CircleShape)
                            .border(1.dp, color = Color.Transparent, CircleShape)
                            .clickable { },
                        horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Minus calls onRemoveItem without checking the current quantity. Any
                        // lower bound is left to the callback's owner.
                        Icon(
                            painter = painterResource(id = R.drawable.min),
                            contentDescription = "minus",
                            tint = Color.Gray,
                            modifier = Modifier
                                .size(32.dp)
                                .clickable { onMinusClicked(onRemoveItem, item, isAddAnimating) }
                        )
                        // The transition spec runs when quantity changes and reads isAddAnimating
                        // at that moment. For this reason the click helpers set the flag before
                        // they call the add or remove callback.
                        AnimatedContent(
                            targetState = item.quantity,
                            transitionSpec = {
                                AddAnimation(
                                    upOrDown = isAddAnimating.value
                                ) using SizeTransform(clip = true)
                            }
                        ) { quantity ->
                            Text(
                                text = "$quantity",
                                fontFamily = GilroyBold,
                                fontSize = 22.sp,
                            )
                        }
                        // Plus calls onAddItem without checking the topping's maximum. Any limit
                        // is left to the callback's owner.
                        Icon(
                            painter = painterResource(id = R.drawable.add),
                            contentDescription = "plus",
                            tint = Color.Black,
                            modifier = Modifier
                                .size(32.dp)
                                .clickable { onPlusClicked(onAddItem, item, isAddAnimating) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Pill-shaped button for a topping not yet added. The whole pill is clickable and passes the
 * topping to onAdd.
 */
@Composable
fun SingleAddButtonArticle(
    onAdd:  (ToppingDetail) -> Unit,
    item: ToppingDetail
) {

    Row(
        modifier = Modifier
            .padding(8.dp)
            .background(
                colorResource(R.color.gray_stroke_card),
                shape = CircleShape
            )
            .border(1.dp, Color.Transparent, CircleShape)
            .clickable { onAdd(item) },
        horizontalArrangement = Arrangement.spacedBy(25.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.add),
            contentDescription = "plus",
            modifier = Modifier.size(32.dp),
            tint = Color.Black
        )

    }
}

// Shows a minus and a plus control around an animated count.
@Composable
fun AddRemoveItemCompose(
	onRemoveItem: () -> Unit,
	onAddItem: () -> Unit,
	count: Int,
){
	// Whether the last change was an add; picks the direction of the count animation.
	var isAdd by remember { mutableStateOf (false) }
	// The count is owned by the caller. This composable tracks only the direction of the last
	// change, and that direction drives the animation.
	Column (
		modifier = Modifier.padding(start = 8.dp),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Row(modifier = Modifier
			.align(Alignment.CenterHorizontally)
			.padding(start = 10.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
			.background(
				color = colorResource(R.color.gray_stroke_card),
				shape = CircleShape
			)
			.border(
				width = 1.dp,
				color = Color.Transparent,
				shape = CircleShape
			)
			.clickable { },
			horizontalArrangement = Arrangement.spacedBy(25.dp, alignment = Alignment.CenterHorizontally),
			verticalAlignment = Alignment.CenterVertically
		){
			Icon(
				painter = painterResource(R.drawable.min),
				contentDescription = "minus",
				modifier = Modifier
					.size(32.dp)
					.clickable {
						// The direction is set before the callback, so it is already current when
						// the new count triggers the transition.
						isAdd = false
						onRemoveItem()
					},
				tint = Color.Gray
			)
			// The content lambda draws the animated value it receives, not count. During the
			// transition the outgoing and incoming numbers are both on screen.
			AnimatedContent(
				targetState = count,
				transitionSpec = { AddAnimation(upOrDown = isAdd).using(SizeTransform(clip = true)) }
			) {
				OrderCountCompose(count = it)
			}
			Icon(
				painter = painterResource(R.drawable.add),
				contentDescription = "plus",
				modifier = Modifier
					.size(32.dp)
					.clickable {
						// Marking the change as an add before calling onAddItem makes the new
						// count slide in from below.
						isAdd = true
						onAddItem()
					},
				tint = Color.Black
			)
		}
	}
}

// Bottom panel with the item quantity control, the subtotal, and the add-product and pay actions.
@Composable
fun TotalCompose(
  state: ArticleViewModel.UiState?,
  onAddProductPressed: () -> Unit,
  onPayPressed: () -> Unit,
  onAddPressed: () -> Unit,
  onRemovePressed: () -> Unit,
) {
  // Bottom panel stacked from two cards: the first holds the quantity stepper and subtotal, the
  // second holds the add-more link and the pay button.
  val currencyFormatter = LocalCurrencyFormatter.current
  Box(
    modifier =
        Modifier
          .widthIn(min = 300.dp, max = 500.dp)
          .zIndex(40f)
          .fillMaxWidth()
          .wrapContentHeight(),
    contentAlignment = Alignment.BottomCenter,
  ) {
    Column {

      // The 10 dp downward offset shifts this card toward the card below it.
      Card(
        modifier =
            Modifier
              .widthIn(min = 300.dp, max = 500.dp)
              .clickable(onClick = {})
              .height(75.dp)
              .offset(y = 10.dp)
              .shadow(
                elevation = 20.dp,
                shape =
                  RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomStart = 1.dp,
                    bottomEnd = 1.dp,
                  ),
              )
              .background(
                color = Color.White,
                shape =
                  RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomStart = 1.dp,
                    bottomEnd = 1.dp,
                  ),
              )
              .fillMaxWidth(),
        colors =
          CardDefaults.cardColors(
            containerColor = Color.White,
          ),
      ) {
        Row(
          modifier = Modifier.padding(horizontal = 15.dp).fillMaxSize(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(25.dp),
        ) {
          // With no state, the stepper shows a quantity of 1. Its minus and plus taps go straight
          // to the caller's handlers.
          AddRemoveItemCompose(
            onRemovePressed,
            onAddPressed,
            state?.qty ?: 1,
          )

          // A missing total is shown as 0.0. Formatting uses half-even rounding, so exact ties
          // round toward the even digit.
          val total = state?.totalPrice ?: 0.0
          val totalPrice = currencyFormatter.formatDecimal(total, RoundingMode.HALF_EVEN)
          Spacer(modifier = Modifier.weight(1f))
          // The formatted amount and the currency (empty when state is null) fill the two
          // arguments of the subtotal string.
          Text(
            text = stringResource(R.string.article_detail_subtotal, totalPrice, state?.currency ?: ""),
            modifier = Modifier.padding(start = 15.dp),
            textAlign = TextAlign.End,
            style =
              TextStyle(
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
              ),
          )
        }
      }

      Card(
        modifier =
          Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable(onClick = {})
            .height(92.dp)
            .shadow(
              elevation = 20.dp,
              shape =
                RoundedCornerShape(
                  topStart = 15.dp,
                  topEnd = 15.dp,
                  bottomStart = 1.dp,
                  bottomEnd = 1.dp,
                ),
            )
            .background(
              color = Color.White,
              shape =
                RoundedCornerShape(
                  topStart = 15.dp,
                  topEnd = 15.dp,
                  bottomStart = 1.dp,
                  bottomEnd = 1.dp,
                ),
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
      ) {
        Row(
          modifier = Modifier.padding(horizontal = 30.dp).fillMaxSize(),
          verticalAlignment = Alignment.CenterVertically,
          horizontalArrangement = Arrangement.spacedBy(25.dp),
        ) {
          // The add-more link responds only when enableConfirm is exactly true. When state is null
          // or the flag is false, the tap is swallowed.
          Text(
            text = stringResource(R.string.combo_detail_add_more),
            modifier =
              Modifier.clickable(
                onClick = {
                  if (state?.enableConfirm == true) {
                    onAddProductPressed()
                  }
                },
              ),
            textAlign = TextAlign.Start,
            style =
              TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
              ),
          )

          Box(
            contentAlignment = Alignment.TopStart,
          ) {

            // Pay calls onPayPressed on every tap, with no enableConfirm check.
            Button(
              onClick = { onPayPressed() },
              modifier =
                Modifier
                  .height(45.dp)
                  .widthIn(min = 300.dp, max = 500.dp),
              colors =
                ButtonDefaults.buttonColors(
                  containerColor = MaterialTheme.colorScheme.redApp,
                ),
            ) {
              Text(
                text = stringResource(R.string.article_detail_pay_now),
                textAlign = TextAlign.Center,
                style =
                  TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                  ),
                )
            }

          }
        }
      }
    }
  }
}

// Slides the new content in vertically while fading it in, and the old content out the opposite way;
// upOrDown picks which way the content moves.
@OptIn(ExperimentalAnimationApi::class)
fun AddAnimation(duration: Int = 500, upOrDown: Boolean): ContentTransform =
    slideInVertically(animationSpec = tween(durationMillis = duration)) { height ->
        if (upOrDown) height else -height
    } + fadeIn(animationSpec = tween(durationMillis = duration)) with
        /**
         * With upOrDown true, the incoming content starts one full height below and rises as it
         * fades in, while the outgoing content leaves upward. With false, both directions are
         * mirrored. All four parts share one duration, 500 ms by default.
         */
        slideOutVertically(animationSpec = tween(durationMillis = duration)) { height ->
            if (upOrDown) -height else height
        } + fadeOut(animationSpec = tween(durationMillis = duration))

@Composable
fun ArticleDetailScreenComposePreview() {
    // Renders ArticleScreenCompose with null state and a handler that ignores every event.
    ArticleScreenCompose(null, {})
}

@Composable
fun ItemToCheckComposePreview() {
    // The row is unselected here, so the "$7" price and "USD" are passed but not shown. The item
    // is null, so a click would pass null to the no-op callback.
    ItemToCheckCompose<String?>(false, "text", "$7", "USD", {}, null)
}

@Composable
fun ItemAddToppingComposePreview() {
    // This topping has quantity 0, so the row shows only the single add button, and the price text
    // is never parsed.
    val topping = ToppingDetail(
        presentationSizeId = 1L, presentationToppingId = 1L, modifierDetailId = null, description = "Chocolate",
        operationDescription = null, maximum = 1.0, maximumFree = 1.0, quantity = 0, amount = 0,
        guid = null, position = null, price = 3.0
    )
    // Both callbacks are no-ops, so taps leave the quantity unchanged.
    ItemAddToppingCompose({}, "$7", {}, topping, "USD")
}

@Composable
fun SingleAddButtonArticlePreview() {
    // A sample topping with quantity 0, used only as the item the button would pass to onAdd.
    val topping = ToppingDetail(
        presentationSizeId = 1L, presentationToppingId = 1L, modifierDetailId = null, description = "Chocolate",
        operationDescription = null, maximum = 1.0, maximumFree = 1.0, quantity = 0, amount = 0,
        guid = null, position = null, price = 3.0
    )
    SingleAddButtonArticle({}, topping)
}

@Composable
fun TotalComposePreview() {
    // Null state makes the panel show quantity 1, a total of 0.0 and an empty currency. All four
    // actions are no-ops.
    TotalCompose(null, {}, {}, {}, {})
}

// Marks the next quantity transition as a removal, then removes one unit of the topping.
private fun onMinusClicked(
    onRemoveItem: (ToppingDetail) -> Unit,
    item: ToppingDetail,
    isAddAnimating: MutableState<Boolean>
) {
    // The flag must change before onRemoveItem. The callback can update quantity, and the
    // transition reads the flag when it starts.
    isAddAnimating.value = false
    onRemoveItem(item)
}

// Marks the next quantity transition as an addition, then adds one unit of the topping.
private fun onPlusClicked(
    onAddItem: (ToppingDetail) -> Unit,
    item: ToppingDetail,
    isAddAnimating: MutableState<Boolean>
) {
    // Set first for the same reason as in onMinusClicked, so the count animates upward for an add.
    isAddAnimating.value = true
    onAddItem(item)
}

// The quantity shown between the minus and plus controls.
@Composable
fun OrderCountCompose(count: Int) {
    // Uses the same font and size as the count text inside the topping stepper.
    Text(
        text = "$count",
        fontFamily = GilroyBold,
        fontSize = 22.sp,
    )
}
