/*
 * Builds the birthday step of the signup flow with Compose and wires it to SignupBirthdayViewModel
 * and a shared SignUpViewModel. Pressing the read-only date field shows a date picker dialog, and
 * confirming a date sends OnDateChanged to the screen's view model. The view model's uiState sets
 * the field text and whether Continue is enabled, while its event flow is collected here to
 * navigate. The press is detected through one MutableInteractionSource created in
 * SignupBirthdayScreen and handed down to the text field, so both must use that same instance. On
 * a NavigateToSignupPassword event the carried birthday is stored in the shared SignUpViewModel
 * before moving on.
 */
package com.quarevio.app.ui.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalDateFormatter
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getBackgroundItems
import com.quarevio.app.ui.theme.getProgressBar
import com.quarevio.app.ui.theme.getTextAddress
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * Stateful entry point for the screen. It owns the date picker dialog, turns field presses into
 * dialog visibility, collects view model events for navigation and hands the stateless layout its
 * UiState and an action callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SignupBirthdayScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    viewModel: SignupBirthdayViewModel = hiltViewModel()
) {
    // Created once per composition and passed to TopAppBarComp, which hosts the snackbars for this
    // screen.
    val snackbarHostState = remember { SnackbarHostState() }
    val uiState by viewModel.uiState.collectAsState()
    // The same instance is given to the text field in BirthdayForm, so isPressed below follows
    // presses on that field. Because the field is read-only, a press is the only way to open the
    // picker.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Today − 13 years
    val initialBirthday = remember {
        // UTC midnight of the local date thirteen years before today, in epoch millis, matching
        // the picker's UTC day values. It is remembered, so it is
        // computed once while this screen stays in composition and does not move if the day
        // changes while the screen is open.
        LocalDate.now(ZoneId.systemDefault())
            .minusYears(13)
            .atStartOfDay(ZoneOffset.UTC)
            .toInstant()
            .toEpochMilli()
    }

    // Date picker state
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialBirthday,
        selectableDates = object : SelectableDates {
            // Caps the pickable range at initialBirthday, the UTC midnight thirteen years back. A
            // day one later has millis equal to initialBirthday + 86,400,000, fails the check and
            // shows as disabled. Every earlier day passes.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis <= initialBirthday
            }
        }
    )

    // Holds the dialog's visibility. remember keeps the flag across recompositions, and every
    // button and the dismiss request set it back to false.
    var showDatePicker by remember { mutableStateOf(false) }
    // Keyed on isPressed, so the effect restarts each time the press state flips. Only the switch
    // to pressed opens the dialog. Releasing the press does nothing, so the dialog stays open
    // after the finger lifts.
    LaunchedEffect(isPressed) {
        if (isPressed) {
            showDatePicker = true
        }
    }
    // The dialog is composed only while the flag is true. Setting the flag to false removes it,
    // but datePickerState is remembered outside it and keeps its selection for the next opening.
    if (showDatePicker) {
        // Date picker dialog
        DatePickerDialog(
            onDismissRequest = {
                showDatePicker = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        showDatePicker = false
                        val selectedDate = datePickerState.selectedDateMillis
                        if (selectedDate != null) {
                            // Sent only when the picker holds a selection. A null value closes the
                            // dialog without telling the view model, so the shown date stays
                            // unchanged.
                            viewModel.handleAction(
                                SignupBirthdayViewModel.Action.OnDateChanged(selectedDate)
                            )
                        }
                    },
                ) {
                    // Label of the confirm button, read from string resources.
                    Text(
                        text = stringResource(R.string.acceptButtonTitle_sign_up_birthday)
                    )
                }
            },
            dismissButton = {
                TextButton(
                    onClick = {
                        showDatePicker = false
                    },
                ) {
                    // Label of the cancel button. Cancelling only hides the dialog and sends no
                    // action.
                    Text(
                        text = stringResource(R.string.cancelButtonTitle_sign_up_birthday)
                    )
                }
            },
        ) {
            // Mode toggle hidden, so only calendar selection is offered and typed input is not.
            DatePicker(state = datePickerState, showModeToggle = false)
        }
    }
    // The key is the event flow object itself, so collection starts once and runs while the screen
    // is in composition. It is cancelled when the screen leaves composition, and events emitted
    // after that are not handled here.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                // Privacy notice navigation stores no data; the birthday step stays on the back
                // stack.
                SignupBirthdayViewModel.Event.NavigateToPrivacyPolicy ->
                    navController.navigate(AuthRoute.PrivacyNotice)

                is SignupBirthdayViewModel.Event.NavigateToSignupPassword -> {
                    // The birthday is written to the shared view model before navigating, so the
                    // shared model already holds it when the password destination is shown.
                    signUpViewModel.setBirthday(
                        SignUpViewModel.SharedDataState.Birthday(event.birthday)
                    )
                    // Navigation happens after the shared state is set; swapping these two steps
                    // would open the next screen before the value is stored.
                    navController.navigate(AuthRoute.SignupPassword)
                }
            }
        }
    }
    // Wraps the content in the app bar scaffold. Back pops this destination without sending any
    // action to the view model.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.title_topbar_sign_up_birthday),
        onBackClick = { navController.popBackStack() }
    ) {
        // handleAction is passed as a method reference, so every button in the layout reports to
        // the same view model entry point.
        SignupBirthdayContent(
            interactionSource = interactionSource,
            uiState = uiState,
            onAction = viewModel::handleAction
        )
    }
}

