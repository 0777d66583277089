package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.switchConfigBackground
import com.quarevio.app.ui.theme.switchConfigBorder
import com.quarevio.app.ui.theme.switchConfigCircle

// Labelled switch row followed by a full-width divider
@Composable
fun ConfigSwitchItem(text: String, onSwitchChange: (Boolean) -> Unit, value: Boolean)
{
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // The label is measured before the weighted box, so a long label shrinks the space
            // left for the switch.
            Text(
                text = text,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )

            // The weighted box takes the width the label leaves in the row, and CenterEnd pushes
            // the switch to the far edge, so switches line up across rows whatever the label
            // length.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.CenterEnd
            ) {
                // The switch only shows the caller's value, so onSwitchChange must pass the new
                // value back or the toggle snaps back. Only the checked colours are themed;
                // unchecked ones keep the defaults.
                Switch(
                    checked = value,
                    onCheckedChange = onSwitchChange,
                    modifier = Modifier,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = MaterialTheme.colorScheme.switchConfigCircle,
                        checkedTrackColor = MaterialTheme.colorScheme.switchConfigBackground,
                        checkedBorderColor = MaterialTheme.colorScheme.switchConfigBorder
                    ),
                    thumbContent = null,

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
