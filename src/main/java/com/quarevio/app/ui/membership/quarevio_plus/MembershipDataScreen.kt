/*
 * Shows the membership address list and sends the user to an address detail screen.
 * MembershipDataScreen watches the view model's UI, fetch and navigation flows. It calls load()
 * each time the lifecycle reaches ON_START and draws MembershipDataMain inside the app bar
 * scaffold. Tapping a row sends an OnAddresseSelected event up to the view model. When the view
 * model answers with an OpenAddressDetail navigation event, the screen serializes the address with
 * Moshi and navigates. AddressItem draws one numbered, tappable row.
 */
package com.quarevio.app.ui.membership.quarevio_plus

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.membership.model.quarevio_plus.Addresse
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Owns no data of its own; the injected view model supplies all state, and this function only
 * reacts to its flows and forwards row events to it.
 */
@Composable
fun MembershipDataScreen(
    navController: NavController,
    model: MembershipDataViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // The navigation flow starts as null, so the effect below does nothing until the view model
    // emits its first event.
    val navigationEvent by model.navigationEventFlow.collectAsState(initial = null)
    val snackbarHostState = remember { SnackbarHostState() }

    // Tracks the latest lifecycle event, so returning to the screen from the background or from
    // the detail screen triggers a fresh load.
    val currentLifecycleEvent = rememberLifecycleEvent()
    // Keyed on the lifecycle event, this block reruns only when the event changes, and only
    // ON_START leads to work.
    LaunchedEffect(key1 = currentLifecycleEvent) {
        when (currentLifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                model.load()
            }

            else -> {}
        }
    }

    // The effect restarts only when the collected value changes, so a new event equal to the
    // previous one does not restart it and does not navigate again.
    LaunchedEffect(key1 = navigationEvent) {
        when (val event = navigationEvent) {
            is MembershipDataViewModel.NavigationEvent.OpenAddressDetail -> {
                // The selected address is handed to the detail screen as JSON in the route
                val eventAdddresse =
                    Addresse(
                        event.addresse.addressId,
                        event.addresse.addressName,
                        event.addresse.betweenStreets,
                        event.addresse.city,
                        event.addresse.country,
                        event.addresse.fullAddress,
                        event.addresse.id,
                        event.addresse.mainAddress,
                        event.addresse.mainStreet,
                        event.addresse.number,
                        event.addresse.state,
                        event.addresse.status,
                        event.addresse.suburd,
                        event.addresse.zipCode,
                        event.addresse.addressTitle,
                    )
                // KotlinJsonAdapterFactory is added last so that any adapters registered earlier
                // take priority; it reads the Kotlin class by reflection to write each constructor
                // property as a JSON field.
                val moshi =
                    Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                val adapter = moshi.adapter(Addresse::class.java)
                val json = adapter.toJson(eventAdddresse)
                // The JSON string becomes part of the route, so the detail screen must parse it
                // back with a matching Addresse adapter.
                navController.navigate(AppRoutes.MembershipDataDetailsMainScreen.passMembershipAddressDetail(json))
            }

            else -> {}
        }
    }
    // The back arrow pops this screen off the stack, and bottomBar is left empty on purpose.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.memaddress_detail_top_bar_title),
        onBackClick = {
            navController.popBackStack()
        },
        bottomBar = {}
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The whole state and the view model's onEvent reference are passed down, so the list
            // stays stateless and easy to preview.
            MembershipDataMain(
                state = uiState,
                navController = navController,
                events = model::onEvent
            )
        }
    }
    // The loader is emitted after the scaffold, so while a fetch runs it is drawn over the content
    // instead of replacing it.
    when (fetchState) {
        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }

        else -> {}
    }

}

/**
 * Branches on state.addresse: an empty list shows a warning image and a message, while a filled
 * list or a null one goes to the LazyColumn.
 */
