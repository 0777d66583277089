/*
 * Renders a points-redemption screen driven by a Hilt-injected view model, which supplies a state
 * flow (data, a loading flag and an optional dialog) and a separate event flow used for
 * navigation. The root composable collects that state, wraps the content in a top app bar, shows
 * one of three dialogs depending on the dialog subtype, and adds a loading overlay while a request
 * is pending. Buttons, dialog callbacks and the terms link never change state themselves. They
 * send Action values through onAction, and the view model answers by updating state or emitting
 * events. handleEvent turns each event into either a route or a back-stack pop. A web-view request
 * is serialized to JSON with Moshi and embedded in the route.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.whiteApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun KingsCoffeeRedeemPointsScreen(
    navController: NavController,
    vm: KingsCoffeeRedeemPointsViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // updates pause when the screen is in the background.
    val uiState = vm.uiState.collectAsStateWithLifecycle()
    val event = vm.event
    // Remembered so the same host survives recomposition; it is handed to the app bar rather than
    // used directly here.
    val hostState = remember { SnackbarHostState() }

    // Keyed on the view model's event flow, which keeps the same reference across recompositions,
    // so one collector runs for as long as the screen stays in composition and is cancelled when
    // it leaves.
    LaunchedEffect(event) {
        vm.event.collect { handleEvent(it, navController) }
    }

    TopAppBarComp(
        snackbarHostState = hostState,
        title = stringResource(R.string.kings_coffee_redeem_points),
        onBackClick = { navController.popBackStack() },
        showBackButton = true,
    ) {
        KingsCoffeeRedeemPoints(
            data = uiState.value.data,
            onAction = vm::onAction
        )
    }

    // Because dialog is a single nullable value, at most one dialog is shown at a time, and null
    // means none. The texts are read from data on each recomposition, so a missing response yields
    // empty strings rather than a crash.
    uiState.value.dialog?.let { dialog ->
        when (dialog) {
            is KingsCoffeeRedeemPointsViewModel.UiState.Dialog.ShowConfirmDialog -> {

                // The confirm dialog takes its text from the wallet validation result. Accepting
                // asks the view model to perform the redemption, while a back press or outside tap
                // sends OnClickDismissDialog so the dialog state can be cleared.
                DialogRedeem(
                    image = R.drawable.kings_coffee_confirm_redeem_points,
                    titleText = uiState.value.data.validateWalletInfo?.message.orEmpty(),
                    descriptionText = uiState.value.data.validateWalletInfo?.messagePoints.orEmpty(),
                    buttonText = context.getString(R.string.kings_coffee_confirm_redeem),
                    msjError = context.getString(R.string.kings_coffee_irrevesible_action),
                    onSubmitButtonClick = { vm.onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickAcceptReedemPoints) },
                    onDismissRequest = { vm.onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickDismissDialog) }
                )
            }

            is KingsCoffeeRedeemPointsViewModel.UiState.Dialog.ShowSuccessDialog -> {

                // Submit and dismiss both send OnClickAcceptSuccess, so closing the success dialog
                // in any way counts as acknowledging it.
                DialogRedeem(
                    image = R.drawable.kings_coffee_success_redeem_points,
                    titleText = uiState.value.data.buyPointsResponse?.message.orEmpty(),
                    descriptionText = uiState.value.data.buyPointsResponse?.messagePoints.orEmpty(),
                    buttonText = context.getString(R.string.continue_general),
                    msjError = "",
                    onSubmitButtonClick = { vm.onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickAcceptSuccess) },
                    onDismissRequest = { vm.onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickAcceptSuccess) }
                )
            }

            is KingsCoffeeRedeemPointsViewModel.UiState.Dialog.ShowErrorDialog -> {

                // The error dialog uses a fixed resource title with empty description and warning
                // text, and every way of closing it just dismisses.
                DialogRedeem(
                    image = R.drawable.kings_coffee_error_redeem_points,
                    titleText = stringResource(R.string.kings_coffee_redeem_error_msj),
                    descriptionText = "",
                    buttonText = context.getString(R.string.continue_general),
                    msjError = "",
                    onSubmitButtonClick = { vm.onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickDismissDialog) },
                    onDismissRequest = { vm.onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickDismissDialog) }
                )
            }
        }
    }
    // Emitted after the app bar, so while isLoading is true the indicator is layered over the
    // screen content.
    if (uiState.value.isLoading) {
        LoadingComp()
    }
}

/**
 * Stateless content that only reads data and forwards clicks. It emits two sibling boxes: one with
 * a cropped full-size background image, and one holding the scrollable layout.
 */
