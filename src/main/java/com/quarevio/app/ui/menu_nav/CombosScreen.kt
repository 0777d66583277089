/*
 * Shows a three-column grid of combo cards backed by CombosViewModel and reloads it whenever the
 * observed lifecycle event becomes ON_START. The view model's UI state feeds the grid, and its
 * fetch state adds a loading overlay. Its navigation events either pop the back stack or open the
 * combo detail screen. Card clicks go back to the view model as OnComboClick events through
 * model::onEvent. To open the detail screen, the clicked combo is copied with the slashes in its
 * image URLs replaced by a marker, serialized to JSON with Moshi and passed in the route together
 * with a random UUID.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import androidx.compose.runtime.collectAsState

import coil.compose.AsyncImage

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.menu_nav.model.Combo
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getTransparent

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.UUID

@Composable
fun CombosScreen(
    navController: NavController,
    model: CombosViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val event = rememberLifecycleEvent()
    // UI state is collected with lifecycle awareness. Fetch state and navigation use plain
    // collectAsState, so they keep collecting while the screen is stopped.
    val uiState = model.uiStateFlow.collectAsStateWithLifecycle()
    val fetchState = model.fetchStateFlow.collectAsState()
    // The initial null matches neither navigation branch below, so nothing navigates on first
    // composition.
    val navigation = model.navigationEventFlow.collectAsState(initial = null)

    // Keyed on the latest lifecycle event, so this block reruns on every change. Only ON_START
    // calls load, which means the data is fetched again each time the screen starts.
    LaunchedEffect(event) {
        when (event) {
            Lifecycle.Event.ON_START -> model.load()
            else -> {}
        }
    }

    // Keyed on the navigation value, so a new event restarts the effect. A value equal to the
    // current one does not restart it.
    LaunchedEffect(navigation.value) {
        // screen navigation
        if (navigation.value is CombosViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
        if (navigation.value is CombosViewModel.NavigationEvent.OpenCombosDetailScreen) {
            (navigation.value as CombosViewModel.NavigationEvent.OpenCombosDetailScreen).also { data ->
                val combo = Combo(
                    idCombo = data.combo.idCombo,
                    backgroundImage = data.combo.backgroundImage?.replace("/", "@regexSlash"),
                    description = data.combo.description,
                    discount = data.combo.discount,
                    name = data.combo.name,
                    priceCombo = data.combo.priceCombo,
                    priceTotal = data.combo.priceTotal,
                    shortName = data.combo.shortName,
                    urlImage = data.combo.urlImage?.replace("/", "@regexSlash"),
                    idRecipeCombo = data.combo.idRecipeCombo,
                )
                // A new Moshi instance is built for each detail navigation.
                // KotlinJsonAdapterFactory is added last so that Combo is serialized by reflection
                // over its Kotlin properties.
                val moshi = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                val jsonAdapter = moshi.adapter<Combo>(Combo::class.java)
                val jsonRequest = jsonAdapter.toJson(combo)
                // The random UUID makes every route string distinct, even when the same combo is
                // opened twice.
                navController.navigate(
                    route = AppRoutes.ComboDetailScreen.passComboData(
                        value1 = jsonRequest,
                        value2 = UUID.randomUUID().toString()
                    )
                )
            }
        }
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.combo_app_bar_title),
        onBackClick = {
            navController.popBackStack()
        },
        actions = {}
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp)
        ) {
            // Passing model::onEvent keeps CombosMain free of the view model, which is what lets
            // the preview supply a no-op lambda instead.
            CombosMain(
                state = uiState.value,
                navController = navController,
                events = model::onEvent
            )
        }
    }
    // Only the Loading state adds LoadingComp after the app bar content. Every other fetch state
    // renders the content alone.
    when (fetchState.value) {
        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }
        else -> {}
    }
}

/**
 * Lays out one grid cell per combo in state.combos, in list order, and forwards each click as an
 * OnComboClick carrying that combo.
 */
