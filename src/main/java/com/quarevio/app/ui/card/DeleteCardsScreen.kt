/*
 * Renders a screen that lists the user's cards and lets them pick one to delete, with a
 * confirmation dialog and a loading overlay. DeleteCardsScreen collects the view model's UI state
 * and fetch state and asks it to reload each time the screen starts. It passes the UI state down
 * to DeleteCardsScreenCompose, which draws one row per card through DeleteCardRowCompose. A tap on
 * a row's trash box goes back up as an OnDeletePressed action carrying the card id. The dialog and
 * the overlay are shown or hidden only from the view model's state.
 */
package com.quarevio.app.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.formatCrediCardNumber
import com.quarevio.app.ui.components.getCardDrawable
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun DeleteCardsScreen(navController: NavController, vm: MyCardsViewModel = hiltViewModel()) {
    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    val lifecycleEvent = rememberLifecycleEvent()
    // The effect restarts whenever the lifecycle event changes, and only ON_START calls load, so
    // the list is fetched again each time the screen comes back to the foreground, not just on
    // first composition.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }
    TopAppBarComp(
        snackbarHostState, stringResource(R.string.delete_cards), false, {
            // Back navigation just pops this destination; no view model action is sent.
            navController.popBackStack()
        }) {
        DeleteCardsScreenCompose(uiState.value, vm::onEvent)
    }
    // Whether the dialog shows depends only on showDeleteDialog; this screen never turns it on, it
    // only sends ShowDialog(false) on dismiss and OnConfirmDeletePressed on confirm.
    if (uiState.value.showDeleteDialog) {
        AlertDialogComp(
            title = stringResource(id = R.string.delete_card),
            message = stringResource(id = R.string.delete_card_message),
            onDismiss = { vm.onEvent(MyCardsViewModel.Action.ShowDialog(false)) },
            onConfirm = { vm.onEvent(MyCardsViewModel.Action.OnConfirmDeletePressed) },
            showCancelar = true
        )
    }
    // Composed last, after the bar and the dialog, and only while the fetch state is Loading.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * State is nullable so the preview can pass null; with null, only the heading is drawn and no
 * cards appear.
 */
@Composable
fun DeleteCardsScreenCompose(state: MyCardsViewModel.UiState?, events: (MyCardsViewModel.Action) -> Unit) {
    // The list is a plain scrolled Column rather than a lazy list, so every card is composed at
    // once; the 70dp bottom padding keeps space below the last card.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 24.dp, bottom = 70.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                modifier = Modifier
                    .padding(top = 15.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.select_delete_card),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                ),
            )
            // The row reports a card id string, which is wrapped into OnDeletePressed before it
            // reaches the view model.
            DeleteCardRowCompose(state) {
                events(MyCardsViewModel.Action.OnDeletePressed(it))
            }
        }
    }

}

@Composable
fun DeleteCardRowCompose(state: MyCardsViewModel.UiState?, onDeleteCardPressed: (String) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column {
            // A null state or a null list draws no cards. Padding comes after height and clip, so
            // it falls inside the 70dp bounds: 70 minus 8 on top leaves 62dp for the row content.
            state?.cardDetailsList?.forEach { cardDetails ->
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(70.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .padding(top = 8.dp, bottom = 0.dp, start = 8.dp, end = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(
                        defaultElevation = 2.dp
                    ),
                    border = BorderStroke(width = 1.dp, color = colorResource(R.color.gray_stroke_card)),
                ) {
                    Row(
                        modifier = Modifier.fillMaxHeight(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        // If brand is null, or getCardDrawable gives null for it, the generic
                        // credit card drawable is used.
                        val cardIcon: Int =
                            cardDetails.brand?.getCardDrawable() ?: R.drawable.ic_credit_card
                        Icon(
                            painter = painterResource(id = cardIcon),
                            contentDescription = "",
                            modifier = Modifier
                                .size(48.dp)
                                .padding(start = 8.dp),
                            tint = Color.Unspecified
                        )
                        // A null card number shows an empty text. A null brand is passed as an
                        // empty string. stringResource can be called here because let is inline,
                        // so the call stays inside this composable.
                        Text(
                            text = cardDetails.cardNumber?.let {
                                formatCrediCardNumber(
                                    cardNumber = it,
                                    cardPrefix = stringResource(R.string.card),
                                    brand = cardDetails.brand.orEmpty()
                                )
                            }.orEmpty(),
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 16.sp,
                            fontFamily = brandomMedium,
                            maxLines = 1
                        )
                        // The weighted spacer takes the free width and pushes the trash box to the
                        // trailing edge.
                        Spacer(modifier = Modifier.weight(1f))
                        TrashTrailingIcon(cardDetails) {
                            // The id is passed in its string form, because that is the type
                            // OnDeletePressed carries.
                            onDeleteCardPressed(it.cardId.toString())
                        }
                    }
                }
            }
        }
    }
}

/**
 * Hands the whole CardDetails back to the caller, which chooses the field to send on.
 */
@Composable
fun TrashTrailingIcon(card: CardDetails, onTrashPressed: (CardDetails) -> Unit) {
    // Clip comes before background, so the red fill follows the rounded right corners and the tap
    // target keeps the 70dp square.
    Box(
        modifier = Modifier
            .size(70.dp)
            .clip(RoundedCornerShape(topEnd = 5.dp, bottomEnd = 5.dp))
            .background(buttonRed)
            .bounceClick()
            .clickable { onTrashPressed(card) },
        contentAlignment = Alignment.Center
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_eliminar),
            contentDescription = "",
            modifier = Modifier.size(30.dp),
            tint = Color.White
        )
    }
}

/**
 * Preview with null state and a no-op handler, so only the heading and empty layout show.
 */
@TabletPhonePreview
@Composable
fun DeleteCardsScreenComposePreview() {
    DeleteCardsScreenCompose(null, {

    })
}
