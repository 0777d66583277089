/*
 * Passes one Action straight to the given ForgotPasswordViewModel's onAction, adding no logic.
 */
package com.quarevio.app.ui.forgot_password

fun invokeOnAction(viewModel: ForgotPasswordViewModel, action: ForgotPasswordViewModel.Action) {
    viewModel.onAction(action)
}
