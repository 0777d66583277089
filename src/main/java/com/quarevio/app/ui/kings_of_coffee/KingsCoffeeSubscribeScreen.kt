/*
 * Renders a subscription screen and connects it to a Hilt view model through three flows: UI
 * state, toast messages and one-off events. The stateless KingsCoffeeSubscribe draws a background,
 * a close button, a scrolling content area and a terms line pinned to the bottom, and it sends
 * user actions back through onAction. handleEvent turns navigation events into NavController
 * calls, sometimes passing a JSON-encoded payload in the route. When this screen comes back into
 * view, it reads a result left in its back-stack entry's savedStateHandle and decides whether to
 * go to the dashboard, close the whole flow or pop itself.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeGenericResponse
import com.quarevio.app.ui.components.CircleButton
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

@Composable
fun KingsCoffeeSubscribeScreen(
    navController: NavController,
    vm : KingsCoffeeSubscribeViewModel = hiltViewModel()
) {
    // The locale is the first entry of the device's configured locale list, and it is handed down
    // to the content for formatting.
    val context: Context = LocalContext.current
    val locale: Locale = context.resources.configuration.locales.get(0)
    // Collection is lifecycle-aware, so the state stops updating while the screen is below
    // STARTED.
    val state = vm.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, this effect starts once when the screen enters composition and keeps
    // collecting until it leaves; toString() lets any message type be shown.
    LaunchedEffect(key1 = Unit) {
        vm.showToastEvent.collect { message ->
            Toast.makeText(context, message.toString(), Toast.LENGTH_SHORT).show()
        }
    }

    // Keyed on the flow instance, collection restarts only if the view model exposes a different
    // event flow.
    LaunchedEffect(key1 = vm.event) {
        vm.event.collect { event ->
            handleEvent(event, context, navController)
        }
    }

    // This effect picks up values that another screen wrote into this entry's savedStateHandle
    // before popping back here; it reruns only when the controller changes or the screen re-enters
    // composition.
    LaunchedEffect(key1 = navController) {
        val resultData = navController.currentBackStackEntry?.savedStateHandle?.get<Int>("result_data")
        val screenIdentify = navController.currentBackStackEntry?.savedStateHandle?.get<String>("screen_identify")

        if (resultData != null) {
            val scrollIdentify = screenIdentify ?: ""
            // Both keys are removed before the identify check, so a result from any screen is used
            // up once and never handled again on a later run of this effect.
            navController.currentBackStackEntry?.savedStateHandle?.remove<Int>("result_data")
            navController.currentBackStackEntry?.savedStateHandle?.remove<String>("screen_identify")

            if (scrollIdentify == AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.route){
                // currentNavigation records which result screen was opened last, because success
                // and error both open the same generic response route.
                if (state.value.data.currentNavigation != null){
                    if (state.value.data.currentNavigation is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenResultSuccesScreen){
                        // Only BUTTON_ACTION and CLOSE_ACTION are acted on after a success. Any
                        // other value leaves this screen where it is.
                        if (resultData == BUTTON_ACTION){
                            handleEvent(KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenKingsCoffeeDashboardScreen, context, navController)
                        }
                        if (resultData == CLOSE_ACTION){
                            handleEvent(KingsCoffeeSubscribeViewModel.Event.NavigationEvent.CloseAllScreens, context, navController)
                        }
                    }else if (state.value.data.currentNavigation is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenResultErrorScreen){
                        // After an error result, this pops the current back-stack entry, so the
                        // user leaves this screen too.
                        navController.popBackStack()
                    }
                }
            }
        }
    }

    // While the state holds a dialog, it is drawn on every recomposition; it goes away only when
    // the view model clears it after the accept action.
    state.value.dialog?.let { dialog ->
        when(dialog){
            is KingsCoffeeSubscribeViewModel.UiState.Dialog.ShowDialogTermsAndConditions -> {
                DialogTermsAndConditions(
                    onClickAccept = {
                        vm.onAction(
                            KingsCoffeeSubscribeViewModel.Action.OnClickAcceptDialogTermsAndConditios
                        )
                    }
                )
            }
        }
    }

    KingsCoffeeSubscribe(
        data = state.value.data,
        locale = locale,
        onAction = vm::onAction
    )

    // Drawn last, so the loading indicator sits on top of everything above.
    if (state.value.isLoading) LoadingComp()
}

@Composable
fun KingsCoffeeSubscribe(
    data : KingsCoffeeSubscribeViewModel.UiState.Data,
    locale: Locale,
    onAction : (KingsCoffeeSubscribeViewModel.Action) -> Unit
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxSize()
    ) {
        val (bg, circleButton, column, row) = createRefs()
        // The close button is placed 20dp from the top and 30dp from the end through these
        // guidelines.
        val topGuide = createGuidelineFromTop(20.dp)
        val endGuide = createGuidelineFromEnd(30.dp)

        Image(
            painter = painterResource(R.drawable.kings_coffee_subscribe_background),
            contentDescription = null,
            modifier = Modifier.constrainAs(bg) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                height = Dimension.fillToConstraints
                // Both sizes come from the constraints, and FillWidth scales the image to the full
                // screen width.
                width = Dimension.fillToConstraints
            },
            contentScale = ContentScale.FillWidth
        )

        CircleButton(
            modifier = Modifier
                .size(40.dp)
                .constrainAs(circleButton) {
                    top.linkTo(topGuide)
                    // absoluteRight ignores layout direction, so the button stays on the physical
                    // right side even in RTL locales.
                    absoluteRight.linkTo(endGuide)
                },
            iconSize = 20.dp,
            onClick = {
                onAction(KingsCoffeeSubscribeViewModel.Action.OnClickClose)
            }
        )
        val scroll = rememberScrollState()
        // The column runs from the background's top down to the top of the terms row, and
        // fillToConstraints gives it exactly that height, so the content scrolls while the row
        // stays fixed at the bottom.
        Column(
            modifier = Modifier
                .verticalScroll(scroll)
                .constrainAs(column) {
                    top.linkTo(bg.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(row.top)
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Content is placed inside its own full-width ConstraintLayout within the scrolling
            // column.
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
            ) {
                Content(
                    data = data,
                    locale = locale,
                    onAction = onAction
                )
            }
        }
        Row(
            modifier = Modifier
                .constrainAs(row) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = buildAnnotatedString {
                    // The two spans share one style, except that the second one is underlined; the
                    // trailing space in the first span separates them.
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandonGrotesqueBold,
                        )
                    ){
                        append("${stringResource(R.string.accept_terms_condition_1)} ")
                    }
                    withStyle(
                        SpanStyle(
                            color = MaterialTheme.colorScheme.blackApp,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandonGrotesqueBold,
                            textDecoration = TextDecoration.Underline
                        )
                    ){
                        append(stringResource(R.string.accept_terms_condition_2))
                    }
                },
                textAlign = TextAlign.Center
            )
        }


    }
}

@Composable
fun DialogTermsAndConditions(onClickAccept : () -> Unit) {
    // Because onDismissRequest is empty, tapping outside the dialog or pressing back leaves it
    // open, so the confirm button is the only way to send the accept action.
    AlertDialog(
        onDismissRequest = {
            // Does nothing ...
        },
        confirmButton = {
            TextButton(onClick = onClickAccept) {
                Text(text = stringResource(R.string.accept))
            }
        },
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        text = {
            Text(text = stringResource(R.string.dialog_accept_terms_and_coditions))
        }
    )
}


/**
 * Each branch yields either a route string or null. Branches that already moved the back stack
 * themselves return null, so that only one navigate call happens at the end.
 */
