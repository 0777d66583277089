/*
 * Collects the onboarding view model's state and draws the pages as a swipeable pager with a page
 * indicator and a start button. OnboardingContent is stateless: it gets the list and a callback,
 * and keeps only the pager position. The start callback clears the show-onboarding flag before it
 * leaves, so the order is flag first, then back stack changes. A loading component is added
 * alongside the content while the state reports loading.
 */
package com.quarevio.app.ui.onboarding

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.quarevio.app.R
import com.quarevio.app.domain.onboarding.model.OnboardingDetail
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.components.LoadingComp
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getBtnStart
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

/** First-run pages from GetOnboardingByIdentifier; the start button leads to the start-session screen. */
@Composable
fun OnboardingScreen(navController: NavController, vm: OnboardingViewModel = hiltViewModel()) {
    // collectAsState keeps collecting for as long as this composable stays in composition,
    // whatever the lifecycle state.
    val uiState by vm.onboardingUiState.collectAsState()

    OnboardingContent(
        onboardingList = uiState.onboardingList,
        onStart = {
            vm.saveShowOnboarding(false)
            with(navController) {
                // Popping first removes the onboarding entry, so pressing back on the
                // start-session screen does not return here.
                popBackStack()
                navigate(AuthRoute.StartSession)
            }
        }
    )

    // The content stays composed with whatever list it already has; the loading component is only
    // added next to it.
    if (uiState.isLoading) {
        LoadingComp()
    }
}

@Composable
fun OnboardingContent(onboardingList: List<OnboardingDetail>, onStart: () -> Unit) {
    // The pager state keeps the current page across recompositions. The page count comes from the
    // list size, so an empty list gives zero pages while the indicator and the button are still
    // shown.
    val pagerState = rememberPagerState()
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the pager all the height that is left after the indicator and the
        // button are measured.
        HorizontalPager(
            count = onboardingList.size,
            modifier = Modifier.weight(1f),
            state = pagerState,
        ) { page ->
            val detail = onboardingList[page]
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 30.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The width is capped at 500 dp on wide screens. weight(1f, fill = false) lets the
                // image shrink so the two texts stay visible, without stretching it past its own
                // size.
                AsyncImage(
                    model = detail.image,
                    contentDescription = stringResource(R.string.desc_onboarding_image),
                    modifier = Modifier.widthIn(max = 500.dp).fillMaxWidth().weight(1f, fill = false),
                )
                Text(
                    text = detail.title,
                    modifier = Modifier.padding(top = 20.dp),
                    fontSize = 26.sp,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center,
                    color = getBlackApp(MaterialTheme.colorScheme),
                )
                Text(
                    text = detail.description,
                    modifier = Modifier.padding(top = 12.dp),
                    fontSize = 18.sp,
                    fontFamily = gilroyMedium,
                    textAlign = TextAlign.Center,
                    color = getBlackApp(MaterialTheme.colorScheme),
                )
            }
        }
        // The indicator reads the same pagerState, so its highlighted dot follows the page being
        // shown.
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier.padding(16.dp),
        )
        // The button uses the same 500 dp cap as the image, so the two line up on wide screens.
        Button(
            onClick = onStart,
            modifier = Modifier
                .widthIn(max = 500.dp)
                .fillMaxWidth()
                .padding(horizontal = 30.dp, vertical = 20.dp),
            colors = ButtonDefaults.buttonColors(containerColor = getBtnStart(MaterialTheme.colorScheme)),
            content = startButtonLabel,
        )
    }
}
