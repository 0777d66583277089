/*
 * Shows a referral screen with a banner, two numbered steps, a read-only field holding the
 * referral code, share and copy buttons, and an optional how-it-works button. RecommendedScreen
 * collects the view model's UI, fetch and navigation flows. It hands the UI state and the view
 * model's onEvent to the stateless RecommendedScreenCompose. A how-it-works press goes to the view
 * model as an event, and when the navigation flow then emits OpenHowItWorksScreen, the screen
 * turns the more-info URL and a title into JSON and navigates to the web view route with it. Share
 * and copy skip the view model and call the platform share sheet and clipboard directly.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.grayToggleButton
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

//region Recommended
@Composable
fun RecommendedScreen(
    navController: NavController, model: RecommendedViewModel = hiltViewModel()
) {
    // The UI state can be null, so every read below goes through safe calls and falls back to an
    // empty string or to hiding the element.
    val uiState = model.uiStateFlow.collectAsState()
    val fetchState = model.fetchStateFlow.collectAsState()
    // The flow starts with a null value, so the first run of the effect below finds no event and
    // takes the else branch.
    val navigationEvent = model.navigationEventFlow.collectAsState(null)

    // Remembered so the same snackbar host survives recomposition; it is handed to TopAppBarComp.
    val snackBarHostState = remember { SnackbarHostState() }
    rememberScrollState()
    val context = LocalContext.current
    rememberLifecycleEvent()

    // Keyed on the current navigation event, so the block runs again only when a different value
    // is emitted, and navigation happens once per new event rather than on every recomposition.
    LaunchedEffect(navigationEvent.value) {
        when (navigationEvent.value) {
            is RecommendedViewModel.NavigationEvent.OpenHowItWorksScreen -> {
                // The URL is read from the UI state when the event arrives, so it is null if the
                // state or its recommended data has not loaded yet; the title comes from the
                // how_it_works string resource.
                val data = NavigationData.OpenWebViewData(
                    url = uiState.value?.recommended?.urlMoreInfoReferralProgram,
                    title = context.getString(R.string.how_it_works)
                )
                // The Kotlin reflection adapter factory is added last so Moshi can serialize the
                // Kotlin data class by reflection; the instance is built fresh each time this
                // event is handled.
                val moshi = Moshi.Builder()
                    .addLast(KotlinJsonAdapterFactory())
                    .build()
                val jsonAdapter = moshi.adapter(NavigationData.OpenWebViewData::class.java)
                val json = jsonAdapter.toJson(data)
                // The JSON text goes through passUrl to build the destination route, and the web
                // view screen receives the URL and title that way.
                navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(json))
            }

            else -> {}
        }
    }

    // Wraps the content in the app bar with the recommended title; back pops the navigation stack.
    TopAppBarComp(
        snackBarHostState,
        stringResource(R.string.recommended),
        onBackClick = { navController.popBackStack() },
        actions = {})
    {
        // Passing model::onEvent rather than the view model keeps the content composable
        // independent of it, which lets the preview below call it with a null state and a no-op
        // handler.
        RecommendedScreenCompose(
            uiState.value,
            model::onEvent,
            context
        )
    }

    // The loading overlay is composed only while the fetch state is Loading; any other fetch state
    // adds nothing to the screen.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless layout that draws the referral content from the given state and reports only the
 * how-it-works press through events; a null state renders empty texts and no how-it-works button.
 */