@Composable
fun MembershipDataMain(
    state: MembershipDataViewModel.UiState,
    navController: NavController,
    events: (MembershipDataViewModel.MembershipDataViewModelEvent) -> Unit,
) {

    // Padding is applied first and width is clamped after it, so on an 800dp wide tablet the
    // content is 500dp wide, and the padding adds 30dp around it.
    Column(
        modifier = Modifier
            .padding(vertical = 15.dp, horizontal = 15.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Shadow and clip use the same 16dp shape, so the drawn shadow matches the rounded edges
        // of the clipped content.
        Card(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
                .shadow(
                    elevation = 5.dp,
                    shape = RoundedCornerShape(16.dp)
                )
                .clip(RoundedCornerShape(16.dp)),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            ),
            elevation = CardDefaults.cardElevation(
                defaultElevation = 5.dp
            ),
        ) {
            Text(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(start = 18.dp, end = 18.dp, top = 10.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.memaddress_detail_user_information_membership),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    lineHeight = 30.sp,
                ),
                textAlign = TextAlign.Start,
            )
            Text(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(start = 18.dp, end = 18.dp, top = 15.dp, bottom = 25.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.memaddress_detail_subtitle),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                ),
                textAlign = TextAlign.Start,
            )

            // The check needs a non-null list with size zero, so a null list, for example before
            // the first load, skips the warning and renders an empty LazyColumn.
            if (state.addresse != null && state.addresse.size <= 0) {
                Image(
                    painter = painterResource(id = R.drawable.quarevio_warning),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(vertical = 20.dp)
                        .fillMaxWidth()
                        .size(121.dp),
                    alignment = Alignment.Center
                )
                Text(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .padding(start = 18.dp, end = 18.dp, top = 15.dp, bottom = 25.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.memaddress_no_address),
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium
                    ),
                    textAlign = TextAlign.Start,
                )
            } else {
                // A LazyColumn inside a Card inside a Column is given no fixed height, so it takes
                // its height from the space it receives.
                LazyColumn(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Rows are labelled by position, not by address content; the first address
                    // gets the string formatted with 1, the second with 2, and so on, while the
                    // click still carries the real address object.
                    itemsIndexed(state.addresse ?: emptyList()) { index, addresse ->
                        AddressItem(
                            onIconClick = {
                                events(
                                    MembershipDataViewModel.MembershipDataViewModelEvent.OnAddresseSelected(
                                        addresse
                                    )
                                )

                            },
                            text = stringResource(
                                id = R.string.memaddress_address,
                                index + 1
                            ),
                        )
                    }
                }
            }
            // Spacer has no size; only its bottom padding gives the card 30dp of empty space under
            // the list.
            Spacer(
                modifier = Modifier.padding(bottom = 30.dp)
            )
        }
    }
}

/**
 * The whole column, including the divider, is the touch target, so a tap anywhere on the row calls
 * onIconClick.
 */
@Composable
fun AddressItem(
    text: String,
    onIconClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(start = 18.dp, end = 18.dp)
            .fillMaxWidth()
            .clickable { onIconClick() },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start,
                )
            )
            // The weighted Box takes all the width left after the label, and CenterEnd pushes the
            // chevron to the right edge whatever the label's length.
            Box(
                modifier = Modifier
                    .padding(end = 10.dp)
                    .weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // With Color.Unspecified as tint, the vector is drawn in its own colors, not in
                // the theme's content color. The accessibility label is the row text joined
                // directly to "icon".
                Icon(
                    modifier = Modifier.size(27.dp),
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = text + "icon",
                    tint = Color.Unspecified
                )
            }
        }
        // The divider is drawn under each row, including the last one.
        Divider(
            modifier = Modifier
                .padding(top = 5.dp, bottom = 5.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }

}

/**
 * Renders only the stateless list with a default UiState and a no-op event handler, so the preview
 * needs no Hilt view model.
 */
@Composable
@TabletPhonePreview
fun MembershipDataScreenPreview() {

    MembershipDataMain(
        state = MembershipDataViewModel.UiState(),
        navController = rememberNavController(),
        events = {},
    )
}
