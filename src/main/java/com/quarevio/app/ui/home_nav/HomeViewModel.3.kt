/*
 * Turns home-screen actions into repository calls, UI-state updates and one-off events. The
 * app-rating and order-survey handlers build request DTOs and send them in coroutines on
 * viewModelScope. A rating saved successfully with a positive status also opens the store listing
 * through the application context. The cart handler reads the current uiState to pick one of two
 * cart-count calls, then emits a navigation or empty-cart event based on the count.
 */
package com.quarevio.app.ui.home_nav

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.home.model.RateAppRequestDTO
import com.quarevio.app.data.home.model.SurveyRequestDTO
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.Date
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val homeRepository: HomeRepository,
    private val shoppingCartRepository: ShoppingCartRepository,
    @ApplicationContext private val applicationContext: Context,
) : ViewModel() {

    val uiState: StateFlow<UiState>
    private val event: SharedFlow<Event> = MutableSharedFlow()

    private fun onSaveSurveyAppClick(
        status: Boolean
    ) {
        // The request carries id and userId of 0 and a createdAt built from the current time in
        // Date's default text form.
        val request = RateAppRequestDTO(
            id = 0,
            createdAt = Date().toString(),
            userId = 0,
            status = status
        )
        viewModelScope.launch {
            when (val result = homeRepository.saveSurveyApp(request)) {
                is DataResult.Error -> {
                    updateUiState {
                        it.copy()
                    }
                }
                is DataResult.Success -> {
                    updateUiState {
                        it.copy()
                    }
                }
            }
        }
    }

    private fun onSaveCalificationAppClick(
        status: Boolean
    ) {
        // Builds the same request shape as the survey handler and sends it through the same
        // saveSurveyApp call.
        val request = RateAppRequestDTO(
            id = 0,
            createdAt = Date().toString(),
            userId = 0,
            status = status
        )

        viewModelScope.launch {
            when (val result = homeRepository.saveSurveyApp(request)) {
                is DataResult.Error -> {
                    // The rating prompt is hidden on failure as well, so it closes whichever way
                    // the save ends.
                    updateUiState {
                        it.copy(isCalificationAppVisible = false)
                    }
                }
                is DataResult.Success -> {
                    // The store opens only when the user gave a positive status and the save
                    // succeeded. A failed save or a negative status just closes the prompt.
                    if (status) openGooglePay()
                    updateUiState {
                        it.copy(isCalificationAppVisible = false)
                    }
                }
            }
        }
    }

    // Opens the store listing in the market app, falling back to the web page.
    private fun openGooglePay() {
        val googlePlayAppUrl = "market://details?id="
        val packageName = applicationContext.packageName
        val packageUri = Uri.parse("${googlePlayAppUrl}$packageName")
        val googlePlayIntent = Intent(Intent.ACTION_VIEW, packageUri)
        // An activity started from an application context, not an Activity, needs
        // FLAG_ACTIVITY_NEW_TASK. Without it, startActivity throws.
        googlePlayIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            applicationContext.startActivity(googlePlayIntent)
        } catch (e: ActivityNotFoundException) {
            val googlePlayWeb = "https://play.google.com/store/apps/details?id="
            val weblink = Uri.parse("${googlePlayWeb}$packageName")
            val webIntent = Intent(Intent.ACTION_VIEW, weblink).addFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK
            )
            applicationContext.startActivity(webIntent)
        }
    }

    private fun onSaveSurveyOrderClick(
        isVeryGood: Boolean
    ) {
        // For example, isVeryGood = true sends selectedRate 1 with status true, while false sends
        // selectedRate 2 with status null.
        val rateOrder = if (isVeryGood) 1 else 2
        // orderId is null when the state has no survey or the survey has no order.
        val request = SurveyRequestDTO(
            orderId = uiState.value.survey?.order?.orderId,
            null,
            null,
            status = if (isVeryGood) true else null,
            selectedRate = rateOrder
        )

        viewModelScope.launch {
            when (val result = homeRepository.saveSurvayOrder(request)) {
                is DataResult.Error -> {
                    updateUiState {
                        it.copy()
                    }
                }
                is DataResult.Success -> {
                    updateUiState {
                        it.copy()
                    }
                }
            }
        }
    }

    private fun onShoppingCartClick() {
        viewModelScope.launch {
            // Comparing with true treats a missing venueDrive or a null restructure flag as not
            // restructured.
            val isRestructured = uiState.value.venueDrive?.restructure == true
            val isRestructuredResult = if (isRestructured)
                shoppingCartRepository.getShoppingCartCountV2()
            else
                shoppingCartRepository.getShoppingCartCount()

            // Only a Success result emits an event. Any other result ends the coroutine without
            // feedback.
            when (isRestructuredResult) {
                is DataResult.Success -> {
                    // A count of 0 gives EmptyCart in either mode. A count of 3 with restructure
                    // set gives the V2 cart screen; without it, the original cart screen.
                    val needGetEvent: Event = if (isRestructuredResult.data == 0)
                        Event.EmptyCart
                    else
                        if (isRestructured)
                            Event.NavigationEvent.OpenShoppingCartV2Screen
                        else
                            Event.NavigationEvent.OpenShoppingCartScreen
                    emitEvent(needGetEvent)
                }

                else -> Unit
            }
        }
    }

}
