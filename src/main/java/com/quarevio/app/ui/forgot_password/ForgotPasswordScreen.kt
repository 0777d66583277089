package com.quarevio.app.ui.forgot_password

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.SegmentedControl
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.outlineTextFieldModifier
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.qrNewRequest
import kotlinx.coroutines.launch

/**
 * Forgot-password screen. Shows errors as toasts, and on a successful code request it moves to
 * code validation with the chosen contact details.
 */
@Composable
fun ForgotPasswordScreen(
    navController: NavController,
    vm: ForgotPasswordViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val snackbarHostState = remember { SnackbarHostState() }
    val state by vm.uiState.collectAsState()
    // Order matters: index 0 is phone and index 1 is email. The selection handler below relies on
    // this.
    val optionSelection: List<String> = listOf(
        stringResource(R.string.title_segmented_btn_phone_number),
        stringResource(R.string.title_segmented_btn_email)
    )

    // The effect restarts only when the error text changes. Clearing it after the toast lets the
    // same message show again once the key has changed.
    LaunchedEffect(state.anyError) {
        if (state.anyError != null) {
            Toast.makeText(context, state.anyError, Toast.LENGTH_SHORT).show()
            vm.onAction(ForgotPasswordViewModel.Action.ClearError)
        }
    }

    // Keyed on the success flag alone, so this reruns only when that flag changes. Navigation
    // happens just for a non-null, successful result.
    LaunchedEffect(key1 = state.recoveryPasswordCode?.success) {
        val recoveryPasswordCode = state.recoveryPasswordCode
        if (recoveryPasswordCode != null && recoveryPasswordCode.success) {
            // The email flow sends a null area code id. Phone number and email are both passed
            // either way, so the next route must tell the flows apart by this id.
            val areaCodeId:Int? = if (state.isEmailSelected) null else state.areaCode.id
            navController.navigate(
                AuthRoute.ForgotPasswordValidCode(
                    areaCodeId,
                    state.phoneNumber,
                    state.txtFieldEmail,
                    recoveryPasswordCode.requestChangePassId
                )
            )
            // Sent only after navigate has been called with values read from the current state.
            vm.onAction(ForgotPasswordViewModel.Action.ClearState)
        }
    }


    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.title_topbar_forgot_password_screen),
        onBackClick = { navController.popBackStack() }
    ) {
        ForgotPassworMain(
            uiState = state,
            onEvent = vm::onAction,
            recoveryOption = optionSelection
        )
    }


    if (state.isLoading) {
        LoadingComp()
    }
}


/**
 * Stateless body of the screen. It renders from uiState and reports every user action through
 * onEvent. recoveryOption holds the segment labels, phone first.
 */
@Composable
fun ForgotPassworMain(
    uiState: ForgotPasswordViewModel.UiState,
    onEvent: (ForgotPasswordViewModel.Action) -> Unit,
    recoveryOption:List<String>
) {

    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .fillMaxSize()
            .padding(start = 20.dp, end = 20.dp, top = 8.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        Text(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.title_recovery_password),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium,
                textAlign = TextAlign.Start
            )
        )


        Box(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(top = 30.dp, bottom = 20.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {

            SegmentedControl(
                items = recoveryOption,
                defaultSelectedItemIndex = 0,
                useFixedWidth = true,
                itemWidth = 200.dp,
                cornerRadius = 50,
                color = MaterialTheme.colorScheme.qrNewRequest,
                onItemSelection = {
                    if (recoveryOption[0].equals(recoveryOption[it], ignoreCase = true)) {
                        onEvent(ForgotPasswordViewModel.Action.OnRecoveryTypeChange(false))
                    } else {
                        onEvent(ForgotPasswordViewModel.Action.OnRecoveryTypeChange(true))
                    }


                }
            )
        }


        Text(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            text = stringResource(if (uiState.isEmailSelected) R.string.title_email else R.string.title_cel_phone),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )


        // Only the active mode's input is shown. Email and phone values both stay in state while
        // the other one is hidden.
        if (uiState.isEmailSelected) {
            OutlinedTextField(
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .fillMaxWidth(),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text
                ),
                isError = uiState.emailError,
                value = uiState.txtFieldEmail,
                onValueChange = { onEvent(ForgotPasswordViewModel.Action.OnEmailChange(it)) },
                placeholder = { Text(text = stringResource(R.string.title_email)) },
                maxLines = 1,
                singleLine = true,
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )

            // Helper text is pulled up 13dp under the field and turns red only while the email is
            // flagged as invalid.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start),
                text = uiState.emailErrorText,
                color = if (uiState.emailError) Color.Red else Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
            )
        }else{
            AreaCodeSelector(
                stateUi = uiState,
                onNumberChanged = {onEvent(ForgotPasswordViewModel.Action.OnPhoneNumberChanged(it))},
                onAreaCodeChanged = {onEvent(ForgotPasswordViewModel.Action.OnAreaCodeChanged(it))}
            )
        }

        Button(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, top = 20.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .buttonLogin(),
            onClick = {onEvent(ForgotPasswordViewModel.Action.OnRecoveryPasswordCodeClick)},
            colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
        ) {

        }
}
}

