/*
 * Shows the detail page of one article. The route composable asks the view model to load, collects
 * its UI state and passes it to a stateless layout. That layout renders the title, description,
 * image, a nutrition button, the presentation sizes and a two-column flavor list. Pressing the
 * nutrition button calls back into the route composable, which packs the article's nutritional
 * info and a localized title into JSON and navigates to the web-view route with it. Every article
 * field is read through safe calls, so a null state renders empty texts and skips the optional
 * sections.
 */
package com.quarevio.app.ui.menu

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.ButtonLeftDrawable
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyLight
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

@Composable
fun ArticlesDetailScreen(
    navController: NavController,
    model: ArticleDetailViewModel = hiltViewModel()
) {
    // Collecting the flow as Compose state makes each new UiState from the view model recompose
    // this screen and the layout below it.
    val state by model.uiStateFlow.collectAsState()

    val context = LocalContext.current
    // The key is a constant, so load runs once when the screen enters composition and is not
    // restarted by recompositions. Leaving composition and coming back runs it again.
    LaunchedEffect(true) {
        model.load()
    }
    // Back pops this destination off the stack rather than navigating to a new screen.
    TopAppBarComp(null, title = stringResource(R.string.menu), onBackClick = {
        navController.popBackStack()
    }) {
        // This trailing lambda is the layout's openNutrimentalInfoPress callback, so the
        // navigation logic stays out of the stateless layout.
        ArticleDetailScreenCompose(state = state) {
            // nutrimentalInfo is passed as is, and it is null if the button is pressed before the
            // article has loaded.
            val data = NavigationData.OpenWebViewData(
                state.articleDetail?.nutrimentalInfo,
                context.getString(R.string.nutri_info)
            )

            // The Kotlin reflection factory is added last, so Moshi's built-in adapters are tried
            // first and the Kotlin class is handled through its constructor parameters.
            val moshi: Moshi = Moshi.Builder()
                .addLast(KotlinJsonAdapterFactory())
                .build()
            val jsonAdapter: JsonAdapter<NavigationData.OpenWebViewData> =
                moshi.adapter(NavigationData.OpenWebViewData::class.java)
            val json: String = jsonAdapter.toJson(data)
            // The JSON text becomes the web-view route's argument through passUrl, so the
            // destination has to decode the same OpenWebViewData shape.
            navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(json))
        }
    }
}

/**
 * Takes only a state and a callback and keeps no state of its own, which lets the preview render
 * it with a null state.
 */
