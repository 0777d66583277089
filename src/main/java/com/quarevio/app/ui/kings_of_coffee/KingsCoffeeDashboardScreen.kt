/*
 * Shows a coffee loyalty dashboard and routes its taps and navigation through a view model.
 * KingsCoffeeDashboardScreen wires the view model to the UI. It reads uiState for the user data
 * and for an optional dialog, and calls initScreen on each ON_START. It collects the view model's
 * event stream into handleEvent, which turns navigation events into routes. KingsCoffeeDashboard
 * is stateless and only reports taps as Action values through onAction. The preview functions
 * render the same layout with hard-coded sample data and no view model.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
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
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeCounterInfo
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.BrandonGrotesqueBold
import com.quarevio.app.ui.theme.BrandonGrotesqueReg
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.whiteApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun KingsCoffeeDashboardScreen(
    navController: NavController,
    vm: KingsCoffeeDashboardViewModel = hiltViewModel(),
    svm: KingsCoffeeSharedViewModel
) {

    // Collection pauses while the lifecycle is below STARTED, so state read here may lag until the
    // screen is visible again.
    val state = vm.uiState.collectAsStateWithLifecycle()
    val snackbarHostState = remember { SnackbarHostState() }
    val event = rememberLifecycleEvent()
    // This assignment runs during composition and repeats on every recomposition. Effects run
    // after composition, so svm is already set when the effect below calls initScreen.
    vm.svm = svm
    // The effect restarts whenever the lifecycle event value changes, and only ON_START reloads.
    // Coming back to this screen from another destination therefore calls initScreen again, not
    // only on first entry.
    LaunchedEffect(key1 = event){
        when(event){
            Lifecycle.Event.ON_START -> vm.initScreen()
            else -> {}
        }
    }

    val context = LocalContext.current

    // The collector lives as long as the vm.event reference stays the same. It keeps the context
    // and navController captured when it was launched.
    LaunchedEffect(key1 = vm.event){
        vm.event.collect { ev ->
            handleEvent(ev,context, navController)
        }
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.empy_text),
        onBackClick = {  vm.onAction(KingsCoffeeDashboardViewModel.Action.OnClickBack) },
        actions = {},
        titleImg = R.drawable.kings_coffee_toolbar_title,

    ) {

        // Before data loads, userInfo is null. The dashboard still draws the background, header
        // card, redeem card and footer links, but it hides the counter card and the history
        // content.
        KingsCoffeeDashboard(state.value.data?.userInfo){ vm.onAction(it) }
    }

    // The dialog is composed outside the app bar content, so it overlays the whole screen. It
    // stays up for as long as uiState carries a dialog value.
    state.value.dialog?.let { dialog ->
        when(dialog){
            is KingsCoffeeDashboardViewModel.UiState.Dialog.ShowDialogRedeemDisabled -> {
                // If userInfo is missing, the dialog opens with an empty message rather than being
                // skipped.
                DialogReedemDisabled(
                    state.value.data?.userInfo?.messageWalletPoints ?: "",
                    onAction = { vm.onAction(it) }
                )
            }
        }
    }
}



@Composable
fun KingsCoffeeDashboard(
    userInfo: KingsCoffeeUserInfo? = null,
    onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit
) {

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Image(
            modifier = Modifier.fillMaxSize(),
            painter = painterResource(
            id = R.drawable.kings_coffee_dashboard_background
        ),
            contentDescription = null, contentScale = ContentScale.Crop)

        // Inside a vertical scroll the layout's height is not bounded by the screen. The 35.dp
        // bottom guideline and the bottom-anchored rows therefore depend on how tall the content
        // measures.
        ConstraintLayout(modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())) {

            // All six references are created even when the counter card is hidden. In that case
            // counterCard is simply never constrained, and the redeem card falls back to linking
            // to dataCard.
            val (dataCard, counterCard, redeemCard, movementsRow, privacyRow, termsRow) = createRefs()
            val topGuideline = createGuidelineFromTop(35.dp)
            val endGuideline = createGuidelineFromEnd(10.dp)
            val startGuideline = createGuidelineFromStart(10.dp)
            val bottomGuideline = createGuidelineFromBottom(35.dp)

            Card(
                modifier = Modifier
                    .heightIn(min = 250.dp)
                    .constrainAs(dataCard) {
                        start.linkTo(startGuideline)
                        top.linkTo(topGuideline)
                        end.linkTo(endGuideline)
                    },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
            ) {
                // The header is built from the nullable userInfo, so it must cope with being drawn
                // before data arrives.
                UserInfoHeader(userInfo).Content()
            }



            // Counter view
            if (userInfo?.counterInfo?.showProgress == true){
                // The card appears only when showProgress is exactly true. A null userInfo, a null
                // counterInfo or false all hide it.
                Card(
                    modifier = Modifier
                        .heightIn(min = 80.dp)
                        .constrainAs(counterCard) {
                            start.linkTo(startGuideline)
                            top.linkTo(dataCard.bottom)
                            end.linkTo(endGuideline)
                        },
                    shape = RoundedCornerShape(10.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                    ) {
                    KingsCoffeeDashboardCardContent(userInfo)
                }
            }



            // Redeem points view
            Card(
                modifier = Modifier
                    .heightIn(min = 190.dp)
                    .constrainAs(redeemCard) {
                        start.linkTo(startGuideline)
                        // Sits below the counter card only when that card is shown
                        if (userInfo?.counterInfo?.showProgress == true) {
                            top.linkTo(counterCard.bottom)
                        } else {
                            top.linkTo(dataCard.bottom)
                        }
                        end.linkTo(endGuideline)
                    },
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 4.dp)
                ) {
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
                    // A separate tracker is remembered in each inner ConstraintLayout. The redeem
                    // and history blocks therefore each keep their own instance across
                    // recompositions.
                    val contentTracker = remember { mutableStateOf(Unit) }
                    // The helper receives this ConstraintLayout's scope and returns a composable
                    // lambda. The trailing () invokes that lambda immediately, so its content is
                    // laid out inside this card.
                    DashboardRedeemConstraintContent(contentTracker, this, userInfo, onAction)()
                }
            }



            // History movements view
            Row(
                modifier = Modifier
                    .heightIn(min = 115.dp)
                    .constrainAs(movementsRow) {
                        start.linkTo(startGuideline)
                        top.linkTo(redeemCard.bottom)
                        end.linkTo(endGuideline)
                        // The history row is constrained on both sides: below the redeem card and
                        // above the privacy row. The privacy row hangs off the terms row, which is
                        // pinned to the bottom guideline, so the footer stacks upward from the
                        // bottom.
                        bottom.linkTo(privacyRow.top)
                    }
            ) {
                ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                    val contentTracker = remember { mutableStateOf(Unit) }
                    // Without userInfo the row still reserves its 115.dp minimum height but shows
                    // nothing.
                    if (userInfo != null) {
                        DashboardConstraintContent(contentTracker, this, {}, onAction, userInfo)()
                    }
                }
            }



            // Privacy advise and terms and conditions
            Row(
                modifier = Modifier.constrainAs(privacyRow) {
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    bottom.linkTo(termsRow.top)
                },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                // A trailing space is appended so the plain prefix and the underlined link read as
                // one phrase across two Text elements.
                Text(text = "${stringResource(
                    R.string.consult)} ", style = TextStyle(
                    color = MaterialTheme.colorScheme.whiteApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold
                ))

                Text(
                    text = "${stringResource(id = R.string.privacy_advise)}.",
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.whiteApp,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandonGrotesqueBold,
                        textDecoration = TextDecoration.Underline
                    ),
                    modifier = Modifier.clickable {
                        // Only the underlined text is clickable; the prefix text next to it does
                        // not respond to taps.
                        onAction(KingsCoffeeDashboardViewModel.Action.OnClickPrivacy)
                    }
                )
            }

            Row(
                modifier = Modifier.constrainAs(termsRow) {
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                    bottom.linkTo(bottomGuideline)
                },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ){
                Text(text = "${stringResource(
                    R.string.consult)} ", style = TextStyle(
                    color = MaterialTheme.colorScheme.whiteApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueBold
                ))

                Text(
                    text = stringResource(id = R.string.accept_terms_2),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.whiteApp,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandonGrotesqueBold,
                        textDecoration = TextDecoration.Underline
                    ),
                    modifier = Modifier.clickable {
                        onAction(KingsCoffeeDashboardViewModel.Action.OnClickTermsAndConditions)
                    }
                )
            }

        }

    }
}


/**
 * Each event is mapped to a route string or to null, and only a non-null route is navigated to.
 * For example, OpenMovements yields the movement screen's route and leads to navigate. Close pops
 * the back stack itself and returns null, so no further navigation happens.
 */
