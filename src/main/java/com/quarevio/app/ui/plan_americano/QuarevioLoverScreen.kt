/*
 * Shows a scrolling information screen inside a shared top-app-bar scaffold: a header image, a
 * title, several styled text blocks and a bottom button. QuarevioLoverScreen builds the scaffold
 * and the back action, then passes the NavController to QuarevioLoverMain, which lays out the
 * content and handles the forward navigation. Both click callbacks are remembered and keyed on the
 * NavController, so the same lambda instance is reused across recompositions until the controller
 * changes. Back pops the stack, and the button pushes the QR route.
 */
package com.quarevio.app.ui.plan_americano

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController

import com.quarevio.app.R
import com.quarevio.app.core.utils.TabletPhonePreview
import com.quarevio.app.ui.components.TopAppBarComp
import com.quarevio.app.ui.compose.buttonLogin
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import com.quarevio.app.ui.theme.link
import com.quarevio.app.ui.theme.redApp

@Composable
fun QuarevioLoverScreen(
    navController: NavController
) {
    // Remembered so the same host state survives recomposition. Here it is only handed to the app
    // bar.
    val snackbarHostState = remember { SnackbarHostState() }
    // Keyed on navController, so a new lambda is built only when a different controller is passed
    // in. Otherwise TopAppBarComp receives the identical instance each time.
    val onBackComposed: () -> Unit = remember(navController) {
        {
            // The Boolean result is ignored, so a tap with nothing left to pop simply does nothing
            // here.
            navController.popBackStack()
        }
    }
    // The trailing lambda is the bar's body content, and the title string doubles as the heading
    // text shown again below the image.
    TopAppBarComp(
        snackbarHostState = snackbarHostState,
        onBackClick = onBackComposed,
        title = stringResource(R.string.quarevio_lover),
        titleImg = R.drawable.plan_quarevio_header
    ) {
        QuarevioLoverMain(navController)
    }
}

@Composable
fun QuarevioLoverMain(
    navController: NavController
) {
    // Padding is applied outside widthIn, so the column's content is capped at 500 dp with 15 dp
    // on each side. On a 900 dp tablet that means 530 dp in total rather than full width.
    Column(
        modifier = Modifier
            .padding(horizontal = 15.dp)
            .widthIn(min = 300.dp, max = 500.dp)
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Every child repeats widthIn 300–500 plus fillMaxWidth, so each one spans the column's
        // whole width without exceeding 500 dp.
        Image(
            painter = painterResource(R.drawable.quarevio_lover),
            contentDescription = stringResource(R.string.desc_image_quarevio_lover),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .fillMaxWidth()
        )

        Text(
            text = stringResource(R.string.quarevio_lover),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 15.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.blackApp,
            style = TextStyle(
                fontSize = 26.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Start,
            )
        )

        // The two spans are appended back to back with no separator, so any spacing has to come
        // from the string resources. Span values override the outer TextStyle only where they set
        // them. The first span keeps FontWeight.Bold from the style but swaps gilroyExtraBold for
        // gilroyMedium.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyMedium
                    )
                ) {
                        append(stringResource(R.string.explain_how_to_use_plan))

                }
                // The link color applies only to the appended text. The rest of the paragraph uses
                // blackApp from the color parameter.
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.link,
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                    )
                ) {
                    append(stringResource(R.string.refill_water))

                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 10.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.blackApp,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Start,
            )
        )
        // Plain bold paragraph. It uses gilroyBold, unlike the ExtraBold title style above.
        Text(
            text = stringResource(R.string.pass_direct_windows),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 10.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.blackApp,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start,
            )
        )

        // Unlike its siblings, this Text passes no color or TextStyle. The first span therefore
        // takes its color from the surrounding content color and its size and weight from its own
        // SpanStyle.
        Text(
            text = buildAnnotatedString {
                withStyle(
                    SpanStyle(
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontWeight = FontWeight.Bold,
                    )
                ) {
                    append(stringResource(R.string.ready_your))
                }
                // Only this span is italic. Together with the link color it marks the second
                // phrase apart from the bold lead-in.
                withStyle(
                    SpanStyle(
                        color = MaterialTheme.colorScheme.link,
                        fontSize = 18.sp,
                        fontFamily = gilroyBold,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold

                    )
                ) {
                    append(stringResource(R.string.refill_water_2))
                }
            },
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 10.dp)
                .fillMaxWidth()
        )

        // Same styling as the other plain paragraphs, so changing one block's look means editing
        // each TextStyle separately.
        Text(
            text = stringResource(R.string.ready_your_qr),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(bottom = 10.dp)
                .fillMaxWidth(),
            color = MaterialTheme.colorScheme.blackApp,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Start,
            )
        )

        // Holds the action button, aligned to the bottom centre of whatever height this Box
        // receives.
        Box(
            Modifier.fillMaxHeight(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            // Remembered per navController for the same reason as the back callback, so the Button
            // sees a stable onClick.
            val onClickComposed = remember(navController) {
                {
                    // launchSingleTop stops a second QR destination being stacked if it is already
                    // on top. restoreState brings back any state previously saved for that route.
                    navController.navigate(AppRoutes.QrScreen.route) {
                        launchSingleTop = true
                        restoreState = true
                    }
                }
            }

            // The shared buttonLogin modifier sets the base sizing, and the extra 20 dp bottom
            // padding is applied after it.
            Button(
                onClick = onClickComposed,
                modifier = Modifier
                    .buttonLogin()
                    .padding(bottom = 20.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = MaterialTheme.colorScheme.redApp,
                )
            ) {
                // White text on the redApp container is fixed here, independent of the theme's
                // onPrimary colors.
                Text(
                    text = stringResource(R.string.back_to_home),
                    style = TextStyle(
                        fontSize = 18.sp,
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                    ),
                )
            }
        }
    }
}

/**
 * Renders the full screen, app bar included, with a fresh controller under the TabletPhonePreview
 * annotation.
 */
@TabletPhonePreview
@Composable
fun QuarevioLoverScreenComposePreview() {

    QuarevioLoverScreen(rememberNavController())
}
