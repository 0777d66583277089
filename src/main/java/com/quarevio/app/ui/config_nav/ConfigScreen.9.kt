package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.linkConfig

// A tappable, underlined text row with a chevron icon and a divider beneath it.
@Composable
fun ConfigLinkItem(
    text: String,
    onIconClick: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The whole row, text included, is the tap target for onIconClick, not only the chevron.
        Row(
            modifier = Modifier
                .clickable { onIconClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.linkConfig,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Start
                ),
            )

            // weight(1f) gives this box the width left over after the text, so the chevron is
            // pushed to the row's far end.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                Icon(
                    imageVector = Icons.Default.ChevronRight,
                    contentDescription = text + "icon",
                    modifier = Modifier.size(27.dp),
                    tint = Color.Unspecified
                )
            }
        }
        // The divider sits outside the clickable row, so tapping it does nothing.
        Divider(
            modifier = Modifier.padding(top = 5.dp, bottom = 5.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

/**
 * A full-width filled button inside a 3dp border drawn in the same primary color.
 */
@Composable
fun LogoutButton(onClick: () -> Unit) {
    val scheme = MaterialTheme.colorScheme
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp),
        shape = RoundedCornerShape(23.dp),
        border = BorderStroke(
            width = 3.dp,
            color = scheme.primary
        ),
        color = Color.Transparent
    ) {
        TextButton(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().height(46.dp),
            shape = RoundedCornerShape(23.dp),
            colors = ButtonDefaults.textButtonColors(
                containerColor = scheme.primary,
                contentColor = scheme.onPrimary
            )
        ) {
            Text(
                text = "Cerrar Sesión",
                style = TextStyle(
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold,
                    color = scheme.onPrimary
                )
            )
        }
    }
}