@Composable
fun KingsCoffeeRedeemPoints(
    data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) {

    // Read once from the composition local and passed into the points card instead of being looked
    // up there.
    val currencyFormatter = LocalCurrencyFormatter.current

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = R.drawable.kings_coffee_redeem_points_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // fillMaxSize comes before verticalScroll, so the viewport takes the parent's size while
        // the constraint layout inside it may grow taller and scroll.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {

            // The spacer has no size of its own and serves only as a positioned link between the
            // booking card and the terms row.
            val (card, cardBooking, cardSpacer, cardPromotion) = createRefs()
            // The four 30dp guidelines inset the layout. Children linked to both the start and end
            // guides are centred between them.
            val guideTop = createGuidelineFromTop(30.dp)
            val guideStart = createGuidelineFromStart(30.dp)
            val guideEnd = createGuidelineFromEnd(30.dp)
            val guideBottom = createGuidelineFromBottom(30.dp)
            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(4.dp),
                modifier = Modifier
                    .constrainAs(card) {
                        // Only the top is anchored, so this card's height comes from its content,
                        // and the booking card hangs from its bottom.
                        top.linkTo(guideTop)
                        start.linkTo(guideStart)
                        end.linkTo(guideEnd)
                    }
            ) {
                RedeemPointsCardContent(
                    data = data,
                    currencyFormatter = currencyFormatter
                )
            }

            Card(
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(4.dp),
                modifier = Modifier
                    .constrainAs(cardBooking) {
                        // The booking card, spacer and terms row link to each other in both
                        // directions, forming a vertical chain from the first card's bottom to the
                        // bottom guideline.
                        top.linkTo(card.bottom)
                        start.linkTo(guideStart)
                        end.linkTo(guideEnd)
                        bottom.linkTo(cardSpacer.top)
                    }
            ) {
                KingsCoffeeRedeemPointsCardContent(
                    data = data,
                    onAction = onAction
                )
            }
            Spacer(
                modifier = Modifier.constrainAs(cardSpacer) {
                    top.linkTo(cardBooking.bottom)
                    bottom.linkTo(cardPromotion.top)
                }
            )
            Row(
                modifier = Modifier
                    .constrainAs(cardPromotion) {
                        top.linkTo(
                            cardSpacer.bottom
                        )
                        start.linkTo(guideStart)
                        end.linkTo(guideEnd)
                        // Ends the chain at the bottom guideline.
                        bottom.linkTo(guideBottom)

                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                // The trailing space lets the two texts read as one phrase while only the second
                // one is clickable.
                Text(
                    text = stringResource(R.string.consult) + " ",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.whiteApp,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandonGrotesqueBold
                    )
                )
                // Lowercased and underlined to look like a link. Tapping it sends
                // OnClickTermsAndConditions to the view model.
                Text(
                    text = stringResource(R.string.accept_terms_2).lowercase(),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.whiteApp,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandonGrotesqueBold,
                        textDecoration = TextDecoration.Underline
                    ),
                    modifier = Modifier.clickable {
                        onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickTermsAndConditions)
                    }
                )
            }
        }
    }
}

/**
 * Shared wrapper for the confirm, success and error dialogs. It renames its arguments for
 * DialogRedeemContent and gives the same onDismissRequest to both the platform dialog and the
 * content.
 */
