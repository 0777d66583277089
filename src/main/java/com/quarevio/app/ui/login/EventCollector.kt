/*
 * Turns each login view-model event into a UI effect: navigation events go through the
 * NavController, and error events become a short snackbar. As a FlowCollector, an instance is
 * passed to collect on an event flow, so emit runs once for each event, in the order they arrive.
 */
package com.quarevio.app.ui.login

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.compose.showSnackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) : FlowCollector<LoginViewModel.Event> {
    override suspend fun emit(value: LoginViewModel.Event) {
        when (value) {
            is LoginViewModel.Event.NavigateTwoStepValidateCodeScreen -> {
                // Passes the SMS request id and the send-code message as route arguments to the
                // two-step code validation screen.
                navController.navigate(
                    AuthRoute.ValidateCodeTwoStep(
                        value.requestLoginSmsId,
                        value.messageSendCode
                    )
                )
            }
            is LoginViewModel.Event.NavigateBack -> {
                // Pops one destination off the back stack and ignores the Boolean result of
                // popBackStack.
                navController.popBackStack()
            }
            is LoginViewModel.Event.SuccessValidation -> {

            }
            is LoginViewModel.Event.NavigateForgotPasswordScreen -> {
                navController.navigate(
                    AuthRoute.ForgotPassword
                )
            }
            is LoginViewModel.Event.Error -> {
                // Picks the string resource from the error type: Generic gets the generic error
                // text and LoginFailed gets the login-failure text.
                val messageRid = when (value.type) {
                    LoginViewModel.Event.Error.LoginError.Generic -> R.string.error_message_generic
                    LoginViewModel.Event.Error.LoginError.LoginFailed -> R.string.error_login
                }
                // The text is resolved through the stored Context, so it follows that context's
                // locale.
                val message = context.getString(messageRid)
                scope.showSnackbar(
                    snackbarHostState = snackbarHostState,
                    message = message,
                    duration = SnackbarDuration.Short
                )
            }
            is LoginViewModel.Event.NavigateWelcomeScreen -> {
                navController.navigate(
                    AuthRoute.Welcome
                )
            }
        }
    }
}
