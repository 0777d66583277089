/*
 * Shows the signup step where the user types a verification code, and connects a screen-level
 * ViewModel for code handling with a shared signup ViewModel that holds the phone data and runs
 * login. SignupAuthCodeScreen collects state and one-shot events from both ViewModels and turns
 * them into toasts or navigation. After a successful code validation it calls onLogin on the
 * shared ViewModel, and that ViewModel's LoginSuccess event then moves to the main graph with the
 * back stack cleared. SignupAuthCodeMain and ValidateCodeForm keep no state of their own: they
 * draw from the state passed in and send every user input back as an Action through a single
 * callback.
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
import androidx.compose.material3.AlertDialog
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.runtime.collectAsState
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.GraphRoute
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getBackgroundItems
import com.quarevio.app.ui.theme.getDividerConfig
import com.quarevio.app.ui.theme.getGrayBottomBar
import com.quarevio.app.ui.theme.getProgressBar
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * The shared signup ViewModel comes from the caller, while the code ViewModel defaults to
 * hiltViewModel(). Phone data and the second loading flag therefore come from whichever instance
 * the caller passes.
 */
@Composable
@Suppress("ktlint:standard:function-naming", "DestructuringDeclarationWithTooManyEntries")
fun SignupAuthCodeScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    viewModel: SignupAuthCodeViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    val snackBarHostStateKeep = remember { SnackbarHostState() }
    val uiState by viewModel.uiState.collectAsState()
    val shareStateSignUp by signUpViewModel.uiState.collectAsState()
    val sharedDataState by signUpViewModel.sharedDataState.collectAsState()

    // Keyed on the flow object, so collection restarts only if that instance changes. collect
    // suspends for as long as the effect lives, so this coroutine handles the code events while
    // the screen is in composition.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                SignupAuthCodeViewModel.Event.NavigateToPrivacyNotice -> {
                    navController.navigate(AuthRoute.PrivacyNotice)
                }

                is SignupAuthCodeViewModel.Event.CodeError -> {
                    // A CodeError with a null message shows nothing to the user.
                    event.message?.let {
                        Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
                    }
                }

                is SignupAuthCodeViewModel.Event.RequestCodeSuccess -> {
                    Toast.makeText(context, event.data.mensaje, Toast.LENGTH_SHORT).show()
                }

                is SignupAuthCodeViewModel.Event.ValidateCodeSuccess -> {
                    Toast.makeText(context, event.data.mensaje, Toast.LENGTH_SHORT).show()
                    // Validation success does not navigate by itself; it only starts login, and
                    // navigation waits for LoginSuccess in the collector below.
                    signUpViewModel.onLogin()
                }
            }
        }
    }

    // A separate effect is needed because each collect suspends its own coroutine, so one effect
    // cannot collect both flows in sequence.
    LaunchedEffect(signUpViewModel.event) {
        signUpViewModel.event.collect { event ->
            when (event) {
                is SignUpViewModel.Event.LoginSuccess -> {
                    // launchSingleTop prevents stacking a second copy of the main graph if
                    // LoginSuccess arrives more than once.
                    navController.navigate(GraphRoute.Main) {
                        launchSingleTop = true
                        // Popping up to id 0 clears the whole back stack, so Back from the main
                        // graph cannot return to the signup screens.
                        popUpTo(0)
                    }
                }

                is SignUpViewModel.Event.SignUpError -> {
                    event.message?.let { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                }

                is SignUpViewModel.Event.PreRegisterSuccess -> Unit
            }
        }
    }
    TopAppBarComp(
        snackBarHostStateKeep,
        stringResource(R.string.title_topbar_sign_up_code),
        onBackClick = { navController.popBackStack() },
    ) {
        // Only the handleAction reference goes down, so the child composables can report actions
        // but cannot call the ViewModel in any other way.
        SignupAuthCodeMain(uiState, sharedDataState, viewModel::handleAction)
    }
    // The overlay appears if either ViewModel reports loading, for example during code validation
    // and then during the login that follows it.
    if (uiState.isLoading || shareStateSignUp.isLoading) {
        LoadingComp()
    }
}

/**
 * Stateless layout for the code step. uiState drives the field, the dialog and the button, and
 * sighUpUiState supplies only the phone number used for resending.
 */
