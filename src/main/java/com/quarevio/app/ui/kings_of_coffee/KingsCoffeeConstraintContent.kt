/*
 * Lays out a coffee-visits card in a ConstraintLayout scope: an image, a title, a progress bar and
 * a message, each placed relative to the one above it. Each run marks the content as changed for
 * the matching measure policy and resets the scope. It then creates fresh references and rebuilds
 * every constraint. At the end it compares the scope's helper hash code with the value saved
 * before the reset, and runs onHelpersChanged only when that hash differs.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.getBackgrooundProgressbar
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.toColor

internal class KingsCoffeeConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val userInfo: KingsCoffeeUserInfo
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The measure policy reads contentTracker, so this write makes every recomposition of the
        // content trigger a new measure pass.
        contentTracker.value = Unit
        // The hash is saved before reset() clears the helpers; it is compared after the children
        // are rebuilt to detect a change.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        with(scope) {
            // References are created again after each reset, in destructuring order: image, title,
            // progress bar, message.
            val (cofeeImage, title, progressBar, percent) = scope.createRefs()
            Image(
                painter = painterResource(R.drawable.kings_coffee_drive_visits),
                contentDescription = null,
                modifier = Modifier.width(110.dp)
                    .constrainAs(cofeeImage, constrainBlock = remember {
                        {
                            // This block reads only parent, so it is remembered without keys. It
                            // centres the 110dp-wide image with 78dp side margins.
                            linkTo(
                                start = parent.start,
                                end = parent.end,
                                startMargin = 78.dp,
                                endMargin = 78.dp
                            )
                            // Vertically the image sits between the parent's top and bottom, with
                            // a 20dp top margin and a 43dp bottom margin.
                            linkTo(
                                top = parent.top,
                                bottom = parent.bottom,
                                topMargin = 20.dp,
                                bottomMargin = 43.dp
                            )
                        }
                    }
                    ),
                contentScale = ContentScale.FillWidth
            )

            // The title's block is re-created only when the image reference changes.
            Text(
                text = stringResource(R.string.kings_coffee_visits_title),
                modifier = Modifier.constrainAs(
                    title, constrainBlock = remember(cofeeImage) {
                        {
                            // The title is centred horizontally. wrapContentWidth keeps it at its
                            // text width.
                            linkTo(
                                start = parent.start,
                                end = parent.end,
                            )
                            // With verticalBias 1f, the title is pushed to the bottom of the
                            // image's vertical span. The -2dp bottom margin lets it reach 2dp past
                            // the image's bottom edge.
                            linkTo(
                                top = cofeeImage.top,
                                bottom = cofeeImage.bottom,
                                topMargin = 30.dp,
                                bottomMargin = (-2).dp,
                                verticalBias = 1f,
                            )
                        }
                    }
                ).wrapContentWidth(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.getBlackApp(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center,
                )
            )

            // The bar colour comes from colorProgress and is Transparent when that is null. The
            // empty drawStopIndicator lambda draws nothing at the end of the track.
            LinearProgressIndicator(
                progress = remember(userInfo) {
                    {
                        // The progress lambda is remembered per userInfo. It yields 0f whenever
                        // counterVisits is empty.
                        if (userInfo.counterInfo.counterVisits.isNotEmpty())
                            (userInfo.counterInfo.counterViewed /
                                    userInfo.counterInfo.counterVisits).toFloat()
                        else 0f
                    }
                },
                modifier = Modifier.height(18.dp)
                    .fillMaxWidth()
                    .constrainAs(
                        progressBar, constrainBlock = remember(title) {
                            {
                                // The bar is aligned to the title's bottom with bias 1f. The -15dp
                                // bottom margin moves it below the title's bottom edge.
                                linkTo(
                                    top = title.top,
                                    bottom = title.bottom,
                                    topMargin = (-3).dp,
                                    bottomMargin = (-15).dp,
                                    verticalBias = 1f,
                                )
                                // The bar is inset 40dp from each side of the parent.
                                linkTo(
                                    start = parent.start,
                                    end = parent.end,
                                    startMargin = 40.dp,
                                    endMargin = 40.dp,
                                )
                            }
                        }
                    ),
                color = userInfo.counterInfo.colorProgress?.toColor() ?: Color.Transparent,
                trackColor = MaterialTheme.colorScheme.getBackgrooundProgressbar(),
                strokeCap = StrokeCap.Round,
                gapSize = (-15).dp,
                drawStopIndicator = remember {
                    {}
                }
            )
            // The message shows an empty string when messageProgress is null. It is placed against
            // the title's width with 22dp insets, below the progress bar.
            Text(
                text = userInfo.counterInfo.messageProgress ?: "",
                modifier = Modifier.constrainAs(
                    percent, constrainBlock = remember(progressBar, title) {
                        {
                            linkTo(
                                start = title.start,
                                end = title.end,
                                startMargin = 22.dp,
                                endMargin = 22.dp,
                            )
                            linkTo(
                                top = progressBar.top,
                                bottom = progressBar.bottom,
                                verticalBias = 1f,
                                topMargin = 15.dp,
                                bottomMargin = (-20).dp,
                            )
                        }
                    }),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.getBlackApp(),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandonGrotesqueBold
                )
            )
        }
        // The callback is registered as a SideEffect, so it runs only after this composition is
        // applied, not while composing.
        if (scope.helpersHashCode != helpersHashCode) {
            SideEffect(onHelpersChanged)
        }
    }
}
