package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.GilroyBold
import com.quarevio.app.ui.theme.GrayToggleButton

@Composable
fun CardSystemConfig(
    state: UiState,
    events: (ConfigNavEvent)->Unit
) {
    Card (
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable(onClick = {})
            .shadow(10.dp, shape = RoundedCornerShape(0.dp))
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.GrayToggleButton)
            )
            .background(Color.White, shape = RoundedCornerShape(0.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        Column (
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 20.dp, top = 15.dp, end = 20.dp, bottom = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Text(
                text = stringResource(id = R.string.conf_system_title),
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontFamily = GilroyBold,
                    fontWeight = FontWeight.Bold, fontSize = 20.sp,
                    textAlign = TextAlign.Start
                )
            )

            // The Spacer has no size of its own, so the 25dp top padding alone sets the gap
            // between the title and the first item.
            Spacer(modifier = Modifier.padding(top = 25.dp))

            ConfigSystemItem(
                stringResource(id = R.string.conf_setting_geolocation_permissions)
            ) {
                // This row only ever asks for the alert to be shown (true); nothing here hides it
                // again.
                events(ConfigNavEvent.OnShowSettingGeolocationAlert(true))
            }

            // The switch shows the value from state and sends the toggled value as an event, so it
            // changes only once that state updates.
            ConfigSwitchItem(
                stringResource(id = R.string.conf_geolocation),
                { events(ConfigNavEvent.OnGeolocationChange(it)) },
                state.isMessageGeolocationEnable(),
            )
            ConfigSwitchItem(
                stringResource(id = R.string.conf_recommend_drives),
                { events(ConfigNavEvent.OnRecommendNearestDriveChange(it)) },
                state.isRecommendNearestDriveEnable(),
            )
        }
    }
}