private fun handleEvent(event: KingsCoffeeSubscribeViewModel.Event, context: Context, navController: NavController) {
    when(event){
        is KingsCoffeeSubscribeViewModel.Event.NavigationEvent -> {
            // CloseScreen is compared by equality, while the other cases are type checks, because
            // they carry data.
            val navigation: String? = if (event == KingsCoffeeSubscribeViewModel.Event.NavigationEvent.CloseScreen){
                navController.popBackStack()
                null
            }else if (event is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.CloseAllScreens){
                // Popping inclusively up to the onboarding route removes onboarding and every
                // screen above it.
                navController.popBackStack(
                    inclusive = true,
                    route = AppRoutes.KingsCoffee.KingsCoffeeOnboardingScreen.route
                )
                null
            }else if (event is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenResultErrorScreen){

                // A new Moshi instance is built on every event; KotlinJsonAdapterFactory is added
                // last, so Kotlin classes without a registered adapter are handled by reflection.
                val jsonString = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(KingsCoffeeGenericResponse::class.java)
                    .toJson(event.kingsCoffeeGenericResponse)
                AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.passResponseData(jsonString)

            }else if (event is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenResultSuccesScreen){

                val jsonString = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(KingsCoffeeGenericResponse::class.java)
                    .toJson(event.kingsCoffeeGenericResponse)
                // This produces the same route as the error branch, so what happens on return
                // depends on currentNavigation in the state.
                AppRoutes.KingsCoffee.KingsCoffeeGenericResponseScreen.passResponseData(jsonString)

            }else if (event is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenKingsCoffeeDashboardScreen){

                // popUpTo with inclusive removes the onboarding flow, so pressing back from the
                // dashboard cannot return to this screen.
                navController.navigate(AppRoutes.KingsCoffee.KingsCoffeeDashboardScreen.route){
                    popUpTo(AppRoutes.KingsCoffee.KingsCoffeeOnboardingScreen.route) { inclusive = true }
                }
                null

            }else if (event is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenTermsAndConditios){

                // A blank URL skips navigation and shows a fixed Spanish toast.
                if (event.urlTermsAndConditions.isNotBlank()){
                    val jsonScrolllString = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(NavigationData.OpenWebViewData::class.java)
                        .toJson(
                            NavigationData.OpenWebViewData(
                                event.urlTermsAndConditions,
                                context.getString(R.string.conf_terms_title)
                            )
                        )
                    // The web view receives the URL and a localized title bundled as JSON in its
                    // route.
                    AppRoutes.KingsCoffee.BaseWebViewScreen.passUrl(jsonScrolllString)
                }else{
                    Toast.makeText(context,"No se puede acceder a los términos y condiciones en este momento", Toast.LENGTH_SHORT).show()
                    null
                }

            }else if (event is KingsCoffeeSubscribeViewModel.Event.NavigationEvent.OpenKingsCoffeeRules){

                // This follows the terms branch, but it uses the rules URL, a different title and
                // a different toast.
                if (event.urlBases.isNotBlank()){
                    val jsonScrolllString = Moshi.Builder()
                        .addLast(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(NavigationData.OpenWebViewData::class.java)
                        .toJson(
                            NavigationData.OpenWebViewData(
                                event.urlBases,
                                context.getString(R.string.kings_coffee_how_change_points)
                            )
                        )
                    AppRoutes.KingsCoffee.BaseWebViewScreen.passUrl(jsonScrolllString)
                }else{
                    Toast.makeText(context,"Tu usuario no tiene acceso necesario para esta pantalla", Toast.LENGTH_SHORT).show()
                    null
                }

            }else{
                // Any NavigationEvent subtype not listed above throws, and that ends the event
                // collector that called this function.
                throw NoWhenBranchMatchedException()
            }
            // A null route means the branch already handled navigation or that there is nothing to
            // open.
            navigation?.let {
                navController.navigate(it)
            }
        }
    }
}


@SuppressLint("ViewModelConstructorInComposable")
@Composable
@Preview(showBackground = true, apiLevel = 33, locale = "es")
fun KingsCoffeeSubscribePreviewEs() {
    // The preview renders the stateless layout with default Data, a Spanish locale and a no-op
    // action handler, so no view model or navigation is involved.
    KingsCoffeeSubscribe(
        data = KingsCoffeeSubscribeViewModel.UiState.Data(),
        locale = Locale("es"),
        onAction = {}
    )
}

@SuppressLint("ViewModelConstructorInComposable")
@Composable
@Preview(showBackground = true, apiLevel = 33, locale = "en")
fun KingsCoffeeSubscribePreviewEn() {
    // This renders the same preview with an English locale, to check the English string resources.
    KingsCoffeeSubscribe(
        data = KingsCoffeeSubscribeViewModel.UiState.Data(),
        locale = Locale("en"),
        onAction = {}
    )
}
