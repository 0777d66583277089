/*
 * Fills a row with a 25 dp notification icon, the Material button icon gap and the bold 18 sp
 * buzzer label, giving the icon-and-text layout of a Material button's content.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.getWhiteApp

@Composable
internal fun RowScope.NotifyArrivalContent() {

                // The icon is decorative because contentDescription is null, so accessibility
                // services read only the label beside it. Its tint comes from getWhiteApp on the
                // current color scheme, so it follows the theme.
                Icon(
                    painter = painterResource(R.drawable.ic_notificacion),
                    contentDescription = null,
                    modifier=Modifier.size(25.dp),
                    tint = getWhiteApp(MaterialTheme.colorScheme)
                )
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                // The ellipsis applies only once the label can't fit the space left after the icon
                // and the gap.
                Text(
                    text= stringResource(R.string.order_withoutgps_buzzer),
                    fontSize = 18.sp,
                    fontFamily = brandonGrotesqueBold,
                    overflow = TextOverflow.Ellipsis
                )

           }
