/*
 * Shows the result of a membership action, or asks the user to confirm suspending or activating a
 * membership, and routes the user's choice to the view model. QuarevioPlusResponseScreen collects
 * the view model's UI, fetch and navigation flows and reacts to navigation events.
 * QuarevioPlusResponseMain chooses the texts, image and button actions from the UI state.
 * MessageInfoComp lays out that content. Data is loaded again each time the observed lifecycle
 * event becomes ON_START, and button clicks go back to the view model as events, which then emit
 * the navigation events this screen handles.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData.ChangeMethodData
import com.quarevio.app.ui.navigation.NavigationData.OpenWebViewData
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.privacy
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.delay

@Composable
fun QuarevioPlusResponseScreen(
    navController: NavController,
    model: QuarevioPlusResponseViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // The initial value is null, so the first run of the navigation effect below matches no event
    // and does nothing.
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null )

    val snackBar = remember { SnackbarHostState() }

    // Passed as the key of the effect that calls model.load(), so loading happens whenever this
    // value changes to ON_START.
    var lifecycle = rememberLifecycleEvent()

    // Flipped once by the keyed-on-true effect below. The fade moves from 0 to 1 over 1000 ms.
    // Only the confirmation branch passes it to MessageInfoComp, and only an image drawn from
    // imageRes uses it.
    var startAnimation by remember { mutableStateOf(false) }
    val alpha1 = animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f,
        animationSpec = tween(durationMillis = 1000),
        label = "",
    )
    val context = LocalContext.current
    // Reruns whenever the event value changes. An event equal to the current one does not run it
    // again, because the collected state does not change. Each branch checks its own event type,
    // so at most one branch acts per run.
    LaunchedEffect(navigationEvent) {
        if(navigationEvent is QuarevioPlusResponseViewModel.NavigationEvent.Exit)
            navController.popBackStack()
        if(navigationEvent is QuarevioPlusResponseViewModel.NavigationEvent.OpenTerms){
            // The terms page address and its title are turned into JSON with Moshi and handed to
            // the web view route as one string argument.
            val data = OpenWebViewData(
                "https://portal.example/TermsAndConditions?origin=app",
                context.getString(R.string.memplus_terms)
            )
            // A new Moshi instance and adapter are built every time this event fires.
            // KotlinJsonAdapterFactory is added last so it handles the Kotlin data class by
            // reflection.
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(OpenWebViewData::class.java)
            val dataJ = adapter.toJson(data)
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(dataJ))
        }
        if(navigationEvent is QuarevioPlusResponseViewModel.NavigationEvent.OpenCards){
            // Built from uiState as it is when the effect runs, so the membership type id and
            // membership id must already be loaded when the cards event arrives.
            val data = ChangeMethodData(
                false,
                "",
                0,
                "MEMBERSHIP",
                true,
                uiState.membershipTypeId,
                uiState.membershipId
            )
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(ChangeMethodData::class.java)
            val dataJ = adapter.toJson(data)
            // The cards screen receives the serialized ChangeMethodData as its route argument, the
            // same way the terms data goes to the web view.
            navController.navigate(AppRoutes.MyCardsScreen.passIsChangeMethod(dataJ))
        }
    }

    // Pops back to QuarevioPlusScreen and keeps it on the stack. Every screen above it is dropped,
    // not only this one.
    BackHandler(enabled = true) {
        // The third argument turns off saveState, so the dropped entries keep no saved state for a
        // later restore.
        navController.popBackStack(AppRoutes.QuarevioPlusScreen.route, false, false)
    }

    LaunchedEffect(lifecycle) {
        // Runs load again on every return to ON_START, for example when coming back from the web
        // view or cards screen, not only on first display.
        if(lifecycle == Lifecycle.Event.ON_START) model.load()
    }

    // The key never changes, so this runs once when the screen enters composition. It starts the
    // fade by setting startAnimation.
    LaunchedEffect(key1 = true) {
        startAnimation = true
        delay(1000)
    }
    TopAppBarComp(
        snackBar,
        onBackClick = { navController.popBackStack(AppRoutes.QuarevioPlusScreen.route, false) },
        actions = { Icon(painterResource(R.drawable.mi_quarevio), contentDescription = null) }
    ) {
        QuarevioPlusResponseMain(
            state = uiState,
            navController = navController,
            alphaAnim = alpha1,
            events = {
                model.onEvent(it)
            },
        )
    }
    // Loading is emitted in addition to the screen content, not in place of it. The content stays
    // composed while a fetch is running.
    if(fetchState is BaseStateViewModel.FetchState.Loading)
        LoadingComp()
}

/**
 * Lays out an image, title, subtitle, optional text blocks and a bottom button area inside a
 * scrolling column 300 to 500 dp wide. A text block whose argument is null is left out. A non-null
 * empty string still produces an empty Text with its padding.
 */
