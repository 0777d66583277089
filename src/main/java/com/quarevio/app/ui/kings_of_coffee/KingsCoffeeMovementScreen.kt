/*
 * Renders a list of movement records read from a shared view model, inside an app bar whose back
 * action pops the navigation stack. The screen composable only wires the bar and hands
 * `svm.movements` to the list composable, which owns all layout decisions. The list composable
 * shows a fixed header text, then either a lazy list of item cards or, when the list is empty, an
 * illustration with a message. Each item card alternates between a rounded, tinted background and
 * a plain one by list index. Previews render the list and a single highlighted card in the default
 * and English locales.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeMovement
import com.quarevio.app.ui.components.HorizontalStrokeDivider
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonDisable
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.transparent
import com.quarevio.app.ui.theme.whiteApp

/**
 * Entry point for navigation; it needs a NavController only to pop back and reads the movements
 * from the shared view model when it composes.
 */
@Composable
fun KingsCoffeeMovementScreen(navController: NavController, svm: KingsCoffeeSharedViewModel) {
    // Wrapping this in `remember` keeps one SnackbarHostState across recompositions, so the app
    // bar is not handed a new host each time.
    val snackbarHostState = remember { SnackbarHostState() }
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.movements),
        onBackClick = {
            navController.popBackStack()
        },
        actions = {}
    ) {

        // The data-class list is passed straight through, so this composable stays previewable
        // without a view model or NavController.
        KingsCoffeeMovement(svm.movements)
    }
}

/**
 * The function shares its name with the model type; Kotlin resolves `KingsCoffeeMovement(...)` by
 * argument types, a List here and the constructor's five arguments in the previews.
 */
@Composable
fun KingsCoffeeMovement(movements: List<KingsCoffeeMovement>) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // The header sits outside the LazyColumn, so it stays fixed while the items scroll and
        // appears in both the empty and non-empty branches.
        Row(Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.whiteApp)) {
            Text(
                text = stringResource(id = R.string.kings_coffee_points_participate),
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    color = MaterialTheme.colorScheme.blackApp,
                    textAlign = TextAlign.Center,
                ),
                modifier = Modifier.padding(start = 25.dp, end = 25.dp, top = 40.dp, bottom = 30.dp),
            )
        }
        // An empty list takes the else branch; the LazyColumn is never created then, so no scroll
        // container appears around the empty-state image.
        if (movements.isNotEmpty()){
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // The index drives the alternation: index 0 gives isEven true, so the first card
                // is tinted and rounded; index 1 gives false, so it is plain; index 2 is tinted
                // again, and so on.
                itemsIndexed(movements) { index, movement ->
                    // Every other row is highlighted
                    ItemMovement(index % 2 == 0, movement)
                }
            }
        } else {
            // A null contentDescription marks the illustration as decorative, so accessibility
            // services skip it and read only the message below.
            Image(
                painter = painterResource(id = R.drawable.kings_coffee_empy_list_movement),
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp),
            )
            Text(
                text = stringResource(id = R.string.kings_coffee_movement_empty_list),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyMedium,
                    color = MaterialTheme.colorScheme.blackApp,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 25.dp)
            )
        }
    }
}

