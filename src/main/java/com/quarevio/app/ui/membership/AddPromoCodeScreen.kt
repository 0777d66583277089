/*
 * Shows a screen where the user types a promotion code into a card and confirms it.
 * AddPromoCodeScreen collects the view model's UI state, fetch state and navigation event flows,
 * turns them into effects, and hands the UI state and vm::onEvent to PromotionCodeCompose, which
 * only draws and forwards events. Each keystroke goes back as onCodeChanged and the button sends
 * onAddPromotionCodePress. The view model answers through its flows, which become an error
 * snackbar, a loading indicator or a move to the birthday selection route.
 */
package com.quarevio.app.ui.membership

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController

import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun AddPromoCodeScreen(navController: NavController, vm: AddPromoCodeViewModel = hiltViewModel()) {
    val uiState by vm.uiStateFlow.collectAsState()
    val fetchState by vm.fetchStateFlow.collectAsState()
    // Collected with an initial null, so the first composition sees no event, and the else branch
    // in the effect below covers that null.
    val navigationEvent by vm.navigationEventFlow.collectAsState(initial = null)

    val scaffoldState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val rememberLifecycleEvent = rememberLifecycleEvent()
    val scope = rememberCoroutineScope()


    // Keyed on fetchState, so it runs again on every change of fetch state, but only an Error
    // state shows anything: its key, turned into a string, as a short snackbar.
    LaunchedEffect(fetchState) {
        if (fetchState is BaseStateViewModel.FetchState.Error) {
            scope.showSnackbar(scaffoldState, fetchState.key.toString(), SnackbarDuration.Short)
        }
    }
    // Keyed on the value from rememberLifecycleEvent, so load runs each time that value becomes
    // ON_START, not just once when the screen is first composed.
    LaunchedEffect(rememberLifecycleEvent) {
        if (rememberLifecycleEvent == Lifecycle.Event.ON_START) vm.load()
    }
    // Exit navigates forward with no back stack options, so this screen stays on the back stack
    // below the birthday selection screen.
    LaunchedEffect(navigationEvent) {
        when (navigationEvent) {
            is AddPromoCodeViewModel.NavigationEvent.Exit -> navController.navigate(AppRoutes.SelectBirthdayScreen.route)
            else -> {}
        }
    }

    // Back pops the navigation stack directly and sends no event to the view model.
    TopAppBarComp(
        snackbarHostState = scaffoldState,
        title = stringResource(R.string.promotions_code_title),
        onBackClick = { navController.popBackStack() },
        actions = {}
    ) {
        // The method reference lets the content send every user action to the view model without
        // holding a reference to the view model.
        PromotionCodeCompose(
            uiState, vm::onEvent
        )
    }

    // Drawn only while the fetch state is Loading and removed as soon as it changes to any other
    // state.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless apart from the focus colour: it reads the given state, which may be null, and reports
 * user actions only through events.
 */
@Composable
fun PromotionCodeCompose(
    state: AddPromoCodeViewModel.UiState?,
    events: (AddPromoCodeViewModel.AddPromoCodeViewModelEvent) -> Unit
) {
    // Remembered across recompositions. It holds the border colour used when the text field has
    // focus, and it starts as gray.
    val focus = remember { mutableStateOf(Color.Gray) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // The banner has a fixed 365 by 86 dp size inside a full-width box, so on narrower
                // screens it is not scaled to fit.
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        modifier = Modifier
                            .width(365.dp)
                            .height(86.dp),
                        contentDescription = "promo banner membership",
                        painter = painterResource(id = R.drawable.banner_promo)
                    )
                }
            }
        }


        // fillMaxSize inside the outer Column takes the space left below the banner, so the card
        // is centred in that space, 30 dp above the bottom.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = 30.dp),
            contentAlignment = Alignment.Center
        )

        {
            // The 250 dp height includes the 16 dp padding. Because the padding comes after clip,
            // it insets the card's drawn surface inside the clipped bounds.
            Card(
                modifier = Modifier
                    .height(250.dp)
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(16.dp))
                    .padding(16.dp),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(5.dp)
            ) {
                Column(
                    modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        modifier = Modifier.padding(top = 16.dp).align(Alignment.CenterHorizontally),
                        text = stringResource(R.string.promotions_enter_code),
                        textAlign = TextAlign.Center,
                        fontSize = 16.sp,
                        lineHeight = 20.sp,
                        fontFamily = gilroyBold
                    )

                    // A null state shows an empty field instead of failing.
                    val code = state?.code ?: ""

                    // The field is controlled: it shows only the code held in the view model's
                    // state. A typed character appears only after onCodeChanged has updated that
                    // code and the new state has been collected.
                    OutlinedTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = 16.dp),
                        value = code,
                        onValueChange = { events(AddPromoCodeViewModel.AddPromoCodeViewModelEvent.onCodeChanged(it)) },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Text,
                            imeAction = ImeAction.Done,
                        ),
                        colors = OutlinedTextFieldDefaults.colors(
                            focusedBorderColor = focus.value,
                        ),
                        textStyle = TextStyle(fontSize = 18.sp, fontFamily = gilroyBold, textAlign = TextAlign.Center),
                    )

                    // The press event carries no text. It relies on the view model already holding
                    // the code from earlier onCodeChanged events.
                    Button(
                        modifier = Modifier.fillMaxWidth().buttonLogin().padding(top = 16.dp),
                        onClick = {
                            events(AddPromoCodeViewModel.AddPromoCodeViewModelEvent.onAddPromotionCodePress)
                        },
                        colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                    ) {
                        // The white label uses its own TextStyle rather than the button's content
                        // colour, so it stays white whatever that content colour is.
                        Text(
                            text = stringResource(R.string.promotions_confirm_code),
                            style = TextStyle(color = Color.White, fontSize = 16.sp, fontFamily = brandonGrotesqueReg)
                        )
                    }
                }
            }
        }
    }
}
