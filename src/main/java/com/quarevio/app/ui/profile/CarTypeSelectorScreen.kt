/*
 * Shows a grid of car types for the user to pick one and save the choice. CarTypeSelectorScreen
 * collects the view model's UI, fetch and navigation flows, reloads on every ON_START, and pops
 * the back stack when an Exit navigation event arrives. It passes uiState and vm::onEvent to
 * CarTypeSelectorScreenCompose, which places one CarTypeItem per entry in a four-column grid and a
 * save button below it. Taps go back to the view model as OnCarTypeSelected or
 * OnSaveConfigurationPress events. CarTypeItem styles each card from the hex color strings and
 * image sources carried by its CarType.
 */
package com.quarevio.app.ui.profile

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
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
import com.quarevio.app.domain.profile.model.CarType
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.redApp

@Composable
fun CarTypeSelectorScreen(
    navController: NavController,
    vm: CarTypeSelectorViewModel = hiltViewModel()
) {
    val uiState by vm.uiStateFlow.collectAsState()
    val fetchState by vm.fetchStateFlow.collectAsState()
    // The flow has no current value of its own, so it starts at null and the navigation effect
    // below does nothing until the view model emits an event.
    val navigationEvent by vm.navigationEventFlow.collectAsState(initial = null)
    val snackState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val localContext = LocalContext.current
    val lifeCycleEvent = rememberLifecycleEvent()

    // The effect is keyed on the latest lifecycle event, so load runs each time the screen reaches
    // ON_START, for example when it returns from the background. It does not run only on first
    // composition.
    LaunchedEffect(lifeCycleEvent) {
        when (lifeCycleEvent) {
            Lifecycle.Event.ON_START -> vm.load()
            else -> Unit
        }
    }

    // Only Exit is acted on; any other navigation event type is ignored by this screen.
    LaunchedEffect(navigationEvent){
        navigationEvent?.let {
            when(it){
                is CarTypeSelectorViewModel.NavigationEvent.Exit -> navController.popBackStack()
                else ->{}
            }
        }
    }


    TopAppBarComp(
        snackbarHostState = snackState,
        title = stringResource(id = R.string.profile_car_type_title),
        onBackClick = { navController.popBackStack() },
        actions = {}
    ) {
        // The screen composable stays stateless: it only reads uiState and reports user actions
        // through the vm::onEvent callback.
        CarTypeSelectorScreenCompose(
            state = uiState,
            events = vm::onEvent,
        )
    }

    // LoadingComp is emitted after the top bar, so it is drawn above the content while the fetch
    // state is Loading.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

@Composable
fun CarTypeSelectorScreenCompose(
    state: CarTypeSelectorViewModel.UiState?,
    events: (
        event: CarTypeSelectorViewModel.CarTypeSelectorViewModelEvent) -> Unit,
) {
    // The 70 dp bottom padding keeps the grid clear of the save button, which is laid out in a
    // separate Box. That Box fills the same area and aligns the button to the bottom.
    Column(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .padding(start = 8.dp, end = 8.dp, bottom = 70.dp)
            .fillMaxSize(),


    ) {
        val lazyGridState = rememberLazyGridState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            state = lazyGridState,
            contentPadding = PaddingValues(10.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The loop uses only the index and reads each element back with getOrNull. When state
            // or carTypes is null, the loop never runs and the grid is left empty.
            state?.carTypes?.forEachIndexed { index, _ ->
                item {
                    // The selected CarType is passed back as-is; the view model is expected to
                    // update isSelected in a new UI state, which then restyles the cards.
                    CarTypeItem(
                        carType = state.carTypes?.getOrNull(index),
                        onColorPressed = {
                            events(CarTypeSelectorViewModel.CarTypeSelectorViewModelEvent.OnCarTypeSelected(it))
                        }
                    )
                }
            }
        }
    }

    //boton
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 70.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The button stays disabled while state is null, because enableSave then falls back to
        // false.
        Button(
            onClick = {
                events(CarTypeSelectorViewModel.CarTypeSelectorViewModelEvent.OnSaveConfigurationPress)
            },
            modifier = Modifier
                .height(70.dp)
                .padding(start = 24.dp, top = 10.dp, end = 24.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .buttonLogin()
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.redApp),
            enabled = state?.enableSave ?: false
        ) {
            Text(
                text = stringResource(id = R.string.profile_car_save_selection),
                fontFamily = brandomMedium,
            )
        }
    }
}

