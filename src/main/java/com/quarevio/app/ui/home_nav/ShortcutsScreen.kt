/*
 * Shows a screen where the user reorders shortcuts by dragging them, turns automatic ordering on
 * or off, and saves the result. ShortcutsScreen collects two flows from ShorcutsViewModel. The UI
 * state flows down through ShortcutsMain into the switch section and the list. User actions go
 * back up as ShortcutsEvent values through a ShortcutsEventHandler built around the model. Drag
 * moves skip the events and call model.moveShortcuts directly through the reorderable list state.
 * The fetch state is watched separately, and only its Error case shows a snackbar.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.home.model.Shortcuts
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getDividerConfig
import com.quarevio.app.ui.theme.getGrayToggleButton
import com.quarevio.app.ui.theme.getRedApp
import com.quarevio.app.ui.theme.getSwitchConfigBackground
import com.quarevio.app.ui.theme.getSwitchConfigBorder
import com.quarevio.app.ui.theme.getSwitchConfigCircle
import com.quarevio.app.ui.theme.gilroyBold
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.reorderable
import org.burnoutcrew.reorderable.rememberReorderableLazyListState

@Composable
fun ShortcutsScreen(
    navController: NavController, model: ShorcutsViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // The UI state drives everything drawn below. state2, the fetch state, is read only by the
    // LaunchedEffect that shows errors.
    val state by model.uiStateFlow.collectAsState()
    val state2 by model.fetchStateFlow.collectAsState()
    model.navigationEventFlow.collectAsState(initial = null)

    // Passes each drag step's from and to positions to moveShortcuts. The rows are drawn only from
    // state.shorcutsList, so a new order appears only after the view model's state reflects it.
    val reorderableLazyListState = rememberReorderableLazyListState(
        onMove = { from, to ->
            model.moveShortcuts(from, to)
        })

    // Remembered so that the same snackbar host lasts across recompositions. The scope below
    // launches showSnackbar into it.
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.shortcuts_top_bar_title),
        onBackClick = remember(navController) { { navController.popBackStack() } },
        actions = {}) {
        // remember(model) builds one event handler per view model instance instead of a new one on
        // each recomposition.
        ShortcutsMain(reorderableLazyListState, state, remember(model) { ShortcutsEventHandler(model) })
    }
    // Restarts whenever the fetch state value changes. Loading, success and any other non-Error
    // value are ignored.
    LaunchedEffect(key1 = state2) {
        when (state2) {
            is BaseStateViewModel.FetchState.Error -> {
                // The snackbar text is the error's key turned into a string, shown for the short
                // duration.
                scope.showSnackbar(
                    snackbarHostState,
                    (state2 as BaseStateViewModel.FetchState.Error).key.toString(),
                    SnackbarDuration.Short
                )
            }

            else -> {}
        }
    }
}

@Composable
fun ShortcutsMain(
    reorderableLazy: ReorderableLazyListState,
    state: UiState,
    events: (ShortcutsEvent) -> Unit
) {
    // This first layer pins the save button to the bottom center of the available space.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter,
    ) {
        // The 70dp height is applied before the 10dp top and bottom padding, so the visible button
        // is 50dp tall. While state.buttonEnabled is false, taps do nothing and SaveChanges is not
        // sent.
        Button(
            onClick = { events(ShortcutsEvent.SaveChanges) },
            modifier = Modifier
                .height(70.dp)
                .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .buttonLogin()
                .fillMaxWidth(),
            enabled = state.buttonEnabled,
            colors = ButtonDefaults.buttonColors(containerColor = getRedApp(MaterialTheme.colorScheme)),
            content = { Content(stringResource(id = R.string.confirm_changes)) }
        )
    }
    // This second layer holds the header, the switch and the list. Its 90dp bottom padding is more
    // than the button's 70dp height, so the list ends above the button area.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 90.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxSize(), // todo dentro limita el ancho
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            Box(modifier = Modifier.padding(top = 20.dp, bottom = 20.dp)) {
                Text(
                    modifier = Modifier
                        .widthIn(min = 300.dp, max = 500.dp)  // ancho contenido + padding
                        .padding(horizontal = 20.dp)
                        .fillMaxWidth(),
                    text = stringResource(id = R.string.shortcuts_tite_screen),
                    style = TextStyle(
                        color = getBlackApp(MaterialTheme.colorScheme),
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold, textAlign = TextAlign.Start
                    )
                )
            }
            // The automatic-order switch sits between the screen title and the shortcuts heading,
            // and it sends its changes through the same events callback as the save button.
            OrderAutomaticallySection(
                state = state,
                events = events
            )
            Box(modifier = Modifier.padding(start = 20.dp, top = 25.dp, end = 20.dp, bottom = 20.dp)) {
                Column(modifier = Modifier, horizontalAlignment = Alignment.Start) {
                    Text(
                        text = stringResource(id = R.string.shortcuts_title_shortcuts),
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = getBlackApp(MaterialTheme.colorScheme),
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold, textAlign = TextAlign.Start
                        )
                    )
                    Spacer(modifier = Modifier.padding(top = 10.dp))
                    // The subtitle follows the switch: one text when automatic ordering is on, and
                    // another for a custom order.
                    Text(
                        text = if (state.isOrderAutomaticallyEnable) stringResource(id = R.string.shortcuts_subtitle_order_default)
                        else stringResource(id = R.string.shortcuts_subtitle_order_custom),
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .fillMaxWidth(),
                        style = TextStyle(
                            color = getBlackApp(MaterialTheme.colorScheme),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium, textAlign = TextAlign.Start
                        )
                    )
                }

            }
            Spacer(modifier = Modifier.padding(top = 10.dp))
            // The same UiState is passed alongside its own shorcutsList, so each row can also read
            // the screen state.
            ShortcutsItems(
                state, reorderableLazy,
                state.shorcutsList
            )
        }
    }
}

@Composable
fun ShortcutsItems(
    state: UiState,
    reorderableLazy: ReorderableLazyListState,
    shorcutsList: List<Shortcuts>,
) {
    // The reorderable modifier and the listState come from the same ReorderableLazyListState,
    // which keeps drag gestures and scroll position in step.
    LazyColumn(
        modifier = Modifier.reorderable(
            reorderableLazy
        ), state = reorderableLazy.listState
    ) {
        // Each row is keyed by shortcutId, with 0 used when the id is null. A stable key lets the
        // list follow a row while it moves.
        items(
            shorcutsList.size,
            key = { shorcutsList[it].shortcutId ?: 0 }) {
            // ShortcutsReorderableItem is called with the list, the drag state and the screen
            // state. The function it returns is then called with this item scope and the row
            // index.
            ShortcutsReorderableItem(shorcutsList, reorderableLazy, state)(this, it)
        }
    }
}

@Composable
fun OrderAutomaticallySection(state: UiState, events: (ShortcutsEvent) -> Unit) {
    // Every corner radius is 0dp, so this is a square-cornered shape. The same shape is used for
    // both the shadow and the white background.
    val infoCardShape = RoundedCornerShape(
        topStart = 0.dp, topEnd = 0.dp, bottomStart = 0.dp, bottomEnd = 0.dp
    )
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable(onClick = {})
            .shadow(10.dp, shape = infoCardShape)
            .border(BorderStroke(1.dp, color = getGrayToggleButton(MaterialTheme.colorScheme)))
            .background(Color.White, shape = infoCardShape)
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        Column(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Turns the switch's Boolean into an OnOrderAutomaticallyChange event. The lambda is
            // remembered per events instance, so the switch receives the same callback between
            // recompositions.
            ConfigSwitchItem(
                text = stringResource(id = R.string.shortcuts_order_automatically),
                onSwitchChange = remember(events) { { events(ShortcutsEvent.OnOrderAutomaticallyChange(it)) } },
                checked = state.isOrderAutomaticallyEnable
            )

        }
    }
}

@Composable
fun ConfigSwitchItem(text: String, onSwitchChange: (Boolean) -> Unit, checked: Boolean) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text, style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )

            // The weighted Box takes all the width the label leaves free and aligns the switch to
            // its end, so switches in different rows line up on the right.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                // Only the checked colors are customised, so the unchecked switch keeps the theme
                // defaults.
                Switch(
                    checked = checked, onCheckedChange = onSwitchChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = getSwitchConfigCircle(MaterialTheme.colorScheme),
                        checkedTrackColor = getSwitchConfigBackground(MaterialTheme.colorScheme),
                        checkedBorderColor = getSwitchConfigBorder(MaterialTheme.colorScheme)
                    )
                )
            }

        }
        // Draws a full-width rule under each switch row.
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = getDividerConfig(MaterialTheme.colorScheme)
        )
    }

}


/** The save button's label. */
@Composable
private fun Content(text: String) {
    Text(text = text, color = Color.White, fontSize = 16.sp, fontFamily = gilroyBold)
}

