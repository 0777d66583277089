/*
 * Renders the signup step where the user reads the terms, accepts them and chooses whether to get
 * promotions, then requests account creation. The screen reads state and one-off events from two
 * view models: a terms view model obtained through Hilt, which holds the checkbox state and asks
 * for navigation, and a signup view model passed in by the caller, which runs account creation and
 * reports the result. Checkbox taps and link taps go to the terms view model as actions. The
 * continue button copies both flags into the signup view model before calling
 * onCreateAccountClick. A pre-register success event then moves on to the auth code route.
 */
package com.quarevio.app.ui.signup

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.backgroundItems
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.cbDontAskAgainMark
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.grayBottomBar
import com.quarevio.app.ui.theme.loadingBackground
import com.quarevio.app.ui.theme.loginForBuy
import com.quarevio.app.ui.theme.privacy
import com.quarevio.app.ui.theme.progressBar

/**
 * Connects both view models to the stateless content below: the content sends actions upward, and
 * the view models' event flows drive Toasts and navigation.
 */
@Composable
fun SignupTermsScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    viewModel: SignupTermsViewModel = hiltViewModel()
) {
    // The context is read during composition so the Toasts shown later in the event collectors can
    // use it.
    val context = LocalContext.current
    // Remembered so the same host survives recomposition; only the top bar uses it.
    val snackbarHostState = remember { SnackbarHostState() }
    // Each emission of either state flow recomposes this function with the new snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val signUpUiState by signUpViewModel.uiState.collectAsState()


    // Keyed on the flow instance, so collection starts once and restarts only if a different flow
    // object is exposed; it stops when the screen leaves composition.
    LaunchedEffect(signUpViewModel.event) {
        signUpViewModel.event.collect { event ->
            when (event) {
                is SignUpViewModel.Event.SignUpError -> {
                    // A null message shows no Toast, and the screen stays where it is.
                    event.message?.let { message ->
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }

                is SignUpViewModel.Event.PreRegisterSuccess -> {
                    // The Toast is shown before navigating, and the new route carries only the
                    // preRegisterId from the event.
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                    navController.navigate(
                        AuthRoute.SignupAuthCode(
                            preRegisterId = event.preRegisterId,
                        )
                    )
                }

                // This screen ignores login success, but the branch keeps the when exhaustive over
                // the event type.
                SignUpViewModel.Event.LoginSuccess -> {}
            }
        }
    }

    // Navigation requests from the terms view model are handled here rather than in the content,
    // so the buttons only dispatch actions.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                SignupTermsViewModel.Event.NavigateToPrivacyNotice -> {
                    navController.navigate(AuthRoute.PrivacyNotice)
                }
                SignupTermsViewModel.Event.NavigateToTerms -> {
                    navController.navigate(AuthRoute.Terms)
                }
            }
        }
    }

    // Back pops the nav stack directly and does not go through either view model.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.title_topbar_sign_up_terms),
        onBackClick = {
            navController.popBackStack()
        },
    ) {
        // The flags are read from the delegated state when the button is clicked, not when the
        // lambda is built, so the latest checkbox values reach setTerms. setTerms is called before
        // onCreateAccountClick on the same click.
        SignupTermsContent(
            state = uiState,
            onContinue = {
                signUpViewModel.setTerms(
                    SignUpViewModel.SharedDataState.Terms(
                        isEnableTerms = uiState.isTermsEnabled,
                        isEnablePromotions = uiState.isPromotionsEnabled
                    )
                )
                signUpViewModel.onCreateAccountClick()
            },
            onAction = viewModel::onAction
        )
    }


    // The loader depends on the signup view model's loading flag, not the terms state, so it shows
    // only while account creation is in progress.
    if (signUpUiState.isLoading) {
        LoadingComp()
    }
}



/**
 * Stateless layout: everything it shows comes from state, and every interaction leaves through
 * onContinue or onAction.
 */
