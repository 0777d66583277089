/*
 * Immutable snapshot of the change-password form: both field texts, the result model, loading,
 * lock and error flags, and per-field error text.
 */
package com.quarevio.app.ui.forgot_password

import com.quarevio.app.domain.forgot_password.models.ChangePassword

/**
 * Every default gives an empty form with continue disabled, nothing locked and no errors.
 */
data class ChangePasswordUIState(
    val txtFieldPassword:String = "",
    val txtFieldRepeatPassword:String = "",
    val changePassword: ChangePassword? = null,
    val isContinueEnabled: Boolean = false,
    val anyError: String? = null,
    val isLoading:Boolean = false,
    val isPasswordLock: Boolean = false,
    val isRepeatPasswordLock: Boolean = false,
    val passwordError: Boolean = false,
    val repeatPasswordError: Boolean = false,
    val passwordErrorText: String = "",
    val repeatPasswordErrorText: String = ""
)
