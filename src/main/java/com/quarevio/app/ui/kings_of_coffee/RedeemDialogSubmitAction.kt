/*
 * Wraps a submit-click callback as a function object that forwards each call.
 */
package com.quarevio.app.ui.kings_of_coffee

/**
 * Calls [onSubmitButtonClick].
 */
private class RedeemDialogSubmitAction(
    private val onSubmitButtonClick: () -> Unit,
) : () -> Unit {

    override fun invoke() = onSubmitButtonClick()
}
