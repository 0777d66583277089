/*
 * Renders the saved payment cards as selectable radio rows, with two bottom sheets that confirm
 * either a payment-method change or a membership payment. The screen also routes to the add-card,
 * delete-cards and renewal-result screens. MyCardsScreen collects the view model's UI state, fetch
 * state and navigation events, and calls load whenever the observed lifecycle event is ON_START.
 * It turns every user input into an Action passed to onEvent, or into a navigation call.
 * MyCardsScreenContent, CardListContent and ChangePaymentMethodButton hold no state of their own:
 * they draw the UiState they are given and report clicks through callbacks. Data for other screens
 * travels as Moshi-serialized NavigationData objects placed in route arguments.
 */
package com.quarevio.app.ui.card

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.BottomSheetComp
import com.quarevio.app.ui.components.BottomSheetContent
import com.quarevio.app.ui.components.formatCrediCardNumber
import com.quarevio.app.ui.components.getCardDrawable
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.redApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Composable
fun MyCardsScreen(
    navController: NavController,
    model: MyCardsViewModel = hiltViewModel()
) {
    // Both flows are read through delegation, so any emission on either one recomposes the whole
    // screen and the sheets and buttons below always reflect the latest values.
    val state by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // This one is kept as a State object with an initial null rather than delegated, so its value
    // can key the effect below. Until the first event arrives, the when falls through to the empty
    // else branch.
    val navigationState = model.navigationEventFlow.collectAsState(null)
    // Remembered so the same host survives recomposition; it is handed to TopAppBarComp, which is
    // where the error snackbar appears.
    val snackbarHostState = remember { SnackbarHostState() }
    val coroutineScope = rememberCoroutineScope()
    val lifecycleEvent = rememberLifecycleEvent()
    // While fetchState is Loading, the system back press is consumed and does nothing. In every
    // other fetch state it pops one entry off the back stack.
    BackHandler(
        onBack = {
            if (fetchState is BaseStateViewModel.FetchState.Loading) {
                return@BackHandler
            }
            navController.popBackStack()
        }
    )

    // The effect restarts only when the event value changes. An event equal to the previous one,
    // such as a second identical Exit, leaves the key unchanged and does not run the when again.
    LaunchedEffect(navigationState.value) {
        // The state is read once when the effect starts. generalResponse must already be set by
        // the time the QuarevioPlusResponse event arrives.
        val genaeralResponse = state.generalResponse
        when (navigationState.value) {
            is MyCardsViewModel.NavigationEvent.Exit -> {
                navController.popBackStack()
            }
            is MyCardsViewModel.NavigationEvent.QuarevioPlusResponse -> {
                // This screen is popped before the navigate call, so the result screen takes the
                // place of this one on the back stack instead of stacking above it.
                navController.popBackStack()
                // Every missing field of the response becomes an empty string, and a null or false
                // success becomes false. A null generalResponse therefore still navigates, with
                // blank texts.
                val message = genaeralResponse?.message ?: ""
                val title= genaeralResponse?.title ?: ""
                val image = genaeralResponse?.imageUrl ?: ""
                val renouationStatus = genaeralResponse?.success == true
                val dateRenouation = genaeralResponse?.dateRenovation ?: ""
                // isSuccess is fixed to true here, while the response's success flag is carried in
                // comeCardScreen instead.
                val jsonData = NavigationData.PlanRenewalMembershipData(
                    dateRenovation = dateRenouation,
                    showResult = true,
                    title = title,
                    message = message,
                    imageUrl = image,
                    isSuccess = true,
                    comeCardScreen = renouationStatus
                )
                // Navigate to the next screen with the data
                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter =
                    moshi.adapter(NavigationData.PlanRenewalMembershipData::class.java)
                val jsonString = jsonAdapter.toJson(jsonData)
                // The one-argument URLEncoder.encode uses the platform default charset and turns
                // spaces into '+'. A literal '+' in the JSON becomes %2B, so the replace on the
                // next line only touches spaces that were encoded. For example, {"title":"Hi
                // there"} encodes to %7B%22title%22%3A%22Hi+there%22%7D and then becomes
                // %7B%22title%22%3A%22Hi there%22%7D.
                val data = withContext(Dispatchers.IO){
                    URLEncoder.encode(jsonString)
                }
                val formattedData = data.replace("+"," ")
                navController.navigate(
                    AppRoutes.QuarevioPlusResponseScreen.passRenewMembershipData(formattedData)
                )
            }
            else -> {}
        }
    }

    // Keyed on the event, so each new lifecycle event restarts the effect. Only ON_START triggers
    // a load, which means the list is fetched again every time the screen starts, not just on its
    // first display.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            model.load()
        }
    }

    // The error is shown once, in an effect keyed on it, and then reset. Without the reset, every
    // recomposition would queue the snackbar again.
    if (fetchState is BaseStateViewModel.FetchState.Error) {
        LaunchedEffect(fetchState) {
            // The text of the snackbar is key.toString() itself, not a looked-up string resource.
            coroutineScope.showSnackbar(
                snackbarHostState,
                (fetchState as BaseStateViewModel.FetchState.Error).key.toString(),
                SnackbarDuration.Short
            )
            // This moves fetchState off Error. The next recomposition then skips this block.
            model.resetFetchState()
        }
    }

    // Both a non-null isChangeMethodData and the membership flag are required before this sheet
    // shows. Dismissing it sends ShowBottomMembershipConfirmation(false), so the flag, not local
    // state, controls visibility.
    if (state.isChangeMethodData != null && state.displayMembershipConfirmation) {
        // The email, holder name, phone and CVV fields report each change through onEvent. Their
        // validation errors and the enabled state of the pay button come back in the state.
        // InfoRecharge is built positionally: the client's id (0 when the info is missing), name,
        // email and phone, with zeros, empty strings and false in the other slots. The card shown
        // is the first one in the list with isSelected set, or null if none is selected.
        BottomSheetComp(
            onDismissDialog = { model.onEvent(MyCardsViewModel.Action.ShowBottomMembershipConfirmation(false)) },
            content = {
                val membershipClientInfo = state.membershipClientInfo
                val email = membershipClientInfo?.email ?: ""
                val username = membershipClientInfo?.customerName ?: ""
                val phone = membershipClientInfo?.phone ?: ""
                val clientId = membershipClientInfo?.idClient ?: 0
                val infoRecharge =
                    InfoRecharge(clientId, username, 0, email, phone, 0, "", "", false, "")
                val details = state.cardDetailsList.firstOrNull { it.isSelected }
                val cvv = state.cvv
                val isPaymentEnabled = state.isPaymentEnabled
                BottomSheetContent(
                    onEmailChanged = { model.onEvent(MyCardsViewModel.Action.ConfirmEmail(it)) },
                    onHolderNameChanged = { model.onEvent(MyCardsViewModel.Action.ConfirmHolderName(it)) },
                    onPhoneChanged = { model.onEvent(MyCardsViewModel.Action.ConfirmPhoneNumber(it)) },
                    recharge = infoRecharge,
                    details = details,
                    onCVVChanged = { model.onEvent(MyCardsViewModel.Action.OnCVVChanged(it)) },
                    cvvError = state.cvvError,
                    emailError = state.emailError,
                    phoneError = state.phoneError,
                    onConfirmPaymentPress = { model.onEvent(MyCardsViewModel.Action.OnConfirmMembershipPayment) },
                    cvv = cvv,
                    isEmailValid = isPaymentEnabled,
                    isChangingPayment = false
                )
            }
        )
    }

    // Unlike the membership sheet, this one shows state.cardSelected rather than the list's
    // selected entry. Its contact callbacks are no-ops, and it passes isChangingPayment = true and
    // a null amount, so only the CVV is forwarded to the model.
    if (state.isChangeMethodData != null && state.displayConfirmation) {
        BottomSheetComp(
            onDismissDialog = { model.onEvent(MyCardsViewModel.Action.ShowBottomConfirmation(false)) },
            content = {
                val details = state.cardSelected
                BottomSheetContent(
                    onEmailChanged = { },
                    onHolderNameChanged = { },
                    onPhoneChanged = { },
                    details = details,
                    onCVVChanged = { model.onEvent(MyCardsViewModel.Action.OnCVVChanged(it)) },
                    cvvError = state.cvvError,
                    onConfirmPaymentPress = { model.onEvent(MyCardsViewModel.Action.OnConfirmPayment) },
                    cvv = state.cvv,
                    isEmailValid = state.isPaymentEnabled,
                    isChangingPayment = true,
                    amount = null
                )
            }
        )
    }

    // The top bar's back arrow pops the back stack directly. The Loading check in the BackHandler
    // above does not apply to it.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.my_cards),
        onBackClick = { navController.popBackStack() },
        content = {
            MyCardsScreenContent(
                state = state,
                onSavePaymentMethod = { model.onEvent(MyCardsViewModel.Action.OnSavePaymentMethod) },
                onSavePaymentMethodMembership = { model.onEvent(MyCardsViewModel.Action.OnSavePaymentMethodMembership) },
                onChangeMethod = {
                    if (state.isChangeMethodData?.isChangeMethod == true) {
                        // The arguments are positional: true, an empty string, then planClientId
                        // and planType with 0 and "" as fallbacks when isChangeMethodData is null.
                        // The JSON goes into the route as it is, without the URL encoding applied
                        // to the renewal data above.
                        val data = NavigationData.ChangeMethodData(
                            true,
                            "",
                            state.isChangeMethodData?.planClientId ?: 0,
                            state.isChangeMethodData?.planType ?: "",
                        )
                        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        val jsonAdapter =
                            moshi.adapter(NavigationData.ChangeMethodData::class.java)
                        val jsonString = jsonAdapter.toJson(data)
                        navController.navigate(
                            AppRoutes.AddNewPaymentCardScreen.passNavId(jsonString)
                        )
                    } else {
                        // This branch is taken when isChangeMethodData is null or its
                        // isChangeMethod is not true. In that case a fixed literal is sent instead
                        // of JSON.
                        navController.navigate(
                            AppRoutes.AddNewPaymentCardScreen.passNavId("open_add_card_save")
                        )
                    }
                },
                onDeleteCards = { navController.navigate(AppRoutes.DeleteCardsScreen.route) },
                onEvent = model::onEvent
            )
        }
    )
    // Drawn after the top bar, so the loading overlay sits above all screen content for as long as
    // fetchState stays Loading.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

