/*
 * Renders the shopping cart's arrival-time card. The card switches between a GPS-based arrival
 * estimate and a manually scheduled time. ArrivalTime only reads the ViewModel's UiState fields
 * isArriveTimeGPS, isTrackingTime and arriveTime, and reports every user action through its
 * callbacks. The caller must therefore turn those callbacks into a new UiState before the card
 * changes. The header switch calls onArriveTimeSwitchChange. In schedule mode, tapping the
 * read-only time field shows the time picker dialog. The start and stop location-sharing controls
 * call onShareLocationClick with true or false.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.outlined.LocationOn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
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
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.linkConfig
import com.quarevio.app.ui.theme.redApp
import com.vanpra.composematerialdialogs.MaterialDialogState

/**
 * The area under the time field shows exactly one of three branches, chosen in this order. When
 * isArriveTimeGPS is false, it shows the scheduled-order message. When GPS mode is on and
 * isTrackingTime is true, it shows the sharing notice and a stop link. When GPS mode is on and
 * tracking is off, it shows a start-sharing button. For example, with isArriveTimeGPS true and
 * isTrackingTime false, only the button appears, and pressing it calls onShareLocationClick(true).
 * The card changes only once the caller supplies a state with isTrackingTime set. The header title
 * and the switch's checked position both follow isArriveTimeGPS.
 */
