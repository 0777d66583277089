/*
 * Wraps the Material BottomSheetScaffold and gives its sheet rounded top corners. The caller's
 * state, sheet content and peek height pass straight through. The main content sits in a full-size
 * box, aligned top-start.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetScaffold
import androidx.compose.material.BottomSheetScaffoldDefaults
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun BottomSheetScaffoldComp(scaffoldState: BottomSheetScaffoldState,
                            sheetContent: @Composable () -> Unit,
                            mainContent: @Composable () -> Unit,
                            sheetPeekHeight: Dp = BottomSheetScaffoldDefaults.SheetPeekHeight,
) {
    // Only the top corners are rounded, so the bottom corners of the sheet stay square.
    val sheetShape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp)
    // The paddingValues the scaffold hands to content are applied to the box, so main content is
    // inset by the space the scaffold reserves.
    BottomSheetScaffold(
        sheetContent = { sheetContent()}, scaffoldState = scaffoldState,
        sheetShape = sheetShape,
        sheetPeekHeight = sheetPeekHeight, content = { paddingValues ->
            Box(modifier = Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.TopStart){
                mainContent()
            }
        } )
}
