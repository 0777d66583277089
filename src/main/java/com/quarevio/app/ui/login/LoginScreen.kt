/*
 * Draws the login screen from the state held in LoginViewModel and sends every user input back to
 * it as an Action. LoginScreen collects the view model's uiState and shows either a loading
 * component or the form, an optional dialog on top, and a collector for one-off events. The form
 * shows one credential input at a time (phone with area code, email, or loyalty account), chosen
 * by loginOptionSelected, followed by the password field, the submit button and buttons that
 * switch to the other two options. All entered values and validation errors come from the Data
 * object, so the composables here hold only local UI state such as focus, dropdown visibility and
 * border colors. Each error is a DataError, and its message is shown, falling back to a string
 * resource for most fields when the message is null.
 */
package com.quarevio.app.ui.login

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.BorderStroke
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import kotlinx.coroutines.flow.SharedFlow

import com.quarevio.app.R
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.PasswordTextField
import com.quarevio.app.ui.compose.ButtonLoginRedWithFont
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.components.outlineTextFieldModifier
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.brandonGrotesqueReg
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getLoginTextColor
import com.quarevio.app.ui.theme.getTopBarBackground
import com.quarevio.app.ui.theme.getWhiteApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.login.LoginViewModel.UiState.Content.Data.DataError

/**
 * Entry composable: takes the view model from hiltViewModel() unless a caller passes one, then
 * wires its state, dialog and event stream into the screen.
 */
@Composable
fun LoginScreen(
    navController: NavController,
    model: LoginViewModel = hiltViewModel()
) {
    // collectAsState recomposes this function on every new state. Content and dialog are read from
    // the same snapshot, so a dialog can appear over either the loading view or the form.
    val uiState by model.uiState.collectAsState()
    // Remembered so the same host survives recomposition. It is shared by the Scaffold's
    // SnackbarHost and the event collector, so snackbars requested by events appear on this
    // screen.
    val snackbarHostState = remember { SnackbarHostState() }

    // Loading shows only the spinner component. Data renders the full form and passes
    // model::onAction down, so every child reports input through the one view model entry point.
    when (val content = uiState.content) {
        LoginViewModel.UiState.Content.Loading -> {
            LoadingComp()
        }

        is LoginViewModel.UiState.Content.Data -> LoginScreenContent(
            data = content,
            snackbarHostState = snackbarHostState,
            onAction = model::onAction
        )
    }

    // A dialog is drawn only while the state holds one. Its confirm button sends
    // ConfirmDialogButton, so it stays visible until the view model clears the dialog from the
    // state.
    uiState.dialog?.let { dialog ->
        Dialog(
            dialog = dialog,
            onAction = model::onAction
        )
    }

    // Called on every composition, but the LaunchedEffect inside is keyed on the flow, so
    // collection starts once per flow instance and not once per recomposition.
    EventHandler(model.event, navController, snackbarHostState)
}

/**
 * Composable with no visible output: it collects the view model's event flow for as long as it
 * stays in the composition, handing each event to EventCollector together with navigation,
 * snackbar and context access.
 */
@Composable
fun EventHandler(
    eventFlow: SharedFlow<LoginViewModel.Event>,
    navController: NavController,
    snackbarHostState: SnackbarHostState
) {
    // Read here because a CompositionLocal can only be read during composition, not inside the
    // coroutine started below.
    val context: Context = LocalContext.current
    // The coroutine is cancelled when this composable leaves the composition and restarted if a
    // different flow is passed, so events are collected only while the screen is shown.
    LaunchedEffect(eventFlow) {
        // EventCollector serves as the FlowCollector. It receives the LaunchedEffect's own
        // CoroutineScope as scope, so any work it launches, such as showing a snackbar, is
        // cancelled together with the collection.
        eventFlow.collect(
            EventCollector(
                navController = navController,
                scope = this,
                snackbarHostState = snackbarHostState,
                context = context,
            )
        )
    }
}

