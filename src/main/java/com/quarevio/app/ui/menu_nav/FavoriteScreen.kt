/*
 * Renders the favourites screen. FavoriteScreen collects the view model's UI state, fetch state
 * and navigation events as Compose state, reloads data on each ON_START, and passes the UI state
 * and vm::onEvent down to FavoriteScreenCompose. That composable shows at most one confirmation
 * dialog, chosen from state flags, and then either the empty view or a lazy list of rows.
 * FavoriteItem draws one favourite card: taps on its text go to an add callback, and taps on its
 * trash box go through trashFavTrailingIcon to a delete callback. User actions travel upward as
 * FavoriteViewModelEvent values, and the view model steers navigation back down through
 * navigationEventFlow.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.compose.runtime.LaunchedEffect
import com.quarevio.app.R
import com.quarevio.app.core.utils.findActivity
import com.quarevio.app.domain.menu_nav.model.Favorite
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * Entry composable for the favourites route. It wires the view model's flows to the UI and reacts
 * to lifecycle and navigation events. The view model comes from Hilt by default, so callers
 * normally pass only the NavController.
 */
@Composable
fun FavoriteScreen(
    navController: NavController,
    vm: FavoriteViewModel = hiltViewModel()
) {
    // uiState may be null; FavoriteScreenCompose handles a null state by drawing no dialog and an
    // empty list.
    val uiState by vm.uiStateFlow.collectAsState()
    // fetchState only decides whether the loading overlay is drawn below.
    val fetchState by vm.fetchStateFlow.collectAsState()
    // The initial null means the navigation effect takes neither branch until the view model emits
    // a real event.
    val navigationEvent by vm.navigationEventFlow.collectAsState(initial = null)

    // Remembered so the same host survives recomposition; it is handed to TopAppBarComp, and
    // nothing in this file posts a snackbar to it.
    val snackbarHostState = remember {
        SnackbarHostState()
    }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // The value returned here keys the effect below, so that effect restarts each time the
    // reported lifecycle event changes.
    val lifecycleEvent = rememberLifecycleEvent()

    // Runs once per lifecycle event change. The activity's intent is cleared on every run; if no
    // activity is found, the safe calls skip the assignment.
    LaunchedEffect(lifecycleEvent) {
        val activity = context.findActivity()
        activity?.findActivity()?.intent = null
        // Only ON_START triggers vm.load(), so the list is fetched again whenever the screen
        // returns to the foreground, not just on first composition.
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.load()
        }
    }

    // Keyed on the event value, so it reruns only when the collected value changes. A null or
    // unrecognised event does nothing.
    LaunchedEffect(navigationEvent) {

        // Exit leaves the screen by popping the current back-stack entry.
        if (navigationEvent is FavoriteViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        } else if (navigationEvent is FavoriteViewModel.NavigationEvent.OpenMenuScreen) {
            // popUpTo with inclusive = true removes any existing MenuNavScreen entry and
            // everything above it before navigating. The back stack therefore ends with a single
            // fresh menu screen rather than a duplicate.
            navController.navigate(AppRoutes.MenuNavScreen.route) {
                popUpTo(AppRoutes.MenuNavScreen.route) { inclusive = true }
            }
        }
    }

    // The back arrow pops the stack directly without asking the view model. All in-screen actions
    // are routed through vm::onEvent instead.
    TopAppBarComp(
        snackbarHostState,
        title = stringResource(id = R.string.favorites_title),
        onBackClick = {
            navController.popBackStack()
        },
        actions = {},
        content = {
            FavoriteScreenCompose(uiState, vm::onEvent)
        }
    )

    // The overlay is emitted after the app bar content, and only while fetchState is Loading.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}


/**
 * Stateless body of the screen. It reads only the passed state and reports every user action
 * through events, so it can be previewed or tested without a view model.
 */
