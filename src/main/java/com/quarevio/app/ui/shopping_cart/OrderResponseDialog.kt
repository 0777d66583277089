/*
 * Builds the body of an order response dialog: a round close button above a white card that holds
 * a fixed image, caller-supplied title and subtitle slots, a red main button and an optional
 * outlined second button. The dialog keeps no state of its own; every user action leaves through a
 * callback, and each button calls its own handler and then closeAlertClick. Showing and hiding the
 * dialog therefore belongs to the caller, which must act on closeAlertClick.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp

/**
 * Every parameter has a default except closeAlertClick, which every button's click path calls.
 * Slots left at their default of {} render nothing, and button titles default to empty text.
 */
@Composable
fun OrderResponseDialog(
    title: @Composable () -> Unit = {},
    subtitle: @Composable () -> Unit = {},
    mainButtonTitle: String = "",
    secondButtonTitle: String = "",
    showSecondButton: Boolean = false,
    closeAlertClick: () -> Unit,
    mainButtonClick: () -> Unit = {},
    secondButonClick: () -> Unit = {},
) {
    // The outer column fills the space it is given and centres the close row and the card, clamped
    // to a width of 300 to 500dp.
    Column(
        modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).padding(bottom = 10.dp).fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally

    ) {

        // This box uses the same 300 to 400dp width range as the card below, so the close button
        // placed at TopStart lines up with the card's left edge.
        Box(
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth(),
        ) {
            // The close button calls only closeAlertClick, so closing this way never runs
            // mainButtonClick or secondButonClick.
            IconButton(
                onClick = { closeAlertClick() },
                modifier = Modifier.align(Alignment.TopStart).clip(CircleShape)
                    .shadow(elevation = 4.dp, CircleShape)
                    .background(Color.White, CircleShape).align(Alignment.TopStart)
                    .size(40.dp)
            ) { ConfirmOrderCloseIcon() }
        }

        // The empty clickable makes the card take taps and do nothing with them, so taps on the
        // card do not pass through to composables behind it.
        Card(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .clickable(onClick = {}),
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(Color.White),
            elevation = CardDefaults.cardElevation()
        ) {
            // The column scrolls vertically, so the 250dp image, both slots and the buttons stay
            // reachable when they are taller than the available height.
            Column(
                modifier = Modifier.padding(start = 30.dp, top = 27.dp, end = 30.dp, bottom = 27.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Image(
                    modifier = Modifier
                        .size(250.dp)
                        .fillMaxWidth(),
                    painter = painterResource(R.drawable.caffecito_suscripciones),
                    contentDescription = stringResource(R.string.confirm_order_desc_caffecito_image),
                )

                // The caller's title content goes directly under the image, with no styling added
                // here.
                title()

                // Padding of 10dp on every side gives this empty spacer a 20dp by 20dp size, so it
                // leaves a 20dp vertical gap.
                Spacer(modifier = Modifier.padding(10.dp))

                subtitle()

                Spacer(modifier = Modifier.padding(10.dp))

                Box() {
                    // mainButtonClick runs before closeAlertClick, so the caller's action is done
                    // before its dismiss logic runs.
                    Button(
                        onClick = {
                            mainButtonClick()
                            closeAlertClick()
                        },
                        modifier = Modifier.height(43.dp).width(220.dp)
                            .widthIn(min = 300.dp, max = 500.dp),
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.redApp)
                    ) {
                        Text(
                            text = mainButtonTitle,
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = brandonGrotesqueBold
                            )
                        )

                    }
                }

                Spacer(modifier = Modifier.padding(10.dp))

                // When showSecondButton is false this button is never composed, and
                // secondButtonTitle and secondButonClick have no effect.
                if (showSecondButton) {
                    Box() {
                        // This button follows the same order as the main one: secondButonClick
                        // runs first, then closeAlertClick. Its white fill, 1dp black border and
                        // black label set it apart from the red main button.
                        Button(
                            onClick = {
                                secondButonClick()
                                closeAlertClick()
                            },
                            modifier = Modifier.padding(bottom = 5.dp).height(43.dp).width(220.dp)
                                .widthIn(min = 300.dp, max = 500.dp),
                            enabled = true,
                            colors = ButtonDefaults.buttonColors(MaterialTheme.colorScheme.whiteApp),
                            border = BorderStroke(1.dp, MaterialTheme.colorScheme.blackApp),
                        ) {
                            Text(
                                text = secondButtonTitle,
                                color = MaterialTheme.colorScheme.blackApp,
                                textAlign = TextAlign.Start,
                                style = TextStyle(
                                    fontSize = 20.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandonGrotesqueBold
                                )
                            )

                        }
                    }
                }

            }

        }


    }

}
/**
 * The preview passes empty title and subtitle slots and no-op callbacks, so it shows only the
 * image, the close button and both labelled buttons.
 */
@TabletPhonePreview
@Composable
fun OrderResponseDialogPreview() {
    OrderResponseDialog(title = {

    },
        subtitle = {

        },
        mainButtonTitle = "Yes, send Order",
        secondButtonTitle = "Cancelar Orden",
        showSecondButton = true,
        closeAlertClick = {},
        mainButtonClick = {},
        secondButonClick = {})
}