@Composable
fun MessageInfoComp(
    imageUrl: String? = null,
    title: String,
    @DrawableRes imageRes: Int? = null,
    subtitle: String,
    dateText: String? = null,
    extraText: String? = null,
    btnText: String,
    bigText: String? = null,
    showConsult: Boolean = false,
    onTermsClick: () -> Unit = {},
    btnAction: () -> Unit,
    secondaryBtnTxt: String? = null,
    secondaryBtnAction: () -> Unit,
    alpha: State<Float>? = null
) {
    // Both the outer Box and the inner Column limit width to 300 to 500 dp, so content stays
    // centered and narrow on tablets.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .background(Color.White)
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                // imageRes takes priority over imageUrl. When both are given, the URL is ignored.
                if (imageRes != null) {
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = stringResource(R.string.desc_img_splash_screen),
                        modifier = Modifier
                            .size(300.dp)
                            .alpha(alpha?.value ?: 0f),
                        contentScale = ContentScale.Fit
                    )
                } else {
                    AsyncImage(
                        model = imageUrl?.replace("-", "/") ?: "",
                        contentDescription = stringResource(R.string.memplus_welcome_image),
                        modifier = Modifier.size(300.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }
            Text(
                text = title,
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(15.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                    lineHeight = 26.sp
                )
            )
            Text(
                text = subtitle,
                modifier = Modifier
                    .padding(20.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyMedium,
                    lineHeight = 25.sp
                )
            )
            dateText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold)
                )
            }
            extraText?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(20.dp, 10.dp, 20.dp, 5.dp).fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = gilroyMedium,
                        lineHeight = 26.sp,
                        color = MaterialTheme.colorScheme.redApp
                    )
                )
            }
            bigText?.let {
                Text(
                    text = it,
                    modifier = Modifier
                        .padding(20.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Start,
                    style = TextStyle(fontSize = 32.sp, fontFamily = gilroyExtraBold)
                )
            }

            // A padding-only Spacer gives a fixed 25 dp gap between the texts and the buttons.
            Spacer(Modifier.padding(bottom = 25.dp))
            // Arrangement.Bottom together with fillMaxHeight pushes the buttons toward the bottom
            // when the content is shorter than the available height.
            Column(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(bottom = 10.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // An empty btnText hides both buttons, because the secondary button is nested
                // inside this check. Callers use "" to show no actions.
                if(btnText != "") {
                    Box(
                        modifier = Modifier
                            .padding(bottom = 10.dp),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        Button(
                            onClick = btnAction,
                            modifier = Modifier.height(40.dp).padding(horizontal = 8.dp).buttonLogin(),
                            colors = ButtonDefaults.buttonColors(containerColor = buttonRed)
                        ) {
                            AutoSizeText(
                                text = btnText,
                                maxTextSize = 18.sp,
                                style = TextStyle(
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandonGrotesqueBold,
                                    color = MaterialTheme.colorScheme.whiteApp
                                ),
                            )
                        }
                    }
                    // The outlined button appears only when secondaryBtnTxt is non-null. An empty
                    // string still renders a button with no label.
                    secondaryBtnTxt?.let {
                        OutlinedButton(
                            onClick = secondaryBtnAction,
                            modifier = Modifier.padding(horizontal = 8.dp).buttonLogin(),
                            colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.transparent)),
                            border = BorderStroke(1.dp, Color.Black)
                        ) {
                            Text(
                                text = it,
                                color = Color.Black,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        }
                    }
                }
                // The consult row does not depend on btnText, so it can show even when no buttons
                // are shown.
                if (showConsult) {
                    Row(
                        modifier = Modifier
                            .padding(vertical = 8.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Text(
                            text = stringResource(R.string.memplus_consult), fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandonGrotesqueBold
                        )
                        Text(
                            text = stringResource(R.string.memplus_terms),
                            modifier = Modifier.clickable { onTermsClick() }, fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            textDecoration = TextDecoration.Underline, color = MaterialTheme.colorScheme.privacy,
                            fontFamily = brandonGrotesqueBold
                        )
                    }
                }
            }
        }
    }
}

/**
 * Picks one of two layouts. When isResult is true it shows the outcome of a previous action. When
 * isResult is false or null it shows the suspend or activate confirmation driven by
 * suspendRenovation.
 */
