/*
 * Builds the screen for adding a payment card: a form for holder name, card number, expiry date
 * and consent, plus the confirmation sheets, expiry calendar dialog, snackbar and loading overlay
 * around it. AddNewPaymentCardScreen collects the view model's UI, fetch and navigation flows. It
 * forwards user input and card.io scan results as Actions through handleAction, and turns each
 * NavigationEvent into back-stack pops or a navigation that carries JSON. AddNewCardScreenContent
 * draws the form from a plain UiState and reports edits through callbacks. While the screen is
 * composed, the activity window is kept secure through the two Activity extensions at the end.
 */
package com.quarevio.app.ui.card

import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.MaskVisualTransformation
import com.quarevio.app.core.utils.MultipleEventsCutter
import com.quarevio.app.core.utils.get
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.BottomSheetComp
import com.quarevio.app.ui.components.BottomSheetContent
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.composedatepicker.CardCalendarCompose
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.*
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.card.payment.CardIOActivity
import io.card.payment.CreditCard

/**
 * Stateful entry point: it reads from the view model's flows and sends user intents back as
 * Actions, so the UI keeps no form state of its own. Each effect below re-runs only when its key
 * changes.
 */
@Composable
fun AddNewPaymentCardScreen(
    navController: NavController,
    vm: AddNewPaymentCardViewModel = hiltViewModel()
) {
    // Values are read through .value where they are used, so the composable recomposes whenever
    // the view model emits a new UiState or FetchState.
    val state = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // Starts as null, so the navigation effect matches no event on first composition. Each new
    // event value re-keys that effect.
    val navigationData by vm.navigationEventFlow.collectAsState(initial = null)
    // These are matched as substrings with contains in the back-stack checks, so a route with
    // arguments appended to it still matches.
    val listRoutesWithSubWelcome = listOf(
        "contractAmericanoPlanScreen",
        "rechargeCreditScreen",
        "membershipDetailScreen"
    )
    val context = LocalContext.current
    val activity = LocalActivity.current
    // Its pressed state drives the calendar effect further down.
    val interactionSource = remember { MutableInteractionSource() }
    val snackbarHostState = remember { SnackbarHostState() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val coroutineScope = rememberCoroutineScope()
    // Receives the card.io scanner's result. Only the result code checked below is handled. For
    // it, the scanned number and holder name are sent as the same change Actions that typing
    // produces. A missing extra or field becomes an empty string, which is still sent. Unlike
    // typed input, the scanned number skips the length check in the text field.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result ->
        // Result code that card.io returns together with the scanned card data
        if (result.resultCode == 13274384) {
            val data: Intent? = result.data
            val creditCard =
                data?.getParcelableExtra<CreditCard>(CardIOActivity.EXTRA_SCAN_RESULT)

            // Completa el número y el titular de la tarjeta con los valores obtenidos de CardIO
            val cardNumber = creditCard?.cardNumber ?: ""
            vm.handleAction(
                AddNewPaymentCardViewModel.Action.OnCardNumberChanged(
                    cardNumber
                )
            )
            val holderName = creditCard?.cardholderName ?: ""
            vm.handleAction(
                AddNewPaymentCardViewModel.Action.HolderNameChanged(
                    holderName
                )
            )
        }
    }

    // The calendar sheet starts hidden and is shown by the press effect below.
    val calendarState = rememberUseCaseState(
        visible = false,
        onCloseRequest = { UseCaseState().hide() }
    )

    // Keyed on the event object, so each distinct event the view model emits runs this block once.
    // The ifs are independent, and an event matches at most one of them.
    LaunchedEffect(navigationData) {
        // Pops this screen first, so the result screen replaces it instead of stacking on top of
        // it.
        if (navigationData is AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen) {
            navController.popBackStack()
            // Success depends only on paymentErrorMessage being null. Example: null gives a
            // success payload with the welcome drawable and an empty title and subtitle. "Card
            // declined" gives isSuccess false with that text as both title and subtitle. Amount
            // and currency code come from the state when the effect runs, and a null currency
            // becomes "".
            val resultData = if (state.value.paymentErrorMessage == null) NavigationData.PaymentStatusData(
                title = state.value.paymentErrorMessage?:"",
                subtitle = state.value.paymentErrorMessage ?: "",
                imgDrawable = R.drawable.caffecito_bienvenida,
                isSuccess = true,
                amount = state.value.rechargeAmount,
                isRecharge = true,
                codigoMoneda = state.value.codigoMoneda ?: ""
            )
            else{
                NavigationData.PaymentStatusData(
                    title = state.value.paymentErrorMessage?:"",
                    subtitle = state.value.paymentErrorMessage ?: "",
                    imgDrawable = R.drawable.caffecito_fail,
                    isSuccess = false,
                    amount = state.value.rechargeAmount,
                    isRecharge = true,
                    codigoMoneda = state.value.codigoMoneda ?: ""
                )

            }
            // KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters take precedence
            // and reflection handles only classes such as PaymentStatusData.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter(NavigationData.PaymentStatusData::class.java)
            val jsonString = adapter.toJson(resultData)
            // The payload travels as a JSON string that passResultData places into the destination
            // route.
            navController.navigate(AppRoutes.PaymentResultScreen.passResultData(jsonString))
        }
        // A plain exit removes only this screen.
        if (navigationData is AddNewPaymentCardViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
        // Chooses how far to unwind based on what lies below this screen. The last entry is this
        // screen, so size-2 is the screen beneath it and size-3 the one beneath that. These
        // indexes require at least three entries on the stack.
        if (navigationData is AddNewPaymentCardViewModel.NavigationEvent.ExitQuarevioPlan) {
            val backStack = navController.currentBackStack.value
            val previous = backStack[backStack.size - 2]
            val previousPrevious = backStack[backStack.size - 3]
            // Trace: [.., rechargeCreditScreen, addCard] pops once, back to recharge. [..,
            // rechargeCreditScreen, myCardsScreen, addCard] pops twice and also lands on recharge.
            // [.., home, myCardsScreen, addCard] pops once, to the card list. Any other previous
            // route pops twice, removing this screen and the one below it.
            if (listRoutesWithSubWelcome.any { previous.destination.route?.contains(it) == true }) {
                navController.popBackStack()
            } else if (previous.destination.route?.contains("myCardsScreen") == true) {
                if (listRoutesWithSubWelcome.any { previousPrevious.destination.route?.contains(it) == true }) {
                    navController.popBackStack()
                    navController.popBackStack()
                } else {
                    navController.popBackStack()
                }
            } else {
                navController.popBackStack()
                navController.popBackStack()
            }
        }
        // Always drops two entries: this screen and the one beneath it.
        if (navigationData is AddNewPaymentCardViewModel.NavigationEvent.OpenMiPlanQuarevio) {
            navController.popBackStack()
            navController.popBackStack()
        }
    }

    // Keyed on Unit, so the window is marked secure once on entry and the flag is cleared when the
    // screen leaves composition. A null activity skips both calls.
    DisposableEffect(Unit) {
        activity?.disableScreenshots()
        onDispose {
            activity?.enableScreenshots()
        }
    }
    // Opens the calendar sheet when the interaction source reports a press. A release does nothing
    // here.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            calendarState.show()
        }
    }
    // Uses a constant key, so load runs when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(true) {
        vm.load()
    }
    // Only the Error case has work to do. Its key becomes the snackbar text through toString.
    when (val err = fetchState.value) {
        is BaseStateViewModel.FetchState.Error -> {
            // Keyed on the error value, so a different error triggers the snackbar again.
            // resetFetchState is called after the snackbar is requested.
            LaunchedEffect(err) {
                coroutineScope.showSnackbar(snackbarHostState, err.key.toString(), SnackbarDuration.Short)
                vm.resetFetchState()
            }
        }
        else -> {}
    }
    // A direct recharge's confirm press opens the recharge sheet, which clears the press flag.
    LaunchedEffect(state.value.isConfirmButtonPressedRecharge) {
        if (state.value.isConfirmButtonPressedRecharge) {
            vm.handleAction(AddNewPaymentCardViewModel.Action.ShowBottomConfirmationRecharge(true))
        }
    }
    // The recharge confirmation sheet. Dismissing it sends false through the same action that
    // opened it.
    if (state.value.displayConfirmationRecharge) {
        BottomSheetComp (
            onDismissDialog = {
                vm.handleAction(
                    AddNewPaymentCardViewModel.Action.ShowBottomConfirmationRecharge(
                        false
                    )
                )
            },
            skipPartiallyExpanded = true,
        ) {
            // Receives the state holder itself rather than a snapshot, so the content reads
            // current values as they change.
            RechargeConfirmationContent(state,vm,context)

        }
    }
    // The sheet for changing the payment method. It needs both change-method data and the
    // displayConfirmation flag.
    if (state.value.isChangeMethodData != null && state.value.displayConfirmation) {
        BottomSheetComp(
            onDismissDialog = {
                vm.handleAction(
                    AddNewPaymentCardViewModel.Action.ShowBottomConfirmation(
                        false
                    )
                )
            },
            skipPartiallyExpanded = true,
        ) {
            val cardNew = state.value.cardNew
            val cvvError = state.value.cvvError
            val cvv = state.value.cvv
            // Passed below as the sheet's isEmailValid flag. Of the positional callbacks that
            // follow, the first, second and fourth are no-ops, the third forwards CVV edits and
            // the fifth sends OnConfirmPayment.
            val enabled= state.value.isPaymentEnabled
            // Llama al composable BottomSheetContent con el parámetro cardDetails
            BottomSheetContent(
                {},
                {},
                { cvvNew ->
                    vm.handleAction(
                        AddNewPaymentCardViewModel.Action.OnCVVChanged(
                            cvvNew
                        )
                    )
                },
                {},
                {
                    vm.handleAction(AddNewPaymentCardViewModel.Action.OnConfirmPayment)
                },
                isChangingPayment = true,
                details = cardNew,
                cvvError = cvvError,
                cvv = cvv,
                isEmailValid = enabled
            )
        }
    }
    // Hosts the snackbar used for fetch errors. The app bar's back arrow pops the screen directly,
    // without a view model action.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.card_details),
        onBackClick = { navController.popBackStack() },
        content = {
            AddNewPaymentCardContent(
                    state = state,
                    model = vm,
                    controller = navController,
                    context = context,
                    launcher = launcher,
                )
        }
    )
    // The dialog's onDismissRequest is empty, so tapping outside it or pressing back leaves it
    // open. It disappears only when showCalendarDialog becomes false, and its cancel and date
    // callbacks are the only exits it offers.
    if (state.value.showCalendarDialog) {
        Dialog(onDismissRequest = { }) {
            CardCalendarCompose(
                title = stringResource(R.string.exp_date),
                text = "",
                onCancelPressed = { vm.handleAction(AddNewPaymentCardViewModel.Action.onShowCalendarPress(false)) },
                onDateSelected = { year ->
                    vm.handleAction(AddNewPaymentCardViewModel.Action.onExpireDateSelected(year))
                })
        }
    }

    // Drawn only while a fetch is Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading)
        LoadingComp()
}

