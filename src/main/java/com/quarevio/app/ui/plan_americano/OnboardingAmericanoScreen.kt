/*
 * Shows a plan's onboarding as a swipeable pager. The entry composable reads a string from the
 * previous back-stack entry's saved state and hands it to the view model through OnSaveArgsData.
 * The main composable then renders the resulting args. Each page shows an image, a title and a
 * description taken from the plan's benefit list, over a full-screen background image that follows
 * the current page. The finish button writes the args back as JSON under the same saved-state key
 * and navigates to the contract screen, while the close button pops the back stack.
 */
package com.quarevio.app.ui.plan_americano

import android.graphics.Color.parseColor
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
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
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
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsOnboarding
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.getWhiteApp
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Collects the view model's UI state with lifecycle awareness and passes the model's onEvent down,
 * so the main composable raises events without holding the view model itself.
 */
@Composable
fun OnboardingAmericanoScreen(
    navController: NavController,
    model: OnboardingAmericanoViewModel = hiltViewModel()
) {
    val onboardingAmericanoUIState by model.onboardingAmericanoUIState.collectAsStateWithLifecycle()
    // Keyed on the constant true, so the block runs once when the screen enters composition rather
    // than on every recomposition. A missing key is sent as an empty string, so the event is
    // always raised.
    LaunchedEffect(true) {
        val argsData = navController.previousBackStackEntry?.savedStateHandle?.get<String>(
            "available_plan_suscription_key"
        )
        model.onEvent(OnboardingAmericanoUIEvent.OnSaveArgsData(argsData ?: ""))
    }
    OnboardingAmericanoMain(onboardingAmericanoUIState, model::onEvent, navController)
}

/**
 * Stacks three layers in one Box: the close button, raised by zIndex 100 so it stays tappable; the
 * background image; and the pager. The page count is the benefit list size, or 0 when args are
 * null, so the page content only runs for indices inside that list.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun OnboardingAmericanoMain(
    state: OnboardingAmericanoUIState,
    onEvent: (OnboardingAmericanoUIEvent) -> Unit,
    nav: NavController
) {
    // One pager state is shared by the background image, the pager and the indicator. Swiping
    // changes currentPage, which selects the background, while the indicator reads the same state
    // to mark the active dot.
    val pagerState = rememberPagerState()

    Box(
        Modifier
            .widthIn(400.dp, 500.dp)
            .fillMaxSize(), Alignment.TopCenter) {
        Box(
            Modifier
                .widthIn(400.dp, 500.dp)
                .fillMaxWidth()
                .zIndex(100f), Alignment.TopStart) {
            // Padding comes before size, so the 40dp circle sits 30dp from the start and 20dp from
            // the top. Because clickable follows size, only the 40dp circle reacts to taps, not
            // the padded margin.
            Box(
                Modifier
                    .padding(start = 30.dp, top = 20.dp)
                    .size(40.dp)
                    .clickable {
                        nav.popBackStack()
                    }
                    .shadow(4.dp, CircleShape)
                    .background(getWhiteApp(MaterialTheme.colorScheme), CircleShape), Alignment.Center) {
                Icon(
                    imageVector = Icons.Filled.Close,
                    tint = getBlackApp(MaterialTheme.colorScheme),
                    contentDescription = null,
                    modifier = Modifier.size(25.dp)
                )
            }
        }
        // The background follows the current page. With no args or no benefit for the page the
        // empty model loads nothing.
        AsyncImage(
            model = state.args?.planBenefitsOnboarding?.getOrNull(
                pagerState.currentPage
            )?.imageBackground ?: "",
            contentDescription = stringResource(R.string.desc_onboarding_image_plan),
            modifier = Modifier
                .widthIn(400.dp, 500.dp)
                .fillMaxSize(),
            contentScale = ContentScale.Crop
        )
        HorizontalPager(
            count = state.args?.planBenefitsOnboarding?.size ?: 0,
            modifier = Modifier
                .fillMaxSize(),
            state = pagerState,
            verticalAlignment = Alignment.CenterVertically
        ) { page ->
            Column(modifier = Modifier
                .fillMaxSize(), Arrangement.Center, Alignment.CenterHorizontally) {
                AsyncImage(
                    model = if (state.args == null) "" else state.args.planBenefitsOnboarding!![page].imageUrl,
                    contentDescription = stringResource(R.string.desc_onboarding_background_plan),
                    modifier = Modifier
                        .widthIn(400.dp, 500.dp)
                        .fillMaxWidth()
                )
                // The weights 4, 1 and 1 on the text column, the indicator and the button split
                // the height left after the image and spacer. For example, 600dp remaining gives
                // 400dp, 100dp and 100dp.
                Column(
                    modifier = Modifier.weight(4f)
                ) {
                    PagerScreen(state.args?.planBenefitsOnboarding!![page])
                }
                HorizontalPagerIndicator(
                    pagerState = pagerState,
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .weight(1f),
                    activeColor = Color.White
                )

                // The button's text colour comes from the current page's backgroundColor string,
                // so each page can tint the call to action differently.
                FinishButton(
                    modifier = Modifier.weight(1f),
                    color = state.args?.planBenefitsOnboarding!![page].backgroundColor,
                ) {
                    // Hand the selected plan as JSON to the contract screen
                    nav.currentBackStackEntry?.savedStateHandle?.set(
                        "available_plan_suscription_key",
                        Moshi.Builder()
                            .addLast(KotlinJsonAdapterFactory())
                            .build()
                            .adapter(AvailablePlan::class.java)
                            .toJson(state.args)
                    )
                    nav.navigate(AppRoutes.ContractAmericanoPlanScreen.route) {
                        launchSingleTop = true
                    }
                }
                // A Spacer carrying only bottom padding acts as a fixed 20dp gap below the button.
                Spacer(modifier = Modifier.padding(bottom = 20.dp))
            }
        }
    }

}

/**
 * Null title or description fields show as empty text. The vertical scroll lets long copy fit
 * inside the weighted column it is placed in, instead of being clipped.
 */
