/*
 * Renders the phone-number step of sign-up in Compose: the user picks an area code, types up to
 * ten characters of phone number, picks a country, and continues. SignupPhoneScreen collects
 * UiState from SignupPhoneViewModel and passes it down through SignupPhoneContent, PhoneForm and
 * AreaCodeSelector, which report every user interaction back as an Action through a single
 * onAction callback. Apart from local menu, focus and border flags, the composables keep no data
 * of their own; the view model owns the phone, the selections and the errors. One-shot Events from
 * the view model drive navigation. Before leaving for the email step, the screen copies the phone
 * data into the shared SignUpViewModel.
 */
package com.quarevio.app.ui.signup

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import com.quarevio.app.ui.forgot_password.AreaCodeText
import com.quarevio.app.ui.auth.navigation.AuthRoute
import android.widget.Toast
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExposedDropdownMenuBox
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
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
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.outlineTextFieldModifier
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.backgroundItems
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.grayBottomBar
import com.quarevio.app.ui.theme.progressBar
import com.quarevio.app.ui.theme.signUpInfo

@Composable
fun SignupPhoneScreen(
    navController: NavController,
    signUpViewModel: SignUpViewModel,
    viewModel: SignupPhoneViewModel = hiltViewModel(),
) {
    // Remembered so the same host survives recomposition; it is only handed to TopAppBarComp.
    val snackbarHostState = remember { SnackbarHostState() }
    val context = LocalContext.current
    // A delegated property, so every read of uiState, including reads inside the event collector
    // below, gets the current StateFlow value rather than a snapshot from composition time.
    val uiState by viewModel.uiState.collectAsState()


    // Runs on first composition and again whenever anyError changes. The null check skips the runs
    // where there is no error. ClearError is sent right after each Toast is shown.
    LaunchedEffect(uiState.anyError) {
        if (uiState.anyError != null) {
            Toast.makeText(context, uiState.anyError, Toast.LENGTH_SHORT).show()
            viewModel.onAction(SignupPhoneViewModel.Action.ClearError)
        }
    }
    // Keyed on the event flow, so the collector starts once and keeps running across
    // recompositions until the screen leaves composition.
    LaunchedEffect(viewModel.event) {
        viewModel.event.collect { event ->
            when (event) {
                is SignupPhoneViewModel.Event.NavigateNext -> {
                    // Continue is enabled only with 10 digits and a selected country, so both are
                    // set here. The shared sign-up state keeps the phone for pre-registration.
                    signUpViewModel.setPhone(
                        SignUpViewModel.SharedDataState.Phone(
                            phoneNumber = uiState.phoneNumber,
                            areaCodeId = uiState.areaCode.id,
                            countryId = uiState.selectedCountry?.countryId ?: 0
                        )
                    )
                    // setPhone runs before navigate, so the shared state already holds the phone
                    // when the email route is pushed.
                    navController.navigate(AuthRoute.SignupEmail)
                }
                is SignupPhoneViewModel.Event.NavigatePrivacyNotice -> {
                    navController.navigate(AuthRoute.PrivacyNotice)
                }
            }
        }
    }

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.title_topbar_sign_up_phone),
        onBackClick = { navController.popBackStack() }) {
        // Each action from the content is forwarded unchanged to the view model, which keeps every
        // state change in one place.
        SignupPhoneContent(uiState) { action ->
            viewModel.onAction(action)
        }
    }
    // Drawn in addition to the screen content, not instead of it, for as long as isLoading is
    // true.
    if(uiState.isLoading){
        LoadingComp()
    }
}

/**
 * Stateless layout of the step: the form, the privacy-notice link, a fixed progress bar, its
 * caption and the Continue button, all driven by state and onAction.
 */