@Composable
fun DialogRedeem(
    image: Int,
    titleText: String,
    descriptionText: String,
    buttonText: String,
    msjError: String,
    onSubmitButtonClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    // Dialog reports a back press or outside tap through onDismissRequest but does not hide
    // itself. It stays visible until the caller stops composing it, which here happens when the
    // view model clears dialog.
    Dialog(onDismissRequest = onDismissRequest) {
        Card(
            modifier = Modifier,
            shape = RoundedCornerShape(10.dp),
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(4.dp)
        ) {
            DialogRedeemContent(
                onDismissRequest = onDismissRequest,
                drawableId = image,
                title = titleText,
                message = descriptionText,
                buttonText = buttonText,
                onSubmitButtonClick = onSubmitButtonClick,
                errorMessage = msjError
            )
        }
    }
}

/**
 * Maps an event to an optional route. The CloseScreen branch yields null, so only OpenWebView
 * leads to navigate.
 */
private fun handleEvent(event: KingsCoffeeRedeemPointsViewModel.Event, navController: NavController) {
    val route = when (event) {
        is KingsCoffeeRedeemPointsViewModel.Event.NavigationEvent.OpenWebView -> {
            val openWebViewData = NavigationData.OpenWebViewData(
                event.url,
                event.title
            )
            // A new Moshi instance is built for each event. KotlinJsonAdapterFactory uses
            // reflection on the Kotlin class, so OpenWebViewData's property names become the JSON
            // keys.
            val moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter = moshi.adapter(NavigationData.OpenWebViewData::class.java)
            val jsonData = jsonAdapter.toJson(openWebViewData)
            // The JSON text is handed to passUrl, which builds the destination route string from
            // it.
            AppRoutes.KingsCoffee.BaseWebViewScreen.passUrl(jsonData)
        }

        is KingsCoffeeRedeemPointsViewModel.Event.NavigationEvent.CloseScreen -> {
            // Pops the current screen, then returns null so no further navigation happens.
            navController.popBackStack()
            null
        }
    }
    route?.let { navController.navigate(it) }
}

/**
 * Preview of the app bar alone on a white background.
 */
@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun KingsCoffeeRedeemPointsPreviewEs() {
    val hostState = remember { SnackbarHostState() }

    // The content lambda is empty, so only the bar and its back icon are drawn.
    TopAppBarComp(
        snackbarHostState = hostState,
        title = stringResource(R.string.kings_coffee_redeem_points),
        onBackClick = { },
        showBackButton = true,
        iconBackButton = Icons.Filled.ArrowBackIosNew
    ) {
    }
}

/**
 * Preview of the confirm dialog with fixed sample texts, including a warning line.
 */
@Preview
@Composable
fun AlertDialogConfirmRedeemPreviewEs() {

    DialogRedeem(
        image = R.drawable.kings_coffee_confirm_redeem_points,
        titleText = "Vas a canjear $40.00 en monedero Se agregarán:",
        descriptionText = "4 PUNTOS",
        buttonText = "Sí, quiero canjearlos",
        msjError = "Esta acción es irreversible.",
        onSubmitButtonClick = { },
        onDismissRequest = { }
    )
}

/**
 * The annotation sets no locale, so this preview renders the same as the Es variant.
 */
@Preview(backgroundColor = 0xFFFFFFFF)
@Composable
fun KingsCoffeeRedeemPointsPreviewEn() {
    val hostState = remember { SnackbarHostState() }

    TopAppBarComp(
        snackbarHostState = hostState,
        title = stringResource(R.string.kings_coffee_redeem_points),
        onBackClick = { },
        showBackButton = true,
        iconBackButton = Icons.Filled.ArrowBackIosNew
    ) {
    }
}

/**
 * Uses the same Spanish sample texts as the other dialog preview and adds the system UI frame.
 */
@Preview(showSystemUi = true)
@Composable
fun AlertDialogConfirmRedeemPreviewEn() {

    DialogRedeem(
        image = R.drawable.kings_coffee_confirm_redeem_points,
        titleText = "Vas a canjear $40.00 en monedero Se agregarán:",
        descriptionText = "4 PUNTOS",
        buttonText = "Sí, quiero canjearlos",
        msjError = "Esta acción es irreversible.",
        onSubmitButtonClick = { },
        onDismissRequest = { }
    )
}
