package com.quarevio.app.ui.config_nav

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.dividerConfig

/**
 * One settings row: the caller's label on the left, the app version from resources on the right,
 * then a divider.
 */
@Composable
fun ConfigVersionItem(text: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
          Text(text = text,
            style = androidx.compose.ui.text.TextStyle(
              fontSize = 16.sp, fontWeight = FontWeight.Medium,
              fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start))
          // The weight makes this box take all row width left after the label, and CenterEnd pins
          // the version to the right edge however long the label is.
          Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
          ) {
            Text(
              text = stringResource(R.string.app_version_short),
              style = androidx.compose.ui.text.TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                fontFamily = brandonGrotesqueReg, textAlign = TextAlign.Start))
          }
        }
        // Padding plus thickness adds 11dp under the row: 5 + 1 + 5.
        Divider(
          modifier = Modifier
            .padding(top = 5.dp, bottom = 5.dp)
            .fillMaxWidth(),
          thickness = 1.dp,
          color = MaterialTheme.colorScheme.dividerConfig
        )
    }
}