@Composable
private fun SignupPhoneContent(
    state: SignupPhoneViewModel.UiState,
    onAction: (SignupPhoneViewModel.Action) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Remembered once here and passed down to the phone-number field in AreaCodeSelector, which
    // uses it to pull focus back to that field after the area-code menu closes.
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier
            .widthIn(400.dp, 500.dp)
            .padding(horizontal = 25.dp)
            .fillMaxSize()
            .pointerInput(Unit) {
                // Tapping empty space clears focus. The phone field's onFocusChanged then hides
                // the keyboard.
                detectTapGestures(onTap = { focusManager.clearFocus() })
            },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The only weighted child, so the form takes all leftover height and pushes the privacy
        // link, progress bar and button to the bottom. Any positive weight would have the same
        // effect.
        PhoneForm(Modifier.weight(10f), state, onAction, focusRequester)
        TextButton(
            onClick = { onAction(SignupPhoneViewModel.Action.OnPrivacyNoticeClick) },
            modifier = Modifier.align(Alignment.CenterHorizontally)
        ) {
            PhonePrivacyNotice()
        }
        // Progress is a constant 0.16666667f, one sixth of the bar, and does not depend on state.
        // The empty drawStopIndicator means no stop dot is drawn at the end of the track.
        LinearProgressIndicator(
            progress = { 0.16666667f },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.progressBar,
            trackColor = MaterialTheme.colorScheme.backgroundItems,
            strokeCap = StrokeCap.Round,
            gapSize = (-15).dp,
            drawStopIndicator = {}
        )
        Text(
            text = stringResource(id = R.string.registration_progress_sign_up_phone),
            modifier = Modifier.padding(bottom = 10.dp),
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            )
        )
        // The opposite of the validate button's condition in PhoneForm, so the two buttons are
        // never shown together. With an error on an empty number, neither one is shown.
        if (!state.phoneNumError && state.countryList.isNotEmpty()) {
            Button(
                onClick = {
                    keyboardController?.hide()
                    onAction(SignupPhoneViewModel.Action.OnContinueClick)
                }, modifier = Modifier
                    .width(240.dp)
                    .padding(vertical = 10.dp, horizontal = 8.dp)
                    .widthIn(300.dp, 500.dp)
                    .buttonLogin(),
                enabled = state.isContinueEnabled,
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContainerColor = MaterialTheme.colorScheme.dividerConfig,
                    disabledContentColor = MaterialTheme.colorScheme.grayBottomBar
                ),
            ) {
                Text(stringResource(id = R.string.continue_register_sign_up_phone))
            }
        }
    }
}

/**
 * Scrollable form: the titles and the AreaCodeSelector are always shown, while the country picker
 * and its texts appear only once the number has no error and countries are loaded. Otherwise a
 * validate button may stand in for them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhoneForm(
    modifier: Modifier,
    uiState: SignupPhoneViewModel.UiState,
    onAction: (SignupPhoneViewModel.Action) -> Unit,
    focusRequester: FocusRequester
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier
            .widthIn(400.dp, 500.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.title_sign_up_phone),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                fontSize = 28.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            )
        )
        Text(
            text = stringResource(id = R.string.subtitle_sign_up_phone),
            modifier = Modifier.padding(top = 10.dp),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium,
            )
        )
        Text(
            text = stringResource(id = R.string.celular_title_sign_up_phone),
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(top = 15.dp, bottom = 8.dp).fillMaxWidth(),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start
            )
        )
        // Raw values from the selector are wrapped into actions here, so AreaCodeSelector itself
        // knows nothing about the view model.
        AreaCodeSelector(
            uiState,
            { onAction(SignupPhoneViewModel.Action.OnPhoneNumberChanged(it)) },
            { onAction(SignupPhoneViewModel.Action.OnAreaCodeChanged(it)) },
            focusRequester
        )
        // && binds tighter than ||, so this reads as (error and non-empty number) or empty country
        // list. Because enabled requires no error, the button is disabled when shown for an error.
        // For example, with an empty country list and the error-free number 5512345678, the button
        // is shown and enabled.
        if (uiState.phoneNumError && uiState.phoneNumber.isNotEmpty() || uiState.countryList.isEmpty()) {
            // Sends OnValidateCountryAndPhoneNumber, which is a different action from the Continue
            // button's OnContinueClick.
            Button(onClick = {
                keyboardController?.hide()
                onAction(SignupPhoneViewModel.Action.OnValidateCountryAndPhoneNumber)
            }, modifier = Modifier
                .width(240.dp)
                .padding(vertical = 10.dp, horizontal = 8.dp)
                .widthIn(300.dp, 500.dp)
                .buttonLogin()
                .align(Alignment.CenterHorizontally)
                .onFocusChanged {

                },
                enabled = (!uiState.phoneNumError && uiState.phoneNumber.isNotEmpty()),
                colors = ButtonDefaults.buttonColors(
                    containerColor = Color.Black,
                    contentColor = Color.White,
                    disabledContainerColor = MaterialTheme.colorScheme.dividerConfig,
                    disabledContentColor = MaterialTheme.colorScheme.grayBottomBar
                )
            ) {
                Text(stringResource(id = R.string.continue_register_sign_up_phone))
            }
        }
        // Same condition that shows the Continue button in SignupPhoneContent, so the country
        // picker and Continue appear together.
        if (!uiState.phoneNumError && uiState.countryList.isNotEmpty()) {
            Text(
                text = stringResource(id = R.string.country_region_title_sign_up_phone),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .padding(top = 15.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // The Boolean the box passes to onExpandedChange is dropped; the view model decides
            // the new expanded value from OnExpandedChange alone.
            ExposedDropdownMenuBox(
                expanded = uiState.expanded,
                onExpandedChange = { onAction(SignupPhoneViewModel.Action.OnExpandedChange) },
            ) {
                // Display only: readOnly plus a no-op onValueChange means typed text never changes
                // it. It shows the selected country's name, or an empty string when none is
                // chosen. menuAnchor ties the menu's position to this field.
                OutlinedTextField(
                    value = uiState.selectedCountry?.name ?: "",
                    onValueChange = {},
                    readOnly = true,
                    modifier = Modifier.widthIn(300.dp, 500.dp).menuAnchor().fillMaxWidth(),
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = brandomMedium
                    ),
                    placeholder = {},
                    leadingIcon = {
                        countryLeadingIcon(uiState)
                    },
                    trailingIcon = {
                        countryTrailingIcon(uiState)
                    },
                    isError = uiState.countryError,
                    singleLine = true,
                    maxLines = 1,
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Black,
                        focusedLabelColor = Color.Black
                    ),
                )
                // Dismissing the menu, for example with an outside tap, is reported as
                // OnDismissExpanded rather than closed locally.
                ExposedDropdownMenu(
                    expanded = uiState.expanded,
                    onDismissRequest = {
                        onAction(SignupPhoneViewModel.Action.OnDismissExpanded)
                    }
                ) {
                    countryDropdownItems(uiState, onAction)
                }
            }
            Text(
                text = stringResource(id = R.string.error_fields_sign_up_phone),
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Start),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium
            )
            Text(
                text = stringResource(id = R.string.sign_up_phone_info_),
                modifier = Modifier.padding(top = 15.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.signUpInfo,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Start
                )
            )
        }
    }
}

/**
 * Two joined fields in one row. The left field shows the chosen area code and flag, and focusing
 * it opens a DropdownMenu of stateUi.areaCodeList. The right field holds the phone number. Under
 * the row, a line shows the phone error text or a default hint. The open state of the menu lives
 * in local dropMenu, not in the view model.
 */
