/*
 * Shows a welcome splash that fades an image in over two seconds and then moves to the main graph,
 * clearing the back stack. WelcomeScreen owns the animation flag and the timed navigation. It
 * hands the animated alpha State to WelcomeScreenMain, which only reads that value to draw the
 * image above a centered title. While the splash is shown, back presses finish the activity
 * instead of popping.
 */
package com.quarevio.app.ui.welcome

import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.navigation.GraphRoute
import com.quarevio.app.ui.theme.gilroyExtraBold
import kotlinx.coroutines.delay

@Composable
fun WelcomeScreen(
    navController: NavController
) {
    // Starting false makes the first frame draw the image at alpha 0; setting it true starts the
    // tween toward 1.
    var startAnimation by remember { mutableStateOf(false) }

    // The State itself is passed down, so its value is read inside WelcomeScreenMain, where the
    // image alpha is drawn.
    val alphaAnim = animateFloatAsState(
        targetValue = if (startAnimation) 1f else 0f,
        animationSpec = tween(durationMillis = 2000)
    )

    // LocalActivity can be null, for example in previews; the safe call then makes a back press do
    // nothing.
    val activity = LocalActivity.current
    BackHandler(enabled = true) {
        activity?.finish()
    }

    // The constant key runs this effect once per entry into composition, not again on
    // recomposition.
    LaunchedEffect(key1 = true) {
        startAnimation = true
        // Waiting the same 2000 ms as the tween means navigation happens as the fade reaches full
        // opacity.
        delay(2000)
        navController.navigate(GraphRoute.Main) {
            launchSingleTop = true
            // popUpTo(0) pops the whole back stack, so pressing back from Main cannot return to
            // this splash.
            popUpTo(0)
        }
    }
    WelcomeScreenMain(alphaAnim)
}

@Composable
fun WelcomeScreenMain(alphaAnim: State<Float>) {

    Surface {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 50.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                Image(
                    painter = painterResource(id = R.drawable.caffecito_bienvenida),
                    contentDescription = stringResource(id = R.string.desc_img_splash_screen),
                    modifier = Modifier
                        .widthIn(min = 300.dp)
                        .size(300.dp)
                        .alpha(alphaAnim.value),
                )

                Text(
                    text = stringResource(id = R.string.welcome_to_quarevio),
                    modifier = Modifier.padding(start = 32.dp, top = 24.dp, end = 32.dp, bottom = 50.dp),
                    fontSize = 26.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyExtraBold,
                    textAlign = TextAlign.Center,
                    lineHeight = 35.sp
                )
            }
        }
    }

}

@Preview(showBackground = true, showSystemUi = false)
@Composable
fun WelcomeScreenMainPreview() {
    // The target never changes, so the value stays at 2.0f and the preview shows no fade.
    WelcomeScreenMain(animateFloatAsState(2.0f))
}
