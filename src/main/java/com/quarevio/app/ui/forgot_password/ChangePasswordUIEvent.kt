/*
 * Closed set of change-password screen actions: the two text events carry the typed value, and the
 * others are stateless singletons with no data.
 */
package com.quarevio.app.ui.forgot_password

sealed class ChangePasswordUIEvent {
    object OnChangePasswordClick: ChangePasswordUIEvent()

    data class OnPasswordChange (val passwordTxt: String) : ChangePasswordUIEvent()

    data class OnRepeatPasswordChange(val repeatPasswordTxt: String) : ChangePasswordUIEvent()

    object OnShowPassword: ChangePasswordUIEvent()

    object OnShowRepeatPassword: ChangePasswordUIEvent()

    object ClearError: ChangePasswordUIEvent()

    object ClearState: ChangePasswordUIEvent()
}