/**
 * Stateless apart from lockBtn. Everything shown comes from data and every change goes out through
 * onAction, which is why the preview can render it with a default Data and an empty callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun LoginScreenContent(
    data: LoginViewModel.UiState.Content.Data,
    snackbarHostState: SnackbarHostState,
    onAction: (LoginViewModel.Action) -> Unit
) {
    // Holds the software keyboard controller. It can be null when none is available, hence the
    // safe call before Submit.
    val focusManager = LocalSoftwareKeyboardController.current
    var lockBtn by remember { mutableStateOf(false) }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { },
                navigationIcon = {
                    run {
                        // Both navigation-slot buttons write through the same lockBtn setter, so
                        // whichever calls isPressedOut last decides its value. This one sends
                        // OnLanguageClick, the next one OnInfoClick.
                        LockIT(
                            onClick = {
                                onAction(LoginViewModel.Action.OnLanguageClick)
                            },
                            icon = ImageVector.vectorResource(id = R.drawable.earth),
                            isPressedOut = { lockBtn = it }
                        )
                        LockIT(
                            onClick = {
                                onAction(LoginViewModel.Action.OnInfoClick)
                            },
                            icon = ImageVector.vectorResource(id = R.drawable.info),
                            isPressedOut = { lockBtn = it }
                        )
                    }
                },
                colors = TopAppBarDefaults.mediumTopAppBarColors(
                    containerColor = getTopBarBackground(MaterialTheme.colorScheme),
                )
            )
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = getWhiteApp(MaterialTheme.colorScheme)
    ) { innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxSize()
                .background(Color.White),
            contentAlignment = Alignment.TopCenter
        ) {
            // The scroll modifier comes before the padding, so the 16dp padding scrolls with the
            // content and the form stays reachable when it is taller than the space above the
            // keyboard.
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(id = R.string.start_session_title),
                    modifier = Modifier.padding(bottom = 10.dp),
                    fontSize = 32.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Start,
                    lineHeight = 35.sp
                )

                // Exactly one credential input is shown, matching loginOptionSelected. The option
                // buttons at the bottom offer the other two values.
                when (data.loginOptionSelected) {
                    LoginViewModel.UiState.Content.Data.LoginOption.PHONE -> {
                        PhoneComponent(data = data, onAction = onAction )
                    }
                    LoginViewModel.UiState.Content.Data.LoginOption.EMAIL -> {
                        EmailTextComponent(data = data, onAction = onAction)
                    }
                    LoginViewModel.UiState.Content.Data.LoginOption.LOYALTY -> {
                        LoyaltyAccountTextComponent(data = data, onAction = onAction)
                    }
                }

                // passText stays null when there is no password error. A Required error with a
                // null message falls back to the empty_psw string. An Invalid error uses its own
                // message, and a null result is turned into an empty supporting text below.
                val passText = data.passwordError?.let { passError ->
                    when (passError) {
                        is DataError.Invalid -> passError.message
                        is DataError.Required -> passError.message ?: stringResource(id = R.string.empty_psw)
                    }
                }

                // isError is based on the error object, not on passText, so an error whose message
                // is empty still marks the field as invalid.
                PasswordTextField(
                    value = data.password,
                    onValueChange = { onAction(LoginViewModel.Action.PasswordChanged(it)) },
                    label = stringResource(id = R.string.password),
                    placeHolder = stringResource(id = R.string.password),
                    supportingText = passText ?: "",
                    isError = data.passwordError != null,
                )

                // Overrides the Column's Start alignment for this button only, centring the
                // forgot-password link.
                TextButton(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    onClick = { onAction(LoginViewModel.Action.OnForgotPasswordClick) }
                ) {
                    Text(
                        "¿Olvidó su contraseña?",
                        color = getLoginTextColor(MaterialTheme.colorScheme),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Center,
                        textDecoration = TextDecoration.Underline
                    )
                }

                // The keyboard is hidden before Submit is sent. Validation and the login request
                // itself are left to the view model, which reports back through the state and
                // events.
                ButtonLoginRedWithFont(
                    onClick = {
                        focusManager?.hide()
                        onAction(
                            LoginViewModel.Action.Submit
                        )
                    },
                    text = stringResource(id = R.string.btn_log_in),
                    fontFamily = brandonGrotesqueBold,
                    fontSize = 18.sp
                )

                // Both dividers have weight 1f, so after the text takes its wrapped width they
                // share what is left equally. For example, with 300dp left they get 150dp on each
                // side.
                Row(
                    modifier = Modifier.padding(vertical = 15.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    HorizontalDivider(
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.black_app)
                    )
                    Text(
                        modifier = Modifier
                            .wrapContentWidth()
                            .padding(horizontal = 10.dp),
                        text = stringResource(id = R.string.login_option_divider),
                        color = colorResource(id = R.color.black_app),
                        fontSize = 16.sp,
                        fontFamily = brandonGrotesqueReg,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp
                    )
                    HorizontalDivider(
                        modifier = Modifier.weight(1f),
                        color = colorResource(id = R.color.black_app)
                    )
                }

                //Email
                if(data.loginOptionSelected != LoginViewModel.UiState.Content.Data.LoginOption.EMAIL) {
                    // Each option button appears only when its option is not the selected one.
                    // With three options, exactly two buttons show. For example, when PHONE is
                    // selected, the email and loyalty buttons appear.
                    ButtonOptionLoginEmail(
                        onClick = {
                            onAction(LoginViewModel.Action.OnLoginOptionSelected(LoginViewModel.UiState.Content.Data.LoginOption.EMAIL))
                        }
                    )
                }

                //Phone
                if(data.loginOptionSelected != LoginViewModel.UiState.Content.Data.LoginOption.PHONE) {
                    ButtonOptionLoginPhone(
                        onClick = {
                            onAction(LoginViewModel.Action.OnLoginOptionSelected(LoginViewModel.UiState.Content.Data.LoginOption.PHONE))
                        }
                    )
                }

                //Loyalty
                if(data.loginOptionSelected != LoginViewModel.UiState.Content.Data.LoginOption.LOYALTY) {
                    ButtonOptionLoginLoyaltyAccount(
                        onClick = {
                            onAction(LoginViewModel.Action.OnLoginOptionSelected(LoginViewModel.UiState.Content.Data.LoginOption.LOYALTY))
                        }
                    )
                }
            }
        }
    }
}

/**
 * Phone input block: a title, the joined area-code and number fields, and an error line. It turns
 * the selector's two callbacks into OnPhoneNumberChanged and OnAreaCodeChanged actions.
 */