/**
 * Stateless form: every field reads from the UiState passed in, and edits leave through onAction
 * or onNameChanged. A typed character appears only once the caller passes back a state that
 * contains it. This is why the preview, with fixed state and no-op callbacks, renders the form but
 * cannot be edited.
 */
@Composable
internal fun AddNewCardScreenContent(
    navController: NavController,
    state: AddNewPaymentCardViewModel.UiState,
    onCancel: () -> Unit,
    onBack: () -> Unit, onCameraClick: () -> Unit,
    onAction: (AddNewPaymentCardViewModel.Action) -> Unit,
    onNameChanged: (String) -> Unit,

    ) {
    // Recreated on each recomposition. Used for scheme detection and Amex formatting.
    val cardComponents = CardComponents()
    val colorTextField =
        TextStyle(
            color = MaterialTheme.colorScheme.textAddress,
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium

        )

    val styleInfo =
        TextStyle(fontSize = 18.sp, fontFamily = gilroyBold, textAlign = TextAlign.Start)


    // The scroll is on the outer Box, so the whole form scrolls as one piece.
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(
                bottom = 70.dp,
                start = 24.dp,
                end = 24.dp
            ),

        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.card_details_subtitle),
                modifier = Modifier
                    .padding(top = 15.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 26.sp,
                    fontFamily = gilroyBold, textAlign = TextAlign.Start
                )
            )

            Text(
                text = stringResource(R.string.card_owner),
                modifier = Modifier
                    .padding(
                        top = 15.dp,
                        bottom = 8.dp
                    )
                    .fillMaxWidth(),
                style = styleInfo
            )



            // A null holder name shows as an empty field. Any non-null nameError turns the field
            // red and is printed in the text below it.
            val textHolderName = state.cardHolderName ?: ""
            val isErrorName: Boolean = state.nameError != null
            // Each word is capitalized before it reaches onNameChanged, by splitting on single
            // spaces. For example, "ana maría" becomes "Ana María". Runs of spaces survive because
            // the empty pieces are rejoined with the same separator. Only the first letter of each
            // word changes, so "mcDONALD" becomes "McDONALD".
            OutlinedTextField(
                value = textHolderName, onValueChange = {
                    onNameChanged(
                        it.split(" ")
                            .joinToString(" ") { it.capitalize() }
                    )
                }, modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                textStyle = colorTextField,
                placeholder = {
                    Text(text = stringResource(R.string.card_owner))
                },
                isError = isErrorName,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {},
                ),
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = state.nameError ?: "",
                color = if (state.nameError != null) Color.Red else Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            )
            Text(
                text = stringResource(R.string.card),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(
                        top = 8.dp,
                        bottom = 8.dp
                    )
                    .fillMaxWidth(), style = styleInfo
            )



            // The right corners are square so the field meets the camera button flush on that
            // side.
            val cardShape = RoundedCornerShape(
                topStart = 4.dp,
                topEnd = 0.dp,
                bottomEnd = 0.dp,
                bottomStart = 4.dp
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(Alignment.CenterVertically),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom,

                ) {

                // The field holds the unformatted number from state. Grouping is added only by the
                // visual transformation.
                val textCard = state.cardNumber ?: ""
                val isErrorCard: Boolean = state.cardError != null
                // Input longer than state.cardNumberLength is dropped without sending an action,
                // so the field keeps its previous value. Example: with a length of 16, a 17th
                // digit never reaches the view model.
                OutlinedTextField(
                    value = textCard,
                    onValueChange = { newValue ->
                        if (newValue.length <= state.cardNumberLength) {
                            onAction(
                                AddNewPaymentCardViewModel.Action.OnCardNumberChanged(
                                    newValue
                                )
                            )
                        }
                    },
                    modifier = Modifier
                        .weight(1f)
                        .widthIn(min = 300.dp, max = 500.dp)
                        .fillMaxWidth(),
                    textStyle = colorTextField,
                    placeholder = {
                        Text(text = stringResource(R.string.card))
                    },
                    leadingIcon = {
                        val newCardNumber = state.cardNumber ?: ""
                        when (cardComponents.identifyCardScheme(newCardNumber)) {
                            // The leading icon follows the scheme detected from the current
                            // number. An empty or unrecognized number falls through to the generic
                            // card icon.
                            CardComponents.CardScheme.AMEX -> {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_amx),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    tint = Color.Unspecified
                                )
                            }

                            CardComponents.CardScheme.VISA -> {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_visa),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    tint = Color.Unspecified
                                )
                            }

                            CardComponents.CardScheme.MASTERCARD -> {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_mc),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    tint = Color.Unspecified
                                )
                            }

                            else -> {
                                Icon(
                                    painter = painterResource(id = R.drawable.ic_credit_card),
                                    contentDescription = "",
                                    modifier = Modifier.size(30.dp),
                                    tint = Color.Unspecified
                                )
                            }
                        }
                    },
                    isError = isErrorCard,
                    visualTransformation = VisualTransformation { text: AnnotatedString ->
                        val cardNumber = state.cardNumber ?: ""
                        // The format is chosen from state.cardNumber rather than from the text
                        // argument. Amex gets its own grouping, and every other scheme gets the
                        // shared one. Only the display changes; onValueChange still receives
                        // exactly what the user typed.
                        when (cardComponents.identifyCardScheme(cardNumber)) {
                            CardComponents.CardScheme.AMEX -> {
                                cardComponents.formatAmex(text)
                            }

                            else -> {
                                CardComponents().formatOtherCardNumbers(text)
                            }
                        }

                    },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    keyboardActions = KeyboardActions(
                        onNext = {}
                    ),
                    singleLine = true,
                    maxLines = 1,
                    shape = cardShape,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Black,
                        focusedLabelColor = Color.Black
                    )
                )

                // The camera button sits against the field's right edge. The -4dp offset overlaps
                // the field's border, and Top alignment lines its 56dp height up with the default
                // outlined field height. A tap calls onCameraClick.
                Box(modifier = Modifier
                    .width(58.dp)
                    .height(56.dp)
                    .offset( x = (-4).dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(buttonRed)
                    .clickable { onCameraClick() }.align(Alignment.Top),
                    contentAlignment = Alignment.Center) {
                    Icon(
                        painter = painterResource(id = R.drawable.camera_outline),
                        contentDescription = "",
                        modifier = Modifier.size(40.dp),
                        tint = Color.White
                    )
                }
            }
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = state.cardError ?: "",
                color = if (state.cardError != null) Color.Red else Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            )

            Text(
                text = stringResource(R.string.exp_date),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(
                        top = 15.dp,
                        bottom = 8.dp
                    )
                    .fillMaxWidth(),

                style = styleInfo
            )

            // The expiry date is stored as typed. The ##/## mask only affects display, so
            // onValueChange never receives the slash.
            val textDate = state.expDate ?: ""
            val isErrorDate: Boolean = state.expDateError != null
            OutlinedTextField(
                value = textDate,
                onValueChange = { newValue ->
                    onAction(AddNewPaymentCardViewModel.Action.OnExpDateChanged(newValue))
                },
                modifier = Modifier
                    .width(200.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                textStyle = colorTextField,
                placeholder = {
                    Text(text = stringResource(R.string.exp_date))
                },
                isError = isErrorDate,
                visualTransformation = MaskVisualTransformation("##/##"),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next
                ),
                keyboardActions = KeyboardActions(
                    onNext = {}
                ),
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                text = state.expDateError ?: "",
                color = if (state.expDateError != null) Color.Red else Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            )
            // The save-card option appears only on the direct recharge path. Otherwise
            // checkSaveCard can be neither seen nor changed here.
            if (state.rechargeDirectly) {
                Row(
                    modifier = Modifier.padding(top = 15.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    Checkbox(
                        checked = state.checkSaveCard,
                        onCheckedChange = { onAction(AddNewPaymentCardViewModel.Action.OnSaveCardChecked(it)) },
                        modifier = Modifier
                            .scale(1.6f),
                        enabled = true,
                        colors = CheckboxDefaults.colors(
                            checkedColor = MaterialTheme.colorScheme.blackApp,
                            uncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                            checkmarkColor = MaterialTheme.colorScheme.cbDontAskAgainMark,
                            disabledUncheckedColor = MaterialTheme.colorScheme.loadingBackground
                        )
                    )

                    Text(
                        text = stringResource(R.string.save_this_card),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium
                        )
                    )
                }
            }
            // The terms checkbox is always shown. Its state reaches the view model only through
            // OnTermsChecked.
            Row(
                modifier = Modifier.padding(
                    top = 8.dp
                ), verticalAlignment = Alignment.CenterVertically
            ) {

                Checkbox(
                    checked = state.checkTerms,
                    onCheckedChange = { onAction(AddNewPaymentCardViewModel.Action.OnTermsChecked(it)) },
                    modifier = Modifier
                        .scale(1.6f)
                        .padding(end = 8.dp),
                    enabled = true,
                    colors = CheckboxDefaults.colors(
                        checkedColor = MaterialTheme.colorScheme.blackApp,
                        uncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                        checkmarkColor = MaterialTheme.colorScheme.cbDontAskAgainMark,
                        disabledUncheckedColor = MaterialTheme.colorScheme.loadingBackground
                    )
                )

                Text(
                    text = stringResource(R.string.accept_card_terms),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium
                    )
                )
            }
            Text(
                modifier = Modifier
                    .padding(
                        start = 14.dp,

                        ),
                text = stringResource(R.string.accept_card_terms_continue),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )
            // This button, drawn with termsButtonContent, calls onBack. The next one, drawn with
            // privacyNoticeButtonContent, calls onCancel.
            TextButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = { onBack() },
                content = termsButtonContent
            )
            TextButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = 30.dp), onClick = { onCancel() },
                content = privacyNoticeButtonContent
            )

            // Remembered so that a single cutter instance survives recomposition. Confirm presses
            // pass through its processEvent before onConfirmButtonPressed is sent, and the button
            // is enabled only while isConfirmEnabled is true.
            val cutter = remember { MultipleEventsCutter.get() }
            Button(
                onClick = {
                    cutter.processEvent {
                        onAction(AddNewPaymentCardViewModel.Action.onConfirmButtonPressed)

                    }
                },
                modifier = Modifier
                    .buttonLogin()
                    .padding(
                        top = 12.dp,
                        bottom = 12.dp
                    ),
                colors = ButtonDefaults.buttonColors(containerColor = buttonRed),
                enabled = state.isConfirmEnabled
            ) {
                // With fewer than two back stack entries no previous route is compared. Unlike the
                // navigation handling above,
                // this compares the route with ==, so a route carrying arguments will not match
                // "contractAmericanoPlanScreen". The label checks run in order and the first match
                // wins.
                val backStack = navController.currentBackStack.value
                val previous = backStack.getOrNull(backStack.size - 2)
                // Example: when this screen was opened directly from contractAmericanoPlanScreen
                // and cardDetailsList is empty, the label reads as save-card even if
                // rechargeDirectly is true, because that check comes first.
                val txt =
                    if (previous?.destination?.route == "contractAmericanoPlanScreen" && state.cardDetailsList?.isEmpty() == true)
                        stringResource(R.string.btn_title_save_card)
                    else if (state.isChangeMethodData?.isChangeMethod == true)
                        stringResource(R.string.btn_save_payment)
                    else if (!state.rechargeDirectly)
                        stringResource(R.string.btn_title_save_card)
                    else
                        stringResource(R.string.btn_confirm_payment)
                Text(
                    text = txt,
                    color = Color.White,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold,
                    )
                )
            }
        }
    }
}


/**
 * A preview with a default UiState and a fresh nav controller. Every callback is a no-op, so the
 * form renders but typing does not change it.
 */
@Composable
@Preview(showBackground = true)
fun AddNewCardScreenComposePreview() {
    val state = AddNewPaymentCardViewModel.UiState()
    val controller = rememberNavController()
    AddNewCardScreenContent(controller, state, {}, {}, {}, {}, {})
}


/**
 * FLAG_SECURE makes the system block screenshots and screen recording of this window and hide its
 * content on non-secure displays, such as the recent-apps thumbnail.
 */
fun Activity.disableScreenshots() {
    window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

/**
 * Removes FLAG_SECURE from the window, so screenshots and recording of it are allowed again.
 */
fun Activity.enableScreenshots() {
    window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
