/*
 * Shows the password recovery step where the user enters a received code, has it validated through
 * a view model, and then moves on to changing the password. The screen composable collects the
 * view model's UI state. It shows any error as a toast, and on a successful validation it
 * navigates with the request id; after each of these it sends a clear event. The stateless main
 * composable renders the texts, the code field and the buttons from that state, and it forwards
 * every user action as an event. The preview drives the same main composable with a fixed state
 * and an empty handler.
 */
package com.quarevio.app.ui.forgot_password

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.outlineTextFieldModifier
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.textAddress
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

@Composable
fun ForgotPasswordValidCodeScreen(
    navController: NavController,
    vm: ForgotPasswordValidCodeViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen on each new emission, and reading value here gives the
    // snapshot used for the rest of this composition.
    val uiState = vm.forgotPasswordValidCodeUIState.collectAsState().value
    val scaffoldState = remember { SnackbarHostState() }
    val context = LocalContext.current

    // Keyed on the error itself, so the effect runs again only when the message changes. Sending
    // ClearError right after the toast lets a later error with the same text change the key again
    // and show once more.
    LaunchedEffect(uiState.anyError) {
        if (uiState.anyError != null) {
            Toast.makeText(context, uiState.anyError, Toast.LENGTH_SHORT).show()
            vm.onEvent(ForgotPasswordValidateCodeEvent.ClearError)
        }
    }

    // Keyed on the success flag, so the effect runs when a validation result arrives or its flag
    // flips. A result with success false does nothing here and is left to the error path.
    LaunchedEffect(uiState.validateAuthCode?.success) {
        uiState.validateAuthCode?.let {
            if (it.success) {
                // The requestChangePassId from the validation result is the only data handed to
                // the ChangePassword route. ClearState is sent only after the navigate call.
                navController.navigate(
                    AuthRoute.ChangePassword(requestChangePassId = it.requestChangePassId)
                )
                vm.onEvent(ForgotPasswordValidateCodeEvent.ClearState)
            }
        }
    }

    TopAppBarComp(
        snackbarHostState = scaffoldState,
        title = stringResource(id = R.string.title_topbar_forgot_password_screen),
        onBackClick = {
            navController.popBackStack()
        },
        bottomBar = { }
    ) {
        // Passing vm::onEvent as a plain function keeps the main composable free of the view
        // model, which is what lets the preview call it directly.
        ForgotPasswordValidCodeMain(
            stateUi = uiState,
            onEvent = vm::onEvent
        )
    }

    // LoadingComp is composed after the app bar content and only while isLoading is true.
    if (uiState.isLoading) {
        LoadingComp()
    }
}

@Composable
fun ForgotPasswordValidCodeMain(
    stateUi: ForgotPasswordValidCodeUIState,
    onEvent: (ForgotPasswordValidateCodeEvent) -> Unit
) {

    // Both resource ids follow the same flag. For example, isChangePasswordByEmail true gives
    // validate_code_title_email here and validate_code_confirmation_email below.
    val titleId =
        if (stateUi.isChangePasswordByEmail)
            R.string.validate_code_title_email
        else
            R.string.validate_code_title

    val confirmationId =
        if (stateUi.isChangePasswordByEmail)
            R.string.validate_code_confirmation_email
        else
            R.string.validate_code_confirmation

    val keyboardController  = LocalSoftwareKeyboardController.current
    val focusRequester = FocusRequester()
    // Both states are remembered so they survive recomposition. They are handed to
    // outlineTextFieldModifier, and focusedBorderColor.value is read again in the field colors, so
    // any change to it recolors the focused border.
    val isFocused = remember { mutableStateOf(false) }
    val focusedBorderColor: MutableState<Color> = remember {
        mutableStateOf(Color.Gray)
    }
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopCenter
    ) {

        // widthIn keeps the column between 300 and 500 dp, so on wide screens it stays narrow, and
        // the parent Box's TopCenter alignment centers it.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            //title
            Text(
                text = stringResource(id = titleId),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Left,
                lineHeight = 35.sp,
            )
            //subtitle
            Text(
                text = stringResource(id = confirmationId),
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium,
                textAlign = TextAlign.Left,
                lineHeight = 20.sp,
            )
            //enter code message
            Text(
                text = stringResource(id = R.string.enter_code),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
            )

            // The field is controlled by the state. Null code shows as empty text, each keystroke
            // is sent as OnCodeChanged, and the field shows only what the state holds afterwards.
            // KeyboardType.Number only chooses the keyboard layout and does not filter the text.
            OutlinedTextField(
                value = stateUi.code.orEmpty(),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp)
                    .outlineTextFieldModifier(
                        focusRequester = focusRequester,
                        isFocused = isFocused,
                        borderColor = focusedBorderColor,
                    ),
                onValueChange = { onEvent(ForgotPasswordValidateCodeEvent.OnCodeChanged(it)) },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.textAddress,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center
                ),
                placeholder = { },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = focusedBorderColor.value,
                )
            )

            // The validate event is sent first and the keyboard is hidden after it.
            // keyboardController can be null, hence the safe call.
            Button(
                modifier = Modifier
                    .fillMaxWidth()
                    .buttonLogin()
                    .padding(top = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                onClick = {
                    onEvent(ForgotPasswordValidateCodeEvent.OnValidateCodePress)
                    keyboardController?.hide()
                },
            ) {
                Text(stringResource(id = R.string.validate_code_button))
            }

            // This underlined text acts as the resend link. Each tap sends OnReSendCode, and
            // nothing in this composable limits repeated taps.
            Text(
                text = stringResource(id = R.string.code_not_received),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally)
                    .clickable {
                        onEvent(ForgotPasswordValidateCodeEvent.OnReSendCode)
                    },
                fontSize = 18.sp,
                color = colorResource(id = R.color.red_1),
                fontWeight = FontWeight.Bold,
                fontFamily = brandonGrotesqueBold,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                textDecoration = TextDecoration.Underline
            )
        }
    }

}

@TabletPhonePreview
@Composable
fun ForgotPasswordValidCodePreview() {
    // The arguments are positional, so their meaning follows the constructor order of
    // ForgotPasswordValidCodeUIState. The trailing empty lambda drops every event the preview
    // would send.
    val stateUI = ForgotPasswordValidCodeUIState(false, null, null, false, "", "")
    ForgotPasswordValidCodeMain(stateUi = stateUI) {}
}
