/*
 * Shows a screen where the user confirms turning plan renewal on or off, then shows the result of
 * that choice. PlanRenewalScreen collects the view model's UI state and fetch state, asks the view
 * model to load each time the lifecycle reaches ON_START, and starts a fade-in animation. It
 * passes plain callbacks to PlanRenewScreenMain, which draws either the confirmation view or the
 * result view, depending on isResultScreen. Texts, images and buttons in both views are chosen
 * from planType and hasToShowSubscribe. The confirm action goes to the view model through onEvent;
 * back, cancel, terms and the result button navigate through the NavController.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.MessageInfoComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.delay

@Composable
fun PlanRenewalScreen(
    navController: NavController,
    viewModel: PlanRenewalViewModel = hiltViewModel()
) {
    // Both flows are collected as Compose state, so every new value the view model emits
    // recomposes the screen; uiState drives the content and stateFetch drives the loading overlay.
    val uiState by viewModel.uiStateFlow.collectAsState()
    val stateFetch by viewModel.fetchStateFlow.collectAsState()

    viewModel.navigationEventFlow.collectAsState(initial = null)

    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    // Starts false so the alpha animation below begins at 0 and fades up once the launch effect
    // flips it.
    var startAnimation by remember {
        mutableStateOf(false)
    }
    // When startAnimation becomes true the alpha moves from 0 to 1 over 2000 ms; the State object
    // itself is handed down so MessageInfoComp reads the running value.
    val alphaAnim = animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f, animationSpec = tween(
            durationMillis = 2000
        )
    )

    val saveInstance = rememberLifecycleEvent()

    // The effect restarts whenever the value from rememberLifecycleEvent changes, but load runs
    // only when that value is ON_START, so data is fetched again on each such start, for example
    // when coming back from the terms web view.
    LaunchedEffect(key1 = saveInstance) {
        if (saveInstance == Lifecycle.Event.ON_START) {
            viewModel.load()
        }
    }

    // Keyed on a constant, so it runs once when the screen enters composition and triggers the
    // fade-in.
    LaunchedEffect(true) {
        startAnimation = true
        delay(1000)
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        onBackClick = { navController.popBackStack() },
        actions = {},
        titleImg = R.drawable.plan_quarevio_header
    ) {
        // The terms callback builds an OpenWebViewData with a fixed URL and a localized title,
        // serializes it to JSON with Moshi, and passes that JSON as the argument of the web view
        // route.
        PlanRenewScreenMain(
            state = uiState,
            onContinuePress = { viewModel.onEvent(PlanRenewalViewModel.PlanRenewalViewModelEvent.onConfirmationPress) },
            onContinueResultPress = {
                // Coming from the plan configuration goes back to the plan details
                if (uiState.prevScreen == "plan_config") {
                    // With inclusive set to false, every entry above the plan details screen is
                    // removed and the details screen itself stays as the current destination.
                    navController.popBackStack(
                        route = AppRoutes.AmericanoPlanDetailsScreen.route, inclusive = false
                    )
                } else {
                    // For any other origin, including a null prevScreen, only this screen is
                    // removed.
                    navController.popBackStack()
                }
            }, alphaAnim = alphaAnim, openTerms = {
                val openTerms = NavigationData.OpenWebViewData(
                    url = "https://app.example/TermsAndConditions?origin=app", title = context.getString(
                        R.string.title_sign_up_terms
                    )
                )
                val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter(NavigationData.OpenWebViewData::class.java)
                val params = jsonAdapter.toJson(openTerms)
                navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(params))
            }, onCancelPress = {
                navController.popBackStack()
            }
        )
    }
    // Composed after TopAppBarComp, so the loading component is drawn on top of the content for as
    // long as the fetch state is Loading.
    if (stateFetch is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless view with no ViewModel access; all actions come in as lambdas and the fade comes in as
 * a State.
 */