/**
 * Stateless layout: it reads only its parameters and reports clicks through onAction. Because it
 * needs no view model, the preview can render it.
 */
@Composable
private fun SignupBirthdayContent(
    interactionSource: MutableInteractionSource,
    uiState: SignupBirthdayViewModel.UiState,
    onAction: (SignupBirthdayViewModel.Action) -> Unit
) {
    // Main layout of the screen
    Column(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .padding(horizontal = 25.dp)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 10 is the only weight in this column, so the form takes all height left after the
        // privacy link, progress bar, label and button row are measured. That pushes those items
        // to the bottom.
        BirthdayForm(
            modifier = Modifier.weight(10F),
            interactionSource = interactionSource,
            uiState = uiState,
        )
        // Only sends OnPrivacyNoticeClick; the screen navigates after the view model answers with
        // an event.
        TextButton(
            onClick = {
                onAction(SignupBirthdayViewModel.Action.OnPrivacyNoticeClick)
            },
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
        ) {
            // Underlined text styled as a link, coloured from the theme's address text colour.
            Text(
                text = stringResource(R.string.privacyButton_sign_up_birthday),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    color = getTextAddress(MaterialTheme.colorScheme),
                    textDecoration = TextDecoration.Underline
                )
            )
        }
        // Progress is fixed at half and does not read uiState, so it looks the same whatever the
        // date state is.
        LinearProgressIndicator(
            progress = { 0.5F },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = getProgressBar(MaterialTheme.colorScheme),    // ProgressBar color
            trackColor = getBackgroundItems(MaterialTheme.colorScheme), // Background color
            strokeCap = StrokeCap.Round, // End style
            gapSize = (-15).dp, // Separation
            drawStopIndicator = {} // No indicator at progress end
        )
        // Static progress caption from resources, below the bar.
        Text(
            text = stringResource(R.string.registration_progress_sign_up_birthday),
            modifier = Modifier
                .padding(bottom = 10.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
            )
        )
        // Skip and Continue sit side by side, starting at the left edge and centred vertically.
        Row(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 8.dp, top = 10.dp, end = 8.dp, bottom = 10.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Always enabled, unlike Continue, so the step can be left without choosing a date.
            OutlinedButton(
                onClick = {
                    onAction(SignupBirthdayViewModel.Action.OnSkipStepClick)
                },
                modifier = Modifier
                    .width(120.dp)
                    .height(30.dp),
                border = BorderStroke(
                    width = 1.dp,
                    color = Color.Black
                ),
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.transparent)
                )
            ) {
                // Black label over a transparent container with a black outline.
                Text(
                    text = stringResource(R.string.skipStepButtonTitle_sign_up_birthday),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                        color = Color.Black
                    )
                )
            }
            // Enabled only when uiState.isContinueEnabled is true. A click sends OnContinueClick;
            // navigation waits for the view model's event.
            Button(
                onClick = {
                    onAction(SignupBirthdayViewModel.Action.OnContinueClick)
                },
                modifier = Modifier
                    .width(240.dp)
                    .padding(start = 30.dp),
                enabled = uiState.isContinueEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black
                )
            ) {
                // White label on the black container.
                Text(
                    text = stringResource(R.string.continueButtonTitle_sign_up_birthday),
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                        color = Color.White
                    )
                )
            }
        }

    }
}