@Composable
private fun MyCardsScreenContent(
    state: MyCardsViewModel.UiState,
    onSavePaymentMethod: () -> Unit,
    onSavePaymentMethodMembership: () -> Unit,
    onChangeMethod: () -> Unit,
    onDeleteCards: () -> Unit,
    onEvent: (MyCardsViewModel.Action) -> Unit
) {
    // The width is clamped to between 300 and 500 dp. The Box lets the action button overlay the
    // bottom of the scrolling column.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize()
    ) {
        Column (
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ){
            // The header text depends on planId. When planId is null, select_payment is used only
            // if isChangeMethodDataIsNull is true and at least one card exists; otherwise
            // empy_text is used. The values 4, 1 and 3 each pick their own string, and any other
            // value falls back to select_payment.
            val isActivateMembership = state.isChangeMethodData?.planId
            Text(
                text = when {
                    isActivateMembership == null -> {
                        if (state.isChangeMethodDataIsNull && state.cardDetailsList.isNotEmpty()) {
                            stringResource(R.string.select_payment)
                        }else {
                            stringResource(R.string.empy_text)
                        }
                    }
                    isActivateMembership == 4 -> stringResource(R.string.select_payment_americano)
                    isActivateMembership == 1 -> stringResource(R.string.select_payment_water)
                    isActivateMembership == 3 -> stringResource(R.string.select_payment_recharge)
                    else -> stringResource(R.string.select_payment)
                },
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // With no cards, the placeholder image and message show above the list.
            // CardListContent still runs, so the add-card button stays reachable.
            if (state.cardDetailsList.isEmpty()){
                Image(
                    painter = painterResource(id = R.drawable.empty_card),
                    contentDescription = stringResource(R.string.desc_qr_image),
                    modifier = Modifier
                        .fillMaxSize()
                        .size(278.dp),
                )
                Text(
                    text = stringResource(R.string.no_payment_selected),
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = brandomMedium,
                        textAlign = TextAlign.Center
                    )
                )
            }
            // The add-card button is wired to onChangeMethod, so it follows the same change-method
            // or plain-add routing that MyCardsScreen sets up.
            CardListContent(
                state = state,
                onCardSelected = { onEvent(MyCardsViewModel.Action.OnCardSelected(it)) },
                onAddCard = { onChangeMethod() },
                onDeleteCards = { onDeleteCards() }
            )
        }
        // Shown only when cards exist. It is aligned to the bottom of the Box, so it floats over
        // the scroll column instead of scrolling with it.
        if(state.cardDetailsList.isNotEmpty()) {
            ChangePaymentMethodButton(
                modifier = Modifier
                    .padding(bottom = 40.dp)
                    .align(Alignment.BottomCenter),
                state = state,
                function = onSavePaymentMethod,
                function1 = onSavePaymentMethodMembership
            )
        }
    }
}

