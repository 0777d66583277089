package com.quarevio.app.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.base.BaseStateViewModel.FetchState
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.outlineTextFieldModifier
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel.NavigationEvent
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel.UiState
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel.ValidateCodeEvent
import com.quarevio.app.ui.theme.getGrayToggleButton
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyLight
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * Two-step verification screen: shows the code entry form, routes user actions to the view model
 * as events, and reacts to its fetch, dialog and navigation state.
 */
@Composable
fun ValidateCodeTwoStepScreen(
    navController: NavController,
    model: TwoStepValidateCodeViewModel = hiltViewModel()
) {
    val uiState by model.uiStateFlow.collectAsState()
    val fetchState by model.fetchStateFlow.collectAsState()
    // Starts as null so the navigation effect below does nothing until the view model emits; the
    // effect reruns only when the value changes, so an equal event emitted twice navigates once.
    val navigationEvent by model.navigationEventFlow.collectAsState(null)

    val coroutineScope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // System back opens the exit dialog instead of leaving; the back stack is popped only when the
    // view model sends NavigationEvent.Exit.
    BackHandler {
        model.onEvent(ValidateCodeEvent.ShowExitDialog)
    }


    // Manejar estados de error
    LaunchedEffect(fetchState) {
        // Keyed on fetchState, so an error shows one snackbar and the same error shows again only
        // after the state changes to something else.
        if (fetchState is FetchState.Error) {
            coroutineScope.showSnackbar(
                snackbarHostState,
                fetchState.key.toString(),
                SnackbarDuration.Short
            )

        }
    }

    // Manejar eventos de navegación del view model
    LaunchedEffect(navigationEvent) {
        // OpenWelcomeScreen pushes the welcome route and Exit pops this screen; null and other
        // events are ignored.
        when (val event = navigationEvent) {
            is NavigationEvent.OpenWelcomeScreen -> {
                navController.navigate(AuthRoute.Welcome)
            }

            is NavigationEvent.Exit -> navController.popBackStack()

            else -> {}
        }

    }

    // The alertInfo check guards the non-null reads below; if the flag is set while alertInfo is
    // null, no dialog is drawn.
    if (uiState.showOneButtonDialog && model.alertInfo != null) {
        AlertDialogComp(
            title = model.alertInfo!!.title,
            message = model.alertInfo!!.message,
            btnText = model.alertInfo!!.textDismissButton,
            btnText2 = model.alertInfo!!.textConfirmButton,
            onDismiss = { model.onEvent(ValidateCodeEvent.DismissDialog) },
            onConfirm = { model.onEvent(ValidateCodeEvent.ConfirmDialog) },
            showCancelar = false
        )
    }

    // Exit confirmation; confirming sends ConfirmExitDialog, and leaving the screen follows from
    // the Exit navigation event.
    if (uiState.showExitDialog && model.alertInfo != null) {
        AlertDialogComp(
            title = model.alertInfo!!.title,
            message = model.alertInfo!!.message,
            btnText = model.alertInfo!!.textDismissButton,
            btnText2 = model.alertInfo!!.textConfirmButton,
            onDismiss = { model.onEvent(ValidateCodeEvent.DismissExitDialog) },
            onConfirm = { model.onEvent(ValidateCodeEvent.ConfirmExitDialog) },
            showCancelar = true
        )
    }

    // Resend confirmation; confirming sends ConfirmResendCodeDialog to the view model.
    if (uiState.showResendCodeDialog && model.alertInfo != null) {
        AlertDialogComp(
            title = model.alertInfo!!.title,
            message = model.alertInfo!!.message,
            btnText = model.alertInfo!!.textDismissButton,
            btnText2 = model.alertInfo!!.textConfirmButton,
            onDismiss = { model.onEvent(ValidateCodeEvent.DismissResendCodeDialog) },
            onConfirm = { model.onEvent(ValidateCodeEvent.ConfirmResendCodeDialog) },
            showCancelar = true
        )
    }


    // The toolbar back arrow sends the same event as the system back button, so both paths go
    // through the exit dialog.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.two_step_app_bar_title),
        onBackClick = {
            model.onEvent(ValidateCodeEvent.ShowExitDialog)
        },
        bottomBar = {},
        content = {
            TwoStepValidateCodeScreenContent(
                uiState,
                onCodeChange = { newCode ->
                    model.onEvent(ValidateCodeEvent.CodeChanged(newCode))
                },
                onValidate = {
                    model.onValidateCodePress()
                    keyboardController?.hide()
                },
                onResend = {
                    model.onEvent(ValidateCodeEvent.ShowResendCodeDialog)
                },

                onSupport = {
                    model.onEvent(ValidateCodeEvent.CallSupport)
                }
            )
        }
    )
    // Drawn after the scaffold so the loading overlay sits above the screen content.
    if (fetchState is FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless form body; all user actions are reported through the callbacks and nothing is changed
 * here.
 */
@Composable
private fun TwoStepValidateCodeScreenContent(
    state: UiState?,
    onCodeChange: (String) -> Unit,
    onValidate: () -> Unit,
    onResend: () -> Unit,
    onSupport: () -> Unit
) {

    val focusRequester = FocusRequester()
    // Focus and border colour are held in remembered state and passed to outlineTextFieldModifier,
    // so they survive recomposition.
    val isFocused = remember { mutableStateOf(false) }
    val currentBorderColor = remember { mutableStateOf(Color.Gray) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .padding(16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                text = stringResource(R.string.two_step_title),
                fontSize = 32.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Left,
                lineHeight = 35.sp
            )

            Text(
                text = state?.messageSendCode!!,
                modifier = Modifier.padding(top = 16.dp),
                fontSize = 18.sp,
                fontFamily = gilroyLight,
                textAlign = TextAlign.Left,
                lineHeight = 20.sp
            )

            Text(
                text = stringResource(R.string.enter_code),
                modifier = Modifier
                    .padding(top = 16.dp)
                    .align(Alignment.CenterHorizontally),
                fontSize = 18.sp,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp
            )

            // A null state or code shows an empty field. KeyboardType.Number only picks the
            // keyboard layout and does not filter input; every edit is forwarded unchanged.
            OutlinedTextField(
                value = state?.code ?: "",
                onValueChange = { onCodeChange(it) },
                singleLine = true,
                maxLines = 1,
                placeholder = { Text(text = "") },
                modifier = Modifier
                    .fillMaxWidth().align(Alignment.CenterHorizontally)
                    .padding(horizontal = 16.dp).outlineTextFieldModifier(
                    focusRequester = focusRequester,
                    isFocused = isFocused,
                    borderColor = currentBorderColor
                ),
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center
                ),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                ),
            )

            Button(
                onClick = { onValidate() },
                modifier = Modifier
                    .fillMaxWidth().buttonLogin()
                    .padding(top = 16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black)
            ) {
                Text(text = "")
            }

            // The resend link appears only when the view model allows a resend.
            if (state.showResendCodeButton) {
                Text(
                    text = stringResource(R.string.code_not_received),
                    modifier = Modifier
                        .padding(top = 20.dp)
                        .align(Alignment.CenterHorizontally)
                        .clickable { onResend() },
                    color = colorResource(R.color.red_1),
                    fontSize = 18.sp,
                    fontFamily = brandonGrotesqueBold,
                    textDecoration = TextDecoration.Underline,
                    textAlign = TextAlign.Center,
                    lineHeight = 20.sp
                )
            } else {
                // Fills the space the resend link would take so the text below keeps its position
                // whether or not the link is shown.
                Box(
                    modifier = Modifier
                        .height(60.dp)
                )
            }
            Text(
                text = stringResource(R.string.two_step_update_datamesage),
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 20.dp, vertical = 20.dp),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )

            ConfigSupportItemCard(
                text = stringResource(R.string.two_step_support),
                iconLeft = R.drawable.ic_phone,
                iconRight = R.drawable.baseline_arrow_black,
                onClick = onSupport,

                )
        }
    }
}

