/*
 * Events for the code-validation step. Only the code change carries data; resend, submit and the
 * two clear events are stateless singleton objects.
 */
package com.quarevio.app.ui.forgot_password

sealed class ForgotPasswordValidateCodeEvent {
    data class OnCodeChanged(val code: String) : ForgotPasswordValidateCodeEvent()

    object OnReSendCode : ForgotPasswordValidateCodeEvent()

    object OnValidateCodePress : ForgotPasswordValidateCodeEvent()

    object ClearState : ForgotPasswordValidateCodeEvent()

    object ClearError : ForgotPasswordValidateCodeEvent()
}
