/*
 * Holds three shared composable lambdas: one that draws nothing and two lazy-grid item spacers
 * that differ only in bottom padding.
 */
@file:Suppress("unused")

package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val lambda1: @Composable () -> Unit = {
}

/**
 * With no size set and zero padding, this spacer takes up no space in the grid.
 */
internal val lambda2: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.padding(bottom = 0.dp)
    )
}

/**
 * The 60 dp bottom padding is the only thing that gives this spacer height, so it adds 60 dp of
 * empty space.
 */
internal val lambda3: @Composable LazyGridItemScope.() -> Unit = {
    Spacer(
        modifier = Modifier.padding(bottom = 60.dp)
    )
}
