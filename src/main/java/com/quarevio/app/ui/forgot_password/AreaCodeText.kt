/*
 * Shows an AreaCode's code string as black 16sp text in the brandomMedium font family.
 */
package com.quarevio.app.ui.forgot_password

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.ui.theme.brandomMedium

/**
 * Takes no Modifier, so the caller's layout alone decides where and how large the text sits.
 */
@Composable
fun AreaCodeText(
    areaCode: AreaCode,
) {
    Text(
        text = areaCode.code,
        color = Color.Black,
        fontSize = 16.sp,
        fontFamily = brandomMedium,
    )
}
