/*
 * Maps named icons to drawable resources and draws each one as a Material Icon in a colour the
 * caller picks.
 */
package com.quarevio.app.ui.home_nav

import androidx.annotation.DrawableRes
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.quarevio.app.R

/** The app's icon set as RecommendVenueDialog calls it. */
object AppIcons {
    enum class AppIconsComponents(@DrawableRes val res: Int) {
        CloseAlert(R.drawable.ic_close);

        /**
         * contentDescription is null, so accessibility services do not announce the icon by
         * itself.
         */
        @Composable
        fun icon(color: Color, modifier: Modifier = Modifier) =
            Icon(painterResource(res), contentDescription = null, tint = color, modifier = modifier)
    }
}
