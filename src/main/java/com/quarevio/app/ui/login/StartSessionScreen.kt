/*
 * Shows the entry screen with login, sign-up, menu and locations choices, and turns the view
 * model's one-off events into navigation. StartSessionScreen connects a stateless content
 * composable to the view model. Each button click goes to the view model as an Action through
 * onAction. The view model answers with Events on its event flow, and StartSessionEventCollector
 * maps those to routes on the NavController. Back press closes the hosting activity instead of
 * popping the back stack.
 */
package com.quarevio.app.ui.login

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.compose.ButtonLoginRedWithFont
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * By default the view model comes from Hilt, scoped to the nearest ViewModelStoreOwner, so it
 * survives recomposition of this screen.
 */
@Composable
fun StartSessionScreen(
    navController: NavController,
    model: StartSessionViewModel = hiltViewModel()
) {
    val activity = LocalActivity.current

    // Back is always consumed here and finishes the activity, so the user cannot step back into an
    // earlier destination. If no activity is available, the safe call makes back do nothing.
    BackHandler {
        activity?.finish()
    }

    // Collection runs while the screen is composed and restarts only if the event flow instance
    // changes. Leaving composition cancels it, so this effect does not collect events emitted
    // while the screen is gone.
    LaunchedEffect(model.event) {
        model.event.collect(StartSessionEventCollector(navController))
    }

    // The method reference sends every click straight to the view model; the content keeps no
    // state of its own.
    StartSessionScreenContent(onAction = model::onAction)
}

@Composable
private fun StartSessionScreenContent(
    onAction: (StartSessionViewModel.Action) -> Unit
) {
    // The full-size background image is cropped to fill the screen while keeping its aspect ratio.
    // It is emitted before the content Box so that a parent stacking both draws it underneath.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopCenter
    ) {
        Image(
            painter = painterResource(id = R.drawable.fondo_nodefinitivo),
            contentDescription = "",
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
    // The 50dp top padding shifts the centred block of title and buttons below the vertical
    // middle.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 50.dp),
        contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // This column stacks the title, the description and the button group with 8dp gaps,
            // all centred horizontally.
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .fillMaxWidth()
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The 32dp side padding narrows the title so it wraps earlier. Its 35sp line
                // height gives the 30sp text a little extra room between lines.
                Text(
                    text = stringResource(id = R.string.login_entry_title),
                    modifier = Modifier.padding(start = 32.dp, end = 32.dp),
                    color = colorResource(id = R.color.color_title_login),
                    fontSize = 30.sp,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 35.sp
                )
                Text(
                    text = stringResource(id = R.string.login_entry_title_desc),
                    fontSize = 16.sp,
                    fontFamily = gilroyMedium,
                    textAlign = TextAlign.Center
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This inner 16dp padding adds to the outer column's 16dp. Each button then
                    // adds 8dp per side, so a button sits 40dp from each screen edge.
                    Column(
                        modifier = Modifier
                            .padding(16.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each button sends its own Action. Navigation happens only once the view
                        // model replies with an Event.
                        ButtonLoginRedWithFont(
                            onClick = { onAction(StartSessionViewModel.Action.OnLoginClick) },
                            text = stringResource(id = R.string.btn_log_in),
                            fontFamily = brandonGrotesqueBold,
                            fontSize = 18.sp
                        )
                        // The sign-up button has a black fill, and its label comes from
                        // StartSessionSignUpLabel.Content.
                        Button(
                            onClick = { onAction(StartSessionViewModel.Action.OnRegisterClick) },
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp)
                                .buttonLogin(),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = androidx.compose.ui.graphics.Color.Black
                            ),
                            content = StartSessionSignUpLabel.Content
                        )
                        // The extra 16dp top padding separates the two outlined buttons from the
                        // two filled ones above. The white fill and 1dp black border mark them as
                        // secondary.
                        OutlinedButton(
                            onClick = { onAction(StartSessionViewModel.Action.OnCheckMenuClick) },
                            modifier = Modifier
                                .padding(start = 8.dp, top = 16.dp, end = 8.dp)
                                .buttonLogin(),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.white)
                            ),
                            border = BorderStroke(
                                width = 1.dp,
                                color = Color.Black
                            ),
                            content = StartSessionMenuLabel.Content
                        )
                        // This button is styled like the menu button but has no top padding, so it
                        // sits close under it. Its label is declared inline.
                        OutlinedButton(
                            onClick = { onAction(StartSessionViewModel.Action.OurLocationsClick) },
                            modifier = Modifier
                                .padding(start = 8.dp, end = 8.dp)
                                .buttonLogin(),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = colorResource(id = R.color.white)
                            ),
                            border = BorderStroke(
                                width = 1.dp,
                                color = Color.Black
                            )
                        ) {
                            Text(
                                text = stringResource(R.string.btn_locations),
                                color = Color.Black,
                                fontSize = 18.sp,
                                fontFamily = brandonGrotesqueBold
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * The empty lambda lets the preview render the layout with no view model or NavController.
 */
@TabletPhonePreview
@Composable
private fun StartSessionScreenPreview() {
    StartSessionScreenContent(onAction = {})
}
