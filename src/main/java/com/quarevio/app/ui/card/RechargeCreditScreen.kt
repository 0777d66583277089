/*
 * Builds the top-up screen, where the user enters an amount and reviews the wallet and prepaid
 * balances, the selected payment card and an optional subscription banner. RechargeCreditScreen is
 * the stateful entry point: it collects the view model's UI state, fetch state and one-off
 * navigation events, and turns model flags into alert dialogs and a confirmation bottom sheet. It
 * also turns navigation events into routes whose arguments are Moshi-encoded JSON. User actions
 * move upward as lambdas into the stateless RechargeCreditScreenCompose tree, which forwards them
 * to the model as RechargeCreditViewModelEvent values. The model answers with a new UiState, which
 * redraws the balances, the amount field, the card row and the banner.
 */
package com.quarevio.app.ui.card

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.BottomSheetComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.getCardDrawable
import com.quarevio.app.ui.components.formatCrediCardNumber
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.provider.localCurrencyFormatter
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getGrayToggleButton
import com.quarevio.app.ui.theme.getPrivacy
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Ties the view model to navigation. Nothing here changes UiState directly: every user action is
 * sent through model.onEvent, and every screen change comes from uiState flags or
 * navigationEventFlow.
 */
@Composable
fun RechargeCreditScreen(
    navController: NavController,
    model: RechargeCreditViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    // Read as a plain value rather than delegated, so the when block at the bottom can smart-cast
    // it against FetchState.Loading.
    val fetchState = model.fetchStateFlow.collectAsState().value
    // Starts as null until the flow emits, so the navigation LaunchedEffect matches no branch on
    // first composition.
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Changes with each lifecycle event of the hosting owner and restarts the LaunchedEffect
    // below.
    val lifecycleEvent = rememberLifecycleEvent()

    LaunchedEffect(lifecycleEvent) {
        // Reloads only on ON_START, so the data is fetched again each time the screen returns to
        // the started state, such as after coming back from another destination, and not on every
        // recomposition.
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.load()
        }
    }

    // Alert dialogs
    if (uiState.showDialogRecharge) {
        // The three dialogs are driven by independent flags, so more than one can be composed at
        // the same time if the model sets several. All three dismiss through the same
        // ShowDialog(false) event.
        AlertDialogComp(
            title = stringResource(R.string.dialog_recarga_title),
            message = uiState.cardRecharge?.shortMessageNoAvailable ?: "",
            onDismiss = {
                model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ShowDialog(false))
            },
            onConfirm = {
                navController.popBackStack()
            },
            showCancelar = false
        )
    }
    // The block dialog uses the server-provided messageRechargeBlock text and, like the previous
    // one, exits the screen on confirm.
    if (uiState.showDialogBlock) {
        AlertDialogComp(
            title = stringResource(R.string.dialog_recarga_title),
            message = uiState.cardRecharge?.messageRechargeBlock ?: "",
            onDismiss = {
                model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ShowDialog(false))
            },
            onConfirm = {
                navController.popBackStack()
            },
            showCancelar = false
        )
    }
    // Unlike the other two, confirming this amount dialog keeps the user on the screen and clears
    // the top-up-available flag through OnShowTopUpAvailable(false).
    if (uiState.showDialogAmount) {
        AlertDialogComp(
            title = stringResource(R.string.dialog_recarga_title),
            message = uiState.dialogAmountMessage ?: "",
            onDismiss = {
                model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ShowDialog(false))
            },
            onConfirm = {
                model.onEvent(
                    RechargeCreditViewModel.RechargeCreditViewModelEvent.OnShowTopUpAvailable(
                        false
                    )
                )
            },
            showCancelar = false
        )
    }

    // Bottom sheet
    if (uiState.displayConfirmation && !uiState.displayEmptyCard) {
        // The sheet's dismiss callback sends ShowBottomConfirmation(false) so the flag and the
        // visible sheet stay in step. The sheet is never shown while there is no card, even if
        // displayConfirmation is true.
        BottomSheetComp({
            model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.ShowBottomConfirmation(false))
        }, true) {
            // The content gets the model and Android context directly, so confirmation actions
            // inside it go to the same view model.
            RechargeConfirmationContent(uiState, model, context)
        }
    }

    // Keyed on the event value, so the block runs again only when a different event value arrives.
    LaunchedEffect(navigationEvent) {
        when (navigationEvent) {
            is RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen -> {
                // Success is decided by paymentErrorMessage being null, which selects both the
                // welcome or fail drawable and the success flag. The Int amount is widened to
                // Double; for example, rechargeAmount 250 is sent as 250.0, and a null amount is
                // sent as null.
                val navigationData = NavigationData.PaymentStatusData(
                    uiState.paymentErrorMessage ?: "",
                    uiState.paymentErrorMessage ?: "",
                    null,
                    if (uiState.paymentErrorMessage == null) R.drawable.caffecito_bienvenida else R.drawable.caffecito_fail,
                    false,
                    uiState.paymentErrorMessage == null,
                    uiState.rechargeAmount?.toDouble(),
                    true,
                    codigoMoneda = uiState.codigoMoneda ?: ""
                )
                // The reflection-based Kotlin adapter factory is added last so it serializes the
                // data class by its properties. The resulting JSON string is the route argument
                // read by the payment result screen.
                val moshi: Moshi =
                    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter: JsonAdapter<NavigationData.PaymentStatusData> =
                    moshi.adapter(NavigationData.PaymentStatusData::class.java)
                val json: String = jsonAdapter.toJson(navigationData)
                navController.navigate(
                    AppRoutes.PaymentResultScreen.passResultData(json)
                )
            }
            is RechargeCreditViewModel.NavigationEvent.OpenAddNewPayment -> {
                // Reaches the add-card screen only when no card is on file. The amount is embedded
                // in the nav id; for example, 250 gives "recharge_directly-250", and a null amount
                // becomes the text "null" through string templating.
                if (uiState.displayEmptyCard) {
                    navController.navigate(
                        AppRoutes.AddNewPaymentCardScreen.passNavId(
                            "recharge_directly-${uiState.rechargeAmount}"
                        )
                    )
                }
            }
            else -> {
            }
        }
    }

    // Packs the privacy page address and its localized title into OpenWebViewData JSON. It uses
    // the same Moshi setup as the payment result so the web view route can decode it.
    val openPrivacy: () -> Unit = {
        val navigationData = NavigationData.OpenWebViewData(
            "https://portal.example/PrivacyPolicies?origin=app",
            context.getString(R.string.privacy_notice_sign_up_birthday)
        )
        val moshi: Moshi =
            Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> =
            moshi.adapter(NavigationData.OpenWebViewData::class.java)
        val json: String = jsonAdapter.toJson(navigationData)
        navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(json))
    }
    // The first branch is taken only when openAddCardId equals the literal, so the elvis fallback
    // never changes the id passed. Any other id, including null, opens the card list instead.
    val onAddPayMethod: () -> Unit = {
        if (uiState.openAddCardId == "open_add_card_save") {
            navController.navigate(
                AppRoutes.AddNewPaymentCardScreen.passNavId(uiState.openAddCardId ?: "open_add_card_save")
            )
        } else {
            navController.navigate(AppRoutes.MyCardsScreen.route)
        }
    }
    // Both callbacks forward the raw Int to the model. Validation and any dialog decisions happen
    // there, not in the UI.
    val onRechargePressed: (Int) -> Unit = {
        model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.OnRechargePressed(it))
    }
    val onAmountChanged: (Int) -> Unit = {
        model.onEvent(RechargeCreditViewModel.RechargeCreditViewModelEvent.AmountChanged(it))
    }

    // The app bar's back arrow pops the back stack, the same exit that the first two dialogs use.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.top_up),
        onBackClick = { navController.popBackStack() },
    ) {
        RechargeCreditScreenCompose(
            uiState, openPrivacy, onAddPayMethod, onRechargePressed, onAmountChanged
        )
    }

    // The loading indicator is emitted after the screen content only while the fetch is in
    // progress. Every other fetch state adds nothing.
    when (fetchState) {
        is BaseStateViewModel.FetchState.Loading -> LoadingComp()
        else -> {

        }
    }
}

