/*
 * Shows the membership data screen under a bottom sheet that offers three ways to make contact:
 * phone, WhatsApp and email. The main composable creates one modal sheet state and passes it both
 * to the scaffold and to MembershipDataDetailsScreen, so the inner screen controls the same sheet
 * the scaffold displays. Each sheet row is a ContactDeleteItem card whose click sends one
 * MembershipDataViewModelEvent to the view model's onEvent. A spacer at the bottom of the sheet
 * grows with the on-screen keyboard, and tablets get larger fixed gaps than phones.
 */
package com.quarevio.app.ui.membership.quarevio_plus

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
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.rememberBottomSheetScaffoldState
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.BottomSheetScaffoldComp3
import com.quarevio.app.ui.extension.isKeyboardVisible
import com.quarevio.app.ui.extension.pxToDp
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.grayToggleButton

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MembershipDataDetailsMainScreen(
    navController: NavController,
    model: MembershipDataViewModel = hiltViewModel()
) {
    // With skipPartiallyExpanded set, the sheet is either hidden or fully expanded and never stops
    // at half height. This single state goes to both the scaffold and the inner screen; separate
    // states could disagree about whether the sheet is showing.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet receives only the bound model::onEvent reference, so its rows can send events but
    // cannot read view model state.
    BottomSheetScaffoldComp3(
        scaffoldState = rememberBottomSheetScaffoldState(sheetState),
        sheetContent = { BottomSheetContent(model::onEvent) },
        mainContent = {
            MembershipDataDetailsScreen(
                navController = navController,
                vm = model,
                sheetState = sheetState
            )
        }
    )
}

/**
 * Takes an event callback instead of the view model, which lets the preview below pass an empty
 * lambda.
 */
@Composable
fun BottomSheetContent(
    events: (MembershipDataViewModel.MembershipDataViewModelEvent) -> Unit,
) {
    // Modifiers apply from the outside in. The width is clamped to 300–500 dp, then the padding is
    // applied, and only then is a 400 dp height set on the padded content. The total height is
    // therefore 400 + 10 + 80 = 490 dp.
    Column(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(start = 20.dp, end = 20.dp, top = 10.dp, bottom = 80.dp)
            .height(400.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier.padding(bottom = 15.dp),
            text = stringResource(id = R.string.conf_choose_how_continue),
            style = TextStyle(
                fontSize = 26.sp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                color = MaterialTheme.colorScheme.blackApp,
                textAlign = TextAlign.Start,
            )
        )
        // Vertical padding on an empty Spacer counts on both sides, so each of these spacers adds
        // a 30 dp gap.
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        ContactDeleteItem(
            text = stringResource(R.string.conf_800_quarevio),
            icon = R.drawable.ic_phone
        ) {
            events(MembershipDataViewModel.MembershipDataViewModelEvent.OnCallClick)
        }
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        ContactDeleteItem(
            text = stringResource(R.string.conf_whatsapp_quarevio),
            icon = R.drawable.ic_whatsapp
        ) {
            // Unlike the call and email rows, WhatsApp does not act directly; it asks the view
            // model to show a confirmation alert by passing true.
            events(
                MembershipDataViewModel.MembershipDataViewModelEvent.OnShowConfirmWhatsappAlert(
                    true
                )
            )
        }
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        ContactDeleteItem(
            text = stringResource(R.string.conf_email_quarevio),
            icon = R.drawable.ic_email
        ) {
            events(MembershipDataViewModel.MembershipDataViewModelEvent.OnSendEmailClick)
        }
        Spacer(modifier = Modifier.padding(vertical = 15.dp))
        // The is_tablet boolean resource decides between tablet and phone spacing; within each
        // branch, the keyboard's visibility decides the height.
        if (booleanResource(id = R.bool.is_tablet)) {
            if (isKeyboardVisible())
                // WindowInsets.ime.getBottom returns pixels, so the extra 220 is also added in
                // pixels before pxToDp is applied. For example, an 800 px keyboard gives 1020 px.
                Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(LocalDensity.current) + 220)))
            else
                Spacer(modifier = Modifier.height(90.dp))
        } else {
            if (isKeyboardVisible())
                // On phones the spacer is exactly the keyboard's bottom inset, with no extra
                // margin added.
                Spacer(modifier = Modifier.height(pxToDp(WindowInsets.ime.getBottom(LocalDensity.current))))
            else
                Spacer(modifier = Modifier.height(10.dp))
        }

    }
}

@Composable
fun ContactDeleteItem(
    text: String,
    @DrawableRes icon: Int,
    onClick: () -> Unit,
) {
    // The shadow, border and background all use the same 15 dp rounded shape, so the elevation,
    // outline and white fill line up. Each card has a fixed height of 70 dp and fills the
    // available width.
    Card(
        modifier = Modifier
            .height(70.dp)
            .clickable(onClick = onClick)
            .shadow(
                elevation = 5.dp,
                shape = RoundedCornerShape(15.dp),
            )
            .border(
                BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton),
                RoundedCornerShape(15.dp),
            )
            .background(
                Color.White,
                RoundedCornerShape(15.dp),
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(Color.White),
        content = {
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Color.Unspecified keeps the drawable's own colours, such as the brand colours of
                // a multicolour icon. The content description is the row label followed by "
                // icon".
                Icon(
                    modifier = Modifier.size(31.dp),
                    painter = painterResource(id = icon),
                    contentDescription = "$text icon",
                    tint = Color.Unspecified
                )
                Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                Text(
                    text = text,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.blackApp,
                        textAlign = TextAlign.Start,
                    )
                )
            }
        })
}

/**
 * Renders only the sheet content with a no-op callback, so the preview needs no view model or
 * navigation.
 */
@TabletPhonePreview
@Composable
fun ConfigNavScreenPreview() {
    BottomSheetContent {}
}