@Composable
fun ItemMovement(isEven: Boolean, movement: KingsCoffeeMovement) {
    // Outer wrapper that holds the card and its divider, so the spacing above and at the sides
    // applies to both together.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 10.dp)
            .padding(horizontal = 20.dp)
    ) {
        // Modifier order matters here: clip comes before background so the tint follows the 20dp
        // rounded shape, and padding comes after background so the padded area is tinted too. With
        // isEven false, the corner radius is 0dp and the background is transparent, so only the
        // padding remains.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(if (isEven) 20.dp else 0.dp))
                .background(
                    if (isEven) {
                        MaterialTheme.colorScheme.dividerConfig
                    } else {
                        MaterialTheme.colorScheme.transparent
                    }
                )
                .padding(vertical = 15.dp, horizontal = 10.dp)
        ) {
            Row() {
                // fillMaxWidth(0.5f) takes half the row, and the sibling's fillMaxWidth then gets
                // only the width the Row has left, so the two columns split the width evenly.
                Text(
                    text = movement.typeMovement,
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = gilroyBold,
                        color = MaterialTheme.colorScheme.blackApp
                    ),
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding(start = 0.dp, end = 5.dp, top = 0.dp, bottom = 5.dp)
                )
                // Right alignment pushes the formatted points to the card's end edge, opposite the
                // left-aligned type text.
                Text(
                    text = movement.pointsFormat,
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = gilroyBold,
                        color = MaterialTheme.colorScheme.blackApp,
                        textAlign = TextAlign.Right
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 0.dp, top = 0.dp, bottom = 5.dp)
                )
            }
            // Second line repeats the half-width split of the first row, so its left and right
            // texts line up with the ones above.
            Row() {
                Text(
                    text = movement.drive,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = gilroyBold,
                        color = MaterialTheme.colorScheme.blackApp
                    ),
                    modifier = Modifier
                        .fillMaxWidth(0.5f)
                        .padding( start = 0.dp, end = 5.dp, top = 5.dp, bottom = 0.dp)
                )
                // This date text alone uses the brandomMedium font; the other three texts in the
                // card use gilroyBold.
                Text(
                    text = movement.dateFormat,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                        color = MaterialTheme.colorScheme.blackApp,
                        textAlign = TextAlign.Right
                    ),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 5.dp, end = 0.dp, top = 5.dp, bottom = 0.dp)
                )
            }
        }

        // The divider is drawn after every card, including the last one, and its 25dp inset is
        // wider than the card's 20dp side padding, so it sits slightly inside the card edges.
        HorizontalStrokeDivider(
            Modifier.fillMaxWidth().padding(horizontal = 25.dp, vertical = 10.dp),
            const_normalEnd = 6.dp,
            const_normalStroke = 1.dp,
            const_normalSkip = 6.dp,
            const_normalColor = MaterialTheme.colorScheme.buttonDisable
        )
    }
}

/**
 * Shows the full screen inside the app bar with a seven-item list, so the non-empty branch and the
 * alternating backgrounds are visible.
 */
@Preview(showBackground = false, showSystemUi = true)
@Composable
fun KingsCoffeeMovementPreview() {
    // Mirrors the real screen's setup without a NavController, so the back click does nothing
    // here.
    val snackbarHostState = remember { SnackbarHostState() }
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.movements),
        onBackClick = {

        },
        actions = {}
    ) {
        KingsCoffeeMovement(
            listOf(
                KingsCoffeeMovement("", "", "",0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, ""),
                KingsCoffeeMovement("", "", "",0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, ""),
                KingsCoffeeMovement("", "", "",0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, "")
            )
        )
    }
}

/**
 * Passes isEven as true, so this preview shows the rounded, tinted version of a card.
 */
@Preview(showBackground = false)
@Composable
fun ItemMovementPreview() {
    ItemMovement(true,
        KingsCoffeeMovement("", "", "", 0.0, "")
    )
}

/**
 * Same layout as the default full-screen preview, but the locale is forced to English so the
 * English string resources are shown.
 */
@Preview(showBackground = false, showSystemUi = true, locale = "en")
@Composable
fun KingsCoffeeMovementPreviewEn() {
    val snackbarHostState = remember { SnackbarHostState() }
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.movements),
        onBackClick = {

        },
        actions = {}
    ) {
        KingsCoffeeMovement(
            listOf(
                KingsCoffeeMovement("", "", "",0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, ""),
                KingsCoffeeMovement("", "", "",0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, ""),
                KingsCoffeeMovement("", "", "",0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, ""),
                KingsCoffeeMovement("", "", "", 0.0, "")
            )
        )
    }
}

/**
 * English-locale counterpart of the single-card preview, again showing the highlighted variant.
 */
@Preview(showBackground = false, locale = "en")
@Composable
fun ItemMovementPreviewEn() {
    ItemMovement(true,
        KingsCoffeeMovement("", "", "", 0.0, "")
    )
}
