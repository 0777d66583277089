/*
 * Renders a membership address form and connects it to MembershipInfoViewModel.
 * MembershipInfoScreen collects the view model's UI, fetch and navigation flows, calls load() on
 * each ON_START, pops the back stack on an Exit event, and shows LoadingComp while fetching.
 * ProfileInfoScreenCompose keeps no copy of the form data: it reads every value from UiState and
 * reports each edit, selection and the confirm press back as a MembershipInfoViewModelEvent
 * through its events callback, so the view model owns the values. Only the open flags of the
 * country, state and city menus and the focus requesters are held in the composable itself.
 */
package com.quarevio.app.ui.membership

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.components.outlineTextFieldModifier
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium
import kotlinx.coroutines.launch

/**
 * Wires the form to the view model. The default hiltViewModel() supplies the instance from the
 * nearest ViewModelStoreOwner, so vm only needs to be passed in to use a different instance.
 */
@Composable
fun MembershipInfoScreen(navController: NavController, vm: MembershipInfoViewModel = hiltViewModel()) {
    val state by vm.uiStateFlow.collectAsState()
    val fetchState by vm.fetchStateFlow.collectAsState()
    // The navigation flow is collected as state starting from null, so the effect below sees null
    // until the first event arrives. collectAsState keeps only the latest value.
    val navigationChannel by vm.navigationEventFlow.collectAsState(initial = null)
    val snackbarHostState = remember { SnackbarHostState() }
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    val lifecycleState = rememberLifecycleEvent()

    // Keyed on the lifecycle event, this effect restarts on every event change but calls load()
    // only when the new event is ON_START. Data is therefore fetched on first display and again
    // each time the screen comes back to the foreground.
    LaunchedEffect(key1 = lifecycleState){
        if(lifecycleState == Lifecycle.Event.ON_START){
            vm.load()
        }
    }

    // Runs for each new navigation value. Exit pops this destination off the back stack; any other
    // value, including the initial null, is ignored.
    LaunchedEffect(navigationChannel){
        if (navigationChannel is MembershipInfoViewModel.NavigationEvent.Exit) {
            navController.popBackStack()
        }
    }

    // The app bar's back arrow pops the back stack directly, without going through the view model.
    // bottomBar is left as an empty slot.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(id = R.string.membership_info_top_bar_title),
        onBackClick = { navController.popBackStack() },
        bottomBar = { }
    ) {
        // vm::onEvent is the events callback, so every interaction in the form reaches the view
        // model through that one method.
        ProfileInfoScreenCompose(state = state, vm::onEvent)
    }

    // The loading indicator is composed only while fetchState is Loading and comes after the app
    // bar content in this composable's output. It leaves composition as soon as fetchState changes
    // to anything else.
    if (fetchState is BaseStateViewModel.FetchState.Loading) {
        LoadingComp()
    }
}

/**
 * Draws the whole form from state and reports user actions through events. Because it keeps no
 * copy of the entered values, a field shows new text only after the view model puts that text back
 * into state. Street, streets-between, number and colony capitalise each space-separated word
 * before reporting. Zip code is reported unchanged. Country, state and city are disabled fields
 * that open dropdown menus listing choices from UiState.
 */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalComposeUiApi::class)