/**
 * Draws one card whose look depends on isSelected: border color, inner padding, background, text
 * color, check icon and underline. Taps report the card's own CarType through onColorPressed.
 */
@Composable
fun CarTypeItem(
    carType: CarType?,
    onColorPressed: (colorType: CarType) -> Unit
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Modifier order matters here. The 2 dp padding is applied before the border, so an
        // unselected card's white border sits 2 dp inside the clipped edge. A selected card has
        // zero padding, so its colored border reaches the edge.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(16.dp))
                .bounceClick()
                .padding(
                    if(carType?.isSelected == true) 0.dp else 2.dp
                )
                
                .border(
                    width = 2.dp,
                    color = Color(
                        android.graphics.Color.parseColor(
                            if (carType?.isSelected == true)
                                carType.borderColorSelected
                            else "#FFFFFF"
                        )
                    ),
                    shape = RoundedCornerShape(16.dp)
                )
                .clickable {
                    // When carType is null, tapping the card does nothing.
                    carType?.let {
                        onColorPressed(it)
                    }
                },
            colors = CardDefaults.cardColors(
                containerColor = Color.White,
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 3.dp),
        ) {
            // parseColor expects a hex string such as "#E61A4F". A selected item uses
            // backgroundColorSelected; otherwise backgroundColor is used.
            val color = if (carType?.isSelected == true) carType.backgroundColorSelected else carType?.backgroundColor
            Box(
                modifier = Modifier
                    .aspectRatio(1.0f)
                    .background(
                        color = Color(
                            android.graphics.Color.parseColor(
                                color
                            )
                        ),
                        shape = RoundedCornerShape(2.dp)
                    ),

                contentAlignment = Alignment.Center
            ) {
                // The car image is loaded with Coil from carType.image. Color.Unspecified keeps
                // the image's own colors instead of tinting it.
                Icon(
                    painter = rememberAsyncImagePainter(carType?.image),
                    contentDescription = "car",
                    modifier = Modifier
                        .size(40.dp)
                        .padding(2.dp),
                    tint = Color.Unspecified
                )
                // The check icon is centered in the same Box as the car image, so it is drawn on
                // top of it.
                if (carType?.isSelected == true){
                    Icon(
                        painter = rememberAsyncImagePainter(carType.checkIcon),
                        contentDescription = "check",
                        modifier = Modifier
                            .size(25.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
        // The label shows an empty string when carType is null. Its color switches between
        // textColor and textColorSelected.
        Text(
            text = carType?.type ?: "",
            color = Color(
                android.graphics.Color.parseColor(
                    if (carType?.isSelected == true) carType.textColorSelected else carType?.textColor
                )
            ),
            fontSize = 16.sp,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Center
        )

        // A selected item gets a short 12 dp underline drawn in its selected text color.
        if(carType?.isSelected == true){
            Divider(
                modifier = Modifier.width(12.dp),
                thickness = 1.dp,
                color = Color(
                    android.graphics.Color.parseColor(
                        carType.textColorSelected
                    )
                )

            )
        }
    }
}

@TabletPhonePreview
@Composable
fun CarTypeItemPreview() {
    // The preview builds a CarType with id 1, the type "car", a null third argument, true, and six
    // identical hex strings.
    val carType = CarType(1, "car", null, true,"#E61A4F", "#E61A4F", "#E61A4F", "#E61A4F", "#E61A4F", "#E61A4F")
    CarTypeItem(carType = carType, onColorPressed = {})
}