@Composable
fun AreaCodeSelector(
    stateUi: SignupPhoneViewModel.UiState,
    onNumberChanged: (String) -> Unit,
    onAreaCodeChanged: (AreaCode) -> Unit,
    focusRequester: FocusRequester
) {
    var dropMenu by remember { mutableStateOf(false) }
    var phoneNumBoxFocusRequester = FocusRequester()
    // One border-colour state shared by both fields through outlineTextFieldModifier. The phone
    // field also reads it as its focused border colour, so the joined fields can show a common
    // outline.
    var numberBoxBorderColor = remember { mutableStateOf(Color.Gray) }
    // Separate click flags per field, each handed only to its own field's
    // outlineTextFieldModifier.
    val textPhoneActionClicked = remember { mutableStateOf(false) }
    val areaCodeBoxActionClicked = remember { mutableStateOf(false) }
    val keyboardController = LocalSoftwareKeyboardController.current

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {

            // Input here is discarded because onValueChange does nothing, so the field only ever
            // shows stateUi.areaCode.code. It is rebuilt as a new TextFieldValue on each
            // recomposition.
            OutlinedTextField(
                value = TextFieldValue(stateUi.areaCode.code),
                onValueChange = {},
                textStyle = TextStyle(
                    fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium
                ),
                leadingIcon = {
                    AsyncImage(
                        model = stateUi.areaCode.countryFlag,
                        contentDescription = stateUi.areaCode.country
                    )
                },
                shape = RoundedCornerShape(
                    topStart = 8.dp, topEnd = 0.dp, bottomStart = 8.dp, bottomEnd = 0.dp
                ), modifier = Modifier
                    .width(96.dp)
                    .outlineTextFieldModifier(
                        phoneNumBoxFocusRequester, areaCodeBoxActionClicked, numberBoxBorderColor
                    )
                    .onFocusChanged {
                        // Focus drives the menu: gaining focus opens it and losing focus closes
                        // it. Choosing an item moves focus to the phone field, so this also closes
                        // the menu.
                        dropMenu = it.isFocused
                    }
            )

            // Its left corners are square and it is shifted 1dp left, so its border overlaps the
            // area-code field's square right edge.
            OutlinedTextField(
                value = stateUi.phoneNumber,
                onValueChange = { onNumberChanged(it.take(10)) },
                textStyle = TextStyle(
                    fontSize = 16.sp, fontFamily = brandomMedium
                ),
                placeholder = {},
                isError = stateUi.phoneNumError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone, imeAction = ImeAction.Done
                ),
                shape = RoundedCornerShape(
                    topStart = 0.dp, topEnd = 8.dp, bottomStart = 0.dp, bottomEnd = 8.dp
                ),
                keyboardActions = KeyboardActions(onDone = {
                    keyboardController?.hide()
                }),
                singleLine = true,
                maxLines = 1,
                modifier = Modifier
                    .weight(1f)
                    .offset(x = (-1).dp)
                    .outlineTextFieldModifier(
                        focusRequester, textPhoneActionClicked, numberBoxBorderColor
                    )
                    .onFocusChanged {
                        // Losing focus hides the keyboard, which covers the tap-outside path from
                        // SignupPhoneContent as well as focus moving elsewhere.
                        if (!it.isFocused) {
                            keyboardController?.hide()
                        }
                    },
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = numberBoxBorderColor.value
                )
            )
        }
        // The third positional argument is the colour: red with phoneNumErrorText when there is an
        // error, otherwise black with the default hint resource.
        Text(
            text = if (stateUi.phoneNumError) stateUi.phoneNumErrorText else stringResource(id = R.string.error_fields_sign_up_phone),
            modifier = Modifier.align(Alignment.Start),
            if (stateUi.phoneNumError) Color.Red else Color.Black,
            fontSize = 16.sp,
            fontFamily = brandomMedium
        )
        // Dismissing returns focus to the phone field. This takes focus off the area-code field,
        // whose onFocusChanged keeps dropMenu false.
        DropdownMenu(
            expanded = dropMenu,
            onDismissRequest = {
                dropMenu = false
                focusRequester.requestFocus()
            },
        ) {
            // DropdownMenuItem for each item in your list
            for (countryCode in stateUi.areaCodeList) {
                val currentItem = countryCode
                // Selecting an item reports the area code, closes the menu and moves focus to the
                // phone field so typing can continue.
                DropdownMenuItem(
                    text = {
                        AreaCodeText(currentItem)
                    }, leadingIcon = {
                        areaCodeFlag(currentItem)
                    }, onClick = {
                        onAreaCodeChanged(currentItem)
                        dropMenu = false
                        focusRequester.requestFocus()
                    })
            }
        }
    }

}