/**
 * Phone entry: a read-only area code field that opens a dropdown, plus a number field. Choices go
 * out through the callbacks, and the menu's open state stays local to this composable.
 */
@Composable
fun AreaCodeSelector(
    stateUi: ForgotPasswordViewModel.UiState,
    onNumberChanged: (String) -> Unit,
    onAreaCodeChanged: (AreaCode) -> Unit
) {
    var expanded = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    val focusedRequest = FocusRequester()
    val focusedRequest1 = FocusRequester()

    val colorBorder = remember { mutableStateOf(Color.Gray) }
    val focusableBoxTxtField = remember { mutableStateOf(false) }
    val focusableBoxTxtField1 = remember { mutableStateOf(false) }

    LaunchedEffect(key1 = Unit) {
        expanded.value = false
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.weight(.2f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                OutlinedTextField(
                    value = TextFieldValue(stateUi.areaCode.code),
                    onValueChange = { },
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium
                    ),
                    supportingText = { Text(text = "") },

                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 0.dp,
                        bottomStart = 8.dp,
                        bottomEnd = 0.dp
                    ),
                    modifier = Modifier
                        .outlineTextFieldModifier(
                            focusRequester = focusedRequest1,
                            isFocused = focusableBoxTxtField1,
                            borderColor = colorBorder
                        )
                        .onFocusChanged { focusState ->
                            if (focusState.isFocused) {
                                // Gaining focus opens the area code menu and losing focus closes
                                // it, so the menu follows the field's focus.
                                coroutineScope.launch {
                                    expanded.value = true
                                }
                            } else {
                                coroutineScope.launch {
                                    expanded.value = false
                                }
                            }
                        }
                )
            }

            Column(
                modifier = Modifier.weight(.75f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                OutlinedTextField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(x = (-1).dp)
                        .outlineTextFieldModifier(
                            focusRequester = focusedRequest,
                            isFocused = focusableBoxTxtField,
                            borderColor = colorBorder
                        )
                        .align(Alignment.CenterHorizontally),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Done
                    ),
                    isError = stateUi.phoneNumError,
                    value = stateUi.phoneNumber,
                    onValueChange = { onNumberChanged(it.take(10)) },
                    placeholder = { Text(text = stringResource(R.string.title_cel_phone)) },
                    supportingText = { Text(text = "") },
                    maxLines = 1,
                    singleLine = true,
                    shape = RoundedCornerShape(
                        topStart = 0.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 8.dp
                    ),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = brandomMedium
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = colorBorder.value
                    )
                )



                // Same helper pattern as the email field: pulled up 13dp, red only while the phone
                // number is flagged.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-13).dp)
                        .align(Alignment.Start),
                    text = stateUi.phoneNumErrorText,
                    color = if (stateUi.phoneNumError) Color.Red else Color.Black,
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                )
            }
        }

        DropdownMenu(
            expanded = expanded.value,
            onDismissRequest = { expanded.value = false; focusedRequest.requestFocus() }
        ) {
            // One entry per area code. An empty list leaves the menu with no items.
            for (value in stateUi.areaCodeList) {
                DropdownMenuItem(
                    text = { Text(text = value.code) },
                    onClick = {
                        onAreaCodeChanged(value)
                        expanded.value = false
                        focusedRequest.requestFocus()
                    }
                )
            }
        }
    }
}

@TabletPhonePreview
@Composable
fun ForgotPasswordScreenPreview() {
    // Default state with a no-op handler, so the preview renders without a view model.
    val mockState = ForgotPasswordViewModel.UiState()

    ForgotPassworMain(
        uiState = mockState,
        onEvent = { /* Dummy for Preview */ },
        recoveryOption = listOf(
            stringResource(R.string.title_segmented_btn_phone_number),
            stringResource(R.string.title_segmented_btn_email)
        )
    )
}