@Composable
private fun PhoneComponent(
    data: LoginViewModel.UiState.Content.Data,
    onAction: (LoginViewModel.Action) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.login_phone_title),
            color = getBlackApp(MaterialTheme.colorScheme),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))
        AreaCodeSelector(
            data = data,
            onPhoneNumberChanged = { phone ->
                onAction(LoginViewModel.Action.OnPhoneNumberChanged(phone))
            },
            onAreaCodeChanged = { areaCodes ->
                onAction(LoginViewModel.Action.OnAreaCodeChanged(areaCodes))
            }
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Falls back per error type when the message is null. Invalid uses the ten-digit error
        // string and Required uses the phone-required string. With no error, messageError is null.
        val messageError = data.phoneNumError?.let { phoneError ->
            when (phoneError) {
                is DataError.Invalid -> phoneError.message
                    ?: stringResource(R.string.error_fields_sign_up_phone_10_digits)
                is DataError.Required -> phoneError.message
                    ?: stringResource(R.string.error_fields_sign_up_phone_required)
            }
        }
        // Always drawn, even with an empty string, so the line of space under the field stays and
        // the form does not jump when an error appears or clears.
        Text(
            text = messageError ?: "",
            modifier = Modifier.align(Alignment.Start),
            color = if (data.phoneNumError != null) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
    }
}

/**
 * Combines a read-only area-code field, which opens a dropdown while it has focus, with the phone
 * number field. Both are styled through outlineTextFieldModifier and share one border color state.
 */
