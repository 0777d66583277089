/*
 * Shows the area code's code string as black 16sp text in the brandomMedium font. Because the
 * class is a composable function type, an instance can go wherever a composable content lambda is
 * expected.
 */
package com.quarevio.app.ui.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.ui.theme.brandomMedium

class AreaCodeLabel(private val areaCode: AreaCode) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Text(
            text = areaCode.code,
            color = Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
    }
}
