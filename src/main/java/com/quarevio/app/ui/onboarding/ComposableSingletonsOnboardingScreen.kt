package com.quarevio.app.ui.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

// Label shown inside the onboarding start button
internal val startButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text(
        stringResource(R.string.btn_start),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        fontFamily = brandonGrotesqueBold,
        textAlign = TextAlign.Start,
    )
}
