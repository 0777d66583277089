/*
 * Builds the callbacks for the add-card form and hands them, with the current UiState, to
 * AddNewCardScreenContent. Two navigation callbacks open in-app web pages. Each one builds a
 * NavigationData.OpenWebViewData, serialises it to JSON with Moshi and navigates to the web-view
 * route with that JSON. The camera callback starts the card.io scanner through the launcher it was
 * given, so the scan result reaches whatever callback was registered when that launcher was
 * created. Other form events go to the view model as Actions, either directly through handleAction
 * or wrapped as HolderNameChanged.
 */
package com.quarevio.app.ui.card

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import com.quarevio.app.R
import com.quarevio.app.ui.navigation.AppRoutes
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import io.card.payment.CardIOActivity

/**
 * Holds no state of its own. Each invoke reads state.value, so a new UiState recomposes the form.
 */
class AddNewPaymentCardScreen10(
    private val state: State<AddNewPaymentCardViewModel.UiState>,
    private val vm: AddNewPaymentCardViewModel,
    private val navController: NavController,
    private val context: Context,
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) {
    @Composable
    operator fun invoke() {
        val localContext = context

        AddNewCardScreenContent(
            navController = navController,
            state = state.value,
            onCancel = remember(localContext, navController) {
                {
                    // The title is looked up from string resources when the callback runs, so it
                    // follows the context's current locale.
                    val openWebView = NavigationData.OpenWebViewData(
                        url = "https://portal.example/PrivacyPolicies?origin=app",
                        title = localContext.getString(R.string.privacy_notice_sign_up_birthday)
                    )
                    // The web view data travels as JSON inside the navigation route
                    val openWebViewData = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(NavigationData.OpenWebViewData::class.java).toJson(openWebView)
                    navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(openWebViewData))
                }
            },
            onBack = remember(localContext, navController) {
                {
                    val openWebView = NavigationData.OpenWebViewData(
                        url = "https://portal.example/TermsAndConditions?origin=app",
                        title = localContext.getString(R.string.title_sign_up_terms)
                    )
                    // Each click builds a new Moshi instance. KotlinJsonAdapterFactory is added
                    // last so that it is used only when no other factory handles the type, and it
                    // serialises the Kotlin class through reflection.
                    val openWebViewData = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(NavigationData.OpenWebViewData::class.java).toJson(openWebView)
                    navController.navigate(AppRoutes.BaseWebViewScreen.passUrl(openWebViewData))
                }
            },
            onCameraClick = remember(localContext, launcher) {
                {
                    // Scan only the card number; expiry, CVV and postal code are not requested
                    val scanIntent = Intent(localContext, CardIOActivity::class.java).apply {
                        putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false)
                        putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false)
                        putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false)
                        // With SINGLE_TOP, a launch while the scanner is already on top of the
                        // task reuses that instance rather than stacking a second one.
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    // The scan result comes back asynchronously through the launcher's registered
                    // callback, not from this call.
                    launcher.launch(scanIntent)
                }
            },
            onAction = remember(vm) { vm::handleAction },
            onNameChanged = remember(vm) {
                { vm.handleAction(AddNewPaymentCardViewModel.Action.HolderNameChanged(it)) }
            }
        )
    }
}

/** The add-card form of [AddNewPaymentCardScreen], with its callbacks built by [AddNewPaymentCardScreen10]. */
@Composable
fun AddNewPaymentCardContent(
    state: State<AddNewPaymentCardViewModel.UiState>,
    model: AddNewPaymentCardViewModel,
    controller: NavController,
    context: Context,
    launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
) = AddNewPaymentCardScreen10(state, model, controller, context, launcher)()
