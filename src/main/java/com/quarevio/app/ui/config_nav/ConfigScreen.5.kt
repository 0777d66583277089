package com.quarevio.app.ui.config_nav

import android.annotation.SuppressLint
import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyRegular
import com.quarevio.app.ui.theme.grayToggleButton

// Support card: a title and four contact entries, each calling the given action.
@Composable
fun CardSupport(
    state: UiState,
    context: Context,
    onCallClick: () -> Unit,
    onSendWhatAppMessageClick: () -> Unit,
    onSendEmailClick: () -> Unit,
    onOpenQuarevioWeb: () -> Unit
) {
    Card(
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        ),
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .clickable(onClick = {})
            .shadow(elevation = 10.dp, shape = RoundedCornerShape(0.dp))
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton)
            )
            .background(color = Color.White, shape = RoundedCornerShape(0.dp))
            .fillMaxWidth(),
    ){
        Column(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(
                    start = 20.dp,
                    end = 20.dp,
                    top = 15.dp,
                    bottom = 20.dp
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            Text(
                text = stringResource(R.string.conf_support_title),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontFamily = gilroyBold,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Start,
                )
            )
            // A Spacer with no size gets its height from this padding alone, which gives a 20dp
            // gap under the title.
            Spacer(
                Modifier.padding(top = 20.dp)
            )
            // The entries keep this order: phone, WhatsApp, email, web. Each one calls only its
            // own callback.
            ConfigSupportItem(
                text = stringResource(R.string.conf_800_quarevio_title),
                icon = R.drawable.ic_phone,
                onClick ={
                    onCallClick()
                }
            )
            ConfigSupportItem(
                text = stringResource(R.string.conf_wahtsapp_title),
                icon = R.drawable.ic_whatsapp,
                onClick ={
                    onSendWhatAppMessageClick()
                }
            )
            ConfigSupportItem(
                text = stringResource(R.string.conf_email_title),
                icon = R.drawable.ic_email,
                onClick ={
                    onSendEmailClick()
                }
            )
            ConfigSupportItem(
                text = stringResource(R.string.conf_quarevio_com_title),
                icon = R.drawable.ic_web,
                onClick ={
                    onOpenQuarevioWeb()
                }
            )
        }
    }
}

@SuppressLint("QueryPermissionsNeeded")
@Composable
fun ConfigSupportItem(text: String, icon: Int, onClick: () -> Unit){
    // The vertical padding sits before clickable, so the 20dp above and below each row is not part
    // of the tap area. With two rows stacked, the gap between them is 40dp.
    Row(
        modifier = Modifier
            .padding(vertical = 20.dp)
            .clickable { onClick() },
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ){
        Image(
            bitmap = ImageBitmap.imageResource(id = icon),
            contentDescription = text,
            modifier = Modifier
                .width(20.dp)
        )
        Spacer(
            Modifier
                .width(15.dp)
        )
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(1f),
            style = TextStyle(
                fontFamily = gilroyRegular,
                fontWeight = FontWeight.Normal,
                fontSize = 15.sp,
                textAlign = TextAlign.Start,
            ),
        )
    }

}

@Composable
fun ConfigBottomItem(text: String, modifier: Modifier = Modifier, onClick: () -> Unit){
    Text(
        text = text,
        modifier = modifier.clickable { onClick() },
        style = TextStyle(
            fontFamily = gilroyBold,
            fontWeight = FontWeight.Bold,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            textDecoration = TextDecoration.Underline
        )
    )
}
