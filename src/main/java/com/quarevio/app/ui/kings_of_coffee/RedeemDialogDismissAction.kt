/*
 * Wraps a dismiss callback as a function object that forwards each call.
 */
package com.quarevio.app.ui.kings_of_coffee

/**
 * Calls [onDismissRequest].
 */
private class RedeemDialogDismissAction(
    private val onDismissRequest: () -> Unit,
) : () -> Unit {

    override fun invoke() = onDismissRequest()
}