/** One row of the edit list: the shortcut's icon, name and description, and the drag handle. */
@Composable
fun ShortcutsItemContent(state: UiState, reorderableLazy: ReorderableLazyListState, shortcuts: Shortcuts) {
    // Compares the list's current drag key with this shortcut's id, so only the row being dragged
    // changes how it looks.
    val dragging = reorderableLazy.draggingItemKey == shortcuts.shortcutId
    // The card rises from 1dp to 8dp of elevation while its row is dragged, then drops back when
    // the drag ends.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 5.dp),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = if (dragging) 8.dp else 1.dp)
    ) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // Coil loads the icon from shortcuts.image into a 40dp square.
            AsyncImage(
                model = shortcuts.image,
                contentDescription = stringResource(id = R.string.shortcuts_desc_shotcuts_icon),
                modifier = Modifier.size(40.dp)
            )
            // The text column takes the width left between the icon and the drag handle.
            Column(modifier = Modifier.weight(1f).padding(horizontal = 12.dp)) {
                // A null name or description is shown as empty text rather than failing.
                Text(text = shortcuts.name ?: "", fontSize = 16.sp, fontFamily = gilroyBold)
                Text(text = shortcuts.description ?: "", fontSize = 13.sp, fontFamily = brandomMedium)
            }
            // A fixed 24dp drag-handle icon drawn at the end of the row.
            Image(
                painter = painterResource(id = R.drawable.dragndrop),
                contentDescription = stringResource(id = R.string.shortcuts_desc_dragdrop_icon),
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

@TabletPhonePreview
@Composable
fun ShortcutsMainPreview() {
    // The preview passes an empty shortcut list, a drag state that ignores moves and a no-op
    // events callback, so no view model or Hilt setup is needed.
    val state = UiState(false, listOf())

    val reorderableLazyListState = rememberReorderableLazyListState(
        onMove = { _, _ -> }
    )

    ShortcutsMain(reorderableLazyListState, state, events = {})
}