private fun handleEvent(
    event: KingsCoffeeDashboardViewModel.Event,
    context: Context,
    navController: NavController
) {
    val route = when(event){
        is KingsCoffeeDashboardViewModel.Event.NavigationEvent -> {
            when(event){
                is KingsCoffeeDashboardViewModel.Event.NavigationEvent.OpenWebView -> {
                    val data = NavigationData.OpenWebViewData(
                        url = event.url,
                        title = event.title
                    )
                    // The url and title travel as a JSON string embedded in the route, and a new
                    // Moshi instance is built for every event. Adding the Kotlin reflection
                    // factory last lets Moshi's built-in adapters win for standard types. The
                    // factory is used for the data class itself.
                    val json = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(NavigationData.OpenWebViewData::class.java)
                        .toJson(data)
                    // The JSON text is handed to passUrl as is. Any encoding needed to fit it into
                    // a route is left to that function.
                    AppRoutes.KingsCoffee.BaseWebViewScreen.passUrl(json)
                }
                KingsCoffeeDashboardViewModel.Event.NavigationEvent.OpenRedeemPoints -> AppRoutes.KingsCoffee.KingsCoffeeRedeemPointsScreen.route
                KingsCoffeeDashboardViewModel.Event.NavigationEvent.OpenMovements -> AppRoutes.KingsCoffee.KingsCoffeeMovementScreen.route
                KingsCoffeeDashboardViewModel.Event.NavigationEvent.Close -> {
                    navController.popBackStack()
                    null
                }
            }
        }
    }

    route?.let {
        // navigate pushes the new destination on top of the dashboard, so returning from it causes
        // a fresh ON_START and a reload.
        navController.navigate(it)
    }
}