@Composable
fun PagerScreen(planBenefitsOnboarding: PlanBenefitsOnboarding) {
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        Arrangement.Top,
        Alignment.CenterHorizontally) {

        Text(
            text = planBenefitsOnboarding.title ?: "",
            modifier = Modifier
                .widthIn(400.dp, 500.dp)
                .padding(horizontal = 40.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 30.sp,
                textAlign = TextAlign.Start,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            ),
        )
        // Fully qualified because the imported Text is the Material 2 one. The title uses that
        // version, while the description uses the Material 3 composable.
        androidx.compose.material3.Text(
            text = planBenefitsOnboarding.description ?: "",
            modifier = Modifier
                .widthIn(400.dp, 500.dp)
                .padding(horizontal = 40.dp)
                .padding(top = 20.dp)
                .fillMaxWidth(),
            style = TextStyle(
                color = Color.White,
                fontSize = 18.sp,
                lineHeight = 26.sp,
                textAlign = TextAlign.Start,
                fontFamily = gilroyMedium,
            )
        )
    }

}

/**
 * The container is the app white and the content colour is parsed from the given string, falling
 * back to black when it is null. A non-null value must be in a form Android's parseColor accepts,
 * such as "#RRGGBB", or the call throws.
 */
@Composable
fun FinishButton(modifier: Modifier, color: String?, onClick: () -> Unit) {
    Row(modifier = modifier.padding(horizontal = 40.dp), Arrangement.Center, Alignment.Top) {
        Button(
            onClick = onClick,
            modifier = Modifier.width(200.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = getWhiteApp(MaterialTheme.colorScheme),
                contentColor = Color(
                    parseColor(
                        color ?: "#000000"
                    )
                )
            )
        ) {
            Text(
                text = stringResource(R.string.text_button_start_order_plan),
                modifier = Modifier.padding(8.dp),
                fontSize = 20.sp,
            )
        }
    }
}

/**
 * Renders the main composable with a default UI state, a no-op event handler and a standalone nav
 * controller, so the preview needs no view model, Hilt graph or real back stack.
 */
@TabletPhonePreview
@Composable
fun OnboardingAmericanoScreenPreview() {
    val onboardingAmericanoUIState = OnboardingAmericanoUIState()
    val controller = rememberNavController()
    OnboardingAmericanoMain(onboardingAmericanoUIState, {}, controller)
}