@Composable
fun QuarevioPlusResponseMain(
    state: QuarevioPlusResponseViewModel.UiState,
    navController: NavController,
    events: (QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent) -> Unit,
    alphaAnim: State<Float>
){
    if (state.isResult == true) {
        // These starting values are placeholders. Both branches below assign every variable before
        // MessageInfoComp reads them.
        var title = ""
        var subtitle = ""
        var imageUrl: String? = ""
        var extraText: String? = ""
        var dateText: String? = ""
        var btnText = ""
        var showConsult = false
        var bigText: String? = null
        var action: () -> Unit = {}
        var secondaryBtnTxt: String? = null
        var secondaryAction: () -> Unit = {}
        // When comeCardScreen is true, the texts come directly from the state fields. Otherwise
        // they come from generalResponse, where a null response or null field becomes an empty
        // string.
        if (state.comeCardScreen == true) {
            title = state.title
            subtitle = state.message
            imageUrl = state.imageUrl
            extraText = null
            dateText = state.dateRenovation
            // A null isSuccess gives an empty label, which hides both buttons. true selects the
            // show-membership label, and false selects the continue label.
            btnText =
                if (state.isSuccess == null) ""
                else if (state.isSuccess == true) stringResource(R.string.memplus_show_membership)
                else stringResource(R.string.memplus_continue)
            showConsult = true
            bigText = null
            // Pops two back-stack entries, this screen and the one beneath it, so the button
            // returns past the screen that led here.
            action = {
                navController.popBackStack()
                navController.popBackStack()
            }
            secondaryBtnTxt = null
            secondaryAction = { }
        } else {
            title = state.generalResponse?.title.orEmpty()
            subtitle = state.generalResponse?.message.orEmpty()
            imageUrl = state.generalResponse?.imageUrl.orEmpty()
            extraText = null
            dateText = null
            btnText = stringResource(R.string.memplus_continue)
            showConsult = false
            bigText = null
            // Here only this screen is popped, unlike the double pop in the card branch.
            action = { navController.popBackStack() }
            secondaryBtnTxt = null
            secondaryAction = { }
        }

        MessageInfoComp(
            imageUrl = imageUrl,
            title = title,
            subtitle = subtitle,
            dateText = dateText,
            extraText = extraText,
            btnText = btnText,
            bigText = bigText,
            showConsult = showConsult,
            onTermsClick = { events(QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent.OnOpenTermsClick) },
            btnAction = action,
            secondaryBtnTxt = secondaryBtnTxt,
            secondaryBtnAction = secondaryAction,
        )
    } else {
        // Each value below is chosen by matching on this nullable flag. For null, every text is
        // empty and a transparent drawable is used, so no buttons or consult row appear.
        val isSuspend = state.suspendRenovation
        val title = when (isSuspend) {
            null -> ""
            true -> stringResource(R.string.memplus_suspend_membership_title)
            false -> stringResource(R.string.memplus_activate_membership_title)
        }
        val subtitle = when (isSuspend) {
            null -> ""
            true -> stringResource(R.string.memplus_suspend_membership_subtitle)
            false -> stringResource(R.string.memplus_activate_membership_subtitle)
        }
        val secondaryBtnTxt = when (isSuspend) {
            null -> ""
            true -> stringResource(R.string.renewal_regresar)
            false -> stringResource(R.string.memplus_cancel)
        }
        val imageRes = when (isSuspend) {
            null -> R.drawable.ic_transparent
            true -> R.drawable.cafesito_nuevoinicio
            false -> R.drawable.caffecito_suscripciones
        }
        // A null flag yields an empty string, not null, so an empty Text is still laid out.
        // Suspending (true) omits the block, and activating (false) shows the no-extra-charges
        // note.
        val extraText: String? = when (isSuspend) {
            null -> ""
            true -> null
            false -> stringResource(R.string.memplus_no_extra_charges)
        }
        // For true this shows the suspend label and for false the activate label. The click
        // handler below uses the same mapping to pick the event.
        val btnText = if (isSuspend == null) "" else if (!isSuspend) stringResource(R.string.memplus_activate_btn)
        else stringResource(R.string.memplus_suspend_btn)
        // The consult-and-terms row is shown only when activating, that is, when the flag is
        // exactly false.
        val showConsult = isSuspend != null && isSuspend == false
        val bigText: String? = null

        MessageInfoComp(
            imageRes = imageRes,
            title = title,
            subtitle = subtitle,
            extraText = extraText,
            btnText = btnText,
            bigText = bigText,
            showConsult = showConsult,
            onTermsClick = { events(QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent.OnOpenTermsClick) },
            btnAction = {
                if (state.suspendRenovation != null) {
                    // The flag is read from state when the button is clicked. true sends
                    // OnCancelMembership, false sends OnActiveMembershipClick, and null sends
                    // nothing.
                    events(
                        if (state.suspendRenovation == true)
                            QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent.OnCancelMembership
                        else
                            QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent.OnActiveMembershipClick
                    )
                }
            },
            secondaryBtnTxt = secondaryBtnTxt,
            secondaryBtnAction = {
                navController.popBackStack()
            },
            alpha = alphaAnim
        )
    }
}

/**
 * Renders QuarevioPlusResponseMain with a fixed state built from five positional values, a
 * remembered NavController, an event handler that ignores every event, and a fade animation toward
 * 1 over 2000 ms.
 */
@TabletPhonePreview
@Composable
fun QuarevioPlusResponseScreenPreview(){

    val state = QuarevioPlusResponseViewModel.UiState(
         false,
         false,
        0,
        0,
        false
    )

    val controller = rememberNavController()
    // Ignores every event, so the preview buttons and terms link do nothing.
    val function: (QuarevioPlusResponseViewModel.QuarevioPlusResponseEvent) -> Unit = {

    }
    val alpha = animateFloatAsState(
        targetValue = 1f, animationSpec = tween(durationMillis = 2000), label = ""
    )

    QuarevioPlusResponseMain(
        state,
        controller,
        function,
        alpha
    )

}