/**
 * Stateless layout that takes only UiState and callbacks, which lets the preview at the end render
 * it with a default state.
 */
@Composable
fun RechargeCreditScreenCompose(
    state: RechargeCreditViewModel.UiState,
    openPrivacy: () -> Unit,
    onAddPayMethod: () -> Unit,
    onRechargePressed: (Int) -> Unit,
    onAmountChanged: (Int) -> Unit,
) {
    // Width is bounded between 400 and 500 dp, and the column scrolls vertically so the banner
    // stays reachable on short screens.
    Column(
        modifier = Modifier
            .widthIn(400.dp, 500.dp)
            .verticalScroll(rememberScrollState())
            .padding(bottom = 20.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(Modifier.padding(top = 10.dp))
        Balance(state)
        RechargeItem(state, onRechargePressed, onAmountChanged)
        // Wraps the callbacks in new lambdas rather than passing them through. The behavior is the
        // same.
        PayMethodCompose(state, { onAddPayMethod() }, { openPrivacy() })
        // The subscription banner is composed only when the model enables showSuscriptions.
        if (state.showSuscriptions) {
            RechargeBannerCompose(state)
        }
    }
}

/**
 * Shows one formatted amount with its currency code under an icon. A null amount is formatted as
 * 0.0 instead of being hidden.
 */
@Composable
private fun BalanceItem(prepago: Double?, currency: String?, type: String, icon: Int){
    val currencyFormatter = localCurrencyFormatter.current
    // Builds a literal dollar sign, then the locale-formatted decimal, then the currency code. For
    // example, if formatDecimal returns "12.50" and the code is "ABC", the text is "$12.50 ABC". A
    // null code leaves a trailing space.
    val detailString = "$${
        currencyFormatter.formatDecimal(prepago ?: 0.0)
    } ${currency ?: ""}"
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painterResource(icon),
            contentDescription = ""
        )
        Spacer(Modifier.padding(end = 6.dp))
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // Single line with no wrapping, so long amounts are clipped rather than pushing the
            // layout taller.
            Text(
                modifier = Modifier.autoSizeText(11.sp,16.sp),
                text = detailString.ifEmpty { "$0.00" },
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = brandomMedium
                )
            )
            Text(
                modifier = Modifier.autoSizeText(11.sp,16.sp),
                text = type,
                softWrap = false,
                maxLines = 1,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyExtraBold
                )
            )
        }
    }
}

