/*
 * Shows a paged membership onboarding screen. The outer composable collects the view model's UI,
 * fetch and navigation flows, calls load when the remembered lifecycle event becomes ON_START, and
 * turns navigation events into a back-stack pop or a move to the plan-selection route. The inner
 * composable draws a close button over a full-screen background image chosen by the current pager
 * page, plus a horizontal pager with one page per onboarding detail. Each page shows an image, a
 * scrollable title and description, a page indicator and a button that sends OnSeePlansPressed
 * back through the view model's onEvent. A loading composable is emitted after the content while
 * the fetch state is Loading.
 */
package com.quarevio.app.ui.membership

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.membership.model.MembershipOnboarding
import com.quarevio.app.domain.membership.model.OnboardingMembershipDetail
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.components.rememberLifecycleEvent
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getBtnStart
import com.quarevio.app.ui.theme.getLinkConfig
import com.quarevio.app.ui.theme.getWhiteApp
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState

@Composable
fun MembershipOnboardingScreen(
    navController: NavController,
    vm: MembershipOnboardingViewModel = hiltViewModel(),
) {
    val uiState = vm.uiStateFlow.collectAsState()
    val fetchState = vm.fetchStateFlow.collectAsState()
    // The initial null lets the effect below run before the flow emits, and the else branch
    // ignores it.
    val navigationEvent = vm.navigationEventFlow.collectAsState(initial = null)
    val event = rememberLifecycleEvent()

    // Keyed on the lifecycle event, so this effect restarts on every change. Only ON_START calls
    // load, so the data is requested again each time the screen starts, not just on first
    // composition.
    LaunchedEffect(event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                vm.load()
            }

            else -> {}
        }
    }

    // Keyed on the collected value, so the effect reruns only when a different event value
    // arrives. An event equal to the current one does not navigate a second time.
    LaunchedEffect(navigationEvent.value) {
        // Exit pops back, while OpenMembershipOnboardingScreen opens the plan-selection route
        // built from the "membership_onboarding" argument.
        when (navigationEvent.value) {
            is MembershipOnboardingViewModel.NavigationEvent.Exit -> {
                navController.popBackStack()
            }
            is MembershipOnboardingViewModel.NavigationEvent.OpenMembershipOnboardingScreen ->
                navController.navigate(AppRoutes.SelectMembershipPlanScreen.passPlanData("membership_onboarding"))
            else -> {
            }
        }
    }

    // Only the onboarding data and the onEvent callback reach the stateless overload, which keeps
    // the drawing code free of view model access.
    MembershipOnboardingScreen(uiState.value.onboardingData, vm::onEvent, navController)
    when (fetchState.value) {
        is BaseStateViewModel.FetchState.Loading -> {
            LoadingComp()
        }

        else -> {}
    }
}

