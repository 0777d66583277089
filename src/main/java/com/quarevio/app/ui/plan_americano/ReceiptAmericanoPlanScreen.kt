/*
 * Shows the payment receipt for a chosen plan and collects the customer's name, email, phone and
 * card CVV in a bottom sheet before submitting the purchase. Arguments come from the previous back
 * stack entry's savedStateHandle and go to the view model in one OnSaveArgsData event. From then
 * on the view model's UI state drives what is drawn. Three LaunchedEffects watch the result fields
 * of that state. When one is set, it serializes the result to JSON with Moshi, navigates to the
 * matching result screen and sends ClearState. Both back paths are ignored while a request is
 * loading.
 */
package com.quarevio.app.ui.plan_americano

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.RowScope
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.theme.whiteApp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan
import com.quarevio.app.ui.components.BottomSheetComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.PasswordTextField
import com.quarevio.app.ui.components.ReceiptPlan
import com.quarevio.app.ui.components.TextFieldGeneral
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.formatCrediCardNumber
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.extension.isKeyboardVisible
import com.quarevio.app.ui.extension.pxToDp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.delay

/**
 * Entry composable for the receipt screen. It wires view model state, navigation results and the
 * two local visibility flags into the app bar content and the optional bottom sheet.
 */
@Composable
fun ReceiptAmericanoPlanScreen(
    navController: NavController,
    receiptAmericanoPlanViewModel: ReceiptAmericanoPlanViewModel = hiltViewModel()
) {

    // Remembered so the same host survives recompositions; it is handed to TopAppBarComp, which
    // shows snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    // Hoisted here rather than inside the sheet, so the form keeps its scroll position when the
    // sheet is closed and opened again.
    val scrollState = rememberScrollState()

    // Reading .value here makes every new state emission recompose the whole screen; collection
    // pauses while the lifecycle is below STARTED.
    val viewModelState = receiptAmericanoPlanViewModel.receiptAmericanoPlanUIState.collectAsStateWithLifecycle().value

    // Starts hidden and is turned on one second after the arguments are sent; the content
    // composable reads it to reveal the ticket.
    val isTicketVisible = remember { mutableStateOf(false) }
    // Shared between the content (which receives the state object and can open the sheet) and the
    // sheet's own dismiss and loading callbacks, which close it.
    val isVisibleBottomSheet = remember { mutableStateOf(false) }

    val localCurrencyFormatter = LocalCurrencyFormatter.current


    // A constant key makes this run once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(key1 = true) {
        // The previous screen must put these keys on its own entry before navigating here; with no
        // previous entry every value below is null.
        val savedStateHandle = navController.previousBackStackEntry?.savedStateHandle

        val planBenefitsResume = savedStateHandle?.get<String>("PlanBenefitsResume")
        val planSelected = savedStateHandle?.get<String>("PlanSelected")
        val planName = savedStateHandle?.get<String>("PlanName")
        val automaticRenovation = savedStateHandle?.get<Boolean?>("AutomaticRenovation")

        val frequencyId = savedStateHandle?.get<String?>("frequencyId")
        val amountRechargeId = savedStateHandle?.get<String?>("amountRechargeId")
        // When the key is absent, the plan type falls back to AMERICANO in the event below.
        val planType = savedStateHandle?.get<PlanTypeEnum>("planType")
        val rechargeAmountSelected = savedStateHandle?.get<String?>("rechargeAmountSelected")
        val rechargeFrequencySelected = savedStateHandle?.get<String?>("rechargeFrequencySelected")
        val rechargeDescription = savedStateHandle?.get<String?>("rechargeDescription")

        // Every missing value is replaced with an empty string, false or AMERICANO, so the view
        // model always receives non-null arguments.
        receiptAmericanoPlanViewModel.onEvent(
            ReceiptAmericanoPlanUIEvent.OnSaveArgsData(
                planBenefitsResume ?: "",
                planSelected ?: "",
                planName ?: "",
                automaticRenovation ?: false,
                frequencyId ?: "",
                amountRechargeId ?: "",
                planType ?: PlanTypeEnum.AMERICANO,
                rechargeAmountSelected ?: "",
                rechargeFrequencySelected ?: "",
                rechargeDescription ?: ""
            )
        )

        // If the screen leaves composition within this second, the coroutine is cancelled and the
        // ticket flag is never set.
        delay(1000)
        isTicketVisible.value = true
    }

    // Restarts whenever the error object changes; a null value does nothing.
    LaunchedEffect(viewModelState.suscriptionPlanError) {
        viewModelState.suscriptionPlanError?.let {

            // The JSON is stored on this screen's entry under "SuscriptionError", so the next
            // screen can read it as its previous entry, the same way this screen reads its
            // arguments. With no current entry, navigation still happens, just without the
            // payload.
            navController.currentBackStackEntry?.savedStateHandle?.let {

                // KotlinJsonAdapterFactory is added last, so Moshi's built-in adapters are tried
                // first and reflection only handles the remaining Kotlin classes.
                val moshi = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()

                val adapter = moshi.adapter(SuscriptionPlan::class.java)
                val successPayment = adapter.toJson(viewModelState.suscriptionPlanError)

                it["SuscriptionError"] = successPayment
            }

            // ClearState is sent after navigating, so the view model resets its state only once
            // the result has been handed on.
            navController.navigate(AppRoutes.MessageSuccessPlanScreen.route)
            receiptAmericanoPlanViewModel.onEvent(ReceiptAmericanoPlanUIEvent.ClearState)
        }
    }

    // Mirrors the error effect but writes under "SuscriptionSuccess"; both go to
    // MessageSuccessPlanScreen, which can tell the outcomes apart only by which key is present.
    LaunchedEffect(viewModelState.suscriptionPlan) {
        viewModelState.suscriptionPlan?.let {

            navController.currentBackStackEntry?.savedStateHandle?.let {

                val moshi = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()

                val adapter = moshi.adapter(SuscriptionPlan::class.java)
                val successPayment = adapter.toJson(viewModelState.suscriptionPlan)

                it["SuscriptionSuccess"] = successPayment
            }

            navController.navigate(AppRoutes.MessageSuccessPlanScreen.route)
            receiptAmericanoPlanViewModel.onEvent(ReceiptAmericanoPlanUIEvent.ClearState)


        }
    }

    // Membership results travel differently: Title, Message and Success are mapped into
    // MembershipDetailResult, and the JSON is put into the route through passResultData instead of
    // the savedStateHandle.
    LaunchedEffect(viewModelState.membershipResponse) {
        viewModelState.membershipResponse?.let {
            val result = NavigationData.MembershipDetailResult(
                title = it.Title,
                message = it.Message,
                isSuccess = it.Success
            )

            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val adapter = moshi.adapter(NavigationData.MembershipDetailResult::class.java)
            val jsonParams = adapter.toJson(result)


            // launchSingleTop prevents stacking a second copy of the result screen if it is
            // already on top.
            navController.navigate(AppRoutes.MembershipResultScreen.passResultData(jsonParams)) {
                launchSingleTop = true
            }

            receiptAmericanoPlanViewModel.onEvent(ReceiptAmericanoPlanUIEvent.ClearState)
        }
    }

    // The sheet is only in composition while the flag is true; dismissing it clears the flag, and
    // the form is rebuilt the next time it opens.
    if (isVisibleBottomSheet.value) {
        BottomSheetComp(
            onDismissDialog = { isVisibleBottomSheet.value = false },
            skipPartiallyExpanded = true
        ) {
            // The visibility callback ignores its Boolean argument and always closes the sheet.
            BottomSheetContent(
                state = viewModelState,
                onEvent = receiptAmericanoPlanViewModel::onEvent,
                scrollState = scrollState,
                onBottomSheetVisibilityChange = { isVisibleBottomSheet.value = false }
            )
        }
    }


    // The content argument calls ReceiptAmericanoPlanContent, which returns a composable lambda,
    // and invokes that lambda at once. The app bar's back action is ignored while a request is
    // loading.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.receipt_title),
        onBackClick = {
            if (!viewModelState.isLoading) {
                navController.popBackStack()
            }
        },
        content = {
            ReceiptAmericanoPlanContent(
                localCurrencyFormatter,
                viewModelState,
                isTicketVisible,
                navController,
                receiptAmericanoPlanViewModel,
                isVisibleBottomSheet
            )()
        }
    )

    // Always enabled, so the system back press is consumed even while loading; in that case
    // nothing happens and the user stays on this screen.
    BackHandler(true) {
        if (!viewModelState.isLoading) {
            navController.popBackStack()
        }
    }

}