// Calcula un tamaño según el ancho disponible, pero el contenido se mide y se coloca sin cambios
fun Modifier.autoSizeText(minFontSize: TextUnit, maxFontSize: TextUnit): Modifier = this.then(
    Modifier.layout { measurable, constraints ->
        val responsiveSize = maxOf(minFontSize.value, minOf(maxFontSize.value, constraints.maxWidth / 20f))
        val placeable = measurable.measure(constraints)
        layout(placeable.width, placeable.height) {
            placeable.place(0, 0)
        }
    }
)

@Composable
fun Balance(state: RechargeCreditViewModel.UiState) {
    // Fixed 130 dp tall. Padding is applied after clip, so the 16 dp is inside the clipped area.
    Card(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .fillMaxWidth()
            .height(130.dp)
            .clip(RoundedCornerShape(2.dp))
            .padding(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
        ),
        elevation = CardDefaults.cardElevation(
            defaultElevation = 2.dp
        ),
        border = BorderStroke(
            1.dp,
            colorResource(R.color.gray_stroke_card)
        )
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The weight is taken by the only child of the column, so the row fills the card's
            // remaining height and centers the two items vertically.
            Row(
                modifier = Modifier.weight(6f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                // Wallet and prepaid balances share the customer's single currency code. Both show
                // 0 with an empty code while customer is null.
                BalanceItem(state.customer?.saldoMonedero, state.customer?.codigoMoneda, stringResource(R.string.wallet), R.drawable.ic_moneda)
                VerticalDivider(
                    modifier = Modifier
                        .height(60.dp),
                    thickness = 1.dp,
                    color = getGrayToggleButton(colorScheme = MaterialTheme.colorScheme)
                )
                BalanceItem(state.customer?.saldoPrepago, state.customer?.codigoMoneda, stringResource(R.string.prepaid), R.drawable.ic_tarjeta)
            }
        }
    }
}