/**
 * Shows the date and the static headings without sending actions. Presses reach the screen only
 * through the interactionSource it passes to the text field.
 */
@Composable
fun BirthdayForm(
    modifier: Modifier,
    interactionSource: MutableInteractionSource,
    uiState: SignupBirthdayViewModel.UiState,
) {
    // Read from the composition local, so the date format comes from whichever provider sits above
    // this composable.
    val formatter = LocalDateFormatter.current

    // Scrolls vertically so the headings, image and field stay reachable when the weighted height
    // is shorter than the content.
    Column(
        modifier = modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Birthday title
        Text(
            text = stringResource(R.string.title_sign_up_birthday),
            modifier = Modifier
                .padding(top = 10.dp),
            style = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
            )
        )
        // Birthday subtitle
        Text(
            text = stringResource(R.string.subtitle_sign_up_birthday),
            modifier = Modifier
                .padding(top = 10.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium,
            )
        )
        // Decorative birthday icon with a content description from resources for accessibility.
        Image(
            painter = painterResource(id = R.drawable.ic_birthday),
            contentDescription = stringResource(R.string.desc_icon_birthday_sign_up_birthday),
            modifier = Modifier
                .padding(vertical = 10.dp)
        )
        // Label above the date field, stretched to the field's width so both start on the same
        // edge.
        Text(
            text = stringResource(R.string.birthday_date_field_sign_up_birthday),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(
                    top = 15.dp,
                    bottom = 8.dp
                )
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = androidx.compose.ui.text.style.TextAlign.Start
            )
        )

        // A null date gives an empty string, which makes the text field show its placeholder
        // instead.
        val dateText = uiState.date?.let { formatter.format(it) } ?: ""
        // Read-only with an empty onValueChange and a no-op onNext, so the keyboard options have
        // no effect on the value. The text changes only when uiState.date changes.
        androidx.compose.material3.OutlinedTextField(
            value = dateText,
            onValueChange = { },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth(),
            readOnly = true,
            textStyle = TextStyle(
                color = getTextAddress(MaterialTheme.colorScheme),
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = androidx.compose.ui.text.style.TextAlign.Start
            ),
            placeholder = {
                Text(
                    text = "DD/MM/AAAA",
                    style = TextStyle(
                        color = getTextAddress(MaterialTheme.colorScheme),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Start
                    )
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            keyboardActions = KeyboardActions(
                onNext = { }
            ),
            singleLine = true,
            maxLines = 1,
            interactionSource = interactionSource,
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = Color.Black,
                focusedLabelColor = Color.Black,
            ),
        )
    }
}

/**
 * Renders the layout with a default UiState and an action callback that ignores every action, so
 * it needs no view model or navigation.
 */
@TabletPhonePreview
@Composable
fun SignupBirthdayContentPreview() {
    // A local instance; presses in the preview open no picker, since nothing observes them.
    val interactionSource = remember { MutableInteractionSource() }
    val uiState = SignupBirthdayViewModel.UiState()

    // Calls the private layout directly, skipping SignupBirthdayScreen and its effects.
    SignupBirthdayContent(
        interactionSource = interactionSource,
        uiState = uiState,
        onAction = {}
    )
}