@Composable
fun ArticleDetailScreenCompose(
    state: ArticleDetailViewModel.UiState?,
    openNutrimentalInfoPress: () -> Unit
) {
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        when (it.resultCode) {
            Activity.RESULT_OK -> {
            }

            else -> {
            }
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // The content scrolls vertically inside a full-size Box and is pinned to the top centre,
        // so short content does not float mid-screen.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .align(Alignment.TopCenter)

        ) {
            Row(
                modifier = Modifier
                    .padding(start = 16.dp, end = 16.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // weight(1f) gives the title all the row's width not used by padding, so long
                // titles wrap inside it. The white background covers only that weighted area.
                Text(
                    text = state?.articleDetail?.title ?: "",
                    fontFamily = gilroyExtraBold,
                    fontSize = 32.sp,
                    modifier = Modifier
                        .weight(1f)
                        .background(Color.White)
                )
            }

            Text(
                text = state?.articleDetail?.description ?: "",
                fontFamily = gilroyLight,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                fontSize = 18.sp
            )
            Box(modifier = Modifier.padding(horizontal = 16.dp)) {
                // The image is stretched by FillBounds to the full width and a fixed 200dp height,
                // whatever its aspect ratio. The clip comes after the padding, so the rounded
                // corners apply to the image box and not to the top padding. A null model loads
                // nothing.
                AsyncImage(
                    model = state?.articleDetail?.image,
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(15.dp)),
                    contentDescription = "menu detail image",
                    contentScale = ContentScale.FillBounds
                )
            }
            // align(Alignment.End) pushes the button to the right edge of the scrolling column.
            Box(
                modifier = Modifier
                    .padding(top = 10.dp)
                    .align(Alignment.End)
            ) {
                ButtonLeftDrawable(
                    onClick = { openNutrimentalInfoPress() },
                    text = stringResource(id = R.string.nutri_info),
                    color = buttonGreenDetail,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }

            //Presentations
            state?.articleDetail?.presentations?.let { presentations ->
                if (presentations.isNotEmpty()) {
                    // The sizes heading appears only if at least one presentation has an id other
                    // than 5. If every entry has id 5, the heading is skipped, yet the Row below
                    // is still added, empty, with its top padding.
                    if (presentations.filter { it.presentationId != 5 }.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.sizes),
                            fontFamily = gilroyExtraBold,
                            fontSize = 24.sp,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 25.dp
                            )
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        for (item in presentations) {
                            if (item.presentationId != 5) {
                                // Each shown item sits between two weight-1 spacers, so a gap
                                // between two items is twice an edge gap. For three items there
                                // are six spacers: one share at each edge and two shares between
                                // neighbours.
                                Spacer(modifier = Modifier.weight(1f))
                                Column(
                                    modifier = Modifier,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    verticalArrangement = Arrangement.Top
                                ) {
                                    //Presentation Icon
                                    AsyncImage(
                                        model = item.icon,
                                        contentDescription = "presentation image",
                                        contentScale = ContentScale.FillBounds,
                                        modifier = Modifier.align(Alignment.CenterHorizontally)
                                    )
                                    // A null name or ounces renders as an empty text line, so the
                                    // icon and text columns keep the same structure for every
                                    // item.
                                    Text(
                                        text = item.name ?: "",
                                        fontFamily = gilroyExtraBold,
                                        modifier = Modifier.align(Alignment.CenterHorizontally)
                                    )
                                    Text(
                                        text = item.ounces ?: "",
                                        fontFamily = brandomMedium,
                                        modifier = Modifier.align(Alignment.CenterHorizontally)
                                    )
                                }
                                Spacer(modifier = Modifier.weight(1f))

                            }
                        }
                    }
                }
            }

            //Flavors
            state?.articleDetail?.flavors?.let { flavors ->
                if (flavors.isNotEmpty()) {
                    if (flavors.filter { it.flavorId != 55 }.isNotEmpty()) {
                        Text(
                            text = stringResource(id = R.string.flavors),
                            fontFamily = gilroyExtraBold,
                            fontSize = 24.sp,
                            modifier = Modifier.padding(
                                start = 16.dp,
                                end = 16.dp,
                                top = 25.dp
                            )
                        )

                    }
                    // Flavors with id 55 are dropped before pairing, and chunked(2) cuts the rest
                    // into rows of two. Five kept flavors give rows of 2, 2 and 1.
                    val groups = flavors.filter { it.flavorId != 55 }.chunked(2)
                    groups.forEach {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Each flavor column has weight 1f, so a full row splits evenly. A
                            // lone flavor in the last row takes the whole width, because there is
                            // no second column to share it with.
                            it.forEach { flavor ->
                                // Flavor
                                Column(
                                    modifier = Modifier
                                        .weight(1f)
                                        .padding(horizontal = 4.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    flavorItem(flavor.name ?: "")
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Draws one bullet row for a flavor: the icon, then the name. Color.Unspecified keeps the
 * drawable's own colours instead of tinting it, and the 25dp top padding spaces out the stacked
 * rows.
 */
@Composable
fun flavorItem(flavorName: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, end = 8.dp, top = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = R.drawable.bullet_granocafe),
            contentDescription = "Flavor caffe",
            tint = Color.Unspecified,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = flavorName,
            fontSize = 18.sp,
            fontFamily = brandomMedium,
            modifier = Modifier.padding(start = 12.dp)
        )
    }
}

/**
 * With a null state, the preview shows empty title and description, an image slot with no picture,
 * and the nutrition button, but no sizes or flavors.
 */
@Preview(showBackground = true)
@Composable
fun ArticleDetailScreenComposePreview() {
    ArticleDetailScreenCompose(state = null) {}
}