@Composable
@Suppress("ktlint:standard:function-naming", "DestructuringDeclarationWithTooManyEntries")
fun SignupAuthCodeMain(
    uiState: SignupAuthCodeViewModel.UiState,
    sighUpUiState: SignUpViewModel.SharedDataState,
    onAction: (SignupAuthCodeViewModel.Action) -> Unit,
) {
    // Dialog visibility lives in the ViewModel state and changes only through OnShowAlert actions,
    // so it survives recomposition.
    if (uiState.isShowAlert) {
        val modifier =
            Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        // onDismissRequest is empty, so tapping outside the dialog or pressing Back leaves it
        // open. Only the two buttons close it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(
                    onClick = {
                        onAction(SignupAuthCodeViewModel.Action.OnShowAlert(false))
                        sighUpUiState.phone?.let { phone ->
                            onAction(SignupAuthCodeViewModel.Action.OnReSendCodeClick(phone.phoneNumber))
                        } ?: run {
                            // With no phone in the shared state, the resend action is still sent,
                            // with null. For example, phone = null leads to
                            // OnReSendCodeClick(null), after the dialog has been hidden.
                            onAction(SignupAuthCodeViewModel.Action.OnReSendCodeClick(null))
                        }
                    },
                ) {
                    Text(text = stringResource(R.string.resend_code_sign_up_code))
                }
            },
            modifier = modifier,
            dismissButton = {
                TextButton(
                    onClick = {
                        onAction(SignupAuthCodeViewModel.Action.OnShowAlert(false))
                    },
                ) {
                    Text(text = stringResource(id = R.string.cancel_sign_up_code))
                }
            },
            title = {
                Text(text = stringResource(R.string.alert_title_sign_up_code))
            },
            text = {
                Text(text = stringResource(R.string.alert_message_sign_up_code))
            },
        )
    }
    // The column stays between 400 and 500 dp wide and centers its children both ways.
    Column(
        modifier =
            Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .padding(horizontal = 25.dp)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This is the only weighted child, so the form takes all height left after the button,
        // texts and progress bar are measured.
        ValidateCodeForm(
            Modifier.weight(10f),
            uiState,
            onAction,
        )
        TextButton(
            onClick = {
                onAction(SignupAuthCodeViewModel.Action.OnPrivacyNoticeClick)
            },
            modifier = Modifier.align(Alignment.CenterHorizontally),
        ) {
            Text(text = stringResource(R.string.privacy_notice_sign_up_code))
        }
        Text(
            text = stringResource(R.string.already_finish_sign_up_code),
            modifier = Modifier.padding(bottom = 3.dp),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                ),
        )
        // Progress is fixed at 1.0f, so the bar always shows as full on this step. The negative
        // gap and empty stop indicator drop the default gap and end dot.
        LinearProgressIndicator(
            progress = { 1.0f },
            modifier =
                Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
            color = getProgressBar(MaterialTheme.colorScheme),
            trackColor = getBackgroundItems(MaterialTheme.colorScheme),
            strokeCap = StrokeCap.Round,
            gapSize = (-15).dp,
            drawStopIndicator = {},
        )
        Text(
            text = stringResource(R.string.registration_progress_sign_up_code),
            modifier = Modifier.padding(bottom = 10.dp),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                ),
        )
        // OnSendCodeClick carries no code. The value on screen is uiState.txtCodeField, which the
        // ViewModel supplied.
        Button(
            onClick = {
                onAction(SignupAuthCodeViewModel.Action.OnSendCodeClick)
            },
            modifier =
                Modifier
                    .width(240.dp)
                    .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .buttonLogin(),
            enabled = uiState.txtCodeField.length == 5,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContainerColor = getDividerConfig(MaterialTheme.colorScheme),
                    disabledContentColor = getGrayBottomBar(MaterialTheme.colorScheme),
                ),
        ) {
            Text(
                text = stringResource(R.string.send_code_sign_up_code),
            )
        }
    }
}

/**
 * Scrollable column with the title, instructions, code field and resend link. The caller's
 * weighted modifier decides its height, and scrolling keeps the content reachable when that height
 * is small.
 */
@Composable
@Suppress("ktlint:standard:function-naming", "DestructuringDeclarationWithTooManyEntries")
fun ValidateCodeForm(
    modifier: Modifier,
    uiState: SignupAuthCodeViewModel.UiState,
    function: (SignupAuthCodeViewModel.Action) -> Unit,
) {
    Column(
        modifier =
            modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.title__sign_up_code),
            modifier = Modifier.padding(top = 10.dp),
            style =
                TextStyle(
                    fontSize = 32.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                ),
        )
        Text(
            text = stringResource(R.string.subtitle_sign_up_code),
            modifier =
                Modifier
                    .padding(top = 10.dp),
            style =
                TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyMedium,
                    lineHeight = 26.sp,
                ),
        )
        Text(
            text = stringResource(R.string.enter_code_here_sign_up_code),
            modifier =
                Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(top = 20.dp, bottom = 8.dp)
                    .fillMaxWidth(),
            style =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center,
                ),
        )
        // The field is controlled: it shows uiState.txtCodeField and forwards each edit as
        // OnCodeChange. Typed text appears only after the ViewModel puts it back into state, so
        // any filtering happens there.
        OutlinedTextField(
            value = uiState.txtCodeField,
            onValueChange = {
                function(SignupAuthCodeViewModel.Action.OnCodeChange(it))
            },
            modifier =
                Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth(),
            textStyle =
                TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center,
                ),
            placeholder = {
                Text(text = stringResource(R.string.placeholder_sign_up_code))
            },
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions =
                KeyboardActions(
                    onNext = {},
                ),
            singleLine = true,
            maxLines = 1,
            colors =
                OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black,
                ),
        )
        // Resending does not happen here; this link only opens the confirmation dialog, whose
        // confirm button sends the resend action.
        TextButton(
            onClick = {
                function(SignupAuthCodeViewModel.Action.OnShowAlert(true))
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(20.dp),
        ) {
            Text(text = stringResource(R.string.resend_code_sign_up_code))
        }
    }
}

/**
 * Preview with default-constructed states and a no-op callback, so taps in the preview change
 * nothing.
 */
@Composable
@Suppress("ktlint:standard:function-naming", "DestructuringDeclarationWithTooManyEntries")
@TabletPhonePreview
fun SignupAuthCodeMainPreview() {
    val state = SignupAuthCodeViewModel.UiState()
    val sharedState = SignUpViewModel.SharedDataState()
    SignupAuthCodeMain(state, sharedState, {})
}
