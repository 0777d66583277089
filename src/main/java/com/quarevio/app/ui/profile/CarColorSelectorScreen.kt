/*
 * Renders a car-colour picker. A screen composable connects a view model's state flows to a
 * stateless grid of round swatches and a save button, and sends user taps back as events. Loading
 * runs on each ON_START lifecycle event, and an Exit navigation event pops the back stack. Each
 * swatch gets its fill, border, label colour and selection marks from hex strings parsed with
 * android.graphics.Color.
 */
package com.quarevio.app.ui.profile

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.profile.model.CarColor
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.redApp

/**
 * Collects the view model's UI state, fetch state and navigation events. LoadingComp is drawn over
 * the content while the fetch state is Loading.
 */
@Composable
fun CarColorSelectorScreen(
    navController: NavController,
    vm: CarColorSelectorViewModel = hiltViewModel()
) {
    val uiState by vm.uiStateFlow.collectAsState()
    val fetchState by vm.fetchStateFlow.collectAsState()
    // Collected with a null initial value, so the navigation effect first sees null and its else
    // branch ignores it.
    val navigation by vm.navigationEventFlow.collectAsState(initial = null)

    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()

    val context = LocalContext.current

    val lifecycleEvent = rememberLifecycleEvent()
    // Keyed on the latest lifecycle event, so load runs again each time the screen comes back to
    // ON_START, not only on first composition.
    LaunchedEffect(lifecycleEvent) {
        when (lifecycleEvent) {
            Lifecycle.Event.ON_START -> {
                vm.load()
            }
            else -> {
                // ignore other events
            }
        }
    }

    // Relaunches whenever a new navigation value arrives; only Exit acts, by popping this screen
    // off the back stack.
    LaunchedEffect(navigation) {
        when(navigation){
            is CarColorSelectorViewModel.NavigationEvent.Exit -> {
                navController.popBackStack()
            }
            else -> { }
        }
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.profile_car_selection_title),
        onBackClick = {
            navController.popBackStack()
        },
        actions = {}
    ) {
        // The view model's onEvent is the only event sink, so the content composable keeps no
        // state of its own.
        CarColorSelectorScreenCompose(
            state = uiState,
            events = vm::onEvent
        )
    }

    // Emitted after the app bar so the loading overlay sits on top of the screen content.
    if(fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless content: a five-column swatch grid and a bottom-aligned save button. A null state
 * shows no swatches and a disabled button.
 */
@Composable
fun CarColorSelectorScreenCompose(
    state: CarColorSelectorViewModel.UiState?,
    events: (CarColorSelectorViewModel.CarColorSelectorViewModelEvent) -> Unit,
) {
    Column(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .padding(bottom = 70.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val listCarColors = rememberLazyGridState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            state = listCarColors,
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Each index becomes one grid item. The item reads the colour again with getOrNull, so
            // an index out of range gives a null car, which draws a blank white swatch that
            // ignores taps.
            state?.carColors?.forEachIndexed { index, _ ->
                item {
                    CircleColorItem(
                        car = state?.carColors?.getOrNull(index),
                        onColorPressed = {
                            events(CarColorSelectorViewModel.CarColorSelectorViewModelEvent.OnColorSelected(it))
                        }
                    )
                }
            }
        }
    }

    // Fills the available size and aligns the button to the bottom centre, with the same 70dp
    // bottom padding as the grid column.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 70.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // Sends only the save event and carries no colour. The button is enabled only when the
        // state sets enableSave, and a null state leaves it disabled.
        Button(
            onClick = {
                events(CarColorSelectorViewModel.CarColorSelectorViewModelEvent.OnSaveConfigurationPress)
            },
            modifier = Modifier
                .height(70.dp)
                .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
                .widthIn(
                    min = 300.dp,
                    max = 500.dp
                )
                .buttonLogin()
                .fillMaxWidth(),
            enabled = state?.enableSave ?: false,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.redApp
            )
        ) {
            Text(
                text = stringResource(id = R.string.profile_car_colors_save),
                fontFamily = brandomMedium,
            )
        }
    }
}

/**
 * One swatch: a coloured circle with a check icon when selected, a name label, and a short
 * underline when selected.
 */
@Composable
fun CircleColorItem(
    car: CarColor?,
    onColorPressed: (CarColor) -> Unit
) {
    Column(
        modifier = Modifier.clickable {
            // Taps on a null placeholder are dropped, so onColorPressed never receives null.
            car?.let {
                onColorPressed(it)
            }
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fallback for both fill and border when car is null, so the placeholder is a white circle
        // with a white border.
        val defaultBackground = "#FFFFFF"
        val color = car?.color ?: defaultBackground
        // A selected car gets borderColorSelected and an unselected one gets borderColorNormal.
        val borderColor = car?.run {
            if (isSelected) borderColorSelected else borderColorNormal
        } ?: defaultBackground

        // Padding comes after the 60dp size and clip, so the painted circle is 60 − 2×8 = 44dp
        // across. Every colour string must be in a form parseColor accepts, such as #RRGGBB, or
        // parseColor throws during composition.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(CircleShape)
                .padding(8.dp)
                .aspectRatio(1f)
                .background(color = Color(AndroidColor.parseColor(color)), shape = CircleShape)
                .border(
                    width = 1.dp,
                    color = Color(AndroidColor.parseColor(borderColor)),
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The check image is loaded through Coil from iconCheck for the selected car only.
            // Unspecified tint keeps the image's own colours.
            car?.takeIf { it.isSelected }?.run {
                Icon(
                    painter = rememberAsyncImagePainter(iconCheck),
                    contentDescription = "check",
                    tint = Color.Unspecified,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        // The label uses the selected border colour when selected and a fixed grey otherwise. A
        // null car shows an empty name.
        Text(
            text = car?.name ?: "",
            color = Color(AndroidColor.parseColor(
                if(car?.isSelected == true) car.borderColorSelected
                else "#4A4A4A"
            )),
            fontSize = 16.sp,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Center
        )

        // A 12dp-wide underline in the selected border colour marks the chosen swatch below its
        // label.
        car?.takeIf { it.isSelected }?.let {
            Divider(
                modifier = Modifier.width(12.dp),
                thickness = 1.dp,
                color = Color(AndroidColor.parseColor(car.borderColorSelected))
            )
        }
    }
}

/**
 * Preview with null state: an empty grid and a disabled save button.
 */
@TabletPhonePreview
@Composable
fun CarColorSelectorScreenPreview() {
    CarColorSelectorScreenCompose(null) {}
}

/**
 * Preview of the null placeholder swatch: a white circle with an empty label.
 */
@TabletPhonePreview
@Composable
fun CircleColorItemPreview() {
    CircleColorItem(car = null, onColorPressed = {})
}