@Composable
private fun CardListContent(
    state: MyCardsViewModel.UiState,
    onCardSelected: (String) -> Unit,
    onAddCard: () -> Unit,
    onDeleteCards: () -> Unit
) {
    // Selection comes from each card's isSelected flag in the state, not from local state. A tap
    // takes effect only once the model emits an updated list.
    val radioOptions = state.cardDetailsList
    val radioButtonStyles = RadioButtonDefaults.colors(
        selectedColor = buttonRed,
        unselectedColor = Color.Black
    )
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // The whole row and the radio button both send the card id as a string. A null brand falls
        // back to ic_credit_card, and a null card number leaves the text empty.
        radioOptions.forEach { details ->
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(70.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .bounceClick()
                    .clickable { onCardSelected(details.cardId.toString()) }
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp),
                elevation = CardDefaults.cardElevation(2.dp),
                border = BorderStroke(1.dp, colorResource(id = R.color.gray_stroke_card)),
                colors = CardDefaults.cardColors(containerColor = Color.White),
            ) {
                Row(
                    modifier = Modifier.fillMaxHeight(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    RadioButton(
                        selected = details.isSelected,
                        onClick = { onCardSelected(details.cardId.toString()) },
                        colors = radioButtonStyles
                    )
                    Icon(
                        painter = painterResource(
                            id = details.brand?.let {
                                getCardDrawable(it)
                            } ?: R.drawable.ic_credit_card
                        ),
                        contentDescription = "",
                        modifier = Modifier
                            .size(42.dp),
                        tint = Color.Unspecified
                    )
                    Text(
                        text = details.cardNumber?.let {
                            formatCrediCardNumber(
                                it,
                                stringResource(R.string.card),
                                details.brand ?: ""
                            )
                        } ?: "",
                        modifier = Modifier
                            .padding(start = 8.dp),
                        fontFamily = brandomMedium,
                        fontSize = 16.sp,
                        maxLines = 1
                    )
                }
            }
        }
        // Only top padding is set, so the Spacer adds a 20 dp gap before the button.
        Spacer(
            modifier = Modifier.padding(
                top = 20.dp
            )
        )
        // The Button itself is clamped to between 300 and 500 dp and centred within the column.
        Button(
            modifier = Modifier
                .height(70.dp)
                .padding(
                    horizontal = 8.dp,
                    vertical = 10.dp
                )
                .widthIn(min = 300.dp, max = 500.dp)
                .buttonLogin()
                .align(Alignment.CenterHorizontally)
                .fillMaxWidth(),
            onClick = onAddCard,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
            )
        ) {
            Text(text = stringResource(R.string.card))
        }
        // The TextButton that opens DeleteCardsScreen is hidden when there are no cards.
        if (state.cardDetailsList.isNotEmpty()) {
            TextButton(
                onClick = onDeleteCards,
                modifier = Modifier.align(Alignment.CenterHorizontally)
            ) {
                Text(text = stringResource(R.string.save))
            }
        }
    }
}