/**
 * The purchase form. Each keystroke is sent to the view model as an event, and the view model's
 * validation flags and texts come back through state. Both the keyboard Done action and the button
 * send OnSubmit.
 */
@Composable
private fun BottomSheetContent(
    state: ReceiptAmericanoPlanUIState,
    onEvent: (ReceiptAmericanoPlanUIEvent) -> Unit,
    scrollState: ScrollState,
    onBottomSheetVisibilityChange: (Boolean) -> Unit
) {
    val localCurrencyFormatter = LocalCurrencyFormatter.current

    // Loading closes the sheet by calling the callback during composition and shows LoadingComp;
    // the form below is still composed in this same pass.
    if (state.isLoading) {
        onBottomSheetVisibilityChange(false)
        LoadingComp()
    }

    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(horizontal = 20.dp)
            .wrapContentSize()
            .verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.purchase_confirmation),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Start
            )
        )

        Row(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 5.dp, bottom = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = stringResource(id = R.string.transaction_amount_plan),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontFamily = brandonGrotesqueReg,
                    textAlign = TextAlign.Start
                )
            )

            // For RECARGA and MEMBERSHIP the stored amount text is shown unchanged. Other plans
            // format the selected plan's cost with a "$ " prefix, using 0.0 when no plan is
            // selected; a cost of 250.0 becomes "$ " plus the formatter's output for 250.0.
            Text(
                text = if (state.planType == PlanTypeEnum.RECARGA || state.planType == PlanTypeEnum.MEMBERSHIP)
                    state.rechargeAmountSelected.toString()
                else
                    "$ ${
                        localCurrencyFormatter
                            .formatDecimal(state.planTypeSelected?.cost ?: 0.0)
                    }",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontFamily = brandonGrotesqueBold,
                    textAlign = TextAlign.Start
                )
            )
        }

        Text(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.customer_info),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 20.sp,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )

        Spacer(modifier = Modifier.padding(vertical = 10.dp))

        // Splitting on single spaces keeps empty pieces, so repeated spaces survive. "ana  maría"
        // becomes "Ana  María". Only each word's first character is changed.
        TextFieldGeneral(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            title = stringResource(id = R.string.txtfield_name_plan),
            placeholder = stringResource(id = R.string.placeholder_name_plan),
            value = state.txtFieldName,
            onValueChange = { s ->
                val nameWithCapitals = s
                    .split(" ")
                    .joinToString(" ") { it.capitalize() }

                onEvent(ReceiptAmericanoPlanUIEvent.OnNameChange(nameWithCapitals))
            },
            isError = state.nameError,
            errorMessage = state.nameErrorText,
            keyboardType = KeyboardType.Text,
            imeAction = ImeAction.Next
        )

        TextFieldGeneral(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            title = stringResource(id = R.string.txtfield_email_plan),
            placeholder = stringResource(id = R.string.placeholder_email_plan),
            value = state.txtFieldEmail,
            onValueChange = {
                onEvent(ReceiptAmericanoPlanUIEvent.OnEmailChange(it))
            },
            isError = state.emailError,
            errorMessage = state.emailErrorText,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next
        )

        TextFieldGeneral(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            title = stringResource(id = R.string.txtfield_cell_phone_plan),
            placeholder = stringResource(id = R.string.placeholder_cell_phone_plan),
            value = state.txtFieldCellphone,
            onValueChange = {
                onEvent(ReceiptAmericanoPlanUIEvent.OnCellphoneChange(it))
            },
            isError = state.cellphoneError,
            errorMessage = state.cellphoneErrorText,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Next
        )

        Text(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.confirm_cvv),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 18.sp,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )

        // The card line shows only when both cardDetails and cardNumber are present; otherwise it
        // is an empty string. A missing brand is passed as an empty string.
        Text(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            text = state.cardDetails?.cardNumber?.let { number ->
                number.formatCrediCardNumber(
                    leadingText = stringResource(id = R.string.card_selected_plan),
                    brand = state.cardDetails?.brand ?: ""
                )
            } ?: "",
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 14.sp,
                fontFamily = brandonGrotesqueReg,
                textAlign = TextAlign.Start
            )
        )

        // The Done action sends OnSubmit directly and does not check isConfirmEnabled, which only
        // gates the button below.
        PasswordTextField(
            value = state.txtFieldCvv,
            onValueChange = {
                onEvent(ReceiptAmericanoPlanUIEvent.OnCVVChange(it))
            },
            placeHolder = stringResource(id = R.string.placeholder_cvv),
            supportingText = state.cvvErrorText,
            isError = state.cvvError,
            keyboardType = KeyboardType.NumberPassword,
            keyboardActions = KeyboardActions(
                onDone = {
                    onEvent(ReceiptAmericanoPlanUIEvent.OnSubmit)
                }
            )

        )

        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 15.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {

            // A null isConfirmEnabled counts as false, so the button stays disabled until the view
            // model sets it to true.
            Button(
                onClick = {
                    onEvent(ReceiptAmericanoPlanUIEvent.OnSubmit)
                },
                modifier = Modifier
                        .height(40.dp)
                        .padding(start = 8.dp, end = 8.dp).buttonLogin(),
                enabled = state.isConfirmEnabled ?: false,
                colors = ButtonDefaults.buttonColors(containerColor = buttonRed)
            ) {
                ButtonText()
            }
        }

        // Leaves room for the on-screen keyboard so the fields stay reachable
        if (booleanResource(R.bool.is_tablet)) {
            // On tablets, 220 px are added to the keyboard inset before converting to dp; for
            // example, an inset of 800 px gives 1020 px. Phones use the inset alone. Without the
            // keyboard, tablets get 90 dp and phones get 10 dp.
            if (isKeyboardVisible())
                Spacer(modifier = Modifier.height(pxToDp(px = WindowInsets.ime.getBottom(LocalDensity.current) + 220)))
            else
                Spacer(modifier = Modifier.height(90.dp))
        } else {
            if (isKeyboardVisible())
                Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(LocalDensity.current))))
            else
                Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

// Preview
@TabletPhonePreview
@Composable
fun ReceiptAmericanoPlanScreenPreview() {

    // The preview renders the ReceiptPlan component with sample values instead of the screen, so
    // it needs no view model or back stack arguments.
    ReceiptPlan(
        navController = rememberNavController(),
        titlePlan = "",
        planTypeEnum = PlanTypeEnum.AMERICANO,
        benefits = emptyList(),
        periodPlan = "quincenal",
        price = "250",
        extraInfo = "\u2022 3 Recargas con +10% de reembolso adicional de bienvenida"
    )
}

/** Label of the pay button: the to_do_payment text in bold white brand font at 18 sp. */
@Composable
private fun RowScope.ButtonText() {
    AutoSizeText(
        stringResource(id = R.string.to_do_payment),
        textStyle = TextStyle(color = MaterialTheme.colorScheme.whiteApp, fontWeight = FontWeight.Bold, fontFamily = brandonGrotesqueBold),
        fontSize = 18.sp
    )
}
