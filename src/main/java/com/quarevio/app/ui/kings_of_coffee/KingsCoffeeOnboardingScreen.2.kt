/*
 * Builds an onboarding screen with a cropped full-screen background, a round back button, central
 * content and a centred subscribe button. The screen wrapper gets its view model from Hilt and
 * sends subscribe taps to it as an action. It collects the view model's events and turns each one
 * into a navigation step. The layout composable takes only two callbacks, so previews can render
 * it without a view model or NavController.
 */
package com.quarevio.app.ui.kings_of_coffee

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBackIosNew
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.components.CircleButton
import com.quarevio.app.ui.navigation.AppRoutes

@Composable
fun KingsCoffeeOnboardingScreen(
    navController: NavController,
    vm: KingsCoffeeOnboardingViewModel = hiltViewModel()
) {
    val context = LocalContext.current

    // Keyed on the event stream itself, so collection starts once and continues while the screen
    // stays in composition. It restarts only if the view model hands out a different stream
    // object.
    LaunchedEffect(vm.event) {
        vm.event.collect { event ->
            handleEvent(event, context, navController)
        }
    }

    // Close pops the back stack directly, while subscribe goes through the view model. Any
    // resulting navigation comes back as an event.
    KingsCoffeeOnboarding(
        onCloseAction = { navController.popBackStack() },
        onSubscribeAction = {
            vm.onAction(KingsCoffeeOnboardingViewModel.Action.OnSubscribeClick)
        }
    )
}

@Composable
fun KingsCoffeeOnboarding(onCloseAction: () -> Unit, onSubscribeAction: () -> Unit) {
    ConstraintLayout(Modifier.fillMaxSize()) {

        val (back, content, subscribe) = createRefs()
        // The four guidelines inset the layout 20dp from each edge, and the children are
        // constrained against them.
        val startGuide = createGuidelineFromStart(20.dp)
        val topGuide = createGuidelineFromTop(20.dp)
        val bottomGuide = createGuidelineFromBottom(20.dp)
        val endGuide = createGuidelineFromEnd(20.dp)

        // Drawn first, so every later child of the ConstraintLayout is painted on top of this
        // background.
        Image(
            painter = painterResource(id = R.drawable.kings_coffee_onboarding_background),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        CircleButton(
            modifier = Modifier
                .size(40.dp)
                .constrainAs(back) {
                    top.linkTo(topGuide)
                },
            icon = Icons.Filled.ArrowBackIosNew,
            iconSize = 15.dp,
            onClick = onCloseAction
        )

        // Placed just under the back button and bounded horizontally by the 20dp start and end
        // guidelines.
        KingsCoffeeOnboardingConstraintContent(
            modifier = Modifier.constrainAs(content) {
                top.linkTo(back.bottom)
                start.linkTo(startGuide)
                end.linkTo(endGuide)
            }
        )

        // Pinned 20dp above the bottom edge at full width, so the 230dp button is centred
        // horizontally by the row's arrangement.
        Row(
            modifier = Modifier
                .constrainAs(subscribe) {
                    bottom.linkTo(bottomGuide)
                }
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            ButtonImageBackground(
                modifier = Modifier
                    .width(230.dp)
                    .wrapContentHeight(),
                painter = painterResource(id = R.drawable.kings_coffee_btn_background),
                scale = ContentScale.FillBounds,
                onClick = onSubscribeAction,
                content = kingsCoffeeOnboardingRegisterLabel
            )
        }
    }
}

internal fun handleEvent(
    event: KingsCoffeeOnboardingViewModel.Event,
    context: Context,
    navController: NavController
) {
    // A navigation event either yields a route to open, or pops the back stack and yields null.
    when (event) {
        is KingsCoffeeOnboardingViewModel.Event.NavigationEvent -> {
            // For example, OpenSubscribeScreen resolves to the subscribe route and is then
            // navigated to. CloseSubscribeScreen pops immediately and leaves nothing to navigate
            // to.
            val route = when (event) {
                KingsCoffeeOnboardingViewModel.Event.NavigationEvent.OpenSubscribeScreen ->
                    AppRoutes.KingsCoffee.KingsCoffeeSubscribeScreen.route

                KingsCoffeeOnboardingViewModel.Event.NavigationEvent.CloseSubscribeScreen -> {
                    navController.popBackStack()
                    null
                }
            }
            // Navigates only when a route was produced, so the close case never pushes a
            // destination after popping.
            if (route != null) {
                navController.navigate(route)
            }
        }
    }
}

/**
 * Renders the stateless layout with no-op callbacks under the Spanish locale; the next preview
 * does the same under English.
 */
@Preview(showSystemUi = true, showBackground = true, locale = "es")
@Composable
fun KingsCoffeeOnboardingPreviewEs() {
    KingsCoffeeOnboarding(onCloseAction = {}, onSubscribeAction = {})
}

@Preview(showSystemUi = true, showBackground = true, locale = "en")
@Composable
fun KingsCoffeeOnboardingPreviewEn() {
    KingsCoffeeOnboarding(onCloseAction = {}, onSubscribeAction = {})
}