@Composable
private fun SignupTermsContent(
    state: SignupTermsViewModel.UiState,
    onContinue: () -> Unit,
    onAction: (SignupTermsViewModel.Action) -> Unit
) {
    // widthIn comes before fillMaxSize, so the column fills the available space but stays within
    // 400 to 500 dp wide.
    Column(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .padding(horizontal = 25.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // TermsForm is the only weighted child, so it takes all the height left over after the
        // link, progress texts and button are measured. The value 10f matters only relative to
        // other weights, and there are none.
        TermsForm(
            modifier = Modifier
                .weight(10f),
            state = state,
            onAction = onAction
        )

        // This only dispatches an action. The actual navigation happens when the terms view model
        // emits NavigateToPrivacyNotice.
        TextButton(
            onClick = { onAction(SignupTermsViewModel.Action.OnPrivacyNoticeClick) },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            Text(
                modifier = Modifier.padding(bottom = 10.dp),
                text = stringResource(R.string.privacy_notice_sign_up_terms),
                color = MaterialTheme.colorScheme.privacy,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandomMedium,
                    textDecoration = TextDecoration.Underline
                )
            )
        }


        Text(
            text = stringResource(R.string.already_finish_sign_up_terms),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            ),
            modifier = Modifier.padding(bottom = 3.dp)
        )
        // Progress is a fixed fraction and does not depend on state. The empty drawStopIndicator
        // lambda draws nothing at the track's end.
        LinearProgressIndicator(
            progress = { 0.8333333f },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.progressBar,
            trackColor = MaterialTheme.colorScheme.backgroundItems,
            strokeCap = StrokeCap.Round,
            gapSize = (-15).dp,
            drawStopIndicator = {}
        )
        Text(
            text = stringResource(R.string.registration_progress_sign_up_terms),
            modifier = Modifier.padding(bottom = 10.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            )
        )
        // Whether the button is enabled comes entirely from state.isContinueEnabled, which is
        // computed in the terms view model. When it is false, the dimmed theme colors below are
        // used and onContinue cannot fire.
        Button(
            onClick = onContinue,
            modifier = Modifier
                .width(240.dp)
                .padding(start = 8.dp, end = 8.dp, top = 10.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .buttonLogin(),
            enabled = state.isContinueEnabled,
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
                contentColor = Color.White,
                disabledContainerColor = MaterialTheme.colorScheme.dividerConfig,
                disabledContentColor = MaterialTheme.colorScheme.grayBottomBar
            ),
        ) {
            Text(text = stringResource(R.string.continue_register_sign_up_terms))
        }
    }
}

/**
 * Public so it can be used outside this file. It takes its size constraints from the caller's
 * modifier, which here includes the weight.
 */
@Composable
fun TermsForm(
    modifier: Modifier,
    state: SignupTermsViewModel.UiState,
    onAction: (SignupTermsViewModel.Action) -> Unit
) {
    // The form scrolls within the weighted area, so long terms text does not push the button and
    // progress bar off screen.
    Column(
        modifier = modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.title_sign_up_terms),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            ),
        )

        Text(
            text = stringResource(R.string.subtitle_sign_up_terms),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium
            ),
        )

        // Opens the terms through the view model's NavigateToTerms event. Tapping this does not
        // change either checkbox.
        Button(
            onClick = { onAction(SignupTermsViewModel.Action.OnTermsLinkClick) },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 15.dp)
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.loginForBuy,
                contentColor = Color.White
            ),
        ) {
            Text(text = stringResource(R.string.btn_read_term_fields_sign_up_terms))
        }

        Row (
            modifier = Modifier
                .padding(top = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // The Boolean given to onCheckedChange is ignored. The box shows only
            // state.isTermsEnabled, so it changes only after the view model updates that field in
            // response to OnCheckTerms.
            Checkbox(
                checked = state.isTermsEnabled,
                onCheckedChange = { onAction(SignupTermsViewModel.Action.OnCheckTerms) },
                enabled = true,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.loginForBuy,
                    uncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                    checkmarkColor = MaterialTheme.colorScheme.cbDontAskAgainMark,
                    disabledUncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                ),
            )
            // The label has no click handler, so only the checkbox itself changes the terms flag.
            Text(
                text = stringResource(R.string.check_term_sign_up_terms),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )
        }
        Row (
            modifier = Modifier
                .padding(top = 15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ){
            // This works the same way as the terms checkbox, but sends OnPromotionsClick and
            // reflects state.isPromotionsEnabled, which is later copied into the Terms passed to
            // setTerms.
            Checkbox(
                checked = state.isPromotionsEnabled,
                onCheckedChange = { onAction(SignupTermsViewModel.Action.OnPromotionsClick) },
                enabled = true,
                colors = CheckboxDefaults.colors(
                    checkedColor = MaterialTheme.colorScheme.loginForBuy,
                    uncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                    checkmarkColor = MaterialTheme.colorScheme.cbDontAskAgainMark,
                    disabledUncheckedColor = MaterialTheme.colorScheme.loadingBackground,
                ),
            )
            // Like the terms label, this text is not clickable.
            Text(
                text = stringResource(R.string.check_promotions_sign_up_terms),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )
        }


    }
}
