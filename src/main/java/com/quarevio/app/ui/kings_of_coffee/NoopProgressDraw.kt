/*
 * Empty draw callback, so the progress bar draws no stop indicator.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.graphics.drawscope.DrawScope

internal object NoopProgressDraw : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {}
}
