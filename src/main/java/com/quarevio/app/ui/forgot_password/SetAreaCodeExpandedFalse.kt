/*
 * Writes false into the given expanded state, which Compose readers of that state observe.
 */
package com.quarevio.app.ui.forgot_password

import androidx.compose.runtime.MutableState

fun setAreaCodeExpandedFalse(expanded: MutableState<Boolean>) {
    expanded.value = false
}
