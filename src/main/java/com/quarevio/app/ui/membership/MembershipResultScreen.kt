/*
 * Shows the outcome of a membership request and routes the user onward from it.
 * MembershipResultScreen collects three flows from the Hilt-provided view model: UI state, fetch
 * state and navigation events. It reloads on every ON_START and turns navigation events and back
 * presses into back-stack changes. Until a response exists it draws an empty box. After that,
 * MembershipResultScreenMain draws the result, bare on failure and inside TopAppBarComp otherwise,
 * with LoadingComp laid over everything while fetching. The result content fades in through one
 * alpha State that the screen owns and passes down.
 */
package com.quarevio.app.ui.membership

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.MessageInfoComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.delay

@Composable
fun MembershipResultScreen(
    navController: NavController,
    vm: MembershipResultViewModel = hiltViewModel()
) {

    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The initial value is null, so the navigation effect below does nothing until the view model
    // emits its first event.
    val navigation = vm.navigationEventFlow.collectAsState(null)

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }

    // Starts false so the alpha begins at 0f; flipping it animates the alpha to 1f over 2000 ms.
    var startAnimation by remember { mutableStateOf(false) }
    val alphaAnim = animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f,
        animationSpec = tween(2000)
    )

    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so load() runs each time the screen reaches ON_START,
    // including when it returns from the terms web view.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }

    // Compose restarts this effect only when the collected navigation value changes, so an equal
    // value emitted again does not navigate a second time.
    LaunchedEffect(navigation.value) {
        if (navigation.value is MembershipResultViewModel.NavigationEvent.ExitSuccess) {
            // On success, goes to the Quarevio Plus screen and clears everything above Home while
            // keeping Home itself on the stack.
            navController.navigate(AppRoutes.QuarevioPlusScreen.route) {
                popUpTo(AppRoutes.HomeScreen.route) {
                    inclusive = false
                }
            }
        }
        // Pops back to the membership detail screen and keeps it on the stack because inclusive is
        // false.
        if (navigation.value is MembershipResultViewModel.NavigationEvent.ExitFailed) {
            navController.popBackStack(route = AppRoutes.MembershipDetailScreen.route, inclusive = false)
        }
    }

    // Catches every system back press. It navigates only when returnDisabled is true; otherwise
    // the press is consumed and nothing happens.
    BackHandler {
        if (uiState.value.returnDisabled) {
            // Follows the same two routes as the navigation events, but reads the success flag
            // straight from the response instead of waiting for an event.
            if (uiState.value.membershipResponse?.isSuccess == true) {
                navController.navigate(AppRoutes.QuarevioPlusScreen.route) {
                    popUpTo(AppRoutes.HomeScreen.route) {
                        inclusive = false
                    }
                }
            } else {
                navController.popBackStack(route = AppRoutes.MembershipDetailScreen.route, inclusive = false)
            }
        }
    }

    // Starts the fade-in of the result content once
    LaunchedEffect(true) {
        // LaunchedEffect is keyed on a constant, so this runs only on the first composition and
        // the fade plays once per entry to the screen.
        startAnimation = true
        delay(2000)
    }


    // With no response yet, only this empty full-size box is drawn, plus the loading overlay if a
    // fetch is running.
    if (uiState.value.membershipResponse == null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {}

    } else {
        when {
            // A failed response is drawn without a top bar. Both continue callbacks send
            // OnContinuePressed. openTerms serializes OpenWebViewData to a JSON string with
            // Moshi's reflective Kotlin adapter and puts that string into the web view route.
            uiState.value.membershipResponse?.isSuccess == false -> {
                MembershipResultScreenMain(
                    state = uiState.value,
                    onContinuePress = { vm.onEvent(MembershipResultViewModel.MembershipResultViewModelEvent.OnContinuePressed) },
                    onContinueResultPress = { vm.onEvent(MembershipResultViewModel.MembershipResultViewModelEvent.OnContinuePressed) },
                    onCancelPress = { navController.popBackStack() },
                    openTerms = {
                        val data = NavigationData.OpenWebViewData(
                            "https://portal.example/TermsAndConditions?origin=app",
                            context.getString(R.string.title_sign_up_terms)
                        )
                        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                        val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> =
                            moshi.adapter(NavigationData.OpenWebViewData::class.java)
                        val data1 = jsonAdapter.toJson(data)
                        navController.navigate(
                            AppRoutes.BaseWebViewScreen.passUrl(data1)
                        )
                    },
                    alphaAnim = alphaAnim
                )
            }

            else -> {
                // Any other response, including success, is wrapped in the top bar. Its back arrow
                // sends BackPressed to the view model rather than popping the stack here.
                TopAppBarComp(
                    snackbarHostState = snackbarHostState,
                    actions = {
                        Icon(painterResource(R.drawable.mi_quarevio), contentDescription = null)
                    },
                    onBackClick = { vm.onEvent(MembershipResultViewModel.MembershipResultViewModelEvent.BackPressed) },
                    content = {
                        MembershipResultScreenMain(
                            state = uiState.value,
                            onContinuePress = { vm.onEvent(MembershipResultViewModel.MembershipResultViewModelEvent.OnContinuePressed) },
                            onContinueResultPress = { vm.onEvent(MembershipResultViewModel.MembershipResultViewModelEvent.OnContinuePressed) },
                            onCancelPress = { navController.popBackStack() },
                            openTerms = {
                                val data = NavigationData.OpenWebViewData(
                                    "https://portal.example/TermsAndConditions?origin=app",
                                    context.getString(R.string.title_sign_up_terms)
                                )
                                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                                val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> =
                                    moshi.adapter(NavigationData.OpenWebViewData::class.java)
                                val data1 = jsonAdapter.toJson(data)
                                navController.navigate(
                                    AppRoutes.BaseWebViewScreen.passUrl(data1)
                                )
                            },
                            alphaAnim = alphaAnim
                        )
                    },
                )
            }
        }
    }


    // Drawn after the content, so the loading indicator sits on top of whichever branch was
    // rendered above.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }

}

/**
 * Turns the UI state into a single MessageInfoComp inside a Surface, driving that component's fade
 * with the alpha State passed in.
 */
@Composable
fun MembershipResultScreenMain(
    state: MembershipResultViewModel.UiState?,
    onContinuePress: () -> Unit,
    onContinueResultPress: () -> Unit,
    onCancelPress: () -> Unit,
    openTerms: () -> Unit,
    alphaAnim: State<Float>
) {

    Surface {
        // A null state leaves the Surface empty.
        state?.let {
            // A missing title or message falls back to an empty string. The terms link and the
            // success image appear only when isSuccess is true, so a false or null flag gives the
            // failure image. The main button calls onContinueResultPress, and the secondary action
            // is a no-op.
            MessageInfoComp(
                null,
                title = state.membershipResponse?.title ?: "",
                subtitle = AnnotatedString(state.membershipResponse?.message ?: ""),
                highlight = "",
                onTermsClick = { openTerms() },
                showTerms = state.membershipResponse?.isSuccess == true,
                btnText = stringResource(id = R.string.btn_continue_error_transaction),
                btnAction = { onContinueResultPress() },
                secondaryBtnAction = {},
                state = alphaAnim,
                imageRes = if (state.membershipResponse?.isSuccess == true) R.drawable.caffecito_suscripciones else R.drawable.caffecito_fail
            )
        }
    }

}
