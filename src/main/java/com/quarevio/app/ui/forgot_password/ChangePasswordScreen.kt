/*
 * Shows a change-password form whose state lives in a Hilt-provided ChangePasswordViewModel and
 * whose every user action is sent back as a ChangePasswordUIEvent. ChangePasswordScreen collects
 * the view model's state, passes it down to the stateless ChangePasswordContent and reacts to
 * errors and success with toasts and navigation. ChangePasswordContent lays out two
 * PasswordTextField instances and a continue button, and turns typing, visibility toggles and
 * keyboard actions into events. Each event changes the view model state, which recomposes the
 * screen with new field values, error flags and button state.
 */
package com.quarevio.app.ui.forgot_password

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.brandomMedium

/**
 * Entry composable: binds the view model to the UI, shows one-off messages from state changes, and
 * navigates away once the change succeeds.
 */
@Composable
fun ChangePasswordScreen(
    navController: NavController,
    viewModel: ChangePasswordViewModel = hiltViewModel()
) {

    val context = LocalContext.current
    // remember keeps the same SnackbarHostState across recompositions, so the top bar is not
    // handed a new host each time.
    val snackbarHost = remember { SnackbarHostState() }
    // Reading .value during composition makes each new state emitted by the view model recompose
    // this screen.
    val state = viewModel.changePasswordUIState.collectAsState().value


    // The effect restarts only when anyError changes. After the toast, ClearError lets the view
    // model reset the error, so a later identical message can change the key again and show again.
    LaunchedEffect(state.anyError) {
        if (state.anyError != null) {
            Toast.makeText(
                context,
                state.anyError,
                Toast.LENGTH_SHORT
            ).show()
            viewModel.onEvent(ChangePasswordUIEvent.ClearError)
        }
    }

    // Keyed on the success flag, so the toast and navigation run once per change to true, not on
    // every recomposition.
    LaunchedEffect(state.changePassword?.success) {
        if (state.changePassword?.success == true) {
            Toast.makeText(
                context,
                state.changePassword?.message,
                Toast.LENGTH_SHORT
            ).show()
            // Pops the back stack down to AuthRoute.StartSession and keeps that entry, because
            // inclusive is false. ClearState is sent afterwards so a kept view model does not fire
            // this effect again with the old success.
            navController.popBackStack(AuthRoute.StartSession, false)
            viewModel.onEvent(ChangePasswordUIEvent.ClearState)
        }
    }

    // Back from the top bar pops only one entry, unlike the success path, which pops back to
    // StartSession.
    TopAppBarComp(
        snackbarHostState = snackbarHost,
        onBackClick = {
            navController.popBackStack()
        },
        title = stringResource(R.string.title_topbar_change_password_screen),) {
        // Passing viewModel::onEvent as a function reference lets the content stay stateless and
        // unaware of the view model.
        ChangePasswordContent(state, viewModel::onEvent)
    }


    // LoadingComp is composed only while isLoading is true and is emitted after the top bar and
    // its content.
    if (state.isLoading) {
        LoadingComp()
    }


}

/**
 * Stateless form: it reads everything from state and reports every interaction through
 * changePassUIEvent, so it can be previewed without a view model.
 */
