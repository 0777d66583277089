/*
 * Draws a message screen from caller-supplied data: a remote image, a title, a subtitle, a filled
 * primary button, an outlined secondary button and, when asked, a "Consulta aquí" row. It keeps no
 * state of its own: every text and both click handlers come in as parameters, and each tap calls
 * the matching lambda. The image and the button column split the height left over by the two text
 * blocks and the optional row through their weights.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.ButtonLoginRed
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * Both actions are called only on tap, never during composition, so callers can pass navigation or
 * state changes safely.
 */
@Composable
fun MessageInfoComp2(
    imgUrl: String,
    title: String,
    subtitle: String,
    btn1Text: String,
    btn1Action: () -> Unit,
    btn2Text: String,
    btn2Action: () -> Unit,
    showConsulta: Boolean = false
) {

    // widthIn comes before fillMaxSize, so on a wide tablet the column fills only up to 500 dp and
    // stays centred; the padding then sits inside that width.
    Column(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).padding(start = 15.dp, top = 10.dp, end = 15.dp).fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally)
    {

        // Weight 1.5 against the button column's weight 1 gives the image 60% of the leftover
        // height: for example, 500 dp left gives 300 dp of image and 200 dp of buttons.
        AsyncImage(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).weight(1.5f).fillMaxWidth(),
            contentDescription = "Imagen de Bienvenida",
            model = imgUrl)

        Text(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).padding(15.dp).fillMaxWidth(), text = title, style = TextStyle(
            fontSize = 26.sp,
            fontWeight = FontWeight.ExtraBold,
            fontFamily = gilroyExtraBold))

        Text(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).padding(20.dp).fillMaxWidth(), text = subtitle, style = TextStyle(
            fontSize = 18.sp,
            fontFamily = gilroyMedium))

        // fillMaxHeight only fills this column's weighted share, not the whole screen.
        Column (modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).padding(bottom = 10.dp).fillMaxHeight().weight(1f), horizontalAlignment = Alignment.Start) {
            Box(modifier = Modifier.padding(bottom = 10.dp), contentAlignment = Alignment.BottomCenter) {
                // The lambda wrapper reads btn1Action when the button is tapped.
                ButtonLoginRed({ btn1Action() }, btn1Text)
            }

            Box(modifier = Modifier.padding(bottom = 10.dp), contentAlignment = Alignment.BottomCenter) {
                // The transparent container colour and the 1 dp black border make a filled button
                // look outlined; the 24 dp horizontal padding keeps the border off the column
                // edges.
                OutlinedButton(onClick = { btn2Action() }, modifier = Modifier.widthIn(min = 300.dp, max = 500.dp).padding(horizontal = 24.dp).fillMaxWidth(), colors = ButtonDefaults.buttonColors(containerColor = colorResource(R.color.transparent)), border = BorderStroke(1.dp, color = Color.Black)) {
                    Text(text = btn2Text, color = Color.Black, fontWeight = FontWeight.Bold)
                }
            }
        }

        // This row has no weight, so when it is shown its height comes out of the space shared by
        // the image and the buttons.
        if (showConsulta) Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            Text(text = "Consulta", style = TextStyle(fontSize = 18.sp, fontFamily = brandonGrotesqueReg))
            TextButton(onClick = {}) {
                Text(text = "aquí", color = Color.Black, style = TextStyle(fontSize = 18.sp, fontFamily = brandonGrotesqueBold))
            }
        }

    }

}

/**
 * Sample values with showConsulta set to true, so the preview shows the optional row as well.
 */
@TabletPhonePreview
@Composable
fun MessageInfoComp2Preview()
{
    MessageInfoComp2(imgUrl = "http://cdn.example/suscripciones/suscripcion_error.png",
        title = "¡Ocurrió algo inesperado!",
        subtitle = "Transacción Declinada\nLa transacción ha sido declinada por el banco emisor.\nPor favor intente de nuevo con otra tarjeta o bien comuníquese al 800 555 01000 para más información.",
        btn1Action = {},
        btn1Text = "Activar renovacion",
        btn2Action = {},
        btn2Text = "Cancelar", showConsulta = true)
}