@Composable
private fun AreaCodeSelector(
    data: LoginViewModel.UiState.Content.Data,
    onPhoneNumberChanged: (String) -> Unit,
    onAreaCodeChanged: (AreaCode) -> Unit
) {
    val expandedDropDown = remember { mutableStateOf(false) }
    val focusRequestPhone = FocusRequester()
    val focusRequestAreaCode = FocusRequester()
    // One state object feeds both fields' modifiers and the phone field's focused border color, so
    // a change made through either field recolors both borders.
    val outNumberCode = remember { mutableStateOf(Color.Gray) }
    val isFocusedPhoneNumber = remember { mutableStateOf(false) }
    val isFocusedNumberCode = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Weights 0.2 and 0.8 split the row width 1:4. On a 360dp row, the code field gets 72dp and
    // the phone field 288dp. The phone field is shifted 1dp left so the two borders overlap into
    // one seam, and only their outer corners are rounded.
    Column {
        // The code field is read-only and ignores edits. Its focus alone opens or closes the menu.
        // The phone field keeps at most 10 characters: typing an 11th digit into 5512345678 sends
        // 5512345678 again. Done hides the keyboard and sends the current number once more through
        // onPhoneNumberChanged.
        Row(
            verticalAlignment = Alignment.Top
        ) {
            //**************************** Number code combobox
            OutlinedTextField(
                modifier = Modifier.weight(0.2f).outlineTextFieldModifier(
                    focusRequester = focusRequestAreaCode,
                    isFocused = isFocusedNumberCode,
                    borderColor = outNumberCode
                ).onFocusChanged { focusState ->
                    expandedDropDown.value = focusState.isFocused
                },
                value = TextFieldValue(data.areaCode.code),
                onValueChange = { /* NO ACTION */ },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                ),
                readOnly = true,
                shape = RoundedCornerShape(
                    topStart = 4.dp,
                    topEnd = 0.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 4.dp
                )
            )

            //**************************** Phone input
            OutlinedTextField(
                modifier = Modifier
                    .weight(0.8f)
                    .offset(x = -1.dp)
                    .outlineTextFieldModifier(
                        focusRequester = focusRequestPhone,
                        isFocused = isFocusedPhoneNumber,
                        borderColor = outNumberCode
                    ),
                value = data.phoneNumber,
                onValueChange = {
                    onPhoneNumberChanged(it.take(10))
                },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = brandomMedium
                ),
                singleLine = true,
                maxLines = 1,
                shape = RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 4.dp,
                    bottomEnd = 4.dp,
                    bottomStart = 0.dp,
                ),
                placeholder = {
                    Text(text = "10 Digitos")
                },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        keyboardController?.hide()
                        onPhoneNumberChanged(data.phoneNumber)
                    }
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = outNumberCode.value
                ),
                isError = data.phoneNumError != null
            )
        }

        //**************************** DropDownMenu para areaCoads
        DropdownMenu(
            expanded = expandedDropDown.value,
            onDismissRequest = {
                expandedDropDown.value = false
                focusRequestPhone.requestFocus()
            }
        ) {
            // Each entry in areaCodeList becomes one menu item, and an empty list gives an empty
            // menu. Picking an item reports it, closes the menu and moves focus to the phone
            // field. Dismissing the menu also moves focus there. Because the menu opens on a focus
            // change, the code field has to lose focus before a later tap on it can reopen the
            // menu.
            data.areaCodeList.forEach { areaCode ->
                DropdownMenuItem(
                    text = { Text(text = areaCode.code) },
                    onClick = {
                        onAreaCodeChanged(areaCode)
                        expandedDropDown.value = false
                        focusRequestPhone.requestFocus()
                    }
                )
            }
        }
    }
}

/**
 * Email input block: a title, the email field and an error line. Each keystroke is sent as
 * EmailChanged, and the field shows whatever email the state holds.
 */
@Composable
private fun EmailTextComponent(
    data: LoginViewModel.UiState.Content.Data,
    onAction: (LoginViewModel.Action) -> Unit
) {
    // The remembered requester is attached to the field, and the clickable modifier uses it to
    // request focus when the field is tapped.
    val focusRequest = remember { FocusRequester() }
    val isFocusedEmailField = remember { mutableStateOf(false) }
    val outEmail = remember { mutableStateOf(Color.Gray) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.login_email),
            color = getBlackApp(MaterialTheme.colorScheme),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequest)
                .clickable {
                    focusRequest.requestFocus()
                }
                .onFocusChanged { focusState ->
                    isFocusedEmailField.value = focusState.isFocused
                    // The focused border starts gray and becomes black on the first focus. Nothing
                    // sets it back to gray, so it stays black for the life of this composable.
                    if (focusState.isFocused) {
                        outEmail.value = Color.Black
                    }
                },
            value = data.email,
            onValueChange = {
                onAction(LoginViewModel.Action.EmailChanged(it))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Next
            ),
            placeholder = { Text(text = "user@mail.example") },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = outEmail.value
            ),
            isError = data.emailError != null
        )
        Spacer(modifier = Modifier.height(4.dp))
        // Unlike the phone and loyalty blocks, the email error has no fallback resource. The
        // error's own message is shown, and a null message or no error gives an empty line.
        Text(
            text = data.emailError?.message ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (data.emailError != null) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
    }
}

/**
 * Loyalty-account input block with the same structure as the email block, but with a numeric
 * keyboard, OnLoyaltyAccountChanged actions and fallback error strings.
 */
