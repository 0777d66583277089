/*
 * Lays out a warning banner as a row that fills its parent. A tinted warning icon sits at the
 * start, and beside it a column holds two centered, medium-weight messages. The icon keeps a fixed
 * 47 dp plus 15 dp of start padding, and the text column takes the remaining width.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getPlanMenuQuarevioCardShoppingCart
import com.quarevio.app.ui.theme.getWhiteApp

@Composable
private fun ColumnScope.OrdenWithGpsScreen() {

            // fillMaxSize takes all the space the enclosing column offers. CenterVertically keeps
            // the icon level with the middle of the text block, whatever their heights.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The icon has no content description, and its tint comes from
                // getPlanMenuQuarevioCardShoppingCart on the current color scheme.
                Icon(painter = painterResource(R.drawable.warning_ic),
                    contentDescription = null,
                    modifier=Modifier.padding(start = 15.dp).size(47.dp),
                    tint = getPlanMenuQuarevioCardShoppingCart(MaterialTheme.colorScheme)
                )
                // weight(1f) belongs to the Row, so the column is measured after the icon and gets
                // the width left over.
                Column(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(), verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start

                ) {


                    // widthIn keeps each message between 300 and 500 dp inside the column's width,
                    // and fillMaxWidth then takes the top of that range. A 420 dp column gives 420
                    // dp of text, while a 700 dp column caps it at 500 dp on the start side. A
                    // column narrower than 300 dp keeps its own width, because the incoming limit
                    // wins.
                    Text(
                        text =stringResource(R.string.order_withgps_keeping_your_app_open),
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .fillMaxWidth(),
                        color = getWhiteApp(MaterialTheme.colorScheme),
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center


                        )
                    )

                    Text(
                        text = stringResource(R.string.order_withgps_better_service),
                        modifier = Modifier
                            .widthIn(min = 300.dp, max = 500.dp)
                            .fillMaxWidth(),
                        color = getWhiteApp(MaterialTheme.colorScheme),
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center

                        )
                    )

                }

            }


        }