@Composable
fun CombosMain(
    state: CombosViewModel.UiState,
    navController: NavController,
    events: (CombosViewModel.CombosEvent) -> Unit,
) {
    Column(
        modifier = Modifier.widthIn(min = 300.dp, max = 500.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // With three fixed columns and 18dp gaps, a 500dp-wide grid gives each column (500 - 36) /
        // 3 ≈ 154.7dp, just above the 150dp card. At the 300dp minimum each column is only 88dp.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp)
        ) {
            // This full-width spacer spans all three columns to pad the top. Together with the
            // 30dp vertical spacing, the first row starts 8 + 30 = 38dp down.
            item(span = { GridItemSpan(3) }) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            // A null shortName or urlImage becomes an empty string. Every card shares the same
            // background URL from state.urlBackground.
            items(state.combos.size) { index ->
                state.combos[index].also {
                    MenuComboItemGrid(
                        name = it.shortName ?: "",
                        backgroundUrl = state.urlBackground ?: "",
                        articleImageUrl = it.urlImage ?: "",
                        raised = false,
                        onComboClick = {
                            events(CombosViewModel.CombosEvent.OnComboClick(it))
                        }
                    )
                }
            }
            // Matching full-width spacer that pads the bottom of the grid.
            item(span = { GridItemSpan(3) }) {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Draws a fixed 150×160dp tappable card that stacks three layers: a cropped background image, the
 * article image, and a white name label pinned to the bottom.
 */
@Composable
fun MenuComboItemGrid(
    name: String,
    backgroundUrl: String,
    articleImageUrl: String,
    raised: Boolean = false,
    onComboClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .height(160.dp)
            .width(150.dp)
            .clickable {
                onComboClick()
            },
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center,
        ) {
            // The offset comes after the clip, so the rounded 15dp background is drawn 5dp higher
            // than its layout slot.
            AsyncImage(
                model = backgroundUrl,
                contentDescription = "",
                modifier = Modifier
                    .height(160.dp)
                    .width(150.dp)
                    .clip(RoundedCornerShape(15.dp))
                    .offset(y = (-5).dp),
                contentScale = ContentScale.Crop,
            )
            // ContentScale.Fit keeps the whole article image visible over the background. When
            // raised is true it is lifted 25dp; the grid here always passes false.
            AsyncImage(
                model = articleImageUrl,
                contentDescription = stringResource(R.string.desc_article_name, name),
                modifier = Modifier
                    .height(160.dp)
                    .width(150.dp)
                    .offset(y = if (raised) (-25).dp else 0.dp),
                contentScale = ContentScale.Fit
            )
            // The outer Box is sized by its 160dp-tall images. This full-size inner Box therefore
            // spans the card, and BottomCenter pins the 55dp label to its lower edge.
            Box(modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
                contentAlignment = Alignment.BottomCenter) {
                // The shadow, the border in getTransparent() and the white background all use the
                // same 7dp rounded shape so their outlines line up.
                Card(
                    modifier = Modifier
                        .height(55.dp)
                        .width(150.dp)
                        .shadow(
                            elevation = 2.dp,
                            shape = RoundedCornerShape(7.dp)
                        )
                        .border(
                            BorderStroke(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.getTransparent()
                            ),
                            shape = RoundedCornerShape(7.dp)
                        )
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(7.dp)
                        ),
                    colors = CardDefaults.cardColors(containerColor = Color.White)
                ) {
                    // fillMaxSize followed by wrapContentHeight centres the text vertically inside
                    // the 55dp card. The 3dp horizontal padding keeps it off the edges.
                    Text(
                        text = name,
                        modifier = Modifier
                            .padding(horizontal = 3.dp)
                            .fillMaxSize()
                            .wrapContentHeight(),
                        style = TextStyle(
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.Center,
                        ),
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }
        }
    }
}

/**
 * Renders CombosMain with a default UiState and a no-op event handler, so it needs no view model
 * or data.
 */
@TabletPhonePreview
@Composable
fun CombosScreenPreview() {
    val state = CombosViewModel.UiState()
    val navController = rememberNavController()
    CombosMain(
        state = state,
        navController = navController,
        events = {}
    )
}
