/*
 * Re-enables screenshots on the given activity when the owning DisposableEffect leaves
 * composition.
 */
package com.quarevio.app.ui.card

import android.app.Activity
import androidx.compose.runtime.DisposableEffectResult

class AddNewPaymentCardScreenOnDispose(private val activity: Activity?) : DisposableEffectResult {
    override fun dispose() {
        activity?.let { it.enableScreenshots() }
    }
}