@Composable
fun ArrivalTime(state: ShoppingCartViewModel.UiState, timePickerDialogState: MaterialDialogState, onArriveTimeSwitchChange: ()->Unit, onShareLocationClick: (Boolean)->Unit){
    // Modifier order sets the visible size. widthIn clamps the outer width to 300–500dp, and the
    // 15dp horizontal padding is then taken from inside that width. Shadow, background and
    // fillMaxWidth all act on the padded area. With a 400dp parent, the clamp gives 400dp and the
    // visible card fills 370dp. With a 600dp parent, the clamp gives 500dp and the card shows
    // 470dp. Shadow and background use the same 15dp rounded shape, so the shadow outline matches
    // the white surface.
    Card(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(horizontal = 15.dp)
            .clickable { }
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(Color.White, RoundedCornerShape(15.dp))
            .fillMaxWidth(),
        colors =  CardDefaults.cardColors(containerColor= Color.White)
    ){
        // Children stack from the top and align to the start. The exception is the time field,
        // which centres itself with its own align modifier. The bottom padding of 15dp is smaller
        // than the top padding of 20dp, because the lower branches add their own vertical padding.
        Column(
            modifier = Modifier
                .padding(start= 15.dp, top=20.dp, end=15.dp, bottom=15.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            //start row with switch of arrive time
            Row (
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ){
                //title of card
                Text(
                    text =
                        if (state.isArriveTimeGPS)
                            stringResource(R.string.shoppingcar_arrival_time)
                        else
                            stringResource(R.string.shoppingcar_schedule_order),
                    modifier = Modifier,
                    style = TextStyle(
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 24.sp,
                        fontFamily = gilroyExtraBold
                    ),
                    textAlign = TextAlign.Start
                )
                //arrive time switch
                CustomSwitch(
                    Icons.Filled.LocationOn,
                    Icons.Filled.Schedule,
                    checked = state.isArriveTimeGPS,
                    switchChange = { onArriveTimeSwitchChange() }
                )
            }

            // Spacer has no size of its own. Its 25dp top padding becomes its height and separates
            // the header row from the time section.
            Spacer(modifier = Modifier.padding(top = 25.dp))

            //title tracking time location
            if(state.isTrackingTime){
                // This label depends only on isTrackingTime and not on isArriveTimeGPS. If
                // tracking stays true while the user switches to schedule mode, the label still
                // shows above the field, alongside the scheduled-order message below it. Below the
                // label, the field shows state.arriveTime and ignores typing, since it is disabled
                // and read-only. Its disabled colours take the current content colour and alpha,
                // so the text does not look greyed out. A tap on the field only opens
                // timePickerDialogState while isArriveTimeGPS is false. In GPS mode the same tap
                // does nothing.
                Text(
                    text = stringResource(R.string.shoppingcar_arrrive_aprox),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 3.dp),
                    style = TextStyle(
                        fontWeight = FontWeight.Medium,
                        fontSize = 16.sp,
                        fontFamily = brandomMedium
                    ),
                    textAlign = TextAlign.Center
                )
            }
            //time arrive aprox.
            OutlinedTextField(
                textStyle = TextStyle.Default.merge(TextStyle(
                    color = Color.Black,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center
                )),
                value = state.arriveTime,
                onValueChange = {},
                enabled = false,
                readOnly = true,
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    disabledTextColor = LocalContentColor.current
                        .copy(LocalContentAlpha.current),
                    disabledBorderColor = MaterialTheme.colorScheme.onSurface
                        .copy(alpha = ContentAlpha.disabled),
                    disabledLabelColor = MaterialTheme.colorScheme.onSurface
                        .copy(alpha = ContentAlpha.medium)
                ),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .clickable(
                        onClick = {
                            if(!state.isArriveTimeGPS)timePickerDialogState.show()
                        }
                    )
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
            )
            //message below arrive time
            if(!state.isArriveTimeGPS){
                 //manual time
                Text(
                    text = stringResource(R.string.shoppingcar_your_order_will_be_time),
                    modifier = Modifier.padding(
                        top=20.dp,
                        bottom = 10.dp
                    ),
                    style = TextStyle(
                        fontWeight = FontWeight.ExtraBold,
                        fontSize = 16.sp,
                        fontFamily = brandomMedium
                    ),
                    textAlign = TextAlign.Start
                )
            }else if(state.isTrackingTime){
                //message for stop tracking gps
                Row (
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ){
                    //icon location
                    Icon(
                        modifier = Modifier.size(35.dp).fillMaxHeight(),
                        imageVector = Icons.Outlined.LocationOn,
                        contentDescription = stringResource(R.string.shoppingcar_desc_gps_icon),
                        tint = MaterialTheme.colorScheme.redApp,
                    )
                    //Text sharing location
                    Text(
                        text = stringResource(R.string.shoppingcar_sharing_your_location),
                        modifier = Modifier.padding(
                            start=10.dp,
                            top=10.dp,
                            bottom = 10.dp
                        ),
                        style = TextStyle(
                            fontWeight = FontWeight.ExtraBold,
                            fontSize = 16.sp,
                            fontFamily = brandomMedium
                        ),
                        textAlign = TextAlign.Start
                    )
                }
                //stop tracking option
                Text(
                    text = stringResource(R.string.shoppingcar_stop_location_sharing),
                    modifier = Modifier.fillMaxWidth()
                        .clickable { onShareLocationClick(false) }
                        .padding(
                            start=10.dp,
                            top=10.dp,
                            bottom = 10.dp
                        ),
                    style = TextStyle(
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.sp,
                        fontFamily = brandonGrotesqueBold,
                        textDecoration = TextDecoration.Underline,
                        color= MaterialTheme.colorScheme.linkConfig,
                    ),
                    textAlign = TextAlign.Center
                )
            }else{
                // The Box exists only to give the start button the same 20dp top and 10dp bottom
                // spacing as the scheduled-order message, so the card height changes little
                // between branches. Inside it, the button is 45dp tall, and its width is clamped
                // to 300–500dp and then filled. It is always enabled and sends true to
                // onShareLocationClick. The stop link in the tracking branch sends false. That
                // link's clickable area spans the full width, because clickable comes before the
                // padding.
                Box (
                    modifier= Modifier.padding(
                        top=20.dp,
                        bottom = 10.dp
                    )
                ){
                    //button option for arriving
                    Button(
                        onClick = {
                            onShareLocationClick(true)
                        },
                        modifier = Modifier
                            .height(45.dp)
                            .widthIn(300.dp, 500.dp)
                            .fillMaxWidth(),
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(
                            containerColor= MaterialTheme.colorScheme.redApp,
                        ),
                    ){
                        //text option yes location sharing
                        Text(
                            fontFamily = brandomMedium,
                            fontWeight = FontWeight.ExtraBold,
                            fontSize = 18.sp,
                            text = stringResource(R.string.shoppingcar_start_location_sharing),
                        )
                    }
                }

            }
        }
    }
}