@Composable
fun FavoriteScreenCompose(
    state: FavoriteViewModel.UiState?,
    events: (event: FavoriteViewModel.FavoriteViewModelEvent) -> Unit
) {

    // Only start and bottom padding are applied; the right-hand gap comes from each card's own end
    // padding.
    Column(
        modifier = Modifier
            .padding(start = 16.dp, bottom = 70.dp)
            .fillMaxSize(), verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The cart dialog is checked first, so if both flags are true only the cart dialog
        // appears. The favourite dialog waits until showDeleteShoppingCartDialog goes false.
        if (state?.showDeleteShoppingCartDialog == true) {
            // onDismissRequest does nothing, so tapping outside or pressing back leaves the dialog
            // open. It closes only when the view model clears the flag after one of the two
            // buttons.
            AlertDialog(
                onDismissRequest = { },
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),

                title = {
                    Text(
                        text = stringResource(id = R.string.alert_delete_shopping_cart_title),
                        fontSize = 18.sp,
                        fontFamily = gilroyMedium,
                        fontWeight = FontWeight.ExtraBold
                    )
                },
                text = {
                    Spacer(modifier = Modifier.height(18.dp))
                    Text(
                        text = stringResource(id = R.string.alert_delete_shopping_cart_text),
                        fontSize = 18.sp,
                        fontFamily = gilroyMedium,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Spacer(modifier = Modifier.height(18.dp))
                },

                confirmButton = {
                    TextButton(onClick = {
                        events(FavoriteViewModel.FavoriteViewModelEvent.OnModalDeleteShoppingCartPress)
                    }


                    ) {
                        Text(
                            text = stringResource(id = R.string.alert_delete_shopping_cart_button),
                            fontSize = 18.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        events(
                            FavoriteViewModel.FavoriteViewModelEvent.OnShowDeleteShoppingCartConfirmation(
                                false
                            )
                        )
                    }

                    ) {
                        // Cancel sends the confirmation event with false, which is how this dialog
                        // asks the view model to clear its flag.
                        Text(
                            text = stringResource(id = R.string.alert_cancel_delete_shopping_cart_button),
                            fontSize = 18.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                }
            )
        } else if (state?.showDeleteFavoriteDialog == true) {

            // Same layout as the cart dialog and the same button labels, but its buttons send the
            // favourite-specific events.
            AlertDialog(
                onDismissRequest = {

                },

                confirmButton = {
                    TextButton(onClick = {
                        events(FavoriteViewModel.FavoriteViewModelEvent.OnModalDeleteFavoritePress)
                    }
                    ) {
                        Text(
                            text = stringResource(id = R.string.alert_delete_shopping_cart_button),
                            fontSize = 18.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                },
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),

                dismissButton = {
                    TextButton(onClick = {
                        events(
                            FavoriteViewModel.FavoriteViewModelEvent.OnShowDeleteFavoriteConfirmation(
                                false
                            )
                        )
                    }

                    ) {
                        Text(
                            text = stringResource(id = R.string.alert_cancel_delete_shopping_cart_button),
                            fontSize = 18.sp,
                            fontFamily = gilroyMedium,
                            fontWeight = FontWeight.ExtraBold
                        )
                    }
                },

                title = {
                    Text(
                        text = stringResource(id = R.string.alert_delete_favorite_title),
                        fontSize = 18.sp,
                        fontFamily = gilroyMedium,
                        fontWeight = FontWeight.ExtraBold
                    )
                },
                text = {
                    Spacer(modifier = Modifier.height(18.dp))
                    Text(
                        text = stringResource(id = R.string.alert_delete_favorite_text),
                        fontSize = 18.sp,
                        fontFamily = gilroyMedium,
                        fontWeight = FontWeight.ExtraBold
                    )
                    Spacer(modifier = Modifier.height(18.dp))

                }
            )

        }


        // True only for a non-null, empty list. A null state or null list skips the empty view and
        // falls through to the zero-row LazyColumn, so nothing shows while data is absent.
        if (state?.favorites?.isEmpty() == true) {
            emptyView(onAddFavPressed = {
                events(FavoriteViewModel.FavoriteViewModelEvent.OnAddFavoritePress)

            })

        } else {

            // Rows are centred horizontally; wrapContentHeight lets the list size itself to its
            // rows inside the column.
            LazyColumn(
                Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalAlignment = Alignment.CenterHorizontally

            ) {
                // A null state or null list yields zero rows.
                // Each row sends its favourite's id before the delete confirmation, and selects it
                // for the add-to-cart flow.
                val item = FavoriteScreenComposeItem(state, events)
                // Rows are addressed by index into state.favorites. The lambda built above is
                // called with the LazyItemScope receiver and that index.
                items(state?.favorites?.size ?: 0) {
                    item(this, it)
                }
            }
        }

    }
}


/**
 * Draws one favourite as a fixed-height card with an icon, a text column and a delete button. It
 * only forwards taps and holds no state; a null favorite draws empty texts and a trash button that
 * ignores clicks.
 */
@Composable
fun FavoriteItem(
    favorite: Favorite?,
    onDeleteFavPressed: () -> Unit, onAddFavPressed: () -> Unit
) {

    Row(
        Modifier
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Column(modifier = Modifier) {
            // clip comes before padding, so the rounded clip follows the full card bounds while
            // the padding insets the card's content.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .bounceClick()
                    .height(130.dp)
                    .clip(RoundedCornerShape(2.dp))
                    .padding(top = 8.dp, end = 8.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
                border = BorderStroke(1.dp, colorResource(id = R.color.gray_stroke_card)),


                ) {

                // Content of the card
                Row(
                    Modifier.fillMaxHeight(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.fav_logo),
                        "icon brewline",
                        Modifier
                            .size(73.dp)
                            .padding(start = 8.dp),
                        tint = Color.Unspecified
                    )


                    // weight(2f) lets the text column take the space left between the fixed-size
                    // icon and the trash box. Only this area is clickable for the add action.
                    Column(Modifier.weight(2f).clickable { onAddFavPressed() }) {

                        // Null names fall back to an empty string so the row keeps its layout;
                        // maxLines = 1 keeps long names on a single line.
                        Text(
                            favorite?.favoriteName ?: "", Modifier.padding(start = 8.dp),
                            fontSize = 20.sp, fontFamily = gilroyMedium,
                            maxLines = 1
                        )

                        Text(
                            favorite?.driveName ?: "", Modifier.padding(start = 8.dp),
                            fontSize = 16.sp, fontFamily = brandonGrotesqueReg,
                            color = buttonRed,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1
                        )



                        // One single-line text per recipe entry. A null items list draws no recipe
                        // lines, and a null recipeName shows as an empty line.
                        favorite?.items?.forEach {
                            Text(
                                it.recipeName ?: "", Modifier.padding(start = 8.dp),
                                fontSize = 16.sp, fontFamily = brandonGrotesqueReg,
                                color = MaterialTheme.colorScheme.blackApp,
                                overflow = TextOverflow.Ellipsis,
                                fontWeight = FontWeight.Medium,
                                maxLines = 1
                            )

                        }

                    }


                    // trashFavTrailingIcon passes the Favorite back, but this wrapper drops it and
                    // calls the no-argument callback. The caller therefore has to know which
                    // favourite the row belongs to.
                    trashFavTrailingIcon(favorite, onDeleteFavPressed = {
                        onDeleteFavPressed()
                    })
                }
            }
        }
    }

}

/**
 * Shown only when the favourites list is known to be empty. Its single button reports the add
 * action through onAddFavPressed.
 */
@Composable
fun emptyView(onAddFavPressed: () -> Unit) {

    Box(
        Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .background(Color.White),
        contentAlignment = Alignment.TopCenter
    ) {

        Column(
            Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 15.dp, top = 10.dp, end = 15.dp), horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // size(300.dp) fixes both dimensions. widthIn(min = 300.dp) before it only sets a
            // lower bound, and 300 already meets that bound.
            Image(
                painter = painterResource(R.drawable.fav_heart),
                contentDescription = stringResource(id = R.string.desc_img_splash_screen),
                modifier = Modifier
                    .widthIn(min = 300.dp)
                    .size(300.dp)
                    .alpha(1f)
            )

            Text(
                text = stringResource(R.string.favorites_empty),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(15.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyMedium,
                    fontWeight = FontWeight.ExtraBold
                )
            )



            Box(Modifier.padding(start = 8.dp), contentAlignment = Alignment.TopStart) {
                // The fixed 40dp height keeps the button compact; its colours come from the app
                // black resource and white text.
                Button(
                    onClick = {
                        onAddFavPressed()
                    },
                    modifier = Modifier.height(40.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = colorResource(
                            id = R.color.black
                        ),
                        contentColor = Color.White
                    )
                ) {
                    Text(
                        text = stringResource(id = R.string.add_fav_title),
                        fontFamily = gilroyMedium,
                        fontSize = 16.sp
                    )
                }

            }
        }


    }
}


/**
 * Square trash button that returns the row's Favorite to the callback. When favorite is null, a
 * click does nothing.
 */
@Composable
fun trashFavTrailingIcon(favorite: Favorite?, onDeleteFavPressed: (favorite: Favorite) -> Unit) {


    // clip precedes background and clickable, so the black fill and the touch area both take the
    // 5dp rounded shape inside the 50dp square.
    Box(
        Modifier
            .padding(end = 16.dp)
            .size(50.dp)
            .clip(RoundedCornerShape(5.dp))
            .background(Color.Black)
            .bounceClick()
            .clickable {
                // let invokes the callback only for a non-null favourite, which lets the callback
                // take a non-null Favorite.
                favorite?.let { onDeleteFavPressed(it) }
            },
        contentAlignment = Alignment.Center
    ) {

        Icon(
            painter = painterResource(id = R.drawable.trash),
            "",
            Modifier.size(30.dp),
            tint = Color.White
        )
    }

}


/**
 * Preview of a single FavoriteItem with no-op callbacks, so the card layout can be inspected
 * without a view model.
 */
@Preview(showBackground = true)
@Composable
fun MembershipDetailScreenComposePreview() {

    // Positional literal values fill the sample; the final null means the card's optional data is
    // absent in this preview.
    val favorite = Favorite(
        52075, 29871, 278, "Brewline Demo Drive", "Fav Name", "12419999999999", null

    )
    // Both callbacks are empty lambdas, so taps in the preview have no effect.
    FavoriteItem(
        favorite, FavoriteItem@ {
        },
        {

        }
    )
}

/**
 * Preview of the empty state with a no-op add callback.
 */
@Preview(showBackground = true)
@Composable
fun emptyViewPreview() {
    emptyView() {

    }
}
