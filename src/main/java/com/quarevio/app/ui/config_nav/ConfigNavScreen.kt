/*
 * Builds a contact screen inside a bottom sheet scaffold: the main area is ConfigScreen, and the
 * sheet lists three contact options. ConfigNavScreen creates one sheet state and passes it both to
 * the scaffold and to ConfigScreen, so the main content can open or close the same sheet. Each
 * option row turns a tap into a ConfigNavEvent that goes to the view model's onEvent. The sheet's
 * trailing spacer changes height with the device type and whether the keyboard is showing.
 */
package com.quarevio.app.ui.config_nav

import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomSheetState
import androidx.compose.material.BottomSheetValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.material.rememberBottomSheetState
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.BottomSheetScaffoldComp
import com.quarevio.app.ui.extension.isKeyboardVisible
import com.quarevio.app.ui.extension.pxToDp
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.grayToggleButton

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ConfigNavScreen(
    navController: NavController,
    model: ConfigNavViewModel = hiltViewModel()
) {
    // The sheet starts collapsed, and with a peek height of zero it stays fully hidden until
    // something expands it.
    val bottomSheetState = rememberBottomSheetState(BottomSheetValue.Collapsed)
    // This scaffold state wraps the same sheet state object that ConfigScreen receives, so changes
    // made by either side affect one sheet.
    val bottomSheetScaffoldState = rememberBottomSheetScaffoldState(bottomSheetState = bottomSheetState)

    BottomSheetScaffoldComp(
        scaffoldState = bottomSheetScaffoldState,
        sheetContent = {
            BottomSheetContent(events = model::onEvent)
        },
        mainContent = {
            ConfigScreen(navController = navController, vm = model, sheetState = bottomSheetState)
        },
        sheetPeekHeight = 0.dp
    )
}

@Composable
fun BottomSheetContent(events: (ConfigNavEvent) -> Unit) {

    // Padding comes before the 400dp height, so the content area is 400dp and the padding adds
    // 90dp of vertical space around it. The width is held between 300dp and 500dp.
    Column(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 80.dp)
            .height(400.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.conf_choose_how_continue),
            modifier = Modifier.padding(bottom = 15.dp),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Start
            )
        )
        // Vertical padding on an empty Spacer makes a 30dp gap, because 15dp is added above and
        // below zero content.
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        // Phone contact
        ContactDeleteItem(stringResource(R.string.conf_800_quarevio), R.drawable.ic_phone) {
            // The phone option sends OnCallClick directly, with no confirmation step.
            events(ConfigNavEvent.OnCallClick)
        }
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        // WhatsApp contact
        ContactDeleteItem(stringResource(R.string.conf_whatsapp_quarevio), R.drawable.ic_whatsapp) {
            // The WhatsApp option does not open WhatsApp itself. It only asks the view model to
            // show a confirmation alert by passing true.
            events(ConfigNavEvent.OnShowConfirmWhatsappAlert(true))
        }
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        // Email contact
        ContactDeleteItem(stringResource(R.string.conf_email_quarevio), R.drawable.ic_email) {
            events(ConfigNavEvent.OnSendEmailClick)
        }
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        // The is_tablet resource picks the spacer height, so the same code can give different
        // layouts through resource qualifiers.
        if (booleanResource(R.bool.is_tablet)) {
            // With the keyboard open, the spacer matches the IME bottom inset in pixels plus 220
            // pixels before conversion to dp. For example, an 800px inset gives 1020px. This keeps
            // the options above the keyboard.
            if (isKeyboardVisible()) Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(LocalDensity.current) + 220)))
            else
                Spacer(modifier = Modifier.height(90.dp))
        } else {
            // On phones the spacer matches only the keyboard inset, with no extra pixels. With the
            // keyboard closed, a fixed 10dp is used instead.
            if (isKeyboardVisible()) Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(LocalDensity.current))))
            else
                Spacer(modifier = Modifier.height(10.dp))
        }

    }
}

@Composable
fun ContactDeleteItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit
) {
    // The card has a fixed height of 70dp and can be tapped anywhere. Its shadow, border and white
    // background all use a 15dp corner radius, so their edges line up.
    Card(
        modifier = Modifier
            .height(70.dp)
            .clickable { onClick.invoke() }
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(15.dp),
            )
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = MaterialTheme.colorScheme.grayToggleButton
                ),
                shape = RoundedCornerShape(15.dp)
            )
            .background(Color.White, RoundedCornerShape(15.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // An unspecified tint keeps the drawable's own colours, and the content
                // description is built from the row's label text.
                Icon(
                    painter = painterResource(id = icon),
                    contentDescription = "$text icon",
                    modifier = Modifier.size(31.dp),
                    tint = Color.Unspecified
                )
                // Horizontal padding on the Spacer puts 10dp between the icon and the label.
                Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                Text(
                    text = text,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }
    )
}

@TabletPhonePreview
@Composable
fun ConfigNavScreenPreview() {
    // The preview draws only the sheet content with a no-op event handler, so it needs no view
    // model or NavController.
    BottomSheetContent(events = {})
}
