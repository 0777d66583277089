/*
 * Shows a list of movements from MovementsViewModel and opens a detail screen for the one tapped.
 * MovementScreen collects the view model's UI, fetch and navigation flows, calls vm.load() on
 * ON_START, and passes the UI state and vm::onEvent to MovementScreenCompose, which draws one
 * MovementItem per movement. A tap sends OnMovementSelected back to the view model. When the view
 * model then emits OpenMovementDetail, the screen copies the movement, serializes it to JSON with
 * Moshi and navigates with that string in the route. An Exit event pops the back stack, and a
 * loading overlay appears while the fetch state is Loading.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.mi_quarevio_nav.model.Movement
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun MovementScreen(
    navController: NavController,
    vm: MovementsViewModel = hiltViewModel(),
) {
    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The navigation flow is collected with an initial null, so no navigation happens before the
    // view model's first emission.
    val navigationState = vm.navigationEventFlow.collectAsState(initial = null)
    // Remembered so the same snackbar host survives recomposition; it is handed to TopAppBarComp
    // below.
    val state = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    val lifecycleEvent = rememberLifecycleEvent()

    // The effect restarts each time the observed lifecycle event changes, and only ON_START
    // triggers a load. The list is therefore fetched again every time the event moves back to
    // ON_START, not only on first composition.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                vm.load()
            }
            else -> {}
        }
    }

    // Keyed on the event value, so this block runs again only when a value different from the
    // previous one arrives. An equal event emitted twice in a row does not navigate a second time.
    LaunchedEffect(navigationState.value) {
        if (navigationState.value is MovementsViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
        if (navigationState.value is MovementsViewModel.NavigationEvent.OpenMovementDetail) {
            // A null movement in the event still navigates, with every field of the copy null.
            // Slashes in dateOnly become dashes because a "/" inside a route argument would be
            // read as a path separator. The icon URL is URI-encoded instead, and the route decodes
            // it, so the detail screen receives it unchanged.
            val movement = Movement(
                dateOnly = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.dateOnly?.replace(
                    "/",
                    "-"
                ),
                timeOnly = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.timeOnly,
                prepaidAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.prepaidAmount,
                walletAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.walletAmount,
                previousPrepaidAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.previousPrepaidAmount,
                previousWalletAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.previousWalletAmount,
                remainingPrepaidAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.remainingPrepaidAmount,
                remainingWalletAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.remainingWalletAmount,
                quarevioName = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.quarevioName,
                movementType = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.movementType,
                urlIconMovement = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.urlIconMovement?.let {
                    Uri.encode(it)
                },
                prepaidAmountSign = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.prepaidAmountSign,
                walletAmountSign = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.walletAmountSign,
                hasDetail = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.hasDetail,
                messageDetailDescription = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.messageDetailDescription,
                messageDetailPrepaidAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.messageDetailPrepaidAmount,
                messageDetailWalletAmount = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.messageDetailWalletAmount,
                currencyCode = (navigationState.value as MovementsViewModel.NavigationEvent.OpenMovementDetail).movement?.currencyCode
            )
            // The Moshi instance is built on every navigation. KotlinJsonAdapterFactory is added
            // last so it serves as the reflective fallback for the Kotlin Movement class.
            val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter(Movement::class.java)
            // Moshi leaves out null properties by default, so any field that is null in the copy
            // is absent from the JSON rather than written as null.
            val movementJson = adapter.toJson(movement)
            // The JSON string becomes the route argument through passMovementDetail, and the
            // detail screen rebuilds the Movement from it.
            navController.navigate(
                AppRoutes.MovementDetailScreen.passMovementDetail(movementJson)
            )
        }
    }

    // The back arrow pops the stack directly instead of going through the view model's Exit event.
    TopAppBarComp(
        snackbarHostState = state,
        title = stringResource(R.string.movements),
        onBackClick = { navController.popBackStack() },
        bottomBar = {},
    ) {
        // Passing the method reference routes every list event straight to the view model's
        // onEvent.
        MovementScreenCompose(
            state = uiState.value, events = vm::onEvent
        )
    }

    // Composed only while the fetch state is Loading. It is emitted after the app bar content, so
    // it sits over the list rather than replacing it.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

@Composable
fun MovementScreenCompose(
    state: MovementsViewModel.UiState?,
    events: (MovementsViewModel.MovementsViewModelEvent) -> Unit,
) {
    // Only start and bottom padding are set here. Each item supplies its own end padding, so the
    // rows reach the right edge of the column.
    Column(modifier = Modifier
        .padding(start = 16.dp, bottom = 10.dp)
        .fillMaxSize()) {
        Text(
            text = stringResource(R.string.movements_desc),
            modifier = Modifier,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )
        )
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null UI state or a null movement list gives a count of 0, which leaves the list
            // empty under the description text.
            val count = state?.movements?.size ?: 0

            // getOrNull returns null for an index outside the current list, and MovementItem then
            // renders a row whose fields are all empty or "null".
            items(count) { index ->
                MovementItem(
                    movement = state?.movements?.getOrNull(index),
                    onMovementPressed = {
                        events(
                            MovementsViewModel.MovementsViewModelEvent.OnMovementSelected(
                                it
                            )
                        )
                    })
            }
        }
    }
}

/**
 * Draws one tappable row with the movement's icon, its type and its prepaid and wallet amounts,
 * followed by a dashed divider. The tap hands back the same movement object, which may be null, so
 * the caller decides what a null selection means.
 */
