package com.quarevio.app.ui.mi_quarevio_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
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
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.theme.BrandomMedium
import com.quarevio.app.ui.theme.GilroyBold

/**
 * Entry point for the movement detail destination. It wires the view model's flows into the
 * stateless MovementDetailScreenCompose and handles loading and back navigation.
 */
@Composable
fun MovementDetailScreen(
    navController: NavController,
    model: MovementDetailViewModel = hiltViewModel()
) {
    val uiState = model.uiStateFlow.collectAsState()
    val fetchState = model.fetchStateFlow.collectAsState()
    val navigationEvent = model.navigationEventFlow.collectAsState(initial = null)
    // Remembered so the same snackbar host survives recomposition. It is handed to TopAppBarComp.
    val scaffoldState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val lifecycleEvent = rememberLifecycleEvent()

    // Runs again on every ON_START, not just the first composition, so the movement reloads each
    // time the screen comes back to the foreground or the user returns to it.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START)
            model.load()
    }

    // The key is the emitted value, so the effect reruns only when that value changes. The initial
    // null from collectAsState does nothing, and only Exit pops the back stack.
    LaunchedEffect(navigationEvent.value) {
        if (navigationEvent.value is MovementDetailViewModel.NavigationEvent.Exit)
            navController.popBackStack()
    }

    TopAppBarComp(
        snackbarHostState = scaffoldState,
        title = stringResource(R.string.movements_detail),
        onBackClick = { navController.popBackStack() },
        actions = {},
    ) {
        MovementDetailScreenCompose(
            state = uiState.value,
            events = model::onEvent
        )
    }

    // LoadingComp is emitted after the app bar scaffold and only while the fetch state is Loading.
    // It disappears on the next recomposition after the state leaves Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading)
        LoadingComp()
}

/**
 * Stateless body of the screen. It takes a nullable state, so every field read goes through safe
 * calls, and text fields fall back to empty strings.
 */
@Composable
fun MovementDetailScreenCompose(
    state: MovementDetailViewModel.UiState?,
    events: (MovementDetailViewModel.MovementsViewModelEvent) -> Unit
) {
    // The white background comes after verticalScroll, so it belongs to the scrolled content. The
    // 10dp bottom padding comes first, so it sits outside the scroll area.
    Box(
        modifier = Modifier
            .padding(bottom = 10.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {

            //title
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An empty string stands in for a missing URL, so the painter always gets a
                // non-null model. Color.Unspecified keeps the image's own colours instead of
                // tinting it with the content colour.
                Icon(
                    painter = rememberAsyncImagePainter(
                        state?.movement?.urlIconMovement ?: ""
                    ),
                    contentDescription = "icon",
                    modifier = Modifier.size(40.dp),
                    tint = Color.Unspecified
                )
                Text(
                    text = state?.movement?.messageDetailDescription ?: "",
                    modifier = Modifier.padding(start = 16.dp),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = GilroyBold,
                        textAlign = TextAlign.Start
                    )
                )
                // Takes the remaining row width, which keeps the icon and description packed at
                // the start.
                Spacer(modifier = Modifier.weight(1f))
            }

            //date
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column() {
                    Text(
                        text = stringResource(R.string.date),
                        modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = state?.movement?.dateOnly ?: "",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                // Pushes the place column to the end of the row, with date on the left and place
                // on the right.
                Spacer(modifier = Modifier.weight(1f))
                //place
                Column(
                    modifier = Modifier
                        .padding(end = 24.dp)
                ) {
                    Text(
                        text = stringResource(R.string.place),
                        modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = state?.movement?.quarevioName ?: "",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }

            // The three dividers separate the header, the previous balance, the detail and the new
            // balance. They share the same colour and insets.
            DashedDivider(
                thickness = 1.dp,
                color = colorResource(R.color.dash_divider),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp)
            )

            //prev balance
            Text(
                text = stringResource(R.string.prev_balance),
                modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = GilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column() {
                    Text(
                        text = stringResource(R.string.prepaid),
                        modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    // The first "$" is a literal prefix, and the amount and currency code follow
                    // it. For example, previousPrepaidAmount 120.5 with currencyCode "USD" renders
                    // "$120.5 USD". The wallet and new-balance lines use the same pattern.
                    Text(
                        text = "$${state?.movement?.previousPrepaidAmount ?: ""}" +
                                " ${state?.movement?.currencyCode ?: ""}",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                // Pushes the wallet column to the end of the row, opposite the prepaid amount.
                Spacer(modifier = Modifier.weight(1f))
                //wallet
                Column(
                    modifier = Modifier
                        .padding(end = 24.dp)
                ) {
                    Text(
                        text = stringResource(R.string.wallet),
                        modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = "$${state?.movement?.previousWalletAmount ?: ""}" +
                                " ${state?.movement?.currencyCode ?: ""}",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }

            DashedDivider(
                thickness = 1.dp,
                color = colorResource(R.color.dash_divider),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp)
            )

            //detail
            Column(
                modifier = Modifier
                    .padding(end = 24.dp)
            ) {
                Text(
                    text = stringResource(R.string.detail),
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = GilroyBold,
                        textAlign = TextAlign.Start
                    )
                )
                // Prepaid and wallet detail messages come from the movement as ready-made text.
                // This screen does not compute them.
                Text(
                    text = state?.movement?.messageDetailPrepaidAmount ?: "",
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandomMedium,
                        textAlign = TextAlign.Start
                    )
                )
                Text(
                    text = state?.movement?.messageDetailWalletAmount ?: "",
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandomMedium,
                        textAlign = TextAlign.Start
                    )
                )
            }

            DashedDivider(
                thickness = 1.dp,
                color = colorResource(R.color.dash_divider),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 8.dp, end = 8.dp)
            )

            //new balance
            Text(
                text = stringResource(R.string.new_balance),
                modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = GilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            Row(
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column() {
                    Text(
                        text = stringResource(R.string.prepaid),
                        modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = "$${state?.movement?.remainingPrepaidAmount ?: ""}" +
                                " ${state?.movement?.currencyCode ?: ""}",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
                // Pushes the wallet column to the end of the row, mirroring the previous-balance
                // row above.
                Spacer(modifier = Modifier.weight(1f))
                //wallet
                Column(
                    modifier = Modifier
                        .padding(end = 24.dp)
                ) {
                    Text(
                        text = stringResource(R.string.wallet),
                        modifier = Modifier.padding(start = 16.dp),
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = GilroyBold,
                            textAlign = TextAlign.Start
                        )
                    )
                    Text(
                        text = "$${state?.movement?.remainingWalletAmount ?: ""}" +
                                " ${state?.movement?.currencyCode ?: ""}",
                        modifier = Modifier.padding(start = 16.dp, top = 12.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = BrandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                }
            }
        }
    }
}

@TabletPhonePreview
@Composable
fun MovementDetailScreenComposePreview() {
    // Preview with no state, so all text fields that use an empty fallback render blank. Events
    // are a no-op.
    MovementDetailScreenCompose(
        state = null,
        events = {}
    )
}