@Composable
fun PlanRenewScreenMain(
    state: PlanRenewalViewModel.UiState?,
    onContinuePress: () -> Unit,
    onContinueResultPress: () -> Unit,
    onCancelPress: () -> Unit,
    openTerms: () -> Unit,
    alphaAnim: State<Float>
) {
    Surface {
        // A null state leaves the Surface empty; the preview relies on this.
        state?.let { data ->
            if (!data.isResultScreen) {
                // AGUA and AMERICANO share the same titles and RECARGA has its own;
                // hasToShowSubscribe picks between the two ids. Any other plan type gets an empty
                // title.
                val title = when (data.planType) {
                    PlanTypeEnum.AGUA, PlanTypeEnum.AMERICANO -> {
                        if (data.hasToShowSubscribe) {
                            stringResource(id = R.string.renewal_title)
                        } else {
                            stringResource(id = R.string.renewal_title_suspend)
                        }
                    }

                    PlanTypeEnum.RECARGA -> {
                        if (data.hasToShowSubscribe) {
                            stringResource(id = R.string.recharge_renewal_title)
                        } else {
                            stringResource(id = R.string.recharge_suspend_title)
                        }
                    }

                    else -> ""
                }
                // Only the message distinguishes AGUA from AMERICANO, and only when
                // hasToShowSubscribe is false; AGUA then gets its own water text.
                val message = when (data.planType) {
                    PlanTypeEnum.AGUA, PlanTypeEnum.AMERICANO -> {
                        AnnotatedString(
                            if (data.hasToShowSubscribe) {
                                stringResource(id = R.string.reneal_desc)
                            } else if (data.planType == PlanTypeEnum.AGUA) {
                                stringResource(id = R.string.reneal_desc_suspend_water)
                            } else {
                                stringResource(id = R.string.reneal_desc_suspend)
                            }
                        )
                    }

                    PlanTypeEnum.RECARGA -> {
                        AnnotatedString(
                            if (data.hasToShowSubscribe) {
                                stringResource(id = R.string.recharge_renewal_desc)
                            } else {
                                stringResource(id = R.string.recharge_suspend_desc)
                            }
                        )
                    }

                    else -> AnnotatedString(stringResource(id = R.string.empy_text))
                }

                // The terms link appears only for AGUA or AMERICANO with hasToShowSubscribe true;
                // RECARGA never shows it on this view.
                val shouldShowTerms =
                    data.hasToShowSubscribe && (data.planType == PlanTypeEnum.AGUA || data.planType == PlanTypeEnum.AMERICANO)

                val btnContinueText = when (data.planType) {
                    PlanTypeEnum.AGUA, PlanTypeEnum.AMERICANO -> {
                        stringResource(id = if (data.hasToShowSubscribe) R.string.activate_renewal else R.string.suspend_renewal)
                    }
                    PlanTypeEnum.RECARGA -> {
                        stringResource(id = if (data.hasToShowSubscribe) R.string.recharge_renewal_btn_ok else R.string.recharge_suspend_btn_ok)
                    }
                    else -> stringResource(id = R.string.empy_text)
                }
                val btnCancelText = when (data.planType) {
                    PlanTypeEnum.AGUA, PlanTypeEnum.AMERICANO -> {
                        stringResource(id = if (data.hasToShowSubscribe) R.string.renewal_cancel else R.string.renewal_regresar)
                    }
                    PlanTypeEnum.RECARGA -> {
                        stringResource(id = if (data.hasToShowSubscribe) R.string.recharge_renewal_btn_cancel else R.string.recharge_suspend_btn_cancel)
                    }
                    else -> stringResource(id = R.string.empy_text)
                }
                // Plan types not handled above get a transparent drawable, so no picture shows.
                val resImg = when (data.planType) {
                    PlanTypeEnum.AGUA, PlanTypeEnum.AMERICANO -> {
                        if (data.hasToShowSubscribe) R.drawable.caffecito_suscripciones else R.drawable.cafesito_nuevoinicio
                    }
                    PlanTypeEnum.RECARGA -> {
                        R.drawable.cafesito_nuevoinicio
                    }
                    else -> R.drawable.ic_transparent
                }

                // On the confirmation view the primary button sends the confirmation event, the
                // secondary button cancels, and showTermsSecondary is always false.
                MessageInfoComp(
                    title = title,
                    subtitle = message,
                    imageRes = resImg,
                    btnText = btnContinueText,
                    btnAction = onContinuePress,
                    secondaryBtnAction = onCancelPress,
                    showTermsSecondary = false,
                    showTerms = shouldShowTerms,
                    onTermsClick = openTerms,
                    secondaryBtnTxt = btnCancelText,
                    state = alphaAnim
                )
            } else {

                // For AGUA and AMERICANO the title comes from string resources. For RECARGA or any
                // other type it comes from planRenewal.title, falling back to an empty string when
                // planRenewal or its title is null.
                val title = if (data.planType == PlanTypeEnum.AGUA || data.planType == PlanTypeEnum.AMERICANO) {
                    if (data.hasToShowSubscribe) {
                        stringResource(id = R.string.plan_updated_title)
                    } else {
                        stringResource(id = R.string.suspended_plan_title)
                    }
                } else data.planRenewal?.title ?: ""
                // For AGUA and AMERICANO the message is a fixed resource text followed by the
                // planRenewal message. Any other type shows only the planRenewal message as plain
                // text.
                val message = if (data.planType == PlanTypeEnum.AGUA || data.planType == PlanTypeEnum.AMERICANO) {
                    if (data.hasToShowSubscribe) {
                        // Two spans at 18 sp: the resource text in medium weight, then the server
                        // message in bold directly after it with no separator.
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = gilroyMedium
                                )
                            ) {
                                append(
                                    stringResource(
                                        id = R.string.plan_updated_desc
                                    )
                                )
                            }
                            withStyle(
                                SpanStyle(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = gilroyBold
                                )
                            ) { append(data.planRenewal?.message ?: "") }

                        }
                    } else {
                        // Same two-span layout as the subscribe branch, but it opens with the
                        // suspended-plan text.
                        buildAnnotatedString {
                            withStyle(
                                SpanStyle(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Medium,
                                    fontFamily = gilroyMedium
                                )
                            ) {
                                append(
                                    stringResource(
                                        id = R.string.suspended_plan_desc,
                                    )
                                )
                            }
                            withStyle(
                                SpanStyle(
                                    fontSize = 18.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = gilroyBold
                                )
                            ) { append(data.planRenewal?.message ?: "") }
                        }
                    }

                } else AnnotatedString(data.planRenewal?.message ?: "")
                // Unlike the confirmation view, the image here ignores planType, so every type,
                // including unhandled ones, gets one of the two pictures.
                val image = if (data.hasToShowSubscribe) {
                    R.drawable.caffecito_suscripciones
                } else R.drawable.cafesito_nuevoinicio
                // True only for RECARGA with hasToShowSubscribe. It is passed as
                // showTermsSecondary, so RECARGA gets the secondary terms display after
                // subscribing.
                val messageInTerms = if (data.planType ==
                    PlanTypeEnum.RECARGA && data.hasToShowSubscribe) {
                    true
                } else false
                // Needs AGUA or AMERICANO while messageInTerms needs RECARGA, so at most one of
                // the two terms flags is true.
                val shouldShowTerms = if ((data.hasToShowSubscribe && (data.planType == PlanTypeEnum.AMERICANO ||
                            data.planType == PlanTypeEnum.AGUA))
                ) {
                    true
                } else false

                // The button label depends only on hasToShowSubscribe, whatever the plan type.
                val btnText = if (data.hasToShowSubscribe) {
                    stringResource(id = R.string.go_to_plan)
                } else stringResource(id = R.string.btn_continue_error_transaction)
                // Only the primary button does something here: it runs onContinueResultPress,
                // which picks the back-stack target. The secondary action is an empty lambda.
                MessageInfoComp(
                    title = title,
                    subtitle = message,
                    imageRes = image,
                    highlight = "", showTermsSecondary = messageInTerms,
                    onTermsClick = openTerms, btnAction = onContinueResultPress,
                    btnText = btnText, state = alphaAnim,
                    showTerms = shouldShowTerms, secondaryBtnAction = {}
                )
            }
        }
    }
}

@TabletPhonePreview
@Composable
fun PlanRenewScreenMainPreview() {
    // The preview passes a null state, so it renders only the empty Surface.
    val alphaAnim = animateFloatAsState(targetValue = 2f)
    PlanRenewScreenMain(
        state = null, onContinuePress = {}, onContinueResultPress = {}, onCancelPress = {}, openTerms = {},
        alphaAnim = alphaAnim
    )
}
