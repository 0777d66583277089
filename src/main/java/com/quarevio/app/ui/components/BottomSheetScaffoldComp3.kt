/*
 * Lays out the caller's main content under a persistent bottom sheet that the user can swipe, with
 * the sheet's content also supplied by the caller. The caller creates and holds the
 * BottomSheetScaffoldState, so it can expand, collapse or read the sheet from outside. The sheet
 * has rounded top corners, a theme-based whiteApp background, a 10 dp shadow and the same grey
 * drag-handle bar as the modal sheet.
 */
package com.quarevio.app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetScaffold
import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.quarevio.app.ui.theme.whiteApp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetScaffoldComp3(
    scaffoldState: BottomSheetScaffoldState,
    sheetContent: @Composable () -> Unit,
    mainContent: @Composable () -> Unit
){
    // Only the top corners are rounded because the sheet's bottom edge stays on the screen edge.
    val sheetRoundedCorner = RoundedCornerShape(
        topStart = 15.dp,
        topEnd = 15.dp
    )

    BottomSheetScaffold(
        sheetContent = {
            sheetContent()
        },
        scaffoldState = scaffoldState,
        sheetShape = sheetRoundedCorner,
        sheetContainerColor = MaterialTheme.colorScheme.whiteApp,
        sheetShadowElevation = 10.dp,
        sheetDragHandle =  {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(25.dp, 2.dp)
                    .background(Color.LightGray, shape = RoundedCornerShape(5.dp))
            )
        },
        sheetSwipeEnabled = true,
    ) {
        // innerPadding comes from the scaffold and includes the peek height of the collapsed
        // sheet, so padding by it keeps the main content from sitting under that strip.
        innerPadding -> Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart
        ){
           // Main content is laid out from the top-start corner of a box that fills the padded
           // area.
           mainContent()
        }
    }


}
