/*
 * Draws one notification row with two modes chosen by isDelete. In normal mode, tapping the row
 * sends the item to onItemSelected and a trailing button calls onDeleteClick. In delete mode, a
 * radio button shows item.isDeleteSelected and tapping the row calls onItemSelectedDeleted. The
 * row keeps no state of its own: what it shows comes only from the NotificationData and the flag,
 * so any change in selection or viewed status must come from the caller as a new item.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.grayToggleButton
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp

@Composable
fun NotificationItem(
    modifier: Modifier = Modifier,
    item: NotificationData, isDelete: Boolean = false,
    onItemSelectedDeleted: () -> Unit,
    onItemSelected: (NotificationData) -> Unit,
    onDeleteClick: () -> Unit = {},
) {


    // The whole column is the tap target and dispatches by mode. In delete mode
    // onItemSelectedDeleted gets no argument, so the caller has to tie the lambda to this row
    // itself. The height is fixed at 55.dp and the width stays between 300 and 500 dp, so
    // fillMaxSize cannot stretch the row past those bounds.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .clickable { if (isDelete) onItemSelectedDeleted() else onItemSelected(item) }
            .height(55.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 5.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            if (isDelete){
                // The radio only mirrors item.isDeleteSelected. Its own onClick does nothing, so
                // it changes only when the caller passes an item with a new value.
                RadioButton(
                    selected = item.isDeleteSelected,
                    onClick = {},
                    colors = RadioButtonDefaults.colors(
                        selectedColor = buttonRed,
                        unselectedColor = Color.Black
                    )
                )
            }
            Box(contentAlignment = Alignment.Center){
                // The check compares against true because viewed can be null. Only true gives the
                // red tint, while false and null both fall back to the gray tint.
                Icon(
                    painter = painterResource(R.drawable.notificacion),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = if (item.viewed == true) MaterialTheme.colorScheme.redApp else MaterialTheme.colorScheme.grayToggleButton
                )
            }
            // A null title shows as an empty string. Ellipsis truncates text that runs past the
            // width the text gets.
            Text(
                text = item.titleNotification ?: "",
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 8.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                ),
                overflow = TextOverflow.Ellipsis,
            )
            // This spacer and the title both have weight 1f, so they split the leftover width
            // equally. For example, 200 dp of free space gives the title 100 dp. The title can
            // therefore never take the full row, even when the delete button is hidden.
            Spacer(modifier = Modifier.weight(1f))
            // The delete button appears only outside delete mode. Its own clickable takes taps on
            // the 30 dp square, so those call onDeleteClick and do not reach the row's handler.
            if (isDelete.not()){
                Box(modifier = Modifier
                    .padding(end = 20.dp), contentAlignment = Alignment.CenterEnd){
                    Box(
                        modifier = Modifier
                            .size(30.dp)
                            .clickable { onDeleteClick() }
                            .background(
                                color = MaterialTheme.colorScheme.blackApp,
                                shape = RoundedCornerShape(5.dp)
                            ),
                        contentAlignment = Alignment.Center,
                    ){
                        Icon(
                            painter = painterResource(R.drawable.ic_eliminar),
                            contentDescription = null,
                            modifier = Modifier.size(23.dp),
                            tint = MaterialTheme.colorScheme.whiteApp
                        )
                    }
                }
            }

        }
        // The divider uses the same 300 to 500 dp width bound as the row, so it lines up under
        // each entry.
        Box(contentAlignment = Alignment.TopStart){
            Divider(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(), thickness = 1.dp, color = MaterialTheme.colorScheme.dividerConfig)
        }

    }
}

@TabletPhonePreview
@Composable
fun NotificationItemPreview() {
    // The preview uses the default isDelete of false, so it shows normal mode with the delete
    // button. It leaves onDeleteClick at its no-op default. Arguments are positional except for
    // the two named selection flags, which are both set to false.
    NotificationItem(
        modifier = Modifier,
        item = NotificationData(
            "",
            1317524,
            "",
            "https://links.example/plan-americano",
            "El café como te gusta... ¡Más barato!",
            2,
            "Link",
            6,
            "Promoción",
            51807461,
            0,
            "",
            2,
            "Única",
            "Nuevo Plan Café Americano",
            "GENERAL",
            "http://media.example/not/",
            "",
            "",
            false,
            notificationSelection = false,
            isDeleteSelected = false,
            null,
            0
        ),
        onItemSelected = {},
        onItemSelectedDeleted = {}
    )
}