@Composable
fun DialogReedemDisabled(
    messageWalletPoints: String,
    onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit
) {
    // onDismissRequest is empty, so tapping outside the dialog or pressing back leaves it open.
    // Only the OK button sends an action, and the dialog goes away only when uiState no longer
    // carries it.
    AlertDialog(
        text = {
            Text(
                text = messageWalletPoints,
                color = MaterialTheme.colorScheme.blackApp,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = BrandonGrotesqueReg
                )
            )
        },
        confirmButton = {
            TextButton(onClick = { onAction(KingsCoffeeDashboardViewModel.Action.OnClickAcceptDialogRedeemDisabled) }) {
                // The button label is a literal and is not read from string resources like the
                // rest of the screen's text.
                Text(text = "OK")
            }
        },
        onDismissRequest = { },
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth()

    )
}

/**
 * The sample user is passed positionally, so the values must follow KingsCoffeeUserInfo's
 * constructor order. The action lambda is a no-op, so taps in the preview do nothing.
 */
@Preview
@Composable
fun KingsCoffeeDashboardPreviewEs() {
    // The nested KingsCoffeeCounterInfo decides whether the preview shows the counter card,
    // through its showProgress field.
    val userInfo = KingsCoffeeUserInfo(
        "\u00a1Buenos d\u00edas, Mateo!",
        "0",
        "Cada $1.00 MXN equivale a 5 PUNTOS",
        2009.42,
        listOf(),
        "",
        "",
        "",
        "\u00a1Buenos d\u00edas!",
        "Mateo",
        true,
        KingsCoffeeCounterInfo(
            false, "\u00a1Haz que tus visitas cuenten!",
            "4 de 10 visitas", "#E61A4F", 4, 0.4
        )
    )

    val snackbarHostState = remember { SnackbarHostState() }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.empy_text),
        onBackClick = {

        },
        actions = {},
        titleImg = R.drawable.kings_coffee_toolbar_title,

        ) {

        KingsCoffeeDashboard(userInfo){

        }
    }
}


/**
 * This preview builds exactly the same values as the one above and sets no locale. Any difference
 * between the two renderings comes only from the preview environment.
 */
@Preview
@Composable
fun KingsCoffeeDashboardPreviewEn() {
    val userInfo = KingsCoffeeUserInfo(
        "\u00a1Buenos d\u00edas, Mateo!",
        "0",
        "Cada $1.00 MXN equivale a 5 PUNTOS",
        2009.42,
        listOf(),
        "",
        "",
        "",
        "\u00a1Buenos d\u00edas!",
        "Mateo",
        true,
        KingsCoffeeCounterInfo(
            false, "\u00a1Haz que tus visitas cuenten!",
            "4 de 10 visitas", "#E61A4F", 4, 0.4
        )
    )

    val snackbarHostState = remember { SnackbarHostState() }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.empy_text),
        onBackClick = {

        },
        actions = {},
        titleImg = R.drawable.kings_coffee_toolbar_title,

        ) {

        // No view model or dialog is involved here, so only the static layout is previewed.
        KingsCoffeeDashboard(userInfo){

        }
    }
}
