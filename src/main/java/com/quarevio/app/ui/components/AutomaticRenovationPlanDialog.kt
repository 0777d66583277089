/*
 * Builds the content of a dialog that presents the automatic renovation plan: a round close button
 * sits above a white card holding a circular icon, a bold title and a fixed list of eight feature
 * rows. Each row comes from DescriptionPlan, which pairs the same coin icon with one string. The
 * dialog keeps no state and never hides itself. Its only exit is the close button, which passes
 * false to onDismissDialog, so the caller must own the visibility flag and act on that value.
 */
package com.quarevio.app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.theme.brandomBold
import com.quarevio.app.ui.theme.brandomMedium


/** Sizes of the close icon and of the round user image; the code names them but nothing defines them. */
private val CloseButtonIconSize = 24.dp
private val SolicitedDialogUserImageSize = 80.dp

/**
 * The dialog body is clamped to 300–400dp wide and centred vertically in whatever space the host
 * gives it. Closing reports false through onDismissDialog, and this function never passes true.
 */
@Composable
fun AutomaticRenovationPlanDialog(onDismissDialog: (Boolean) -> Unit) {
    // widthIn comes before fillMaxSize, so the column fills the available space but never grows
    // past 400dp wide or shrinks below 300dp.
    Column(
        Modifier
            .widthIn(min = 300.dp, max = 400.dp)
            .padding(bottom = 10.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The close button gets its own full-width row above the card with TopStart alignment, so
        // it lines up with the card's left edge rather than overlapping it.
        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // Modifiers apply from the outside in. The 8dp bottom padding therefore sits outside
            // the white circle and acts as the gap to the card. The clip, shadow and white
            // background are all drawn with the same CircleShape over the final 40dp size.
            IconButton(
                onClick = { onDismissDialog.invoke(false) },
                modifier = Modifier
                    .padding(bottom = 8.dp)
                    .align(Alignment.TopStart)
                    .clip(CircleShape)
                    .shadow(4.dp, CircleShape)
                    .background(Color.White, CircleShape)
                    .align(Alignment.TopStart)
                    .size(40.dp)
            ) {
                // The close icon is tinted black and drawn at CloseButtonIconSize inside the 40dp
                // circle. Its label string gives accessibility services a description of the
                // button.
                Icon(
                    painterResource(R.drawable.ic_close), stringResource(R.string.close_dialog_label),
                    modifier = Modifier.size(CloseButtonIconSize), tint = Color.Black
                )
            }
        }
        // An empty clickable still consumes pointer input, so taps on the card do not pass through
        // to anything behind it.
        Card(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 400.dp)
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                // Empty handler: taps on the card do nothing
                .clickable {},
            shape = MaterialTheme.shapes.medium,
            elevation = CardDefaults.cardElevation(),
            colors = CardDefaults.cardColors(Color.White)
        ) {
            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth()) {
                    // The header image is an 80dp circle with a 2dp border in the theme's surface
                    // colour. Because of the clip, anything the inner icon draws outside the
                    // circle is cut off.
                    Box(
                        modifier = Modifier
                            .size(SolicitedDialogUserImageSize)
                            .clip(CircleShape)
                            .border(2.dp, MaterialTheme.colorScheme.surface, CircleShape)
                    ){
                        // The 16dp start padding comes before the clip and fill, so the icon and
                        // its white background are shifted right inside the circle. The trailing
                        // padding() has no arguments and adds nothing. Tint Unspecified keeps the
                        // drawable's own colours.
                        Icon(
                            painter = painterResource(R.drawable.ic_renovation_plan_setting),
                            contentDescription = stringResource(R.string.product_petition_picture_icon),
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .clip(CircleShape)
                                .fillMaxSize()
                                .background(Color.White)
                                .padding(),
                            tint = Color.Unspecified,
                        )
                    }
                Spacer(modifier = Modifier.height(16.dp))
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(
                        text = stringResource(R.string.renovation_plan),
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandomBold
                        )
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    Box(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The eight features appear in the order of the plan_auto_feature_1 to
                        // plan_auto_feature_8 strings. Adding or removing a feature means editing
                        // this list.
                        Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_1))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_2))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_3))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_4))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_5))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_6))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_7))
                            DescriptionPlan(stringResource(R.string.plan_auto_feature_8))
                        }
                    }
                    // A Spacer with 8dp of padding on every side takes up 16dp, which becomes the
                    // bottom margin inside the card.
                    Spacer(modifier = Modifier.padding(8.dp))
                }
            }
        }
    }
}

/**
 * Draws one feature row: the same coin icon followed by the given title, left-aligned. It has no
 * click handling.
 */
@Composable
fun DescriptionPlan(title: String) {
    // With 10dp of row padding plus 10dp of padding around the icon, the icon sits 20dp in from
    // the row's start edge and 10dp before the text.
    Row(
        modifier = Modifier
            .padding(10.dp)
            .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Every row uses the same icon and the same content description. Only the title differs
        // between rows.
        Icon(
            painter = painterResource(id = R.drawable.moneda_recarga),
            contentDescription = stringResource(R.string.contract_modal_desc_icon),
            modifier = Modifier.padding(10.dp),
            tint = Color.Unspecified,
        )
        Text(
            text = title,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            )
        )
    }
}

/**
 * The preview passes a lambda that ignores the Boolean, so tapping close in the preview does
 * nothing.
 */
@TabletPhonePreview
@Composable
fun AutomaticRenovationPlanDialogPreview() {
    AutomaticRenovationPlanDialog {  }
}