@Composable
fun MembershipOnboardingScreen(
    data: MembershipOnboarding?,
    events: (MembershipOnboardingViewModel.MembershipOnboardingViewModelEvent) -> Unit,
    navController: NavController,
) {
    // The same pager state drives the background image, the pager itself and each page's
    // indicator.
    val pagerState = rememberPagerState()
    // getOrNull returns null when data is null or the page index is past the list, and the
    // fallback string is used instead. For example, with three details and currentPage 1, the
    // background of details[1] is shown.
    val background = data?.onboardingDetails?.getOrNull(pagerState.currentPage)?.background ?: ""
    // A null data object gives a count of 0, so the pager renders no pages until details are
    // loaded.
    val size = (data?.onboardingDetails?.size ?: 0)
    Box(
        modifier = Modifier
            .widthIn(min = 400.dp, max = 500.dp)
            .fillMaxSize(),
        contentAlignment = Alignment.TopCenter
    ) {
        // zIndex 100 keeps the close button above the background image and pager, even though they
        // are declared after it in the same Box.
        Box(
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .fillMaxWidth()
                .zIndex(100f),
            contentAlignment = Alignment.TopStart
        ) {
            // The close button pops the back stack directly instead of sending an event to the
            // view model. clickable comes before shadow and background, so the whole 40dp circle
            // area responds to taps.
            Box(
                modifier = Modifier
                    .padding(start = 30.dp, top = 20.dp)
                    .size(40.dp)
                    .clickable {
                        navController.popBackStack()
                    }
                    .shadow(2.dp, CircleShape).background(getWhiteApp(MaterialTheme.colorScheme), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null,
                    modifier = Modifier.size(25.dp),
                    tint = getBlackApp(MaterialTheme.colorScheme)
                )
            }
        }
        // Stretched with FillBounds to the screen bounds, and recomposed with a new model whenever
        // the current page changes.
        AsyncImage(
            model = background,
            contentDescription = stringResource(R.string.desc_onboarding_image_plan),
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        HorizontalPager(
            count = size,
            modifier = Modifier
                .fillMaxSize(),
            state = pagerState,
            verticalAlignment = Alignment.CenterVertically,
            content = { page ->
                Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                    // Each page loads its own foreground image by its index, with the same null
                    // and out-of-range fallback as the background.
                    val image = data?.onboardingDetails?.getOrNull(page)?.image ?: ""
                    AsyncImage(
                        model = image,
                        contentDescription = stringResource(R.string.desc_onboarding_background_plan),
                        modifier = Modifier
                            .widthIn(min = 400.dp, max = 500.dp)
                            .fillMaxWidth(),
                    )
                    // The weights split the height left after the image and spacer in a 4:1:1
                    // ratio with the indicator and button. For example, 600dp of leftover space
                    // gives 400dp to the text, 100dp to the indicator and 100dp to the button.
                    Column(modifier = Modifier.weight(4f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                        // Nothing is drawn in the text area when there is no detail for this page
                        // index.
                        if (data != null) data?.onboardingDetails?.getOrNull(page)
                            ?.let {
                                PagerMembershipScreen(
                                    onboardingMembershipDetail = it
                                )
                            }
                    }
                    // Every page draws its own indicator, and all of them read the shared pager
                    // state, so the active dot follows the current page.
                    HorizontalPagerIndicator(
                        pagerState = pagerState,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .weight(1f),
                        activeColor = getLinkConfig(MaterialTheme.colorScheme)
                    )
                    // Pressing the button only reports the event. Navigation to the plans screen
                    // happens later through the navigation flow handled above.
                    FinishButton(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            events(MembershipOnboardingViewModel.MembershipOnboardingViewModelEvent.OnSeePlansPressed)
                        }
                    )
                    // Padding on an empty Spacer gives it a 20dp height, which leaves a gap below
                    // the button.
                    Spacer(modifier = Modifier.padding(bottom = 20.dp))
                }
            }
        )
    }
}

/**
 * Renders one detail's title and description. The vertical scroll lets long text scroll inside the
 * weighted area instead of pushing the indicator and button out of view.
 */
@Composable
fun PagerMembershipScreen(
    onboardingMembershipDetail: OnboardingMembershipDetail
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        // The title uses the Material 2 Text with a fixed red ExtraBold style, while the
        // description below uses the Material 3 Text.
        androidx.compose.material.Text(
            text = onboardingMembershipDetail.title,
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .padding(horizontal = 40.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = buttonRed,
                fontSize = 30.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Start
            )
        )
        Text(
            text = onboardingMembershipDetail.description,
            modifier = Modifier
                .widthIn(min = 400.dp, max = 500.dp)
                .padding(horizontal = 40.dp)
                .padding(top = 20.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.Black,
                fontSize = 18.sp,
                fontFamily = gilroyMedium,
                textAlign = TextAlign.Start,
                lineHeight = 26.sp
            )
        )
    }
}

/**
 * The caller's modifier, which carries the weight from the pager column, goes on the Row. The
 * button keeps a fixed 200dp width and is centred horizontally inside it.
 */
@Composable
fun FinishButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    // The label colour is fixed to white, whatever the theme, while the container colour comes
    // from the theme's colour scheme.
    val textColor = Color.White
    Row(
        modifier = modifier
            .padding(horizontal = 40.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Center
    ) {
        Button(
            onClick = {
                onClick()
            },
            modifier = Modifier
                .width(200.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = getBtnStart(MaterialTheme.colorScheme),
                contentColor = textColor
            )
        ) {
            Text(
                text = stringResource(R.string.btn_see_plans),
                modifier = Modifier.padding(8.dp),
                fontSize = 20.sp,
            )
        }
    }
}
