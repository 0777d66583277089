package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.grayToggleButton

/*----------------------------------------------------------------------
   Config contents
----------------------------------------------------------------------*/

@Composable
fun ConfigSupportItem(text: String, iconRes: Int, onIconClick: () -> Unit) {
    // Each item carries its own divider below its row, so the list needs no separate separators.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The click is on the whole row, so tapping the label also calls onIconClick, not just the
        // icon.
        Row(
            modifier = Modifier.clickable { onIconClick() },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.Medium,
                    fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start
                )
            )
            // The weight gives this box all the row width left after the text, so CenterEnd pins
            // the icon to the right edge. Without it the icon would sit right after the text.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // Color.Unspecified leaves the drawable's own colors untouched instead of tinting
                // it with the content color.
                Icon(
                    painter = painterResource(id = iconRes),
                    contentDescription = text + "icon",
                    modifier = Modifier.size(27.dp),
                    tint = Color.Unspecified
                )
            }
        }

        /* ---------- Divider between items ----------*/
        Divider(
            modifier = Modifier
                .padding(top = 5.dp, bottom = 5.dp)
                .fillMaxWidth(),
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}

/**
 * A white card showing the version text, with an info badge on the right.
 */
@Composable
fun CardVersion() {
    // widthIn comes before fillMaxWidth, so the fill is capped. In a 600dp parent the card is
    // 500dp wide. In a parent narrower than 300dp the incoming limit wins over the 300dp minimum.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp) // Limit max width
            .clickable { /*Click event, currently no function*/ }
            .shadow(elevation = 10.dp, shape = RoundedCornerShape(0.dp))
            .border(BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton))
            .background(Color.White, RoundedCornerShape(0.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = "Version 1.0.1",
                    style = TextStyle(
                        fontSize = 16.sp, fontWeight = FontWeight.Medium,
                        fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start
                    )
                )
                // Same weighted-box pattern as ConfigSupportItem, which pushes the info badge to
                // the card's right edge.
                Box(
                    modifier = Modifier.weight(1f),
                    contentAlignment = Alignment.CenterEnd
                ) {
                    // An 18dp square with a 4dp-rounded gray border forms the badge. The "i" is
                    // centered inside it.
                    Box(
                        modifier = Modifier
                            .size(18.dp)
                            .clip(RoundedCornerShape(4.dp))
                            .border(
                                width = 1.dp,
                                color = MaterialTheme.colorScheme.grayToggleButton,
                                shape = RoundedCornerShape(4.dp)
                            )
                            .background(Color.Transparent)
                    ) {
                        Text(
                            text = "i",
                            style = MaterialTheme.typography.bodySmall.copy(
                                color = MaterialTheme.colorScheme.grayToggleButton,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            ),
                            modifier = Modifier
                                .size(12.dp)
                                .align(Alignment.Center)
                        )
                    }
                }
            }
        }
    )
}
