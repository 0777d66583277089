/*
 * Fills a row with a gap the size of Material's button icon spacing, then the bold 18 sp
 * how-to-get-there label, which is cut with an ellipsis when it overflows its space.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandonGrotesqueBold

@Composable
internal fun RowScope.HowGetThereContent() {

                // The gap width is ButtonDefaults.IconSpacing, the space Material 3 puts between a
                // button's icon and its label.
                Spacer(Modifier.size(ButtonDefaults.IconSpacing))
                Text(
                    text=  stringResource(R.string.order_withgps_how_get_there),
                    fontSize = 18.sp,
                    fontFamily = brandonGrotesqueBold,
                    overflow = TextOverflow.Ellipsis
                )




        }
