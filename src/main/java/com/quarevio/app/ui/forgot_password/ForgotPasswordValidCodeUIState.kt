/*
 * Holds what the recovery-code screen shows: the typed code, loading and error flags, and the
 * results of validating or resending the code.
 */
package com.quarevio.app.ui.forgot_password

import com.quarevio.app.domain.forgot_password.models.RecoveryPasswordCode
import com.quarevio.app.domain.forgot_password.models.ValidateAuthCode

data class ForgotPasswordValidCodeUIState(
    val isVisible: Boolean = true,
    val validateAuthCode: ValidateAuthCode? = null,
    val recoveryPasswordCode: RecoveryPasswordCode? = null,
    val isLoading: Boolean = false,
    val code: String? = null,
    val anyError: String? = null,
    val isChangePasswordByEmail: Boolean = true
)
