/*
 * Shows the bold subtitle of the order-without-GPS dialog by filling the string resource's two
 * placeholders from the view-model state, first the billing code and then the venue's DriveName.
 * Reading state.value here makes Compose recompose the text when the state changes.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.getBlackApp

@Composable
internal fun OrderWithoutGpsSubtitleContent(
    state: State<OrderWithoutGpsViewModel.UiState>
) {
    Text(
        text = stringResource(
            R.string.order_withoutgps_dialog_subtitle,
            state.value.orderData?.billingCode ?: "",
            state.value.venue?.DriveName ?: ""
        ),
        color = getBlackApp(MaterialTheme.colorScheme),
        style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandonGrotesqueBold,
        )
    )
}
