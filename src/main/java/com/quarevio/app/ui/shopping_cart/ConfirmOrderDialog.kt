/*
 * Draws a centered dialog that asks the user to confirm sending an order, showing an image, a
 * sentence built from price and currency, the driver name and two buttons. The caller owns all
 * state and supplies the texts and two callbacks; the only state kept here is the remembered
 * scroll position. The close icon and the back button call only closeAlertClick, while the confirm
 * button calls sendOrderClick and then closeAlertClick. The isRestructure flag only picks which
 * closing phrase ends the price sentence.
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
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp

/**
 * Price and currency arrive as ready-made strings and are passed straight into a string resource
 * as format arguments, so any number formatting must be done by the caller. isRestructure defaults
 * to false, which selects the standard closing phrase.
 */
@Composable
fun ConfirmOrderDialog(
    driverName:String,
    price:String,
    currency:String,
    closeAlertClick:()->Unit,
    sendOrderClick:()->Unit,
    isRestructure:Boolean = false
) {
    // widthIn comes before fillMaxSize, so the column fills the parent's width only up to 500dp.
    // On an 800dp tablet it is 500dp wide; on a 360dp phone it takes the full 360dp. The bottom
    // padding is applied before the fill, so the content area is 10dp shorter than the parent.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ){
        // This box uses the same 300–400dp width rules as the card below. Because of that, the
        // close button at TopStart lines up with the card's left edge and sits 10dp above it.
        Box(
            modifier = Modifier
                .padding(top = 10.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth()
        ) {
            //Icono para cerrar la alerta
            IconButton(
                onClick = { closeAlertClick() },
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .clip(CircleShape)
                    .shadow(4.dp, shape = CircleShape)
                    .background(Color.White, CircleShape)
                    .align(Alignment.TopStart)
                    .size(40.dp)
            ) { ConfirmOrderCloseIcon() }
        }

        // The empty clickable makes the card consume taps on its surface, so those taps go no
        // further than the card.
        Card(
            shape = MaterialTheme.shapes.medium,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .clickable {  },
            elevation = CardDefaults.cardElevation()
        ) {
            // Padding is applied before verticalScroll, so the 27dp and 30dp margins stay fixed
            // around the scrolling area. When the 250dp image, texts and two buttons exceed the
            // screen height, they can still be scrolled into view.
            Column(
                modifier = Modifier
                    .padding(start = 30.dp, end = 30.dp, top = 27.dp, bottom = 27.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                //Imagen del caffecito.
                Image(
                    painter = painterResource(id = R.drawable.caffecito_suscripciones),
                    contentDescription = stringResource(id = R.string.confirm_order_desc_caffecito_image),
                    modifier = Modifier
                        .size(250.dp)
                        .fillMaxWidth()
                )

                // Three spans are joined into one paragraph: a lead-in, the highlighted price and
                // a closing phrase. Each span sets its own size and family, and these take
                // precedence over the 26sp ExtraBold style given to the Text below.
                val annotatedTextShip = buildAnnotatedString {
                    //El texto va a tener dos estilos: el estilo normal en brandon medim y una parte destacada que tiene mas grosor.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium
                        )
                    ) {
                        // stringResource can be called here because buildAnnotatedString and
                        // withStyle are inline, so their lambdas run inside the composable body.
                        append(stringResource(id = R.string.confirm_order_ship_oder))
                    }
                    // The price span is 2sp larger than the text around it and uses the bold
                    // family, which makes it stand out within the same line.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 18.sp,
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        // price and currency fill the resource's format arguments in that order.
                        // With the preview values "52.00" and "MXN", both appear inside the bold
                        // span.
                        append(stringResource(id = R.string.confirm_order_order_price, price,currency))
                    }

                    //a partir de estas instrucciones el texto se vuelve normal.
                    withStyle(
                        style = SpanStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium
                        )
                    ){
                        // With isRestructure true, the sentence ends with
                        // confirm_order_currency_to_2; otherwise, including the default case, it
                        // ends with confirm_order_currency_to.
                        append(if(isRestructure) stringResource(id = R.string.confirm_order_currency_to_2) else{
                            stringResource(id = R.string.confirm_order_currency_to)
                        })
                    }
                }
                // textAlign Center from the style applies to the whole paragraph, so all three
                // spans wrap and center as a single block.
                Text(
                    text = annotatedTextShip,
                    modifier = Modifier
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 26.sp,
                        fontFamily = gilroyExtraBold,
                        fontWeight = FontWeight.ExtraBold,
                        textAlign = TextAlign.Center
                    )
                )

                //El nombre del repartidor encargado del envio.
                Text(
                    text = driverName,
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 20.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center
                    )
                )

                // A fixed prompt sits between the driver name and the buttons; its 20dp bottom
                // padding separates it from the confirm button.
                Text(
                    text = stringResource(id = R.string.confirm_order_is_correct),
                    modifier = Modifier
                        .padding(bottom = 20.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = brandomMedium,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                )

                //Button para confirmar orden
                Box {
                    // Both callbacks run in one click handler. The caller's send logic runs first
                    // and the dismissal second. The fixed 220dp width is applied before widthIn,
                    // so the later 300–500dp range cannot resize it, and the button measures 220dp
                    // by 43dp.
                    Button(
                        onClick = {
                            sendOrderClick()
                            closeAlertClick()
                        },
                        modifier = Modifier
                            .height(43.dp)
                            .width(220.dp)
                            .widthIn(min = 300.dp, max = 500.dp),
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.redApp
                        ),
                    ) {
                        // The label takes its color from the button's content color, since it sets
                        // none of its own.
                        Text(
                            text = stringResource(id = R.string.confirm_order_accept_changes),
                            fontSize = 16.sp,
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }

                // A Spacer has no size of its own, so padding of 10dp on every side gives a gap
                // 20dp tall between the two buttons.
                Spacer(modifier = Modifier.padding(10.dp))

                /*
                    Boton para volver a la pagina anterior, y no confirmar ninguna orden.
                 */
                Box() {
                    // This button only dismisses and never calls sendOrderClick. Its white
                    // container and 1dp black border set it apart from the red confirm button.
                    // Like the confirm button, it ends up 220dp by 43dp, plus 5dp of bottom
                    // padding.
                    Button(
                        onClick = { closeAlertClick() },
                        modifier = Modifier
                            .padding(bottom = 5.dp)
                            .height(43.dp)
                            .width(220.dp)
                            .widthIn(min = 300.dp, max = 500.dp),
                        enabled = true,
                        border = BorderStroke(1.dp, MaterialTheme.colorScheme.blackApp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.whiteApp
                        )
                    ) {
                        // This label uses the same size and weight as the confirm label, so the
                        // two buttons differ only in color and border.
                        Text(
                            text = stringResource(id = R.string.confirm_order_back_to_change),
                            fontSize = 16.sp,
                            fontFamily = gilroyBold,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
            }
        }

    }
}

/**
 * The preview uses sample strings and no-op callbacks and leaves isRestructure at its default, so
 * it shows only the standard closing phrase.
 */
@TabletPhonePreview
@Composable
fun ConfirmOrderDialogPreview() {
    // The callbacks are empty, so tapping either button in the preview does nothing visible.
    ConfirmOrderDialog(
        driverName = "SUCURSAL CENTRO",
        price = "52.00",
        currency = "MXN",
        closeAlertClick = {},
        sendOrderClick = {}
    )
}
