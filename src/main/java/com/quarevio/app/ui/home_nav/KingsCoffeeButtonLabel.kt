/*
 * Draws the Kings Coffee button label, choosing its text from two flags.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.BrandonGrotesqueBold

internal class KingsCoffeeButtonLabel(
  private val showKingsCoffeeUSA: Boolean,
  private val isSubscribed: Boolean,
) {
  @Composable
  operator fun invoke(
    scope: RowScope,
  ) {
    // The USA flag is checked first and overrides the subscription flag. For example, false with
    // true gives the see_my_points text, and false with false gives the join text.
    Text(
        text = stringResource(if(showKingsCoffeeUSA)R.string.kings_coffee_how_it_works_USA else if (isSubscribed)R.string.kings_coffee_see_my_points else R.string.kings_coffe_home_join),
        fontSize = 18.sp,
        fontFamily = BrandonGrotesqueBold,
      )
  }
}
