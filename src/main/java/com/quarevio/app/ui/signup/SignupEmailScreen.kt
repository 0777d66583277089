/*
 * Renders the email step of sign-up: a form for name, last name, email and an optional referral
 * code, a privacy-notice link, a fixed progress bar and a Continue button. SignupEmailScreen does
 * the wiring: it collects SignupEmailViewModel's uiState and passes it down to SignupEmailMain and
 * EmailForm, which only render it and send user input back as Action values through onAction.
 * Validation results come back as per-field DataError values in the state, and the form turns them
 * into red helper text. When the view model emits NavigateNext, the screen copies the entered data
 * into the caller's SignUpViewModel and then navigates to the birthday step.
 */
package com.quarevio.app.ui.signup

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.backgroundItems
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.grayBottomBar
import com.quarevio.app.ui.theme.progressBar
import com.quarevio.app.ui.theme.textAddress

/**
 * Hosts the email step. signUpViewModel comes from the caller, so the data stored in it can be
 * read outside this screen. viewModel defaults to a Hilt-provided instance, and a caller can
 * replace it by passing one in.
 */
@Composable
fun SignupEmailScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    viewModel: SignupEmailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    // Calling value on collectAsState reads the current state and subscribes this composable, so
    // every new UiState recomposes the screen and everything below it.
    val uiState = viewModel.uiState.collectAsState().value

    // Keyed on the flow object, so the collector starts once and keeps running across
    // recompositions. It is cancelled when the screen leaves composition and restarts only if
    // viewModel.event returns a different flow.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                is SignupEmailViewModel.Event.NavigateNext -> {
                    // The four values come from the emitted event, not from the current uiState,
                    // so the stored data is what the view model sent rather than what the fields
                    // show at that moment.
                    val sharedData = SignUpViewModel.SharedDataState.Email(
                        event.name,
                        event.lastName,
                        event.email,
                        event.referralCode
                    )
                    // Storing the data first means the shared SignUpViewModel already holds it by
                    // the time the birthday destination is pushed.
                    signUpViewModel.setEmail(sharedData)
                    navController.navigate(AuthRoute.SignupBirthday)
                }
            }
        }
    }

    // The effect re-runs whenever anyError changes, and null skips the toast. Because the key is
    // the message itself, a second identical message in a row would not relaunch the effect, so
    // the error has to be cleared right after the toast is shown.
    LaunchedEffect(uiState.anyError) {
        if (uiState.anyError != null) {
            Toast.makeText(
                context,
                uiState.anyError,
                Toast.LENGTH_SHORT
            ).show()
            // Limpiamos el error para que no se repita
            viewModel.onAction(SignupEmailViewModel.Action.ClearError)
        }
    }

    // Back pops the back stack instead of navigating to a route, which returns to whatever screen
    // opened this step.
    TopAppBarComp(
        snackbarHostState = snackBarHostState,
        title = stringResource(R.string.title_topbar_sign_up_email),
        onBackClick = { navController.popBackStack() }
    ) {
        // Only the state and the action callback are passed down; the NavController goes along
        // solely for the privacy-notice link.
        SignupEmailMain(
            navController = navController,
            uiState = uiState,
            onAction = viewModel::onAction
        )
    }

    // The loading component is composed after the top bar and only while isLoading is true. It
    // goes away on the next recomposition in which the flag is false.
    if (uiState.isLoading) LoadingComp()
}

/**
 * Stateless layout for the step: it reads everything from uiState and reports input only through
 * onAction. This lets the preview below run it with a default state and a no-op callback.
 */
