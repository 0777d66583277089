/*
 * Lets the user pick a birthday on a profile screen and hands the choice to
 * SelectBirthdayViewModel. The screen collects the view model's UI, fetch and navigation flows. A
 * press on the read-only birthday field reaches the screen through a shared
 * MutableInteractionSource and opens a Material 3 DatePickerDialog, whose confirmed day goes back
 * as Action.BirthdayChanged. Setting showDialogConfirm in the view model's state brings up a
 * confirmation dialog whose confirm sends Action.UpdateDOB. An Exit navigation event pops the back
 * stack, an Error fetch state shows a snackbar, and Loading draws a loading overlay.
 */
package com.quarevio.app.ui.profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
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
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.AlertDialogComp
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.provider.LocalDateFormatter
import com.quarevio.app.ui.compose.showSnackbar
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyLight
import com.maxkeppeker.sheets.core.models.base.UseCaseState
import com.maxkeppeker.sheets.core.models.base.rememberUseCaseState
import com.maxkeppeler.sheets.calendar.CalendarDialog
import com.maxkeppeler.sheets.calendar.models.CalendarConfig
import com.maxkeppeler.sheets.calendar.models.CalendarSelection
import com.maxkeppeler.sheets.calendar.models.CalendarStyle
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SelectBirthdayScreen(
    navController: NavController,
    vm: SelectBirthdayViewModel = hiltViewModel(),
) {
    // Reading uiState.value below subscribes this composable, so each new state from the view
    // model recomposes the dialogs and the form.
    val uiState = vm.uiStateFlow.collectAsState()
    val snackbarHostState = remember { SnackbarHostState() }
    // One interaction source is remembered here and passed down to the OutlinedTextField, so the
    // screen can react to presses on a field that lives in a child composable.
    val source = remember {
        MutableInteractionSource()
    }
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The initial value is null, so the navigation effect does nothing until the view model emits
    // an event.
    val navigationEvent = vm.navigationEventFlow.collectAsState(initial = null)
    val coroutineScope: CoroutineScope = rememberCoroutineScope()
    // True only while a pointer is held down on the birthday field, and false again on release.
    val isPressed: Boolean by source.collectIsPressedAsState()
    val calendarState =
        rememberUseCaseState(
            visible = false,
            onCloseRequest = { UseCaseState().hide() },
        )
    // Latest selectable birthday: 13 years before today
    val initialBirthday = remember {
        // The calendar day is taken in the device's zone, then re-anchored to midnight UTC. The
        // day itself is kept, not the instant, which matches how the picker reports days.
        val dateFormat = LocalDate.now(ZoneId.systemDefault()).minusYears(13)
        // Midnight in UTC as epoch millis, as the picker expects. This single value is both the
        // picker's starting selection and its upper bound.
        dateFormat.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
    }
    // Remembered, so the picked day survives recomposition. Opening the dialog again shows the
    // last selection, not the bound.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialBirthday,
        selectableDates = object: SelectableDates {
            // The picker asks about each day by its UTC-midnight millis, so the bound day compares
            // equal and stays selectable, while every later day is disabled.
            override fun isSelectableDate(utcTimeMillis: Long): Boolean {
                return utcTimeMillis <= initialBirthday
            }
        }
    )
    // Local UI flag, not held by the view model, so an open picker is not kept in the view model's
    // state.
    var showDatePicker by remember { mutableStateOf(false) }
    LaunchedEffect(key1 = isPressed) {
        if (isPressed) {
            calendarState.show()
        }
    }
    LaunchedEffect(key1 = navigationEvent.value) {
        if (navigationEvent.value is SelectBirthdayViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
    }
    // Comparing with true means both false and null leave the confirmation dialog out.
    if (uiState.value.showDialogConfirm == true) {
        AlertDialogComp(
            title = stringResource(id = R.string.profile_dob_modal_title),
            message = stringResource(id = R.string.profile_dob_modal_desc),
            onDismiss = {
                vm.handleAction(SelectBirthdayViewModel.Action.ShowDialog(false))
            },
            onConfirm = {
                vm.handleAction(SelectBirthdayViewModel.Action.UpdateDOB)
            },
            showCancelar = true,
        )
    }
    // The snackbar host state is given to the app bar, which is where the fetch-error snackbar
    // below is shown. Back pops the stack directly, without a view model action.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.profile_select_birthday_title),
        onBackClick = {
            navController.popBackStack()
        },
    ) {
        // Receives the whole current UI state plus the shared interaction source; the continue
        // press is passed straight to vm.continuePressed().
        SignupBirthdayMain(
            state = uiState.value,
            interactionSource = source,
            onContinuePressed = {
                vm.continuePressed()
            }
        )
    }
    // Keyed on the fetch state, so a snackbar is launched each time the state changes to an Error.
    // The message is the error key's text form.
    LaunchedEffect(key1 = fetchState.value) {
        if (fetchState.value is BaseStateViewModel.FetchState.Error) {
            coroutineScope.showSnackbar(
                snackbarHostState = snackbarHostState,
                message = fetchState.value.key.toString(),
                duration = SnackbarDuration.Short,
            )
        }
    }
    // Pressing the read-only birthday field opens the date picker
    LaunchedEffect(key1 = isPressed) {
        if (isPressed) {
            // Only a press opens the picker. The effect also reruns on release, but isPressed is
            // then false and nothing happens. The flag is cleared only by the dialog's buttons or
            // dismissal.
            showDatePicker = true
        }
    }

    if (showDatePicker) {
        // Confirm closes the dialog first, then forwards the selected millis. If no day is
        // selected, nothing is sent and the old birthday stays.
        DatePickerDialog(
            onDismissRequest = { showDatePicker = false },
            confirmButton = {
                TextButton(onClick = {
                    showDatePicker = false
                    datePickerState.selectedDateMillis?.let { selectedDate ->
                        vm.handleAction(SelectBirthdayViewModel.Action.BirthdayChanged(selectedDate))
                    }
                }) {
                    Text(text = stringResource(R.string.accept))
                }
            },
            dismissButton = {
                TextButton(onClick = { showDatePicker = false }) {
                    Text(text = stringResource(R.string.cancel))
                }
            }
        ) {
            // With the mode toggle hidden, only the calendar grid is offered, so typed dates never
            // reach the picker state.
            DatePicker(
                state = datePickerState,
                showModeToggle = false,
            )
        }
    }
    // Composed after everything else, so the loading overlay is drawn above the form and dialogs
    // while a fetch is in progress.
    if (fetchState.value is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Stateless layout taking state and callbacks from its caller, which lets the preview below render
 * it with a default UiState. The column is kept between 400 and 500 dp wide.
 */
@Composable
fun SignupBirthdayMain(state: SelectBirthdayViewModel.UiState, interactionSource: MutableInteractionSource, onContinuePressed:() -> Unit) {
    Column(
        modifier =
            Modifier.widthIn(min = 400.dp, max = 500.dp)
                .padding(horizontal = 25.dp)
                .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The weight makes the form take all height left over by the button, which keeps the
        // button at the bottom of the column.
        BirthdayForm(
            modifier = Modifier.weight(1f),
            state = state,
            interactionSource = interactionSource
        )
        // The button is always enabled, even when state.birthday is still null.
        Button(
            onClick = {
                onContinuePressed()
            },
            modifier = Modifier.width(240.dp),
            enabled = true,
            colors =
                ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                ),
        ) {
            Text(
                text = stringResource(id = R.string.login_cta_spaApp_signUpView),
            )
        }
    }
}

