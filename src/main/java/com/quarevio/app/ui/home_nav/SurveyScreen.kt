/*
 * Draws the survey screen that asks the user what could be improved, and passes every action on to
 * SurveyViewModel. SurveyScreen collects the ViewModel's UI, fetch and navigation flows and wraps
 * the stateless SurveyMain in the app bar. SurveyMain renders each answer with AnswerItem, plus a
 * comment field, a send button and a skip link. Each of these turns a tap or a keystroke into a
 * SurveyEvent that goes to vm::onEvent. Changes then come back only through uiStateFlow, so
 * nothing on screen holds its own copy of the answers or the comment. An Exit navigation event
 * pops the back stack, and the fetch state shows either a loading overlay or an error toast.
 */
package com.quarevio.app.ui.home_nav

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.theme.backgroundItems
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.transparent

/**
 * Screen entry point: gets the ViewModel from Hilt, forwards user actions to it and reacts to its
 * loading, error and navigation state.
 */
@Composable
fun SurveyScreen(
    navController: NavController,
    vm: SurveyViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // Each collected flow triggers recomposition when it emits, so uiState always reflects the
    // latest ViewModel state.
    val uiState by vm.uiStateFlow.collectAsState()
    val fetchState by vm.fetchStateFlow.collectAsState()
    // The initial value of null means no navigation happens until the ViewModel emits its first
    // navigation event.
    val currentNavigation by vm.navigationEventFlow.collectAsState(null)

    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()

    //**************************************************************************

    val lifecycleEvent = rememberLifecycleEvent()
    // The effect is keyed on the lifecycle event, so it restarts every time the event changes.
    // Init is therefore sent on each ON_START, both on first display and whenever the screen comes
    // back to the foreground, and the ViewModel may reload each time.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_START) {
            vm.onEvent(SurveyViewModel.SurveyEvent.Init)
        }
    }

    //**************************************************************************

    LaunchedEffect(currentNavigation) {
        // Only Exit leads to navigation, and all other values, including the initial null, are
        // ignored. Because the effect is keyed on the collected value, it runs again only when
        // that value changes.
        when(currentNavigation){
            is SurveyViewModel.NavigationEvent.Exit -> navController.popBackStack()
            else -> {}
        }
    }

    //**************************************************************************

    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        title = stringResource(R.string.survey_app_bar_title),
        onBackClick = { navController.popBackStack() },
        actions = {}
    ){
        // Passing the state and the event function keeps SurveyMain free of ViewModel references,
        // which lets the preview below call it with a plain UiState.
        SurveyMain(state = uiState, events = vm::onEvent)
    }

    //**************************************************************************

    when(val state = fetchState){
        is BaseStateViewModel.FetchState.Error -> {
            // Keyed on the error value, so the toast is shown once per distinct error rather than
            // on every recomposition. The text is state.key.toString(), not a looked-up string
            // resource. resetFetchState is called after the toast to move the fetch state out of
            // Error.
            LaunchedEffect(state) {
                Toast.makeText(context, state.key.toString(), Toast.LENGTH_LONG).show()
                vm.resetFetchState()
            }
        }
        is BaseStateViewModel.FetchState.Loading -> LoadingComp()
        else -> {}
    }
}

/**
 * Stateless content: all data comes from state, and every interaction is reported only through
 * events.
 */
