/*
 * Shows a menu of articles: a header with a name and description, then a three-column grid where
 * main articles fill a whole row and the others take one cell. The screen collects the view
 * model's UI state, starts loading once, and turns its navigation events into NavController calls.
 * Scrolling reports whether the last article is visible, and the view model's state then decides
 * whether the floating button shows. Article taps and button taps go back to the view model as
 * actions, and main article cards play a press animation before they report their id.
 */
package com.quarevio.app.ui.menu

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.rememberAsyncImagePainter
import com.quarevio.app.R
import com.quarevio.app.domain.menu.model.Article
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.MenuItemGridExternal
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.ButtonMenuGreen
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyLight
import kotlinx.coroutines.launch

@Composable
fun ArticlesMenuScreen(navController: NavController, model: ArticlesScreenViewModel = hiltViewModel()) {
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState by model.uiStateFlow.collectAsState()

    // The key is constant, so loading runs once each time this screen enters composition and not
    // on every recomposition.
    LaunchedEffect(true) {
        model.load()
    }
    // Collection lasts while the screen is composed and restarts only if the view model hands out
    // a different flow instance.
    LaunchedEffect(model.navigationEventFlow) {
        model.navigationEventFlow.collect { event ->
            when (event) {
                ArticlesScreenViewModel.NavigationEvent.NavigateToLogin -> navController.navigate(
                    route = AuthRoute.Login
                ) {
                    // Single top keeps a repeated login event from stacking a second login
                    // destination on the back stack.
                    launchSingleTop = true
                    // Pops entries above StartSession (it stays, since inclusive is not set), so
                    // pressing back from login goes to StartSession and not to this screen.
                    popUpTo(AuthRoute.StartSession)
                }

                is ArticlesScreenViewModel.NavigationEvent.OpenArticleDetail -> {
                    navController.navigate(
                        route = AuthRoute.ArticleDetail(articleId = event.id)
                    )
                }
            }
        }
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        onBackClick = { navController.popBackStack() },
        floatingActionButton = {
            if (uiState.displayFab && uiState.showFab) MenuFab(
                onClick = {
                    model.onAction(ArticlesScreenViewModel.Action.OnFabClicked)
                }
            )
        },
        content = {
            ArticlesMenuScreenContent(
                state = uiState,
                onScrolledToBottom = {
                    model.onAction(ArticlesScreenViewModel.Action.HasToShowFab(it))
                },
                onArticleSelected = {
                    model.onAction(ArticlesScreenViewModel.Action.OnArticleSelected(id = it))
                }
            )
        },
    )

}

/**
 * Draws the green menu button with its label taken from string resources.
 */
@Composable
fun MenuFab(onClick: () -> Unit) {
    ButtonMenuGreen(
        onClick = onClick,
        text = stringResource(id = R.string.green_fab),
    )
}

@Composable
private fun ArticlesMenuScreenContent(
    state: ArticlesScreenViewModel.UiState,
    onScrolledToBottom: (Boolean) -> Unit,
    onArticleSelected: (Int) -> Unit,
) {
    val gridState = rememberLazyGridState()
    // Lets the long-running effect below read the newest last index without restarting when the
    // list changes; a plain capture would keep the index from the first composition.
    val currentLastIndex by rememberUpdatedState(state.articleList.lastIndex)

    // snapshotFlow emits whenever the visible items change, and each emission reports whether the
    // final article is on screen. With 10 articles the last index is 9, so true is sent once grid
    // item 9 is visible. With an empty list both values are -1, so true is sent. Each article adds
    // exactly one grid item, so grid indices match list positions.
    LaunchedEffect(gridState) {
        snapshotFlow { gridState.layoutInfo.visibleItemsInfo }
            .collect { visibleItems ->
                val lastVisibleItem = visibleItems.lastOrNull()?.index ?: -1
                val lastItem = currentLastIndex
                onScrolledToBottom(lastVisibleItem == lastItem)
            }
    }
    Column(
        modifier  = Modifier.padding(bottom = 32.dp)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 10.dp),
            text = state.bundlerName ?: "",
            color = Color.Black,
            fontSize = 32.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyExtraBold,
            textAlign = TextAlign.Start
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 32.dp),
            text = state.bundlerDesc ?: "",
            fontSize = 18.sp,
            fontFamily = gilroyLight
        )
        LazyVerticalGrid(
            state = gridState,
            columns = GridCells.Fixed(count = 3),
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {

            // Items are added in list order, so where a main article sits in the list decides
            // where its full-width row lands.
            state.articleList.forEach { item ->
                if (item.isMain) {
                    // A span of 3 equals the fixed column count, so the main card takes the whole
                    // row.
                    item(span = { GridItemSpan(3) }) {
                        MainArticleItemContent(
                            state = item,
                            onArticlePressed = { onArticleSelected(it) }
                        )
                    }
                } else {
                    // Other articles take one of the three cells in a row.
                    item(span = { GridItemSpan(1) }) {
                        MenuItemGridExternal(
                            name = item.name,
                            backgroundUrl = item.imageBackground,
                            imageUrl = item.imageUrl,
                            index = item.idArticle,
                            onItemSelected = { onArticleSelected(it) }
                        )
                    }
                }

            }
        }
    }

}

@Composable
fun MainArticleItemContent(state: Article, onArticlePressed: (Int) -> Unit) {
    // Holds the card's scale, starting at full size, and survives recomposition so the press
    // animation can drive it.
    val cardScale = remember { Animatable(1f) }

    val coroutineScope = rememberCoroutineScope()

    val interactionSource = remember { MutableInteractionSource() }
    // The scale value is read here in composition, so each animation frame recomposes the card at
    // its new size.
    val cardModifier = Modifier
        .height(220.dp)
        .fillMaxWidth()
        .clip(RoundedCornerShape(16.dp))
        .background(Color.White)
        .padding(8.dp)
        .scale(cardScale.value)
    Card(
        modifier = cardModifier
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = {
                    coroutineScope.launch {
                        cardScale.animateTo(
                            targetValue = 0.9f, // Scale down to 90%
                            animationSpec = tween(durationMillis = 200)
                        )
                        cardScale.animateTo(
                            targetValue = 1f, // Scale back up to 100%
                            animationSpec = tween(durationMillis = 200)
                        )
                        onArticlePressed(state.idArticle)
                    }
                }
            ), colors = CardDefaults.cardColors(containerColor = Color.White),
        elevation = CardDefaults.cardElevation(defaultElevation = 5.dp)
    ) {
        // Coil loads the placeholder image into a 150 dp cropped band, and the title below fills
        // the rest of the 220 dp card.
        Image(
            painter = rememberAsyncImagePainter(state.imagePlaceholder),
            contentDescription = "Drink image",
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp),
            contentScale = ContentScale.Crop
        )
        Text(
            modifier = Modifier
                .padding(horizontal = 15.dp, vertical = 10.dp)
                .fillMaxWidth()
                .fillMaxHeight(),
            text = state.name,
            color = Color.Black,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyExtraBold,
            textAlign = TextAlign.Start
        )
    }
}

/**
 * Renders one main article card with sample data and an empty press callback, with no view model
 * involved.
 */
@Preview
@Composable
fun MainArticleItemContentPreview() {
    val articleData = Article(
        1,
        "Cold Drinks",
        "",
        "http://assets.example/Super/Menu/bedida_fria.png",
        "",
        true
    )
    MainArticleItemContent(state = articleData, {})
}
