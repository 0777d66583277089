/*
 * Builds a screen frame with a top bar holding a round back button on the left and a chip row on
 * the right, with the caller's content placed below it. The chip list and selected index pass
 * straight to ChipsItem, and chip presses go back out through onCountryPressed, so the caller owns
 * the selection. A remembered flag lets the back press reach onBackClick once while the composable
 * stays in composition. A preview renders the frame with a single chip.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.quarevio.app.domain.menu.model.ChipsItemContent
import com.quarevio.app.ui.compose.ChipsItem

/**
 * The content slot is drawn below the bar; callbacks run on the UI thread from click handlers.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MenuTopAppBar(
    onBackClick: () -> Unit,
    itemSelected: Int,
    onCountryPressed:(num: Int)->Unit,
    languageList: List<ChipsItemContent>,
    content: @Composable () -> Unit
) {
    // Set after the first back press so the callback fires only once
    var lockBtn by remember { mutableStateOf(false) }
    // The snackbar slot is left empty, so this frame never shows a snackbar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    Box(
                        Modifier
                            .padding(start = 10.dp, bottom = 10.dp)
                            .shadow(4.dp, CircleShape),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The button is clipped to a circle, shadowed and filled white at 36 dp,
                        // matching the shadowed circular Box around it.
                        IconButton(
                            onClick = {
                                if (!lockBtn){
                                    // The flag is written before the callback runs, so a second
                                    // tap handled before recomposition already reads true; nothing
                                    // resets it, so later taps do nothing.
                                    lockBtn = true
                                    onBackClick()
                                }
                            },
                            Modifier
                                .align(Alignment.TopStart)
                                .clip(CircleShape)
                                .shadow(4.dp, CircleShape)
                                .background(color = Color.White, shape = CircleShape)
                                .align(Alignment.TopStart)
                                .size(36.dp),
                        ) {
                            BasicText(
                                text = "C",
                                maxLines = 1,
                            )
                        }
                    }                },
                actions = {

                    Row(
                        Modifier.fillMaxWidth().padding(top = 2.dp),
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ){
                        // The weighted spacer takes all free width, pushing the chips to the row's
                        // end.
                        Spacer(Modifier.weight(1f))
                        // The chip number is forwarded unchanged; itemSelected is only read here,
                        // so the highlight moves only when the caller passes a new value.
                        ChipsItem(languageList,itemSelected,{ onCountryPressed(it) })
                    }
                }
            )
        },
        snackbarHost = {

        }
    ) { innerPadding ->
        Box(
            Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .wrapContentSize(),
            contentAlignment = Alignment.TopStart
        ){
            // Padding from innerPadding keeps the content below the top bar, and wrapContentSize
            // lets it keep its own size, anchored top-start.
            content()
        }
    }
}
@Preview(showBackground = true)
@Composable
fun MenuTopAppBarPreview() {

    // No-op callbacks with index 1 and a one-item list are enough to lay out the bar.
    MenuTopAppBar({},1,{}, listOf(ChipsItemContent(1,"México","")),content = {})

}
