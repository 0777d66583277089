/*
 * Composable content of a ConstraintLayout that shows a drive image, a visits title, a progress
 * bar and a progress message for a user's coffee counter. Each composing pass writes the tracker
 * state, resets the layout scope, creates four references and attaches each child to a constraint
 * block built from its neighbours' references. The layout chain therefore runs from image to title
 * to bar to message. The constraint blocks are remembered, keyed on the references they read.
 * After composition, a side effect snapshots the resulting constraints into the start and end
 * states or the channel.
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
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.backgrooundProgressbar
import com.quarevio.app.ui.theme.toColor
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold

import kotlinx.coroutines.channels.Channel

class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val userInfo: KingsCoffeeUserInfo,
) : Function2<Composer, Int, Unit> {
    /**
     * Only the low two bits of changed are tested: for example, changed = 6 gives 6 and 3 = 2, and
     * together with composer.skipping that lets the whole group reuse its previous output.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed since the last composition
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The shared tracker state is written on every pass that actually composes, not on skipped
        // ones.
        contentTracker.value = Unit
        // The source is set to Content only while it is still Unknown; a value already set by
        // other code is left as it is.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // The scope is cleared first, so this pass starts from an empty set of constraints instead
        // of adding to the previous pass's state.
        scope.reset()
        with(scope) {
            // The references are destructured into exactly four, one for each child below.
            val (imgDrive: ConstrainedLayoutReference, visitsTitle: ConstrainedLayoutReference,
                progressbar: ConstrainedLayoutReference,
                messageProgress: ConstrainedLayoutReference) = scope.createRefs()
            Image(
                painter = painterResource(id = R.drawable.kings_coffee_drive_visits),
                contentDescription = null,
                modifier = Modifier.width(width = 110.dp).constrainAs(ref = imgDrive, constrainBlock =
                    remember {
                    ConstrainDriveImage
                }),
                contentScale = ContentScale.FillWidth
            )
            Text(
                text = stringResource(id = R.string.kings_coffee_visits_title),
                modifier = Modifier.constrainAs(ref = visitsTitle, constrainBlock = remember(imgDrive) {
                    ConstrainVisitsTitle(imgDrive)
                }).wrapContentWidth(),
                style = TextStyle(color = MaterialTheme.colorScheme.blackApp, fontFamily =
                    gilroyBold, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center, fontSize =
                    16.sp)
            )
            // Keying on userInfo recreates the progress lambda when a different info object
            // arrives.
            LinearProgressIndicator(progress = remember(userInfo) {
                DriveProgressPercent(userInfo)
            }, modifier = Modifier.height(height = 18.dp).fillMaxWidth().constrainAs(ref = progressbar,
                constrainBlock = remember(visitsTitle) { ConstrainVisitsDivider(visitsTitle) }), color =
                userInfo.counterInfo.colorProgress?.toColor() ?: Color.Transparent, trackColor =
                MaterialTheme.colorScheme.backgrooundProgressbar, strokeCap = StrokeCap.Round,
                gapSize = (-15).dp, drawStopIndicator = remember { NoopProgressDraw })
            Text(
                text = userInfo.counterInfo.messageProgress ?: "",
                modifier = Modifier.constrainAs(ref = messageProgress, constrainBlock = remember(progressbar,
                        visitsTitle) { ConstrainMessageProgress(progressbar, visitsTitle) }),
                style = TextStyle(color = MaterialTheme.colorScheme.blackApp, fontFamily =
                    brandonGrotesqueBold, fontWeight = FontWeight.Medium, fontSize = 12.sp)
            )
        }
        // The side effect runs after each successful composition, and it reuses the same snapshot
        // object while the scope and channel are the same.
        SideEffect(effect = remember(scope, channel) {
            ConstraintSetSnapshot(scope, start, end, channel)
        })
    }
}