@Composable
fun MovementItem(movement: Movement?, onMovementPressed: (movement: Movement?) -> Unit) {
    Column() {
        // widthIn limits each row to between 300 and 500 dp. On a wide screen the row stops at 500
        // dp, and the LazyColumn's CenterHorizontally alignment centres it.
        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .let {
                    // clickable sits on the outer Box, so the whole row, including its padding, is
                    // the touch target.
                    it.clickable {
                        onMovementPressed(movement)
                    }
                }
                .fillMaxWidth(), contentAlignment = Alignment.Center,
        ) {
            Row(
                modifier = Modifier
                    .padding(vertical = 16.dp)
                    .fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
            ) {
                // Coil loads the icon asynchronously from the URL. Color.Unspecified stops Icon
                // from tinting it, so the image keeps its own colours.
                Icon(
                    painter = rememberAsyncImagePainter(movement?.urlIconMovement),
                    contentDescription = "check",
                    modifier = Modifier.size(33.dp),
                    tint = Color.Unspecified
                )

                // weight(1f) gives the type text whatever width the amount column leaves. Long
                // text, like the one in the preview, wraps to two lines and then ends in an
                // ellipsis.
                Text(
                    text = movement?.movementType.orEmpty(),
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .weight(1f),
                    lineHeight = 35.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Start
                    ),
                )

                Column(modifier = Modifier
                    .padding(end = 16.dp)
                    .wrapContentWidth(Alignment.End)) {
                    // The escaped "\$" is a literal dollar sign placed before the sign text and
                    // the currency code. For example, "20.50" with "MXN" shows "$20.50 MXN".
                    // Kotlin templates print a null value as "null", so a missing field shows up
                    // in the text.
                    Text(
                        text = "\$${movement?.prepaidAmountSign} ${movement?.currencyCode}",
                        modifier = Modifier.align(Alignment.End),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.End
                        ),
                    )

                    // The wallet line uses the same format and sits right-aligned under the
                    // prepaid line.
                    Text(
                        text = "\$${movement?.walletAmountSign} ${movement?.currencyCode}",
                        modifier = Modifier.align(Alignment.End),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.End
                        ),
                    )
                }
            }
        }
        // Drawn under every row, including the last one, and inset 16 dp at the start and 8 dp at
        // the end.
        DashedDivider(
            thickness = 1.dp,
            color = colorResource(R.color.dash_divider),
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 8.dp, end = 8.dp)
        )
    }
}

@TabletPhonePreview
@Composable
fun MovementScreenCompose() {
    // A null state gives a count of 0, so the preview shows only the description header above an
    // empty list.
    MovementScreenCompose(state = null) {}
}

/**
 * Builds one sample movement with a long type text to show the two-line ellipsis. Its empty
 * currencyCode leaves a trailing space after each amount.
 */
@Composable
fun MovementItemPreview() {
    val movement = Movement(
        dateOnly = "",
        timeOnly = "",
        currencyCode = "",
        prepaidAmount = 0.0,
        walletAmount = 0.0,
        previousPrepaidAmount = 0.0,
        previousWalletAmount = 0.0,
        remainingPrepaidAmount = 0.0,
        remainingWalletAmount = 0.0,
        quarevioName = "",
        movementType = "Recarga Movil jasdljljalds ojansdouansdjo jandkjsa",
        urlIconMovement = "",
        prepaidAmountSign = "20.50 MXN",
        walletAmountSign = "20.50 MXN",
        hasDetail = false,
        messageDetailDescription = "Test",
        messageDetailPrepaidAmount = "Test",
        messageDetailWalletAmount = "Test"
    )
    MovementItem(movement = movement, onMovementPressed = {})
}