@Composable
private fun ChangePaymentMethodButton(
    modifier: Modifier = Modifier,
    state: MyCardsViewModel.UiState,
    function: () -> Unit,
    function1: () -> Unit
) {
    // A true isActivateMembership switches all three properties together: the click calls
    // function1, the button is always enabled, and the label is select_payment_method. A false or
    // null value calls function, takes its enabled state from changePaymentMethodBtnEnabled, and
    // shows change_payment_method.
    Button(
        onClick = {
            if (state.isChangeMethodData?.isActivateMembership == true) {
                function1()
            }else{
                function()
            } },
        modifier = modifier
            .height(40.dp)
            .padding(start = 24.dp, end = 24.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .buttonLogin()
            .fillMaxWidth(),
        enabled =
        if (state.isChangeMethodData?.isActivateMembership == true) {
            true
        }else{
            state.changePaymentMethodBtnEnabled
        },
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.redApp,
        )
    ) {
        Text(
            text = if (state.isChangeMethodData?.isActivateMembership == true) {
                stringResource(R.string.select_payment_method)
            }else{
                stringResource(R.string.change_payment_method)
            },
            style = TextStyle(
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = brandonGrotesqueBold
            )
        )
    }
}

@TabletPhonePreview
@Composable
fun MyCardsScreenContentListPreview(

){
    // Only cardDetailsList is set, with one card whose isSelected takes its default. Every other
    // UiState field keeps its default, so the header and button follow whatever those defaults
    // produce.
    val state = MyCardsViewModel.UiState(
        cardDetailsList = listOf(
            CardDetails(
                cardId = 0,
                cardHolderName = "Firstname Lastname",
                cvc = "123",
                expDate = "12/29",
                cardNumber = "1234 5678 9012 3456",
                brand = "Visa"
            )
        )
    )
    MyCardsScreenContent(
        state = state,
        onSavePaymentMethod = {},
        onSavePaymentMethodMembership = {},
        onChangeMethod = {},
        onDeleteCards = {},
        onEvent = {}
    )
}

@TabletPhonePreview
@Composable
fun MyCardsScreenContentEmptyPreview(

){
    // The list is empty, so the placeholder image and message show and the bottom button is
    // hidden. If planId is null under the defaults, the header takes empy_text, because
    // select_payment also needs at least one card.
    val state = MyCardsViewModel.UiState(
        isChangeMethodDataIsNull = true,
        cardDetailsList = emptyList()
    )
    MyCardsScreenContent(
        state = state,
        onSavePaymentMethod = {},
        onSavePaymentMethodMembership = {},
        onChangeMethod = {},
        onDeleteCards = {},
        onEvent = {}
    )
}