/**
 * Renders the title, subtitle, icon, field label and a read-only field that shows the birthday
 * from the given state. Presses on the field are reported only through the passed interaction
 * source.
 */
@Composable
fun BirthdayForm(modifier: Modifier, state: SelectBirthdayViewModel.UiState, interactionSource: MutableInteractionSource) {
    val calendarState =
        rememberUseCaseState(
            visible = false,
            onCloseRequest = { UseCaseState().hide() },
        )
    // Read from a composition local, so a formatter must be provided higher in the tree. It
    // decides how the stored birthday appears in the field.
    val dateFormat = LocalDateFormatter.current
    CalendarDialog(
        state = calendarState,
        selection = CalendarSelection.Date(
            onSelectDate = { newDate ->

            },
        ),
        config = CalendarConfig(
            monthSelection = true,
            style = CalendarStyle.MONTH,
            yearSelection = true,
            boundary = LocalDate.now().minusYears(90)..LocalDate.now(),
        )
    )
    // Vertical scrolling keeps the text and icon reachable when the weighted height from the
    // parent is smaller than the content.
    Column(
        modifier =
            modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .verticalScroll(state = rememberScrollState())
                .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.title_sign_up_birthday),
            modifier = Modifier.padding(top = 10.dp),
            style =
                TextStyle(
                    fontSize = 26.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = gilroyExtraBold,
                ),
        )
        Text(
            text = stringResource(id = R.string.subtitle_sign_up_birthday),
            modifier = Modifier.padding(top = 10.dp),
            style =
                TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyLight,
                ),
        )
        Image(
            painter = painterResource(id = R.drawable.ic_birthday),
            contentDescription = stringResource(id = R.string.desc_icon_birthday_sign_up_birthday),
            modifier =
                Modifier
                    .padding(vertical = 10.dp),
        )
        Text(
            text = stringResource(id = R.string.birthday_date_field_sign_up_birthday),
            modifier =
                Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .padding(top = 15.dp)
                    .fillMaxWidth(),
            style =
                TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                ),
        )

        // A null birthday shows as an empty string. Being read-only, the field takes no typed
        // input, so the empty onValueChange never has to store anything.
        OutlinedTextField(
            value = state.birthday?.let { dateFormat.format(it) }.orEmpty(),
            readOnly = true,
            placeholder = {
            },
            onValueChange = {

            },
            modifier =
                Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .clickable {
                    }.fillMaxWidth(),
            textStyle =
                TextStyle(
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                ),
            keyboardOptions =
                KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next,
                ),
            keyboardActions = KeyboardActions(onNext = {}),
            singleLine = true,
            maxLines = 1,
            interactionSource = interactionSource,
            colors =
                OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black,
                ),
        )
    }
}

/**
 * Preview with a default UiState, a fresh interaction source and a no-op continue callback.
 * Pressing the field opens no picker here, since the date dialog lives in SelectBirthdayScreen.
 */
@TabletPhonePreview
@Composable
fun SignupBirthdayMainPreview() {
    SignupBirthdayMain(
        state = SelectBirthdayViewModel.UiState(),
        interactionSource = remember {
            MutableInteractionSource()
        },
        onContinuePressed = {

        }
    )
}