@Composable
fun RecommendedScreenCompose(
    state: RecommendedViewModel.UiState?,
    events: (RecommendedViewModel.RecommendedViewModelEvent) -> Unit,
    context: Context,
) {
    // The whole content scrolls vertically with its own remembered scroll state, because the
    // banner, steps and card together can be taller than the screen.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp)
    ) {
        // Configurar el banner de la pantalla de redidos.
        Image(
            painter = painterResource(id = R.drawable.banner_referral),
            contentDescription = "Image"
        )

        // Holds the two numbered steps, spaced 80dp below the banner and 30dp above the card.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 80.dp, bottom = 30.dp),

            contentAlignment = Alignment.TopStart
        ) {
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .align(alignment = Alignment.Center)

            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.number_1),
                        contentDescription = "prepago",
                        modifier = Modifier.size(80.dp),
                        tint = Color.Unspecified
                    )
                    // Step text comes from the server data; when the state or step1 is null the
                    // row shows only the number icon.
                    Text(
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                            fontFamily = brandomMedium,
                        ),
                        text = state?.recommended?.step1 ?: ""
                    )
                }

                Row(
                    modifier = Modifier
                        .padding(top = 34.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Center
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.number_2),
                        contentDescription = "prepago",
                        modifier = Modifier.size(80.dp),
                        tint = Color.Unspecified
                    )
                    Text(
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                            fontFamily = brandomMedium,
                        ),
                        text = state?.recommended?.step2 ?: ""
                    )
                }
            }
        }


        // Bottom padding of 70dp keeps the card clear of the end of the scrolling area.
        Box(modifier = Modifier.padding(bottom = 70.dp), contentAlignment = Alignment.BottomCenter) {
            // The card has a fixed 300dp height, and the border is drawn with the same 10dp corner
            // radius as the card shape so the outline follows the rounded edges.
            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(300.dp)
                    .padding(top = 24.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .border(
                        BorderStroke(1.dp, MaterialTheme.colorScheme.grayToggleButton),
                        RoundedCornerShape(10.dp)
                    ),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(2.dp)
            ) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, end = 16.dp)
                ) {
                    Text(
                        modifier = Modifier.padding(16.dp),
                        style = TextStyle(
                            fontWeight = FontWeight.Medium,
                            fontSize = 16.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = gilroyBold,
                        ),
                        text = stringResource(id = R.string.share_code)
                    )

                    // The empty onValueChange drops any typing, so the field always shows the code
                    // from the state, or an empty string when there is none.
                    OutlinedTextField(
                        modifier = Modifier
                            .padding(bottom = 16.dp)
                            .width(250.dp)
                            .align(Alignment.CenterHorizontally),
                        value = state?.recommended?.code ?: "",
                        onValueChange = {},
                        label = {},
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Phone,
                            imeAction = ImeAction.Done,
                        ),
                        textStyle = TextStyle(
                            fontSize = 18.sp,
                            textAlign = TextAlign.Center,
                            fontFamily = gilroyBold
                        ),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = Color.Black,
                            focusedLabelColor = Color.Black,
                        )
                    )

                    Row(
                        modifier = Modifier
                            .padding(horizontal = 4.dp)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.Top,
                        horizontalArrangement = Arrangement.Center
                    ) {

                        Box(modifier = Modifier.padding(start = 8.dp), contentAlignment = Alignment.TopStart) {
                            // The share button sends urlToShare, or an empty string when it is
                            // missing, to the system share sheet.
                            Button(
                                colors = ButtonDefaults
                                    .buttonColors(
                                        containerColor = buttonRed,
                                        contentColor = Color.White
                                    ),
                                modifier = Modifier.height(40.dp),
                                onClick = {
                                    shareText(context, state?.recommended?.urlToShare ?: "")
                                },
                            ) {
                                Text(
                                    text = stringResource(
                                        id = R.string.share
                                    ).uppercase(),
                                    fontSize = 11.sp
                                )
                            }
                        }

                        Box(modifier = Modifier.padding(start = 8.dp), contentAlignment = Alignment.TopStart) {
                            // The copy button puts the referral code, not the share URL, on the
                            // clipboard.
                            OutlinedButton(
                                colors = ButtonDefaults
                                    .outlinedButtonColors(
                                        containerColor = colorResource(id = R.color.transparent),
                                        contentColor = Color.Black
                                    ),
                                modifier = Modifier
                                    .height(40.dp)
                                    .padding(start = 8.dp, end = 8.dp)
                                    .buttonLogin(),
                                border = BorderStroke(1.dp, Color.Black),
                                onClick = {
                                    copyLinkToClipBoard(context, state?.recommended?.code ?: "")
                                },
                            ) {
                                Text(
                                    text = stringResource(id = R.string.copy).uppercase(),
                                    fontSize = 11.sp,
                                )
                            }
                        }
                    }

                    // Shown only when showButtonMoreInfo is exactly true; a null state, null data
                    // or null flag all hide the button.
                    if (state?.recommended?.showButtonMoreInfo == true) {
                        Button(
                            colors = ButtonDefaults
                                .buttonColors(
                                    containerColor = Color.Black
                                ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .buttonLogin()
                                .padding(top = 16.dp, bottom = 24.dp),
                            onClick = {
                                events.invoke(RecommendedViewModel.RecommendedViewModelEvent.onHowItWorksPress)
                            },
                        ) { Text(text = stringResource(id = R.string.how_it_works).uppercase()) }
                    }
                }
            }
        }
    }
}

// Copia datos al clipboard
private fun copyLinkToClipBoard(context: Context, text: String) {
    // Fetches the platform clipboard service and casts it to ClipboardManager.
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is plain text with the label "text"; setting it replaces whatever primary clip was
    // there before.
    val clip = ClipData.newPlainText("text", text)
    clipboard.setPrimaryClip(clip)
}

// Permite compartir datos, como código y enlace
private fun shareText(context: Context, text: String) {
    // A plain-text ACTION_SEND intent carries the given text in EXTRA_TEXT, so any app that
    // accepts shared text can receive it.
    val sharingIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    // Wrapping the intent in a chooser titled "Share via" shows the app picker each time instead
    // of a remembered default app.
    context.startActivity(
        Intent.createChooser(
            sharingIntent,
            "Share via"
        )
    )
}

/**
 * Previews the layout with a null state, so every text field is empty and the how-it-works button
 * is hidden.
 */
@TabletPhonePreview
@Composable
fun RecommendedScreenComposePreview() {
    // No-op handler, because the preview has no view model to receive events.
    val function: (RecommendedViewModel.RecommendedViewModelEvent) -> Unit = { _ -> }
    RecommendedScreenCompose(
        null,
        function,
        context = LocalContext.current,
    )

}
//endregion
