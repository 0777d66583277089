/*
 * Writes true into the given expanded state, undone by setAreaCodeExpandedFalse.
 */
package com.quarevio.app.ui.forgot_password

import androidx.compose.runtime.MutableState

fun setAreaCodeExpandedTrue(expanded: MutableState<Boolean>) {
    expanded.value = true
}