@Composable
fun ProfileInfoScreenCompose(state: MembershipInfoViewModel.UiState, events: (MembershipInfoViewModel.MembershipInfoViewModelEvent) -> Unit ){
    val keyboardController = LocalSoftwareKeyboardController.current
    // These are the open flags for the three picker menus. Every handler that opens one menu sets
    // the other two to false, so at most one menu is open at a time.
    var expandedCountry by remember { mutableStateOf(false) }
    var expandedState by remember { mutableStateOf(false) }
    var expandedCity by remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    // isFocusedBorder and borderColor are passed to outlineTextFieldModifier for all three picker
    // fields, so the three share these same two state holders.
    val isFocusedBorder = remember { mutableStateOf(false) }
    val focusRequester = FocusRequester()
    val borderColor = remember { mutableStateOf(Color.Gray) }
    // The focus requesters are remembered so the same instance stays attached across
    // recompositions. Colony's Next action moves focus to country, and each picker's menu returns
    // focus to its own field when it closes.
    val focusRequesterColony = remember { FocusRequester() }
    val focusRequesterCountry = remember { FocusRequester() }
    val focusRequesterState = remember { FocusRequester() }
    val focusRequesterCity = remember { FocusRequester() }

    // Runs once when the form enters composition and sets all three menu flags to false.
    LaunchedEffect(key1 = Unit) {
        expandedCountry = false
        expandedState = false
        expandedCity = false
    }


    // widthIn keeps the form between 400dp and 500dp wide. The bottom padding comes after
    // verticalScroll, so its 30dp sits inside the scrolled content at the end of the scroll rather
    // than acting as a fixed margin.
    Column(
        modifier = Modifier
            .widthIn(400.dp, 500.dp)
            .padding(horizontal = 12.dp)
            .verticalScroll(state = rememberScrollState())
            .padding(bottom = 30.dp)
            .fillMaxSize()
    ) {
        // The inner full-width Column centres the header image horizontally.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter= painterResource(id = R.drawable.happy_silly_quarevio),
                contentDescription = stringResource(id = R.string.desc_img_splash_screen))
        }
        // The title and subtitle come from string resources and get a further 12dp start indent
        // beyond the outer column padding.
        Text(
            modifier = Modifier.padding(start = 12.dp, top = 32.dp),
            text = stringResource(id = R.string.membership_info_title),
            fontSize = 20.sp,
            fontFamily = gilroyBold
        )
        Text(
            modifier = Modifier.padding(start = 12.dp, top = 8.dp),
            text = stringResource(id = R.string.membership_info_subtitle),
            fontSize = 18.sp,
            fontFamily = gilroyMedium
        )
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.membership_info_street),
                modifier = Modifier
                    .padding(top = 16.dp, bottom = 8.dp)
                    .fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // Each edit is split on single spaces, the first character of every piece is
            // upper-cased, and the pieces are joined again. For example, "oak  lane" splits into
            // "oak", "" and "lane" and becomes "Oak  Lane"; the double space survives because the
            // empty piece stays empty. The result is sent as OnStreetChanged, and the field shows
            // state.street, so it changes only once that value comes back.
            OutlinedTextField(
                singleLine = true,
                maxLines = 1,
                value = state.street,
                onValueChange = {
                    val text = it.split(" ")
                    val output = text.joinToString(" ") { it.capitalize() }
                    events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnStreetChanged(output))
                },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .fillMaxWidth(),
                placeholder = { },
                supportingText = { },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )
            // Helper line under the street field. When streetError is true it shows
            // streetErrorText in red; otherwise it shows the resource error_fields_sign_up_phone
            // in black. The -13dp offset draws it 13dp higher without changing the space it takes
            // in the Column.
            Text(
                text = if (state.streetError) {
                    state.streetErrorText
                } else {
                    stringResource(id = R.string.error_fields_sign_up_phone)
                },
                color = if (state.streetError) {
                    Color.Red
                } else {
                    Color.Black
                },
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start)
            )
        }
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.membership_info_street_between),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // Uses the same word capitalisation as the street field and reports the result as
            // OnStreetBtwChanged. This field has no helper line beneath it.
            OutlinedTextField(
                singleLine = true,
                maxLines = 1,
                value = state.streetsBetween,
                onValueChange = {
                    val text = it.split(" ")
                    val output = text.joinToString(" ") { it.capitalize() }
                    events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnStreetBtwChanged(output))
                },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .fillMaxWidth(),
                placeholder = { },
                supportingText = { },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )
            // A spacer with only bottom padding adds 10dp of vertical space where the other fields
            // have a helper line.
            Spacer(modifier = Modifier
                .padding(bottom = 10.dp)
            )
        }
        // Number and zip code sit side by side. Each inner Column has weight 1f, so the two split
        // the row width equally, each with its own 8dp horizontal padding.
        Row(
            modifier = Modifier.padding(horizontal = 4.dp),
            horizontalArrangement = androidx.compose.foundation.layout.Arrangement.SpaceBetween
        ) {
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.membership_info_street_nbr),
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Start
                    )
                )
                // Number uses the same capitalisation, so only a letter at the start of a word
                // changes: "12b" stays "12b" while "b12" becomes "B12". The keyboard type is Text,
                // so letters can be typed here.
                OutlinedTextField(
                    singleLine = true,
                    maxLines = 1,
                    value = state.number,
                    onValueChange = {
                        val text = it.split(" ")
                        val output = text.joinToString(" ") { it.capitalize() }
                        events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnNumberChanged(output))
                    },
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = brandomMedium,
                        fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier
                        .widthIn(300.dp, 500.dp)
                        .fillMaxWidth(),
                    placeholder = { },
                    supportingText = { },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Text,
                        imeAction = ImeAction.Next
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Black,
                        focusedLabelColor = Color.Black
                    )
                )
                // Shows numberErrorText in red when numberError is set; otherwise it shows the
                // default resource in black.
                Text(
                    text = if (state.numberError) {
                        state.numberErrorText
                    } else {
                        stringResource(id = R.string.error_fields_sign_up_phone)
                    },
                    color = if (state.numberError) {
                        Color.Red
                    } else {
                        Color.Black
                    },
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-13).dp)
                        .align(Alignment.Start)
                )
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .weight(1f)
            ) {
                Text(
                    text = stringResource(id = R.string.membership_info_zip_code),
                    modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Start
                    )
                )
                // Zip code is the only free-text field sent without capitalisation. zipCode is
                // nullable in UiState and appears as an empty field when null. KeyboardType.Number
                // only asks for a numeric keyboard and does not stop other characters from
                // reaching OnZipChanged.
                OutlinedTextField(
                    singleLine = true,
                    maxLines = 1,
                    value = state.zipCode ?: "",
                    onValueChange = {
                        events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnZipChanged(it))
                    },
                    textStyle = TextStyle(
                        fontSize = 16.sp,
                        fontFamily = brandomMedium,
                        fontWeight = FontWeight.Medium
                    ),
                    modifier = Modifier
                        .widthIn(300.dp, 500.dp)
                        .fillMaxWidth(),
                    placeholder = { },
                    supportingText = { },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Next
                    ),
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = Color.Black,
                        focusedLabelColor = Color.Black
                    )
                )
                // The zip code's helper line is driven by cpError and cpErrorText and follows the
                // same red-or-black rule as the other helpers.
                Text(
                    text = if (state.cpError) {
                        state.cpErrorText
                    } else {
                        stringResource(id = R.string.error_fields_sign_up_phone)
                    },
                    color = if (state.cpError) {
                        Color.Red
                    } else {
                        Color.Black
                    },
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = (-13).dp)
                        .align(Alignment.Start)
                )
            }
        }
        Column(
            modifier = Modifier.padding(horizontal = 12.dp)
        ) {
            Text(
                text = stringResource(id = R.string.membership_info_colony),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold
                )
            )
            // Colony text is capitalised, reported as OnColonyChanged and displayed from
            // state.selectedSuburb. Its Next action requests focus on the country field, whose
            // onFocusChanged handler opens the country menu when that field gains focus.
            OutlinedTextField(
                singleLine = true,
                maxLines = 1,
                value = state.selectedSuburb,
                onValueChange = {
                    val text = it.split(" ")
                    val output = text.joinToString(" ") { it.capitalize() }
                    events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnColonyChanged(output))
                },
                textStyle = TextStyle(
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .focusRequester(focusRequesterColony)
                    .widthIn(300.dp, 500.dp)
                    .fillMaxWidth(),
                placeholder = { },
                supportingText = { },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(
                    onNext = { focusRequesterCountry.requestFocus() }
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black
                )
            )
            // This helper line is driven by suburbError and suburbErrorText, so colony validation
            // shows up through the suburb flags.
            Text(
                text = if (state.suburbError) {
                    state.suburbErrorText
                } else {
                    stringResource(id = R.string.error_fields_sign_up_phone)
                },
                color = if (state.suburbError) {
                    Color.Red
                } else {
                    Color.Black
                },
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start)
            )
        }
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            Text(
                text = stringResource(id = R.string.membership_info_country),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle.Default.merge(
                    TextStyle(
                        color = Color.Black,
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        textAlign = TextAlign.Start
                    )
                )
            )
            // A null selectedCountry shows as an empty field. The field is disabled and its
            // onValueChange does nothing, so its text only ever comes from state.
            val selectedCountry = state.selectedCountry ?: ""
            // Disabled so it accepts no typing, while disabledBorderColor keeps its border black
            // like the other outlined fields. The clickable modifier outside it still receives
            // taps, and a value can only be chosen through the dropdown below.
            OutlinedTextField(
                value = TextFieldValue(selectedCountry),
                onValueChange = { },
                enabled = false,
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .clickable {
                        // The flag changes run in a coroutine on the composition's scope instead
                        // of directly inside the click callback. Opening country closes state and
                        // city. Unlike those two, country opens even when membershipCountrys is
                        // null or empty.
                        coroutineScope.launch {
                            expandedCountry = true
                            expandedCity = false
                            expandedState = false
                        }
                    }
                    .fillMaxWidth()
                    .focusRequester(focusRequesterCountry)
                    .outlineTextFieldModifier(focusRequesterCountry, isFocusedBorder, borderColor)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Gaining focus opens the country menu and closes the other two,
                            // whether the focus came from a tap or from colony's Next action.
                            coroutineScope.launch {
                                expandedCountry = true
                                expandedCity = false
                                expandedState = false
                            }
                        } else {
                            // Losing focus closes only the country menu and leaves the other two
                            // flags unchanged.
                            coroutineScope.launch {
                                expandedCountry = false
                            }
                        }
                    },
                placeholder = { },
                trailingIcon = { arrowDownTrailingIcon() },
                supportingText = { },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black,
                    disabledBorderColor = Color.Black
                )
            )
            // The picker helper lines have no error flag, so this one always shows the default
            // resource in black.
            Text(
                text = stringResource(id = R.string.error_fields_sign_up_phone),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start)
            )
            // The menu follows expandedCountry. Dismissing it, by tapping outside or pressing
            // back, closes it and requests focus on the country field again.
            DropdownMenu(
                expanded = expandedCountry,
                onDismissRequest = {
                    expandedCountry = false
                    focusRequesterCountry.requestFocus()
                }
            ) {
                // Adds one item per entry in membershipCountrys; a null or empty list gives no
                // items. Picking an item sends OnCountryChanged with the exact string shown, then
                // closes the menu and returns focus to the field.
                state?.membershipCountrys?.forEach { country ->
                    DropdownMenuItem(
                        text = { Text(country) },
                        onClick = {
                            events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnCountryChanged(country))
                            expandedCountry = false
                            focusRequesterCountry.requestFocus()
                        }
                    )
                }
            }
        }
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            Text(
                text = stringResource(id = R.string.membership_info_state),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // A null selectedState falls back to an empty string, the same as country.
            val selectedState = state.selectedState ?: ""
            OutlinedTextField(
                value = TextFieldValue(selectedState),
                onValueChange = { },
                enabled = false,
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .fillMaxWidth()
                    .clickable {
                        // Only open the list when there are states to choose from
                        if (!state.membershipStates.isNullOrEmpty()) {
                            // Opening the state menu also closes country and city.
                            coroutineScope.launch {
                                expandedState = true
                                expandedCountry = false
                                expandedCity = false
                            }
                        }
                    }
                    .focusRequester(focusRequesterState)
                    .outlineTextFieldModifier(focusRequesterState, isFocusedBorder, borderColor)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Focus opens the state menu without the emptiness check that taps
                            // use, so reaching this field by focus opens the menu even when
                            // membershipStates is empty.
                            coroutineScope.launch {
                                expandedState = true
                                expandedCountry = false
                                expandedCity = false
                            }
                        } else {
                            // Losing focus closes only the state menu.
                            coroutineScope.launch {
                                expandedState = false
                            }
                        }
                    },
                placeholder = { },
                trailingIcon = { arrowDownTrailingIcon() },
                supportingText = { },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black,
                    disabledBorderColor = Color.Black
                )
            )
            Text(
                text = stringResource(id = R.string.error_fields_sign_up_phone),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start)
            )
            // Dismissing closes the state menu and requests focus on the state field again.
            DropdownMenu(
                expanded = expandedState,
                onDismissRequest = {
                    expandedState = false
                    focusRequesterState.requestFocus()
                }
            ) {
                // Inside this block the lambda parameter named state shadows the UiState
                // parameter, so state here is a single string from membershipStates. Selecting it
                // sends OnStateChanged, closes the menu and refocuses the field.
                state?.membershipStates?.forEach { state ->
                    DropdownMenuItem(
                        text = { Text(state) },
                        onClick = {
                            events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnStateChanged(state))
                            expandedState = false
                            focusRequesterState.requestFocus()
                        }
                    )
                }
            }
        }
        Column(modifier = Modifier.padding(horizontal = 12.dp)) {
            Text(
                text = stringResource(id = R.string.membership_info_city),
                modifier = Modifier.padding(top = 8.dp, bottom = 8.dp).fillMaxWidth(),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Start
                )
            )
            // A null selectedCity shows as an empty field.
            val selectedCity = state.selectedCity?: ""
            OutlinedTextField(
                value = TextFieldValue(selectedCity),
                onValueChange = { },
                enabled = false,
                textStyle = TextStyle(
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontFamily = brandomMedium,
                    fontWeight = FontWeight.Medium
                ),
                modifier = Modifier
                    .widthIn(300.dp, 500.dp)
                    .clickable {
                        // Only open the list when there are cities to choose from
                        if (!state.membershipCities.isNullOrEmpty()) {
                            // Opening the city menu also closes country and state.
                            coroutineScope.launch {
                                expandedCity = true
                                expandedCountry = false
                                expandedState = false
                            }
                        }
                    }
                    .fillMaxWidth()
                    .focusRequester(focusRequesterCity)
                    .outlineTextFieldModifier(focusRequesterCity, isFocusedBorder, borderColor)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // As with state, focus opens the city menu without checking
                            // membershipCities.
                            coroutineScope.launch {
                                expandedCity = true
                                expandedCountry = false
                                expandedState = false
                            }
                        } else {
                            // Losing focus closes only the city menu.
                            coroutineScope.launch {
                                expandedCity = false
                            }
                        }
                    },
                placeholder = { },
                trailingIcon = { arrowDownTrailingIcon() },
                supportingText = { },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
                singleLine = true,
                maxLines = 1,
                colors = OutlinedTextFieldDefaults.colors(
                    focusedBorderColor = Color.Black,
                    focusedLabelColor = Color.Black,
                    disabledBorderColor = Color.Black
                )
            )
            Text(
                text = stringResource(id = R.string.error_fields_sign_up_phone),
                color = Color.Black,
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                modifier = Modifier
                    .fillMaxWidth()
                    .offset(y = (-13).dp)
                    .align(Alignment.Start)
            )
            // Dismissing closes the city menu and requests focus on the city field again.
            DropdownMenu(
                expanded = expandedCity,
                onDismissRequest = {
                    expandedCity = false
                    focusRequesterCity.requestFocus()
                }
            ) {
                // Each city sends OnCitySelected, a differently named event from the country and
                // state ones, then closes the menu and refocuses the field.
                state?.membershipCities?.forEach { city ->
                    DropdownMenuItem(
                        text = { Text(city) },
                        onClick = {
                            events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnCitySelected(city))
                            expandedCity = false
                            focusRequesterCity.requestFocus()
                        }
                    )
                }
            }

            // Gives 30dp of space above the button. The spacer and the button sit inside the city
            // Column, so they share its 12dp horizontal padding.
            Spacer(Modifier
                .padding(top = 30.dp)
            )
            // OnConfirmPress carries no payload, so the view model acts on the values it already
            // holds in UiState. The button is disabled whenever state.isConfirmEnabled is false.
            Button(
                onClick = { events(MembershipInfoViewModel.MembershipInfoViewModelEvent.OnConfirmPress) },
                modifier = Modifier.buttonLogin()
                    .padding(top = 12.dp, bottom = 12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color.Black),
                enabled = state.isConfirmEnabled
            ) {
                Text(text = stringResource(id = R.string.membership_info_confirm))
            }
        }
    }
}

/**
 * A black down-arrow drawable used as the trailing icon of the country, state and city pickers.
 */
@Composable
fun arrowDownTrailingIcon() {
    Icon(
        painter = painterResource(id = R.drawable.baseline_keyboard_arrow_down),
        contentDescription = "",
        tint = Color.Black
    )
}

/**
 * Previews the form with a default UiState and an events callback that ignores everything, so the
 * form renders but no input changes what is shown.
 */
@Preview(showBackground = true)
@Composable
fun ProfileInfoScreenComposePreview() {
    val uiState = MembershipInfoViewModel.UiState()
    ProfileInfoScreenCompose(state = uiState) { }
}
