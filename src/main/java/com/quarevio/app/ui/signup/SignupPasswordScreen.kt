/*
 * Builds the sign-up step where the user types a password twice, shows a fixed two-thirds progress
 * bar, and offers a link to the privacy notice. SignupPasswordScreen reads UiState from
 * SignupPasswordViewModel and passes it down to SignupPasswordContent and PasswordForm. Those two
 * composables hold no state of their own: every keystroke, visibility toggle and click is sent
 * back as an Action through onAction. The ViewModel answers with one-off Events. The screen turns
 * those Events into navigation, and on NavigateNext it first copies the typed password into the
 * shared SignUpViewModel that carries data across the sign-up steps.
 */
package com.quarevio.app.ui.signup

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.backgroundItems
import com.quarevio.app.ui.theme.blueAddress
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.progressBar
import com.quarevio.app.ui.theme.textAddress

@Composable
fun SignupPasswordScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    viewModel: SignupPasswordViewModel = hiltViewModel(),
) {
    // The snackbar host state is remembered so it survives recomposition, and it is passed to
    // TopAppBarComp. Nothing in this screen posts a message to it.
    val snackBarState = remember { SnackbarHostState() }
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on the event flow, so collection starts once and restarts only if the ViewModel hands
    // out a different flow instance. Collection is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect {
            when (it) {
                SignupPasswordViewModel.Event.NavigateNext -> {
                    // uiState is a delegated property, so reading it here inside the coroutine
                    // gets the latest collected state, not the state from when the effect started.
                    // The password is stored in the shared ViewModel before navigating, so the
                    // terms step can already read it.
                    signUpViewModel.setPassword(SignUpViewModel.SharedDataState.Password(uiState.txtFieldPassword))
                    navController.navigate(AuthRoute.SignupTerms)
                }
                SignupPasswordViewModel.Event.NavigatePrivacyNotice -> {
                    navController.navigate(AuthRoute.PrivacyNotice)
                }
            }
        }
    }
    // Back simply pops the back stack. The shared SignUpViewModel is untouched, so earlier sign-up
    // data stays where it is.
    TopAppBarComp(
        snackbarHostState = snackBarState,
        title = stringResource(R.string.title_topbar_sign_up_password),
        onBackClick = { navController.popBackStack() },
    ) {
        // Only the state and a method reference go down. This keeps SignupPasswordContent free of
        // ViewModel and navigation types, which is what lets the preview at the bottom render it
        // alone.
        SignupPasswordContent(
            state = uiState,
            onAction = viewModel::onAction,
        )
    }
}

@Composable
private fun SignupPasswordContent(
    state: SignupPasswordViewModel.UiState,
    onAction: (SignupPasswordViewModel.Action) -> Unit,
) {
    // Width is held between 400 and 500 dp before the 25 dp side padding is applied, so the
    // content inside gets the remaining 350 to 450 dp.
    Column(
        modifier = Modifier
            .widthIn(
                400.dp, 500.dp
            )
            .padding(horizontal = 25.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This is the only weighted child, so the fixed-height items below are measured first. The
        // form then takes all the vertical space left over and scrolls inside it.
        PasswordForm(
            stateUi = state,
            onAction = onAction,
            modifier = Modifier
                .weight(10f)
        )
        // Clicking only sends an action. The screen navigates to the privacy notice only once the
        // ViewModel emits NavigatePrivacyNotice.
        TextButton(
            onClick = { onAction(SignupPasswordViewModel.Action.OnPrivacyNoticeClick) },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        ) {
            // The button's content is laid out in a row, so this plain text and the coloured link
            // text below sit side by side as one sentence.
            Text(
                text = stringResource(R.string.text_term_sign_up_password_part),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.textAddress,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    letterSpacing = 0.04.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = brandomMedium,
                ),
            )
            // The same style as the text before it, with only the colour changed, marks this part
            // as the link.
            Text(
                text = stringResource(R.string.text_term_sign_up_password_link),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blueAddress,
                    fontWeight = FontWeight.Medium,
                    fontSize = 16.sp,
                    letterSpacing = 0.04.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = brandomMedium,
                ),
            )
        }
        Text(
            text = stringResource(R.string.already_finish_sign_up),
            modifier = Modifier
                .padding(
                    bottom = 3.dp,
                ),
            style = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            ),
        )
        // The progress value is fixed: 2 / 3f is about 0.667, so two thirds of the bar is filled
        // on this step whatever the UI state holds. The empty drawStopIndicator lambda draws
        // nothing at the end of the track.
        LinearProgressIndicator(
            progress = { 2 / 3f },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.progressBar,
            trackColor = MaterialTheme.colorScheme.backgroundItems,
            strokeCap = StrokeCap.Round,
            gapSize = (-15).dp,
            drawStopIndicator = {},
        )
        Text(
            text = stringResource(R.string.registration_progress_sign_up_password),
            modifier = Modifier
                .padding(
                    bottom = 10.dp,
                ),
            style = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            ),
        )
        // The button is usable only while state.isContinueEnabled is true. It sends the same
        // OnSetPasswordClick action as the Done key on the repeat field.
        Button(
            onClick = { onAction(SignupPasswordViewModel.Action.OnSetPasswordClick) },
            enabled = state.isContinueEnabled,
            modifier = Modifier
                .width(
                    240.dp
                )
                .padding(
                    start = 8.dp,
                    top = 10.dp,
                    end = 8.dp,
                    bottom = 10.dp,
                )
                .widthIn(
                    300.dp, 500.dp
                )
                .buttonLogin(),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Black,
            ),
        ) {
            // Label of the continue button, in bold white text on the black container.
            Text(
                text = stringResource(R.string.end_signup_btn),
                modifier = Modifier,
                style = TextStyle(
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    fontWeight = FontWeight.Bold,
                    fontSize = 16.sp,
                    letterSpacing = 0.04.sp,
                    fontFamily = gilroyBold
                ),
            )
        }
    }
}