/**
 * Renders nothing until a country is selected, so the read-only field starts with no leading
 * image.
 */
@Composable
private fun countryLeadingIcon(uiState: SignupPhoneViewModel.UiState) {
    uiState.selectedCountry?.let { AsyncImage(model = it.image, contentDescription = it.name) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun countryTrailingIcon(uiState: SignupPhoneViewModel.UiState) {
    // The arrow's direction follows the view model's expanded flag.
    ExposedDropdownMenuDefaults.TrailingIcon(expanded = uiState.expanded)
}

@Composable
private fun countryDropdownItems(
    uiState: SignupPhoneViewModel.UiState,
    onAction: (SignupPhoneViewModel.Action) -> Unit
) {
    // One item per entry in countryList. Selection is only reported as OnCountrySelected; any
    // change to the selection and the menu comes from the view model.
    for (country in uiState.countryList) {
        DropdownMenuItem(
            text = { Text(country.name) },
            leadingIcon = { AsyncImage(model = country.image, contentDescription = country.name) },
            onClick = { onAction(SignupPhoneViewModel.Action.OnCountrySelected(country)) }
        )
    }
}

@Composable
private fun areaCodeFlag(areaCode: AreaCode) {
    // The flag image is loaded from areaCode.countryFlag with the country as its content
    // description, matching the area-code field's leading icon.
    AsyncImage(model = areaCode.countryFlag, contentDescription = areaCode.country)
}

/**
 * Calls SignupPhoneContent directly with a default UiState and a no-op onAction, so no view model,
 * navigation or loading overlay is involved.
 */
@TabletPhonePreview
@Composable
fun SignupPhoneMainPreview() {
    val state = SignupPhoneViewModel.UiState()

    SignupPhoneContent(state = state, onAction = {})
}
