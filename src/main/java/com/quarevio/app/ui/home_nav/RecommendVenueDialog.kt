/*
 * Builds a centred prompt that shows a name in large type, asks whether to go there, and offers a
 * red action button, an outlined close button and a "don't ask again" switch. It keeps no state of
 * its own: the text and switch position come in as parameters, and every user action goes back
 * through one of the three callbacks. A round close icon sits above a white card. The card's
 * contents scroll, so the buttons stay reachable on short screens. The caller owns the switch
 * value and must pass the updated value back in before the switch visibly moves.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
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
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.switchConfigBackground
import com.quarevio.app.ui.theme.switchConfigBorder
import com.quarevio.app.ui.theme.switchConfigCircle
import com.quarevio.app.ui.theme.whiteApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * Stateless content for the prompt. closeAlertClick is called with false by both close controls,
 * changeDriveClick fires from the primary button, and dontAskAgainClick receives the switch's
 * requested new value.
 */
@Composable
fun RecommendVenueDialog(
    driverName:String,
    dontAskAgain:Boolean,
    closeAlertClick: (Boolean) -> Unit,
    changeDriveClick: ()->Unit,
    dontAskAgainClick: (Boolean) -> Unit
) {

        // The width is clamped before the padding is applied, so the 15dp side padding sits inside
        // the 300–500dp range. On an 800dp-wide tablet, for example, the column is 500dp and its
        // content gets 470dp. fillMaxSize together with Arrangement.Center centres the whole group
        // vertically on screen.
        Column ( modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(start = 15.dp, end = 15.dp )
            .fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally){
            // This row uses the same 300–400dp width range as the card below. Both are centred by
            // the parent column, so the TopStart icon lines up with the card's left edge. The 20dp
            // bottom padding is the gap between the icon and the card.
            Box(modifier = Modifier
                .padding(bottom = 20.dp)
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth(), contentAlignment = Alignment.TopStart){
                // Same result as the Close button below: closeAlertClick(false). The icon is dark
                // on a white circle, and the shadow outlines the button.
                IconButton(onClick = { closeAlertClick(false) }, modifier = Modifier
                    .align(Alignment.TopStart)
                    .shadow(4.dp, shape = CircleShape)
                    .clip(CircleShape)
                    .background(Color.White, shape = CircleShape)
                    .align(Alignment.TopStart)
                    .size(40.dp)) {
                    // The 24dp glyph sits inside the 40dp circle set by the IconButton modifier,
                    // leaving an 8dp ring of white around it.
                    AppIcons.AppIconsComponents.CloseAlert.icon(color = MaterialTheme.colorScheme.blackApp, modifier = Modifier.size(24.dp))
                }
            }
            // The card is capped at 400dp, narrower than the outer column's 500dp limit. On wide
            // screens it therefore shows margins inside the column.
            Card (modifier = Modifier
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                // Empty handler so taps on the card are consumed by it
                .clickable { }, shape = MaterialTheme.shapes.medium,
                colors = CardDefaults.cardColors(
                    containerColor = Color.White
                ),
                elevation = CardDefaults.cardElevation()
            ){
                // The 27dp/30dp padding is applied before verticalScroll. It therefore frames the
                // viewport, and the padding itself does not scroll away.
                Column(modifier = Modifier
                    .padding(
                        start = 30.dp,
                        top = 27.dp,
                        end = 30.dp,
                        bottom = 27.dp
                    )
                    .widthIn(min = 300.dp, max = 500.dp)
                    .verticalScroll(rememberScrollState())
                    .fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally){
                    // The image is a fixed 250dp square. Its content description comes from a
                    // string resource, so screen readers announce it.
                    Image(painter = painterResource(id = R.drawable.disclaimer_permisos), contentDescription = stringResource(id = R.string.confirm_order_desc_caffecito_image), modifier = Modifier.size(250.dp).fillMaxWidth())
                    Text(text = stringResource(id = R.string.recommend_venue_dialog_quarevio_closer) , modifier = Modifier.fillMaxWidth(), style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold, textAlign = TextAlign.Center))
                    // The passed-in name is the largest text in the card at 26sp. It sits between
                    // the heading and the question, with 15dp above and 20dp below.
                    Text(text = driverName , modifier = Modifier.padding(top = 15.dp, bottom = 20.dp).fillMaxWidth(), style = TextStyle(fontSize = 26.sp, fontWeight = FontWeight.ExtraBold, fontFamily = gilroyExtraBold, textAlign = TextAlign.Center))
                    Text(text = stringResource(id = R.string.recommend_venue_dialog_want_pickup) , modifier = Modifier.padding(bottom = 20.dp).fillMaxWidth(), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium, textAlign = TextAlign.Center))
                    // The spacer's padding adds 15dp on top of the previous text's 20dp bottom
                    // padding, giving a 35dp gap before the first button.
                    Spacer(modifier = Modifier.padding(top = 15.dp))
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart){
                        // The primary action only reports the tap through changeDriveClick.
                        // Nothing here hides the prompt, so the caller decides whether to dismiss
                        // it afterwards.
                        Button(onClick = { changeDriveClick() }, modifier = Modifier
                            .height(45.dp)
                            .fillMaxWidth()
                            .widthIn(min = 300.dp, max = 500.dp), enabled = true, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.redApp)){
                            Text(text = stringResource(id = R.string.recommend_venue_dialog_take_me_there), color = MaterialTheme.colorScheme.whiteApp)
                        }
                    }
                    // padding(10.dp) pads all sides of an empty spacer, so it produces a 20dp
                    // vertical gap between the two buttons.
                    Spacer(modifier = Modifier.padding(10.dp))
                    Box(modifier = Modifier, contentAlignment = Alignment.TopStart){
                        // This white button with a 1dp dark border is the secondary choice. Like
                        // the round icon, it reports closeAlertClick(false).
                        Button(onClick = { closeAlertClick(false) }, modifier = Modifier
                            .padding(bottom = 5.dp)
                            .height(45.dp)
                            .fillMaxWidth()
                            .widthIn(min = 300.dp, max = 500.dp), enabled = true, colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.whiteApp), border = BorderStroke(1.dp, MaterialTheme.colorScheme.blackApp)){
                            Text(text = stringResource(id = R.string.recommend_venue_dialog_close), color = MaterialTheme.colorScheme.blackApp)
                        }
                    }
                    Row(modifier = Modifier.padding(top = 10.dp).fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
                        // The switch is fully controlled. Its position comes only from
                        // dontAskAgain, and onCheckedChange just forwards the requested value. If
                        // the caller does not store that value and recompose with it, the switch
                        // snaps back to its old position.
                        Switch(checked = dontAskAgain, onCheckedChange = {dontAskAgainClick(it)}, modifier = Modifier.padding(end = 15.dp),  colors = SwitchDefaults.colors(
                            checkedThumbColor = MaterialTheme.colorScheme.switchConfigCircle,
                            checkedTrackColor = MaterialTheme.colorScheme.switchConfigBackground,
                            checkedBorderColor = MaterialTheme.colorScheme.switchConfigBorder
                        ))
                        // The label sits to the right of the switch, separated by the switch's
                        // 15dp end padding.
                        Text(text = stringResource(id = R.string.recommend_venue_dialog_no_ask_again), color = MaterialTheme.colorScheme.blackApp, textAlign = TextAlign.Start, style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium))
                    }
                    // The footer note is smaller (14sp) and left-aligned, unlike the centred text
                    // above it.
                    Text(text = stringResource(id = R.string.recommend_venue_dialog_use_your_location), modifier = Modifier.padding(top = 10.dp) , color = MaterialTheme.colorScheme.blackApp, textAlign = TextAlign.Start, style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium, fontFamily = brandonGrotesqueReg))
                }
            }
        }



}

/**
 * Renders the prompt under the project's TabletPhonePreview annotation with a sample name, the
 * switch off and no-op callbacks. Tapping in the preview therefore changes nothing.
 */
@TabletPhonePreview
@Composable
fun RecommendVenueDialogPreview() {
    // Positional arguments follow the parameter order: name, switch value, then the close, action
    // and switch callbacks.
    RecommendVenueDialog("DEMO VENUE NORTH", false, {}, {}, {})
}
