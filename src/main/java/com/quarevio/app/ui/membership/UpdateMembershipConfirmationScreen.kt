/*
 * Shows a confirmation screen for changing a membership by wiring a view model's flows into a
 * Compose layout. The screen collects UI state, fetch state and navigation events. Reaching
 * ON_START calls model.load(). A navigation event either opens the birthday selection route or
 * serializes membership data to JSON with Moshi and passes it in the detail route. The stateless
 * compose function renders a message with confirm and cancel buttons and sends confirm back to the
 * model as a UiEvent.
 */
package com.quarevio.app.ui.membership

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Icon
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun UpdateMembershipConfirmationScreen(
    navController: NavController,
    model: UpdateMembershipConfirmationViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // Starts as null, so the navigation effect below does nothing until the flow emits.
    val navigation by model.navigationEventFlow.collectAsState(initial = null)

    val snackbarHostState = remember { SnackbarHostState() }

    val eventLifecycle = rememberLifecycleEvent()

    // Keyed on the lifecycle event, so load runs again whenever the observed event changes to
    // ON_START, not just on first composition.
    LaunchedEffect(key1 = eventLifecycle) {
        if (eventLifecycle == Lifecycle.Event.ON_START) model.load()
    }
    // Relaunches only when the navigation value changes, so an equal value emitted again does not
    // navigate twice.
    LaunchedEffect(navigation) {
        if (navigation is UpdateMembershipConfirmationViewModel.NavigationEvent.Exit) {
            navController.navigate(AppRoutes.SelectBirthdayScreen.route)
        }
        if (navigation is UpdateMembershipConfirmationViewModel.NavigationEvent.OpenMembershipDetail) {
            // A delegated local cannot be smart cast, which is why the explicit cast is needed
            // even after the is-check.
            val membership =
                (navigation as UpdateMembershipConfirmationViewModel.NavigationEvent.OpenMembershipDetail).membership
            // The fourth argument is always null here, and the last two come from the current
            // uiState, so each is null when the update or detail data is missing.
            val membershipDetail =  NavigationData.MembershipDetail(membership.id,
                membership.price,
                membership.type,
                null,
                membership.neededAddress,
                membership.formAddressMessage,
                membership.isUpgradeFlow,
                membership.benefitsList,
                uiState.updateMembership?.amountCharge ,
                uiState.membershipDetail?.benefistUrl)
            // The Kotlin reflection factory is added last, so Moshi's built-in adapters are tried
            // first. A new Moshi instance is built on each detail navigation.
            val jsonAdapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(NavigationData.MembershipDetail::class.java)
            val json = jsonAdapter.toJson(membershipDetail)
            // The serialized JSON travels as part of the route string, so the detail screen must
            // decode it with the same MembershipDetail shape.
            navController.navigate(AppRoutes.MembershipDetailScreen.passMembershipDetail(json))
        }
    }
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        onBackClick = {
            navController.popBackStack()
        },
        actions = { Icon(painterResource(R.drawable.mi_quarevio), contentDescription = null) }
    ) {
        UpdateMembershipConfirmationScreenCompose(
            state = uiState,
            events = model::onEvent,
            onCancelPress = {
                navController.popBackStack()
            }
        )
    }
    // The loading component is composed only while the fetch state is Loading, and the app bar
    // content stays composed alongside it.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}
@Composable
fun UpdateMembershipConfirmationScreenCompose(
    state: UpdateMembershipConfirmationViewModel.UiState?,
    events: (UpdateMembershipConfirmationViewModel.UiEvent) -> Unit,
    onCancelPress: () -> Unit,
){
    Surface {
        // Nothing inside the Surface is rendered while state is null.
        state?.let {
            MessageInfoComp(state.updateMembership?.imageUrl,
                title = state.updateMembership?.title ?: "" ,
                imageRes = if(state.updateMembership?.imageUrl == null) R.drawable.caffecito_suscripciones else null ,
                subtitle = AnnotatedString(state.updateMembership?.messageClient ?: ""),
                btnText = stringResource(id = R.string.membership_update),
                highlight = "",
                onTermsClick = remember(){ {} },
                showTerms = false,
                btnAction = remember(events) { { events(UpdateMembershipConfirmationViewModel.UiEvent.OnConfirmPress) } },
                secondaryBtnAction = remember(onCancelPress) { { onCancelPress() } },
                showTermsSecondary = false,
                secondaryBtnTxt = stringResource(id = R.string.calncel_btn),
                state = animateFloatAsState(targetValue = 1f))
        }
    }
}
