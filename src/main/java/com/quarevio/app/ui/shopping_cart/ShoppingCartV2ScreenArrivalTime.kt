/*
 * Renders the shopping cart card where the user chooses how the order's arrival time is set:
 * either a scheduled time picked through a time picker, or a time derived from shared GPS
 * location. The composable keeps no state of its own. It reads isArriveTimeGPS, isTrackingTime and
 * arriveTime from the view model's UiState and reports each user action back through callbacks.
 * isArriveTimeGPS selects the title, whether the time field opens the picker, and which lower
 * section appears. isTrackingTime decides whether the card offers to start location sharing or to
 * stop it, so the caller must update the state after each callback for the card to recompose into
 * its new mode.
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
 * Every visible change depends on the caller turning onArriveTimeSwitchChange and
 * onShareLocationClick into a new UiState. onShareLocationClick receives true when the user asks
 * to start sharing location and false when the user asks to stop, so one handler serves both
 * controls below. The caller also owns timePicker, and this card only ever calls show() on it.
 */
@Composable
fun ArrivalTimeShoppingCart(
  state: ShoppingCartV2ViewModel.UiState,
  onArriveTimeSwitchChange: () -> Unit,
  timePicker: MaterialDialogState,
  onShareLocationClick: (isActive: Boolean) -> Unit,
) {
  // Width is clamped to 300–500 dp before the horizontal padding is applied. The shadow and the
  // white background use the same 15 dp rounded shape so their corners line up.
  Card(
    modifier = Modifier
      .widthIn(300.dp, 500.dp)
      .padding(horizontal = 15.dp)
      .clickable { }
      .shadow(10.dp, RoundedCornerShape(15.dp))
      .background(Color.White, RoundedCornerShape(15.dp))
      .fillMaxWidth(),
    colors = CardDefaults.cardColors(
      containerColor = Color.White
    )
  ) {
    Column(
      modifier = Modifier
        .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 15.dp)
        .fillMaxSize(),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start
    ) {
      // SpaceBetween pushes the title to the left edge of the row and the mode switch to the right
      // edge.
      Row(
        modifier = Modifier
          .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The title follows the mode: with isArriveTimeGPS false it uses the schedule-order
        // string, and with it true it uses the arrival-time string.
        Text(
          text = stringResource(if (!(state.isArriveTimeGPS)) R.string.shoppingcar_schedule_order else R.string.shoppingcar_arrival_time),
          modifier = Modifier,
          textAlign = TextAlign.Start,
          style = TextStyle(
            fontSize = 24.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold,
          )
        )
        // The switch reflects the current mode through isPickUpCar. Its change callback forwards
        // to onArriveTimeSwitchChange without passing a value, so choosing the new mode is left
        // entirely to the parent.
        CustomSwitchShoppingCart(
          imageVectorLeft = Icons.Filled.LocationOn,
          imageVectorRight = Icons.Filled.Schedule,
          isPickUpCar = state.isArriveTimeGPS,
        ) { onArriveTimeSwitchChange() }
      }
      Spacer(Modifier.padding(top = 25.dp))
      // The approximate-arrival caption depends only on isTrackingTime and not on the mode, so it
      // appears whenever tracking is on.
      if (state.isTrackingTime) {
        Text(
          stringResource(R.string.shoppingcar_arrrive_aprox),
          modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 3.dp),
          textAlign = TextAlign.Center,
          style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium
          )
        )
      }
      // arriveTime is displayed exactly as the state holds it, with no formatting here, so an
      // empty value leaves the field blank.
      val arriveTime = state.arriveTime
      // Read-only field; tapping it opens the time picker unless the arrival time comes from GPS
      OutlinedTextField(
        value = arriveTime,
        onValueChange = {},
        modifier = Modifier
          .widthIn(300.dp, 500.dp)
          .clickable {
            // The picker opens only in schedule mode. Because onValueChange ignores input and the
            // field is disabled and read-only, the displayed time changes only when the picked
            // time reaches arriveTime through the state.
            if (!state.isArriveTimeGPS)
              timePicker.show()
          }
          .align(Alignment.CenterHorizontally)
          .fillMaxWidth(),
        enabled = false,
        readOnly = true,
        textStyle = TextStyle.Default.merge(
          TextStyle(
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Center
          )
        ),
        singleLine = true,
        maxLines = 1,
        colors = OutlinedTextFieldDefaults.colors(
          disabledTextColor = LocalContentColor.current.copy(LocalContentAlpha.current),
          disabledBorderColor = MaterialTheme.colorScheme.onSurface.copy(ContentAlpha.disabled),
          disabledLabelColor = MaterialTheme.colorScheme.onSurface.copy(ContentAlpha.medium)
        )
      )
      // The lower section has three outcomes. Schedule mode shows only a note. GPS mode with
      // tracking on shows the sharing status and a stop link. GPS mode with tracking off shows a
      // share button.
      if (!state.isArriveTimeGPS) {
        Text(
          stringResource(R.string.shoppingcar_your_order_will_be_time),
          modifier = Modifier.padding(top = 20.dp, bottom = 10.dp),
          textAlign = TextAlign.Start,
          style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = brandomMedium
          )
        )
      } else {
        // For example, with isArriveTimeGPS true and isTrackingTime false, the share button
        // renders and tapping it sends true. Once the caller sets isTrackingTime to true, this
        // branch replaces the button with the status row and the stop link.
        if (state.isTrackingTime) {
          Row(
            modifier = Modifier
              .fillMaxSize(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            // The red location icon marks active sharing and carries a content description for
            // screen readers.
            Icon(
              imageVector = Icons.Outlined.LocationOn,
              contentDescription = stringResource(R.string.shoppingcar_desc_gps_icon),
              modifier = Modifier
                .size(35.dp)
                .fillMaxHeight(),
              tint = MaterialTheme.colorScheme.redApp
            )
            Text(
              stringResource(R.string.shoppingcar_sharing_your_location),
              modifier = Modifier.padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
              textAlign = TextAlign.Start,
              style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = brandomMedium
              )
            )
          }
          // Tapping this underlined link sends false to request that sharing stop. clickable comes
          // before padding in the chain, so the padded area also responds to taps.
          Text(
            stringResource(R.string.shoppingcar_stop_location_sharing),
            modifier = Modifier
              .fillMaxWidth()
              .clickable { onShareLocationClick(false) }
              .padding(start = 10.dp, top = 10.dp, bottom = 10.dp),
            textAlign = TextAlign.Center,
            style = TextStyle(
              color = MaterialTheme.colorScheme.linkConfig,
              fontSize = 18.sp,
              fontWeight = FontWeight.Bold,
              fontFamily = brandonGrotesqueBold,
              textDecoration = TextDecoration.Underline
            )
          )
        } else {
          // This branch is reached only in GPS mode while location is not being tracked.
          Box(modifier = Modifier.padding(top = 20.dp, bottom = 10.dp), contentAlignment = Alignment.TopStart) {
            // The button sends true to ask the caller to start sharing location. The card shows no
            // change until isTrackingTime becomes true in the state.
            Button(
              onClick = { onShareLocationClick(true) },
              modifier = Modifier
                .height(45.dp)
                .widthIn(300.dp, 500.dp)
                .fillMaxWidth(),
              colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.redApp
              )
            ) {
              Text(
                stringResource(R.string.shoppingcar_share_location),
                style = TextStyle(
                  fontSize = 18.sp,
                  fontWeight = FontWeight.ExtraBold,
                  fontFamily = brandomMedium
                )
              )
            }
          }
        }
      }
    }
  }
}
