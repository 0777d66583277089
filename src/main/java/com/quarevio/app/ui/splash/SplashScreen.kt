/*
 * Shows a splash image that fades in and, for each navigation event from SplashViewModel, waits a
 * second and then replaces the splash destination with the main graph, the login start or
 * onboarding. SplashScreen collects the view model's UI state and its event stream, sets
 * startAnimation once when first composed, and passes the state to SplashScreenMain.
 * SplashScreenMain draws either the remote splash image or the bundled logo. The 1000 ms fade
 * matches the 1000 ms wait before navigating.
 */
package com.quarevio.app.ui.splash

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.navigation.GraphRoute
import com.quarevio.app.ui.splash.navigation.SplashRoute
import kotlinx.coroutines.delay

@Composable
fun SplashScreen(navController: NavController, vm: SplashViewModel = hiltViewModel()) {

    val splashUiState by vm.splashUiState.collectAsState()
    // Starting at false makes the first frame draw at alpha 0, so switching it to true inside the
    // effect animates the fade from 0 to 1.
    var startAnimation by remember { mutableStateOf(false) }

    // The key true never changes, so the effect starts once on entering composition and keeps
    // collecting events until the screen leaves composition.
    LaunchedEffect(true) {

        startAnimation = true

        // Events are handled one at a time, and each waits 1000 ms first, which lets the fade-in
        // finish before the screen changes.
        vm.event.collect { event ->
            delay(1000)
            when (event) {
                SplashViewModel.Event.NavigateHome -> {
                    with(navController) {
                        // Popping the splash destination first keeps the back button from
                        // returning to it.
                        popBackStack()
                        navigate(GraphRoute.Main) {
                            // launchSingleTop keeps a second copy of the main graph from being
                            // stacked if it is already on top.
                            launchSingleTop = true
                            popUpTo(0) // clears the back stack
                        }
                    }
                }

                SplashViewModel.Event.NavigateLogin -> {
                    with(navController) {
                        popBackStack()
                        navigate(AuthRoute.StartSession)
                    }
                }

                SplashViewModel.Event.NavigateOnboarding -> {
                    with(navController) {
                        popBackStack()
                        navigate(SplashRoute.Onboarding)
                    }
                }
            }
        }
    }

    SplashScreenMain(
        url = splashUiState,
        startAnimation = startAnimation,
    )

}

@Composable
fun SplashScreenMain(url: SplashViewModel.UiState, startAnimation: Boolean) {

    // On first composition the value equals the target, so a screen that starts with true shows
    // full opacity at once with no fade.
    val alphaAnim by animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f,
        animationSpec = tween(
            durationMillis = 1000
        ), label = "animation"
    )

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {

        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // An empty URL falls back to the bundled logo.
            if (url.splashImageUrl.isNotEmpty()) {
                // widthIn bounds the width to 300–500 dp before the 30 dp padding, so the drawn
                // image is 240–440 dp wide.
                AsyncImage(
                    model = url.splashImageUrl,
                    contentDescription = stringResource(id = R.string.desc_img_splash_screen),
                    modifier = Modifier
                        .widthIn(300.dp, 500.dp)
                        .padding(30.dp)
                        .fillMaxSize()
                        .alpha(alpha = alphaAnim)
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.logotipo_quarevio),
                    contentDescription = stringResource(id = R.string.desc_img_splash_screen),
                    modifier = Modifier
                        .widthIn(300.dp, 500.dp)
                        .padding(30.dp)
                        .fillMaxSize()
                        .alpha(alpha = alphaAnim)
                )
            }
        }
    }
}

@TabletPhonePreview
@Composable
fun SplashScreenMainPreview() {
    // Because startAnimation is true from the first frame, the preview shows the image fully
    // opaque.
    SplashScreenMain(
        url = SplashViewModel.UiState(),
        startAnimation = true
    )
}