@Composable
fun RechargeItem(
    state: RechargeCreditViewModel.UiState,
    onRechargePressed: (Int) -> Unit,
    onAmountChanged: (Int) -> Unit,
) {
    // The same formatter instance both formats the amount for display and parses typed text back,
    // so both directions follow the same locale rules.
    val currencyFormatter = localCurrencyFormatter.current
    val anim =  remember { Animatable(1f) }
    Card(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(16.dp)
            .scale(anim.value),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp),
        border = BorderStroke(2.dp, buttonRed)
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.qty_top_up),
                fontFamily = brandomMedium,
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 12.dp),
            )

            // The placeholder shows zero in the customer's currency, and only while the field is
            // unfocused, so it disappears once the user starts typing.
            val suggestedFunds = "$0 ".plus(state.customer?.codigoMoneda ?: "")
            var isFocused by remember { mutableStateOf(false) }

            // The displayed value is derived only from the model's rechargeAmount and rebuilt only
            // when that amount changes, with the cursor placed at the end. If an edit parses to
            // the same amount the model already holds, the key does not change and the previous
            // TextFieldValue stays, so the edit does not appear.
            val rechargeAmountTfv: TextFieldValue = remember(state.rechargeAmount) {
                // Null, zero or negative amounts display as empty text so the placeholder shows.
                // For example, an amount of 0 gives "" and any amount above 0 is passed through
                // formatInteger.
                val amountString = state.rechargeAmount?.takeIf { it > 0 }?.let { amount ->
                    currencyFormatter.formatInteger(amount)
                } ?: ""
                TextFieldValue(
                    text = amountString,
                    selection = TextRange(amountString.length)
                )
            }

            // Input is round-tripped: each keystroke is parsed to an Int and sent to the model,
            // and the field shows only what comes back as rechargeAmount.
            OutlinedTextField(
                value = rechargeAmountTfv,
                onValueChange = { newValue ->
                    onAmountChanged(currencyFormatter.parseInteger(newValue.text))
                },
                modifier = Modifier
                    .onFocusChanged { isFocused = it.isFocused }
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp),
                textStyle = TextStyle(
                    color = getBlackApp(MaterialTheme.colorScheme),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    textAlign = TextAlign.Center
                ),
                placeholder = {
                    Text(
                        text = if (!isFocused) suggestedFunds else "",
                        color = getBlackApp(MaterialTheme.colorScheme),
                        fontSize = 16.sp,
                        fontFamily = brandonGrotesqueBold,
                        textAlign = TextAlign.Center
                    )
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )

            // Sends the current amount, or 0 when none is set. The enabled flag is computed by the
            // model, so this screen does not check amount limits itself.
            Button(
                onClick = {
                    onRechargePressed(state.rechargeAmount ?: 0)
                },
                modifier = Modifier
                    .buttonLogin()
                    .padding(top = 12.dp, bottom = 12.dp),
                enabled = state.rechargeAmountValid,
                colors = ButtonDefaults.buttonColors(
                    containerColor = buttonRed
                ),
                content = topUpButtonContent
            )
        }
    }
}
/**
 * State is nullable here. A null state is treated as having a card, so the edit row is shown with
 * a generic logo and empty card text.
 */
@Composable
fun PayMethodCompose(
    state: RechargeCreditViewModel.UiState?,
    onAddPayMethod: () -> Unit,
    openPrivacy: () -> Unit,
) {
    Card(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(16.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = if (state?.displayEmptyCard == true) {
                    stringResource(id = R.string.no_payment_method)
                } else {
                    stringResource(id = R.string.payment_method)
                },
                fontFamily = gilroyExtraBold,
                fontSize = 18.sp,
                modifier = Modifier.padding(start = 12.dp),
            )

            // Card del método de pago
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .background(Color.White)
                    .bounceClick()
                    .clickable { onAddPayMethod() }
                    .padding(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(
                    1.dp,
                    if (state?.displayEmptyCard == true) {
                        // The border turns to the brand red only when no card exists, drawing
                        // attention to the add-card action.
                        buttonRed
                    }else {
                        colorResource(R.color.gray_stroke_card)
                    }
                )
            ) {
                // Selects between the add prompt and the current card. In both cases a tap goes to
                // onAddPayMethod, which decides the actual destination.
                if (state?.displayEmptyCard == true) {
                    AddCardRowCompose()
                }else {
                    EditCardRowCompose(state)
                }

            }

            // Pie con el enlace al aviso de privacidad
            Row(
                modifier = Modifier
                    .padding(vertical = 8.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The prefix text and the underlined link sit side by side. Only the second text
                // is clickable and opens the privacy web view.
                Text(
                    text = stringResource(R.string.memplus_consult),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold
                    )
                )
                Text(
                    text = stringResource(R.string.privacy_notice_sign_up_email),
                    modifier = Modifier.clickable { openPrivacy.invoke() },
                    style = TextStyle(
                        color = getPrivacy(colorScheme = MaterialTheme.colorScheme),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold,
                        textDecoration = TextDecoration.Underline
                    )
                )
            }
        }
    }
}