@Composable
fun SurveyMain(state: SurveyViewModel.UiState, events: (SurveyViewModel.SurveyEvent) -> Unit) {

    // widthIn caps the column between 300 and 500 dp, so on a tablet the form keeps a phone-like
    // width. verticalScroll lets the fixed-size answer rows and the 8-line field scroll on short
    // screens.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ){

        //**********************************************************************

        Spacer(modifier = Modifier.padding(top = 15.dp))
        Text(
            text = stringResource(R.string.survey_tell_us),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 26.sp,
                textAlign = TextAlign.Start,
            ),
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        )
        Text(
            text = stringResource(R.string.survey_what_can_improved),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 26.sp,
                textAlign = TextAlign.Start,
            ),
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        )

        //**********************************************************************

        Spacer(modifier = Modifier.padding(top = 20.dp))
        Text(
            text = stringResource(R.string.survey_your_comments_help_us),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontFamily = gilroyMedium,
                fontWeight = FontWeight.Medium,
                fontSize = 18.sp,
                textAlign = TextAlign.Start
            ),
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        )

        //**********************************************************************

        Spacer(Modifier.padding(top = 40.dp))
        // If survey or its answers are null, no answer rows are drawn. A null answer text shows as
        // an empty title, and a null isSelected counts as unselected. The click passes the whole
        // answer item to the ViewModel, which decides how selection changes.
        state.survey?.answers?.forEach {
            AnswerItem(
                answerTitle = it.answer.orEmpty(),
                selected = it.isSelected ?: false,
                answerClick = { events(SurveyViewModel.SurveyEvent.OnAnswerSelectedClick(it)) }
            )
        }

        //**********************************************************************

        Spacer(modifier = Modifier.padding(top = 20.dp))
        Text(
            text = stringResource(R.string.survey_write_your_comments),
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                fontSize = 26.sp,
                textAlign = TextAlign.Start
            ),
            modifier = Modifier
                .padding(horizontal = 15.dp)
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        )

        //**********************************************************************

        Spacer(Modifier.padding(top = 20.dp))
        // The field is controlled: it shows only state.comment, and each keystroke is sent as
        // OnCommentChanged. Typed text appears only after the ViewModel puts it back into UiState.
        // Setting minLines and maxLines both to 8 fixes the field at 8 lines, and longer text
        // scrolls inside it. ImeAction.Done sets the keyboard's action key, but no keyboardActions
        // are given here.
        OutlinedTextField(
            value = state.comment.orEmpty(),
            onValueChange = { events(SurveyViewModel.SurveyEvent.OnCommentChanged(it)) },
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontFamily = brandomMedium,
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            ),
            placeholder = {},
            minLines = 8,
            maxLines = 8,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            shape = RoundedCornerShape(15.dp),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(horizontal = 0.dp, vertical = 0.dp)
                .fillMaxWidth()
        )

        //**********************************************************************

        Box(
            contentAlignment = Alignment.BottomCenter,
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(start = 15.dp, top = 30.dp, end = 15.dp)
                .fillMaxSize()
        ){
            // Sends OnSaveSurveyOrderClick without checking the selection or the comment first;
            // any such check is left to the ViewModel.
            Button(
                onClick = { events(SurveyViewModel.SurveyEvent.OnSaveSurveyOrderClick) },
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.redApp),
                modifier = Modifier
                    .height(45.dp)
                    .widthIn(min = 300.dp, max = 500.dp)
                    .buttonLogin()
                    .fillMaxWidth()
            ) { Text(stringResource(R.string.survey_send_replay)) }
        }

        //**********************************************************************

        Spacer(Modifier.padding(top = 15.dp))
        // The underlined text acts as the skip link: clickable sends OnSkipeSurveyClick, and the
        // ViewModel decides what skipping does.
        Text(
            text = stringResource(R.string.survey_skip_survey),
            style = TextStyle(
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = brandonGrotesqueBold,
                textDecoration = TextDecoration.Underline
            ),
            modifier = Modifier
                .clickable { events(SurveyViewModel.SurveyEvent.OnSkipeSurveyClick) }
        )

        //**********************************************************************

        Spacer(Modifier.padding(bottom = 30.dp))
    }
}

/**
 * One 45 dp answer row. Selection is shown with a rounded background and extra-bold text, and the
 * whole row is the tap target.
 */
@Composable
fun AnswerItem(
    answerTitle: String,
    selected: Boolean = false,
    answerClick: () -> Unit
) {
    // The selected look is a backgroundItems fill with 15 dp rounded corners. It is appended after
    // clickable, so it is drawn inside the tappable area.
    val selectedModifier = Modifier.background(
        color = MaterialTheme.colorScheme.backgroundItems,
        shape = RoundedCornerShape(15.dp)
    )
    // The unselected look is a transparent, square background. This keeps both branches of the
    // modifier choice the same kind, so only the colour and shape differ.
    val unselectedModifier = Modifier.background(
        color = MaterialTheme.colorScheme.transparent,
        shape = RoundedCornerShape(0.dp)
    )

    // The 45 dp height is fixed, so a long answer title is laid out inside that height rather than
    // growing the row.
    Column(
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .widthIn(min = 200.dp, max = 500.dp)
            .height(45.dp)
            .clickable { answerClick() }
            .then(if (selected) selectedModifier else unselectedModifier)
    ){
        // Two boxes overlap across the full row: the first centres the title vertically, and the
        // second pins the divider to the bottom edge.
        Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxSize()){
            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize()
            ) {
                Text(
                    text = answerTitle,
                    style = TextStyle(
                        color = MaterialTheme.colorScheme.blackApp,
                        fontSize = 18.sp,
                        fontWeight = if (selected) FontWeight.ExtraBold else FontWeight.Medium,
                        fontFamily = gilroyMedium,
                        textAlign = TextAlign.Start
                    ),
                    modifier = Modifier
                        .padding(horizontal = 15.dp)
                        .widthIn(min = 300.dp, max = 500.dp)
                        .fillMaxWidth()
                )
            }

            // The 15 dp horizontal padding indents the divider to line up with the title's own 15
            // dp padding.
            Box(
                contentAlignment = Alignment.BottomCenter,
                modifier = Modifier
                    .padding(horizontal = 15.dp)
                    .fillMaxSize()
            ){
                Divider(
                    thickness = 1.dp,
                    color = MaterialTheme.colorScheme.dividerConfig,
                    modifier = Modifier.fillMaxWidth()
                )
            }
        }
    }
}

/**
 * Preview with a default UiState, so no answer rows and an empty comment are shown. The events
 * lambda ignores every event.
 */
@TabletPhonePreview
@Composable
fun SurveyScreenPreview() {

    val state = SurveyViewModel.UiState()

    SurveyMain(
        state = state,
        events = { event: SurveyViewModel.SurveyEvent ->  }
    )
}