/**
 * Renders the title, the two password fields and a helper line under each field. Each field's
 * text, error flag, error message and masking all come from stateUi. Callers size it through
 * modifier; the screen passes a weight so the form fills the free height.
 */
@Composable
fun PasswordForm(
    modifier: Modifier,
    stateUi: SignupPasswordViewModel.UiState,
    onAction: (SignupPasswordViewModel.Action) -> Unit,
) {
    // The keyboard controller can be null when no software keyboard is available. The safe call on
    // Done then skips hiding and still sends the action.
    val softwareController = LocalSoftwareKeyboardController.current
    // The focus manager lets the Next key on the first field move focus down to the repeat field.
    val focusManager = LocalFocusManager.current
    // The vertical scroll is applied before fillMaxSize. When the keyboard shrinks the space left
    // to the weighted form, the fields can still be scrolled into view.
    Column(
        modifier = modifier
            .widthIn(
                400.dp, 500.dp
            )
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.title_sign_up_password),
            modifier = Modifier
                .padding(
                    top = 10.dp,
                ),
            style = TextStyle(
                fontWeight = FontWeight.ExtraBold,
                fontSize = 29.sp,
                fontFamily = gilroyExtraBold
            ),
        )
        Text(
            text = stringResource(R.string.subtitle_sign_up_password),
            modifier = Modifier
                .padding(
                    top = 10.dp,
                ),
            style = TextStyle(
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                fontFamily = gilroyMedium,
                lineHeight = 26.sp,
            ),
        )
        Text(
            text = stringResource(R.string.password_field_sign_up_password),
            modifier = Modifier
                .widthIn(
                    300.dp, 500.dp
                )
                .padding(
                    top = 15.dp,
                    bottom = 8.dp,
                )
                .fillMaxWidth(),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                fontFamily = gilroyBold,
            ),
        )
        // A controlled field: it shows only what stateUi.txtFieldPassword holds. A keystroke shows
        // up only after the ViewModel handles OnPasswordChange and emits a new state.
        OutlinedTextField(
            value = stateUi.txtFieldPassword,
            onValueChange = {
                onAction(SignupPasswordViewModel.Action.OnPasswordChange(it))
            },
            placeholder = {
                Text(
                    text = stringResource(R.string.password_field_sign_up_password),
                    style = TextStyle(
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.textAddress,
                        fontSize = 16.sp,
                        letterSpacing = 0.04.sp,
                        fontFamily = brandomMedium
                    )
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black,
            ),
            modifier = Modifier
                .widthIn(
                    300.dp, 500.dp
                )
                .fillMaxWidth(),
            isError = stateUi.passwordError,
            trailingIcon = {
                IconButton(onClick = {
                    onAction(SignupPasswordViewModel.Action.OnShowPassword)
                }) {
                    // When isPasswordLock is true, the VisibilityOff icon is drawn and the
                    // visualTransformation below shows the text as typed. When it is false, the
                    // Visibility icon is drawn and the text is masked. OnShowPassword is sent to
                    // flip the flag.
                    Icon(
                        imageVector = if (stateUi.isPasswordLock)
                            Icons.Default.VisibilityOff
                        else
                            Icons.Default.Visibility,
                        contentDescription = ""
                    )
                }
            },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.textAddress,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = {
                    focusManager.moveFocus(FocusDirection.Down)
                }
            ),
            singleLine = true,
            maxLines = 1,
            visualTransformation = if (stateUi.isPasswordLock)
                VisualTransformation.None
            else
                PasswordVisualTransformation(),
        )
        // The line under the field shows one of two texts. With passwordError true it shows the
        // ViewModel's passwordErrorText in red. Otherwise it shows a fixed string resource in
        // black.
        Text(
            text = if (stateUi.passwordError) stateUi.passwordErrorText else stringResource(R.string.error_fields_sign_up_phone),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (stateUi.passwordError) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
        // Label above the repeat field. It uses the same width limits and padding as the first
        // label so the two fields line up.
        Text(
            text = stringResource(R.string.password_repeat_field_sign_up_password),
            modifier = Modifier
                .widthIn(
                    300.dp, 500.dp
                )
                .padding(
                    top = 15.dp,
                    bottom = 8.dp,
                )
                .fillMaxWidth(),
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 18.sp,
                textAlign = TextAlign.Start,
                fontFamily = gilroyBold,
            ),
        )
        // This field mirrors the first one but reads its own value, error and lock flags. Its
        // visibility toggles independently through OnShowRepeatPassword.
        OutlinedTextField(
            value = stateUi.txtFieldRepeatPassword,
            onValueChange = {
                onAction(SignupPasswordViewModel.Action.OnRepeatPasswordChange(it))
            },
            placeholder = {
                Text(
                    text = stringResource(R.string.password_field_sign_up_password),
                    style = TextStyle(
                        textAlign = TextAlign.Start,
                        fontWeight = FontWeight.Medium,
                        color = MaterialTheme.colorScheme.textAddress,
                        fontSize = 16.sp,
                        letterSpacing = 0.04.sp,
                        fontFamily = brandomMedium
                    )
                )
            },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black,
            ),
            modifier = Modifier
                .widthIn(
                    300.dp, 500.dp
                )
                .fillMaxWidth(),
            isError = stateUi.repeatPasswordError,
            trailingIcon = {
                IconButton(onClick = {
                    onAction(SignupPasswordViewModel.Action.OnShowRepeatPassword)
                }) {
                    // The icon and the masking are chosen from isRepeatPasswordLock by the same
                    // rule as the first field. True shows the text as typed with the VisibilityOff
                    // icon.
                    Icon(
                        imageVector = if (stateUi.isRepeatPasswordLock)
                            Icons.Default.VisibilityOff
                        else
                            Icons.Default.Visibility,
                        contentDescription = ""
                    )
                }
            },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.textAddress,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    softwareController?.hide()
                    onAction(SignupPasswordViewModel.Action.OnSetPasswordClick)
                }
            ),
            singleLine = true,
            maxLines = 1,
            visualTransformation = if (stateUi.isRepeatPasswordLock)
                VisualTransformation.None
            else
                PasswordVisualTransformation(),
        )
        // Helper text under the repeat field. It shows repeatPasswordErrorText in red when
        // repeatPasswordError is set, and otherwise the same fixed string in black.
        Text(
            text = if (stateUi.repeatPasswordError) stateUi.repeatPasswordErrorText else stringResource(R.string.error_fields_sign_up_phone),
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (stateUi.repeatPasswordError) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
    }
}

/**
 * Preview of the layout with a default UiState and an onAction that does nothing. No ViewModel,
 * navigation or shared sign-up data is involved, so taps have no effect.
 */
@TabletPhonePreview
@Composable
fun SignupPasswordMainPreview() {
    // A freshly built UiState shows the form with whatever defaults the ViewModel declares for its
    // fields and flags.
    val state = SignupPasswordViewModel.UiState()
    SignupPasswordContent(
        state = state,
        onAction = {},
    )
}
