package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig

@Composable
fun ConfigSystemItem(
    text: String,
    onIconClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole row is clickable, not only the icon. The bottom padding comes before
        // clickable, so the 8dp gap above the divider does not respond to taps.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 8.dp)
                .clickable(
                    onClick = { onIconClick() }
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceAround
        )
        {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )
            // Weight 1f makes this box take all width left after the text, which pushes the
            // chevron to the end. Because the weighted child uses up the free space, SpaceAround
            // has nothing left to spread.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Color.Unspecified applies no tint, so the vector's own fill is drawn instead of
                // the current content color.
                Icon(
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = text + "icon",
                    modifier = Modifier
                        .size(27.dp),
                    tint = Color.Unspecified
                )
            }
        }
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

///PREVIEWS///

@TabletPhonePreview
@Composable
fun ConfigScreenPreview() {
    val previewUiState = UiState(false, null)
    // Events are ignored so that interacting with the preview changes nothing.
    val previewOnEvent: (ConfigNavEvent) -> Unit = {}
    ConfigNavMain(
        previewUiState,
        previewOnEvent
    )
}
