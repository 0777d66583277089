package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.theme.backgrooundProgressbar
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.toColor

/** The points followed by the localized suffix, centred. */
@Composable
internal fun CardPoints(points: String) {
    Text(
        modifier = Modifier.fillMaxWidth(),
        text = "$points ${stringResource(R.string.kings_coffee_points)}",
        style = TextStyle(color = MaterialTheme.colorScheme.blackApp, fontSize = 34.sp, fontWeight = FontWeight.Medium,
            fontFamily = gilroyExtraBold, textAlign = TextAlign.Center)
    )
}

/**
 * The drive image, and beside it the visits title, the progress bar and the progress message. A null
 * user info draws an empty bar and message.
 */
@Composable
internal fun CardVisits(userInfo: KingsCoffeeUserInfo?) {
    val counterInfo = userInfo?.counterInfo
    Row(verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(id = R.drawable.kings_coffee_drive_visits),
            contentDescription = null,
            modifier = Modifier.width(110.dp),
            contentScale = ContentScale.FillWidth
        )
        Column(Modifier.weight(1f).padding(start = 10.dp, top = 5.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = R.string.kings_coffee_visits_title),
                style = TextStyle(color = MaterialTheme.colorScheme.blackApp, fontFamily = gilroyBold,
                    fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, fontSize = 16.sp)
            )
            // The filled part is transparent without a colour, so only the track shows.
            LinearProgressIndicator(
                progress = { counterInfo?.percentageFloatDrive?.toFloat() ?: 0f },
                modifier = Modifier.padding(top = 15.dp).height(18.dp).fillMaxWidth(),
                color = counterInfo?.colorProgress?.toColor() ?: Color.Transparent,
                trackColor = MaterialTheme.colorScheme.backgrooundProgressbar, strokeCap = StrokeCap.Round,
                gapSize = (-15).dp, drawStopIndicator = NoopProgressDraw
            )
            Text(
                text = counterInfo?.messageProgress ?: "",
                style = TextStyle(color = MaterialTheme.colorScheme.blackApp, fontFamily = brandonGrotesqueBold,
                    fontWeight = FontWeight.Medium, fontSize = 12.sp)
            )
        }
    }
}
