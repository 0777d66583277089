/*
 * Shows a Compose menu screen that lists the bundlers for the selected language and opens an
 * articles screen when one is tapped. CheckMenuScreen collects UI and fetch state from the view
 * model and starts loading once. It turns navigation events into route navigations and sends user
 * actions, such as a language change or a bundler tap, back to the view model as Action objects.
 * CheckMenuScreenCompose picks the bundler list for the selected language id. BundlerItem draws
 * each entry as a card that plays a press-scale animation before it reports the click.
 */
package com.quarevio.app.ui.menu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.domain.menu.model.Bundler
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.MenuTopAppBar
import com.quarevio.app.ui.theme.gilroyExtraBold
import kotlinx.coroutines.launch

@Composable
fun CheckMenuScreen(
    navController: NavController,
    model: CheckMenuViewModel = hiltViewModel(),
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()

    // Keyed on the constant true, so load runs once when the screen enters composition and is not
    // repeated on recomposition.
    LaunchedEffect(true) {
        model.load()
    }

    // Collects navigation events while the screen stays composed, restarting only if a different
    // flow instance is supplied; each OpenArticlesMenuScreen event passes the bundler's id, name
    // and description into the ArticlesMenu route.
    LaunchedEffect(model.navigationEventFlow) {
        model.navigationEventFlow.collect {
            when (it) {
                is CheckMenuViewModel.NavigationEvent.OpenArticlesMenuScreen -> navController.navigate(
                    AuthRoute.ArticlesMenu(
                        it.bundler.idBundler,
                        it.bundler.name,
                        it.bundler.description
                    )
                )
            }
        }
    }

    // The top bar hosts the language picker; a pick goes to the view model as CountryChanged, and
    // the list below follows through uiState.languageIdSelected.
    MenuTopAppBar(
        onBackClick = { navController.popBackStack() },
        itemSelected = uiState.languageIdSelected,
        onCountryPressed = {
            model.onAction(CheckMenuViewModel.Action.CountryChanged(it))
        },
        languageList = uiState.languageList,
        content = {
            CheckMenuScreenCompose(
                state = uiState,
                onBundlerPressed = {
                    model.onAction(CheckMenuViewModel.Action.OnBundlerSelected(it))
                }
            )
        }
    )

    // Placed after the top bar so the loading indicator is drawn over the content while a fetch is
    // in progress.
    if (fetchState is BaseStateViewModel.FetchState.Loading) LoadingComp()
}

@Composable
fun CheckMenuScreenCompose(
    state: CheckMenuViewModel.UiState,
    onBundlerPressed: (Bundler) -> Unit,
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Renders an empty list if bundlersItems is null, if no entry's idLanguage equals
        // languageIdSelected, or if the matching entry's bundlers is null; find takes the first
        // match, so later entries with the same language id are ignored.
        state.bundlersItems?.let { languageBundlersItem ->
            languageBundlersItem.find { languageBundler ->
                languageBundler.idLanguage == state.languageIdSelected
            }?.let { it ->
                it.bundlers?.let { bundlers ->
                    items(bundlers) { bundler ->
                        BundlerItem(
                            state = bundler,
                            onBundlerClick = {
                                onBundlerPressed.invoke(it)
                            }
                        )
                    }

                }
            }
        }
    }
}

@Composable
fun BundlerItem(state: Bundler, onBundlerClick: (Bundler) -> Unit) {

    // Remembered so the scale survives recomposition; it rests at 1 and is only changed by the
    // click handler below.
    val scale = remember { Animatable(1f) }
    val coroutineScope = rememberCoroutineScope()

    // A dedicated interaction source paired with indication = null removes the default ripple, so
    // the scale animation is the only press feedback.
    val interactionSource = remember { MutableInteractionSource() }

    // Modifier order matters: clip and the white background cover the full 210 dp box, then
    // padding insets it, and scale applies only to what follows, so the card shrinks inside a
    // background that stays fixed.
    Card(
        modifier = Modifier
            .clip(RoundedCornerShape(24.dp))
            .height(210.dp)
            .fillMaxWidth()
            .background(Color.White)
            .padding(8.dp)
            .scale(scale.value)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    coroutineScope.launch {
                        // The two 200 ms tweens run in sequence, so onBundlerClick fires about 400
                        // ms after the tap, once the card is back at full size; a second tap
                        // during this cancels the first coroutine's animation, and that earlier
                        // tap never reaches the callback.
                        scale.animateTo(0.9f, animationSpec = tween(200))
                        scale.animateTo(1f, animationSpec = tween(200))
                        onBundlerClick(state)
                    }
                }
            ),
        colors = CardDefaults.cardColors(Color.White),
        elevation = CardDefaults.cardElevation(5.dp),
    ) {
        // The painter loads state.image asynchronously, so the image area fills in only after the
        // load finishes.
        val imagePainter = rememberAsyncImagePainter(state.image)
        Image(
            painter = imagePainter,
            contentDescription = "Drink image",
            modifier = Modifier
                .fillMaxWidth()
                .height(130.dp),
            contentScale = ContentScale.Crop
        )
        // Card content runs in a column scope, which is what makes align(Alignment.Start)
        // available here.
        Text(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .align(Alignment.Start),
            text = state.name,
            color = Color.Black,
            fontSize = 20.sp,
            fontFamily = gilroyExtraBold,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Renders one card with a fixed sample bundler and a no-op click handler.
 */
@Preview(showBackground = true)
@Composable
fun BundlerItemPreview() {
    BundlerItem(
        state = Bundler(
            idBundler = 1,
            name = "Cold Drinks",
            description = "",
            image = "http://images.example/Super/Menu/bedida_fria.png"
        ),
        onBundlerClick = {}
    )
}