@Composable
fun SignupEmailMain(
    navController: NavController,
    uiState: SignupEmailViewModel.UiState,
    onAction: (SignupEmailViewModel.Action) -> Unit
) {
    // widthIn caps the column at 500dp on wide screens. On narrower screens the incoming maximum
    // wins over the 400dp minimum, and fillMaxSize then fills whatever those bounds allow.
    Column(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .padding(horizontal = 25.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight gives the form all the height left after the link, bar, text and button are
        // measured. With no other weighted child, the value 10f does not change the split. The
        // controls below therefore stay pinned under the form.
        EmailForm(
            modifier = Modifier.weight(10f),
            stateUi = uiState,
            onAction = onAction
        )
        // Opens the privacy notice as a new destination on top of this one, so going back returns
        // here with the form state still held by the view model.
        TextButton(
            onClick = { navController.navigate(AuthRoute.PrivacyNotice) },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            SignupEmailPrivacyNoticeLabel.INSTANCE.invoke(this)
        }
        // The fill is a fixed constant rather than state, so it stays the same whatever the user
        // types.
        LinearProgressIndicator(
            progress = { 0.33333334F },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.progressBar,
            trackColor = MaterialTheme.colorScheme.backgroundItems,
            strokeCap = StrokeCap.Round,
            gapSize = (-15).dp,
        ) {}
        Text(
            text = stringResource(R.string.registration_progress_sign_up_email),
            modifier = Modifier.padding(bottom = 10.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            )
        )
        // This is the modifier chain applied to the Continue button below, ending with the
        // buttonLogin extension.
        val width = Modifier
                .width(240.dp)
                .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
                .widthIn(min = 300.dp, max = 500.dp).buttonLogin()
        // The disabled colors apply whenever isContinueEnabled is false, so the greyed look
        // follows that flag.
        val buttonColorsZone = ButtonDefaults.buttonColors(
            containerColor = Color.Black,
            contentColor = Color.White,
            disabledContainerColor = MaterialTheme.colorScheme.dividerConfig,
            disabledContentColor = MaterialTheme.colorScheme.grayBottomBar,
        )
        // The button only dispatches OnValidateEmailClick. Validation and the NavigateNext event
        // that drives navigation both come from the view model, so a tap does not navigate on its
        // own.
        Button(
            onClick = {
                onAction(SignupEmailViewModel.Action.OnValidateEmailClick)
            },
            modifier = width,
            enabled = uiState.isContinueEnabled,
            colors = buttonColorsZone
        ) {
            SignupEmailContinueLabel.INSTANCE.invoke(this)
        }
    }
}

/**
 * Renders the four input fields with their labels and sends each keystroke as its own change
 * action. The text shown is always the value read back from stateUi, so typed input appears only
 * after the view model updates the state.
 */
@Composable
fun EmailForm(
    modifier: Modifier,
    stateUi: SignupEmailViewModel.UiState,
    onAction: (SignupEmailViewModel.Action) -> Unit
) {
    // The Next key on the name and last-name fields uses this focus manager to move focus down to
    // the following field.
    val keyboardController = LocalFocusManager.current

    Column(
        modifier = modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.title_sign_up_email),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            )
        )
        Text(
            text = stringResource(R.string.subtitle_sign_up_email),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium
            )
        )
        Text(
            text = stringResource(R.string.name_field_sign_up_email),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 8.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )
        OutlinedTextField(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            value = stateUi.name,
            onValueChange = { onAction(SignupEmailViewModel.Action.OnNameChanged(it)) },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.textAddress,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            ),
            placeholder = { SignupEmailNamePlaceholder.INSTANCE.invoke() },
            isError = stateUi.nameError is SignupEmailViewModel.UiState.DataError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    keyboardController.moveFocus(FocusDirection.Down)
                }
            ),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black
            )
        )
        // The helper line is always composed, so the layout does not jump when an error appears.
        // Required and Invalid pick their own messages and turn the text red. Any other value
        // falls through to the else string, which is shown in black.
        Text(
            text = when (stateUi.nameError) {
                is SignupEmailViewModel.UiState.DataError.Required -> stringResource(R.string.name_empty_error)
                is SignupEmailViewModel.UiState.DataError.Invalid -> stringResource(R.string.error_fields_sign_up_name)
                else -> stringResource(R.string.error_fields_sign_up_phone)
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (stateUi.nameError is SignupEmailViewModel.UiState.DataError) {
                Color.Red
            } else {
                Color.Black
            },
            fontSize = 16.sp,
            fontFamily = brandomMedium,
        )
        Text(
            text = stringResource(R.string.lastname_field_sign_up_email),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 8.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )
        OutlinedTextField(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            value = stateUi.lastname,
            onValueChange = { onAction(SignupEmailViewModel.Action.OnLastnameChanged(it)) },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.textAddress,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            ),
            placeholder = { SignupEmailLastnamePlaceholder.INSTANCE.invoke() },
            isError = stateUi.lastnameError is SignupEmailViewModel.UiState.DataError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    keyboardController.moveFocus(FocusDirection.Down)
                }
            ),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black
            )
        )
        // Uses the same mapping as the name helper, keyed on lastnameError and using the last-name
        // messages.
        Text(
            text = when (stateUi.lastnameError) {
                is SignupEmailViewModel.UiState.DataError.Required -> stringResource(R.string.last_name_empty_error)
                is SignupEmailViewModel.UiState.DataError.Invalid -> stringResource(R.string.error_fields_sign_up_lastname)
                else -> stringResource(R.string.error_fields_sign_up_phone)
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (stateUi.lastnameError is SignupEmailViewModel.UiState.DataError) {
                Color.Red
            } else {
                Color.Black
            },
            fontSize = 16.sp,
            fontFamily = brandomMedium,
        )
        Text(
            text = stringResource(R.string.email_field_sign_up_email),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 8.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )
        // Done on this field submits directly with OnValidateEmailClick, the same action as the
        // Continue button. It is sent whether or not isContinueEnabled is true.
        OutlinedTextField(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            value = stateUi.email,
            onValueChange = { onAction(SignupEmailViewModel.Action.OnEmailChanged(it)) },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.textAddress,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            ),
            placeholder = { EmailFieldLabel() },
            isError = stateUi.emailError is SignupEmailViewModel.UiState.DataError,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onAction(SignupEmailViewModel.Action.OnValidateEmailClick)
                }
            ),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black
            )
        )
        // Required and Invalid select separate email messages; the color rule matches the other
        // two helpers.
        Text(
            text = when (stateUi.emailError) {
                is SignupEmailViewModel.UiState.DataError.Required -> stringResource(R.string.email_empty_error)
                is SignupEmailViewModel.UiState.DataError.Invalid -> stringResource(R.string.email_invalid_error)
                else -> stringResource(R.string.error_fields_sign_up_phone)
            },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (stateUi.emailError is SignupEmailViewModel.UiState.DataError) {
                Color.Red
            } else {
                Color.Black
            },
            fontSize = 16.sp,
            fontFamily = brandomMedium,
        )
        Text(
            text = stringResource(R.string.referral_field_sign_up_email),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 15.dp, bottom = 8.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )
        // The referral field has no isError and no helper text, so this screen never flags it. Its
        // Done key submits in the same way as the email field's.
        OutlinedTextField(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            value = stateUi.referralCode,
            onValueChange = { onAction(SignupEmailViewModel.Action.OnReferralCodeChanged(it)) },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.textAddress,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            ),
            placeholder = { ReferralFieldLabel() },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    onAction(SignupEmailViewModel.Action.OnValidateEmailClick)
                }
            ),
            singleLine = true,
            maxLines = 1,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black
            )
        )
    }
}

/**
 * Shows a default UiState with a no-op callback, so the fields display their initial values and
 * typing changes nothing. rememberNavController supplies a controller for the privacy link.
 */
@Preview
@TabletPhonePreview
@Composable
fun SignupEmailMainPreview() {
    val navController = rememberNavController()
    SignupEmailMain(
        navController = navController,
        uiState = SignupEmailViewModel.UiState(),
        onAction = {}
    )
}