@Composable
private fun ChangePasswordContent(
    state: ChangePasswordUIState,
    changePassUIEvent: (ChangePasswordUIEvent) -> Unit
) {
    /* Keyboard's Controller*/
    val keyBoardController = LocalSoftwareKeyboardController.current
    // The FocusManager lets Next on the first field move focus down to the repeat field without an
    // explicit FocusRequester.
    val focusRequester = LocalFocusManager.current

    // widthIn is applied before padding, so the 30dp side padding eats into the 300 to 500dp
    // width. For example, at 500dp the children get 440dp.
    Column(
        modifier = Modifier
            .widthIn(300.dp, 500.dp)
            .padding(30.dp, 0.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        /* Title */
        Text(
            text = stringResource(id = R.string.title_change_password),
            style = TextStyle(
                fontSize = 32.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            ),
            modifier = Modifier
                .padding(bottom = 10.dp)
        )
        /* Subtitle */
        Text(
            text = stringResource(id = R.string.subtitle_change_password),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium
            ),
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(0.dp, 15.dp)
                .fillMaxWidth()
        )

        /* Password */
        PasswordTextField(
            title = stringResource(id = R.string.title_txtf_pasword),
            txtChange = {
                changePassUIEvent(ChangePasswordUIEvent.OnPasswordChange(it))
            },
            txtValue = state.txtFieldPassword,
            error = state.passwordError,
            errorText = state.passwordErrorText,
            isPasswordVisible = state.isPasswordLock,
            lockClick = {
                changePassUIEvent(ChangePasswordUIEvent.OnShowPassword)
            },
            imeAction = ImeAction.Next,
            onAction = {
                focusRequester.moveFocus(FocusDirection.Down)
            }
        )

        // Padding on an empty Spacer sets its size: 10dp above and below gives a 20dp vertical gap
        // and no width.
        Spacer(Modifier.padding(0.dp, 10.dp))

        /* Repeat Password*/
        PasswordTextField(
            title = stringResource(id = R.string.title_txtf_repeat_password),
            txtChange = {
                changePassUIEvent(ChangePasswordUIEvent.OnRepeatPasswordChange(it))
            },
            txtValue = state.txtFieldRepeatPassword,
            error = state.repeatPasswordError,
            errorText = state.repeatPasswordErrorText,
            isPasswordVisible = state.isRepeatPasswordLock,
            lockClick = {
                changePassUIEvent(ChangePasswordUIEvent.OnShowRepeatPassword)
            },
            imeAction = ImeAction.Done,
            onAction = {
                changePassUIEvent(ChangePasswordUIEvent.OnChangePasswordClick)
            }
        )

        /* Continue Button */
        Button(
            onClick = {
                keyBoardController?.hide()
                changePassUIEvent(ChangePasswordUIEvent.OnChangePasswordClick)
            },
            modifier = Modifier
                .padding(8.dp, 20.dp, 8.dp)
                .widthIn(300.dp, 500.dp)
                .buttonLogin(),
            enabled = state.isContinueEnabled,
            colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
        ) {
            // White text on the black container set just above keeps the label readable while the
            // button is enabled.
            Text(
                text = stringResource(R.string.title_btn_continue),
                color = Color.White,
                fontFamily = gilroyBold,
                fontSize = 18.sp
            )
        }
    }
}

/**
 * A titled password field with a visibility toggle and a status line underneath. When
 * isPasswordVisible is true, the text is shown plain and the icon offers VisibilityOff. When it is
 * false, PasswordVisualTransformation masks it. imeAction picks the keyboard key. Both Next and
 * Done call onAction, but Done hides the keyboard first. The status line shows errorText in red
 * when error is true. Otherwise it shows the error_fields_sign_up_phone resource in black, so the
 * line always takes up space.
 */
@Composable
fun PasswordTextField(
    title: String,
    txtValue: String,
    imeAction: ImeAction,
    error: Boolean,
    onAction: () -> Unit,
    lockClick: () -> Unit,
    isPasswordVisible: Boolean,
    errorText: String,
    txtChange: (String) -> Unit
) {
    // The controller is nullable, hence the safe call in onDone. It is used only there, so Next
    // keeps the keyboard open while focus moves.
    val keyBoardController = LocalSoftwareKeyboardController.current

    /* Title */
    Text(
        text = title,
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = gilroyBold
        ),
        modifier = Modifier
            .padding(0.dp, 0.dp, 0.dp, 8.dp)
            .widthIn(300.dp, 500.dp)
            .fillMaxWidth()
    )

    /* TextField */
    OutlinedTextField(
        value = txtValue,
        onValueChange = txtChange,
        singleLine = true,
        maxLines = 1,
        placeholder = {
            Text(text = "********")
        },
        trailingIcon = {
            IconButton(onClick = {
                lockClick()
            }) {
                // The icon shows the action a tap will take: VisibilityOff while the text is
                // plain, Visibility while it is masked. The empty contentDescription gives it no
                // spoken label.
                Icon(
                    imageVector = if (isPasswordVisible) Icons.Default.VisibilityOff else Icons.Default.Visibility,
                    contentDescription = ""
                )
            }
        },
        isError = error,
        visualTransformation = if (isPasswordVisible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardActions = KeyboardActions(
            onDone = {
                keyBoardController?.hide()
                onAction()
            },
            onNext = { onAction() }),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = imeAction),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = Color.Black,
            focusedLabelColor = Color.Black
        ),
        textStyle = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandonGrotesqueReg
        ),
        modifier = Modifier.widthIn(300.dp, 500.dp).fillMaxWidth()
    )

    /* Error Text */
    Text(
        text = if (error) errorText else stringResource(id = R.string.error_fields_sign_up_phone),
        color = if (error) Color.Red else Color.Black,
        fontSize = 16.sp,
        fontFamily = brandomMedium,
        modifier = Modifier.fillMaxWidth()
    )
}

/**
 * The preview renders only the content, without a view model or top bar. The trailing lambda is a
 * no-op event handler, so typing or tapping changes nothing. Fields not named here take
 * ChangePasswordUIState's defaults.
 */
@TabletPhonePreview
@Composable
fun ChangePasswordMainPreview() {
    ChangePasswordContent(
        ChangePasswordUIState(
            anyError = "",
            isLoading = false
        )
    ) {}
}