/**
 * Static prompt with no state. Color.Unspecified keeps the drawables' own colors instead of
 * tinting them.
 */
@Composable
fun AddCardRowCompose(){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_credit_card),
            contentDescription = "",
            modifier = Modifier.size(24.dp),
            tint = Color.Unspecified
        )

        Text(
            text = stringResource(id = R.string.add_payment_method),
            fontFamily = brandomMedium,
            fontSize = 16.sp,
            modifier = Modifier.padding(12.dp)
        )
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.baseline_arrow),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            tint = Color.Unspecified
        )
    }
}
/**
 * Shows the saved card's brand logo and formatted number. It falls back to the generic card icon
 * when the brand is absent or cannot be mapped.
 */
@Composable
fun EditCardRowCompose(state: RechargeCreditViewModel.UiState?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // getCardDrawable maps the brand to a drawable resource. The elvis covers a null state,
        // null card details or a null brand.
        val cardLogo = state?.cardDetails?.brand?.getCardDrawable() ?: R.drawable.ic_credit_card
        Icon(
            painter = painterResource(cardLogo),
            contentDescription = "",
            modifier = Modifier.size(40.dp),
            tint = Color.Unspecified
        )

        Column(
            modifier = Modifier.padding(start = 12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The localized card label and the brand are handed to formatCrediCardNumber. When
            // there is no card number the text is empty rather than a placeholder.
            val cardText = state?.cardDetails?.cardNumber?.formatCrediCardNumber(
                stringResource(id = R.string.card),
                state.cardDetails?.brand ?: ""
            ) ?: ""
            Text(
                text = cardText,
                fontSize = 16.sp,
                fontFamily = brandomMedium
            )
            Text(
                text = stringResource(id = R.string.change_payment_method),
                fontSize = 16.sp,
                fontFamily = brandonGrotesqueReg
            )
        }
        // The weighted spacer pushes the arrow icon to the row's trailing edge whatever the card
        // text length.
        Spacer(Modifier.weight(1f))
        Icon(
            painter = painterResource(R.drawable.baseline_arrow_black),
            contentDescription = "",
            modifier = Modifier
                .size(24.dp)
                .padding(end = 8.dp),
            tint = Color.Unspecified
        )
    }
}
/**
 * Overlays a text card on top of the subscription image card inside one Box, so the two cards
 * overlap rather than stack.
 */
@Composable
fun RechargeBannerCompose(
    state: RechargeCreditViewModel.UiState?
) {
    // The box aligns unplaced children to BottomEnd. The image card is aligned explicitly to
    // BottomCenter, so the text card ends up over the lower part of the image.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomEnd) {
        // Banner de suscripción
        Card(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .height(190.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .padding(16.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
        ) {
            // Imagen del banner
            Image(
                painter = rememberAsyncImagePainter(state?.cardRecharge?.suscriptionBannerImage ?: ""),
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1.5f)
            )
        }
        // This card has no explicit alignment, so it takes the box's BottomEnd default and is
        // drawn after the image card, which puts it in front.
        Card(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .height(100.dp)
                .clip(RoundedCornerShape(2.dp))
                .padding(16.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 2.dp
            ),
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                // Title on the left and price on the right, kept apart by the weighted spacer,
                // with the subtitle on its own line below.
                Row(
                    modifier = Modifier.padding(start = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = state?.cardRecharge?.suscriptionBannerTitle ?: "",
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(4.dp)
                    )
                    Spacer(Modifier.weight(1f))
                    Text(
                        text = state?.cardRecharge?.suscriptionBannerPrice ?: "",
                        fontFamily = brandonGrotesqueBold,
                        fontWeight = FontWeight.Bold,
                        modifier = Modifier.padding(top = 4.dp, end = 8.dp),
                        fontSize = 16.sp,

                        )
                }
                Text(
                    text = state?.cardRecharge?.suscriptionBannerSubtitle ?: "",
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 12.dp, top = 4.dp)
                )
            }
        }
    }
}

/**
 * Renders the layout with a default UiState and no-op callbacks. The trailing lambda fills the
 * onAmountChanged parameter.
 */
@TabletPhonePreview
@Composable
fun SignupEmailMainPreview() {
    val state = RechargeCreditViewModel.UiState()
    RechargeCreditScreenCompose (state, {}, {}, {}) { _ ->
    }
}