@Composable
private fun LoyaltyAccountTextComponent(
    data: LoginViewModel.UiState.Content.Data,
    onAction: (LoginViewModel.Action) -> Unit
) {
    // Remembered requester tied to the field. The clickable modifier below requests focus with it
    // when the field is tapped.
    val focusRequestLoyalty = remember { FocusRequester() }
    val isFocusedLoyaltyAccountField = remember { mutableStateOf(false) }
    val outNumerLoyaltyAccount = remember { mutableStateOf(Color.Gray) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {
        Text(
            text = stringResource(R.string.login_loyalty_account_title),
            color = getBlackApp(MaterialTheme.colorScheme),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = gilroyBold,
            textAlign = TextAlign.Start
        )
        Spacer(modifier = Modifier.height(8.dp))
        OutlinedTextField(
            modifier = Modifier
                .fillMaxWidth()
                .focusRequester(focusRequestLoyalty)
                .clickable {
                    focusRequestLoyalty.requestFocus()
                }
                .onFocusChanged { focusState ->
                    isFocusedLoyaltyAccountField.value = focusState.isFocused
                    // As in the email block, the border turns black on the first focus and is
                    // never reset to gray.
                    if (focusState.isFocused) {
                        outNumerLoyaltyAccount.value = Color.Black
                    }
                },
            value = data.loyaltyAccount,
            onValueChange = {
                onAction(LoginViewModel.Action.OnLoyaltyAccountChanged(it))
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
                imeAction = ImeAction.Next
            ),
            placeholder = { Text(text = "Número de Cuenta") },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = outNumerLoyaltyAccount.value
            ),
            isError = data.loyaltyAccountError != null
        )
        Spacer(modifier = Modifier.height(4.dp))
        // A null message falls back per error type: Invalid uses login_loyalty_account_error and
        // Required uses login_loyalty_account_error_2.
        val errorMessage = data.loyaltyAccountError?.let { loyaltyAccountError ->
            when (loyaltyAccountError) {
                is DataError.Invalid -> loyaltyAccountError.message
                    ?: stringResource(R.string.login_loyalty_account_error)
                is DataError.Required -> loyaltyAccountError.message
                    ?: stringResource(R.string.login_loyalty_account_error_2)
            }
        }
        Text(
            text = errorMessage ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Start),
            color = if (data.loyaltyAccountError != null) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
    }
}

/**
 * Button that switches to the email option. The three option buttons differ only in their label
 * resource: each has a white container, a 1dp black border and 8dp side padding before the shared
 * buttonLogin modifier.
 */
@Composable
private fun ButtonOptionLoginEmail(onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 8.dp, end = 8.dp).buttonLogin(),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.white)
        ),
        border = BorderStroke(1.dp, Color.Black)
    ) {
        Text(
            text = stringResource(id = R.string.btn_login_email),
            color = getBlackApp(MaterialTheme.colorScheme),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = gilroyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(8.dp),
            lineHeight = 35.sp
        )
    }
}

/**
 * Button that switches to the phone option. The caller shows it only while another option is
 * selected.
 */
@Composable
private fun ButtonOptionLoginPhone(onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 8.dp, end = 8.dp).buttonLogin(),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.white)
        ),
        border = BorderStroke(1.dp, Color.Black)
    ) {
        Text(
            text = stringResource(id = R.string.btn_login_phone),
            color = getBlackApp(MaterialTheme.colorScheme),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = gilroyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(8.dp),
            lineHeight = 35.sp
        )
    }
}

/**
 * Button that switches to the loyalty-account option. The caller shows it only while another
 * option is selected.
 */
@Composable
private fun ButtonOptionLoginLoyaltyAccount(onClick: () -> Unit) {
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.padding(start = 8.dp, end = 8.dp).buttonLogin(),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.white)
        ),
        border = BorderStroke(1.dp, Color.Black)
    ) {
        Text(
            text = stringResource(id = R.string.btn_login_loyalty_account),
            color = getBlackApp(MaterialTheme.colorScheme),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = gilroyMedium,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(8.dp),
            lineHeight = 35.sp
        )
    }
}


/**
 * Maps the state's dialog to AlertDialogComp with an empty title and first button and the cancel
 * option hidden. The dismiss callback does nothing, so only the accept button sends
 * ConfirmDialogButton back to the view model.
 */
@Composable
private fun Dialog(
    dialog: LoginViewModel.UiState.Dialog,
    onAction: (LoginViewModel.Action) -> Unit
) {
    // This when is an expression with a single branch and no else, so it compiles only while
    // ShowMissingData is the only Dialog subtype. Adding a subtype will require a branch here.
    val message = when (dialog) {
        is LoginViewModel.UiState.Dialog.ShowMissingData -> dialog.message
    }
    AlertDialogComp(
        title = "",
        message = message,
        btnText = "",
        btnText2 = stringResource(id = R.string.accept),
        onDismiss = { },
        onConfirm = { onAction(LoginViewModel.Action.ConfirmDialogButton) },
        showCancelar = false
    )
}

/**
 * Preview of the form using the default Data and a no-op action handler, so it renders without a
 * view model, navigation or events.
 */
@Composable
@Preview(
    name = "Phone",
    showBackground = true,
)
private fun LoginScreenPreview() {
    LoginScreenContent(
        data = LoginViewModel.UiState.Content.Data(),
        snackbarHostState = SnackbarHostState(),
        onAction = { }
    )
}