/**
 * Preview of the support card with placeholder text.
 */
@Preview(showBackground = true)
@Composable
fun ConfigSupportItemCardPreview() {
    ConfigSupportItemCard(
        text = "test",
        iconLeft = R.drawable.ic_phone,
        iconRight = R.drawable.baseline_arrow_black,
        onClick = {},

        )
}

/**
 * Full-width clickable row with a leading icon, a label and a trailing icon inside a bordered
 * card.
 */
@Composable
fun ConfigSupportItemCard(
    text: String,
    iconLeft: Int,
    iconRight: Int,
    onClick: () -> Unit
) {

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val shape = RoundedCornerShape(10.dp)
        // The same 10dp corner radius is used for the card shape and its border so the outline
        // follows the rounded corners.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp)
                .clickable {
                    onClick()
                }
                .border(
                    BorderStroke(1.dp, getGrayToggleButton(MaterialTheme.colorScheme)),
                    RoundedCornerShape(10.dp)
                ),
            shape = shape,
            colors = CardDefaults.cardColors(containerColor = Color.White),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .padding(horizontal = 10.dp)
                        .fillMaxSize(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Unspecified tint keeps the drawable's own colours.
                    Icon(
                        painter = painterResource(iconLeft),
                        contentDescription = "",
                        modifier = Modifier.size(25.dp),
                        tint = Color.Unspecified
                    )
                    // weight(1f) takes the remaining width, pushing the right icon to the trailing
                    // edge.
                    Text(
                        text = text,
                        modifier = Modifier
                            .weight(1f)
                            .padding(horizontal = 10.dp),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium,
                            textAlign = TextAlign.Start
                        )
                    )
                    Icon(
                        painter = painterResource(iconRight),
                        contentDescription = "",
                        modifier = Modifier.size(15.dp),
                        tint = Color.Unspecified
                    )
                }
            }
        }
    }
}
