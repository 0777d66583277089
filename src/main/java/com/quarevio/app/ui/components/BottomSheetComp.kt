/*
 * Shows the caller's content in a Material 3 modal bottom sheet with a white background, a width
 * held between 300 and 500 dp and a short grey bar as the drag handle. The preview shows it fully
 * expanded with no content.
 */
package com.quarevio.app.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.quarevio.app.core.utils.TabletPhonePreview

/**
 * When skipPartiallyExpanded is true, the remembered sheet state opens straight to full height
 * instead of stopping at a half-height state first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetComp(
    onDismissDialog: (Boolean) -> Unit,
    skipPartiallyExpanded: Boolean = false,
    content: @Composable () -> Unit
){
    // On a dismiss request, such as a swipe down or a tap on the scrim, the caller gets false and
    // must stop composing this sheet to close it.
    ModalBottomSheet(
        onDismissRequest = {
            onDismissDialog(false)
        },
        modifier = Modifier
            .widthIn(min=300.dp, max=500.dp),
        sheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = skipPartiallyExpanded
        ),
        containerColor = Color.White,
        dragHandle = {
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .size(25.dp, 2.dp)
                    .background(Color.LightGray, shape = RoundedCornerShape(5.dp))
            )
        }
    ) {
        content()
    }
}

@TabletPhonePreview
@Composable
fun BottomSheetCompPreview(){
    // The dismiss handler does nothing, so the preview stays open.
    BottomSheetComp(
        onDismissDialog = {},
        skipPartiallyExpanded = true
    ){
    }

}
