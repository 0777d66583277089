package com.quarevio.app.ui.home_nav

import androidx.lifecycle.ViewModel
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.NotificationCounter
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeViewModel(
    private val homeRepository: HomeRepository,
) : ViewModel() {

    // Each withContext block only returns once its async child has finished,
    // so the requests complete one after another.
    private suspend fun getCustomerSuscriptions() {
        val customerDef = withContext(Dispatchers.IO) {
            async { homeRepository.getCustomer() }
        }
        val subscriptionDef = withContext(Dispatchers.IO) {
            async { homeRepository.getCustomerSuscriptions() }
        }
        val shoppingCartDef = withContext(Dispatchers.IO) {
            async { homeRepository.getShoppingCartQty() }
        }
        val notificationDef = withContext(Dispatchers.IO) {
            async { homeRepository.getNotificationsQty() }
        }

        val notificationResult = notificationDef.await()
        // A failed notification count returns before any other result is read, so customer,
        // subscriptions and cart also stay unchanged.
        if (notificationResult !is DataResult.Success<NotificationCounter>) {
            return
        }
        updateUiState {
            copy(
                qtyNotifications = notificationResult.data()?.counter ?: 0,
            )
        }

        val subscriptionResult = subscriptionDef.await()
        val shoppingCartResult = shoppingCartDef.await()
        val customerResult = customerDef.await()

        // One success among the three is enough; the others' fields are then filled from data() of
        // results that may not be Success.
        val hasAnyCustomerData =
            subscriptionResult is DataResult.Success ||
                shoppingCartResult is DataResult.Success ||
                customerResult is DataResult.Success

        if (!hasAnyCustomerData) {
            return
        }

        updateUiState {
            copy(
                customer = customerResult.data(),
                openProfile = customerResult.data()?.showMemberships == true,
                openSuscriptions = customerResult.data()?.showSuscriptions == true,
            )
        }

        updateUiState {
            copy(
                customerSuscriptions = subscriptionResult.data(),
            )
        }

        val availablePlans = subscriptionResult.data()?.availablePlans
        if (availablePlans != null) {
            for (plan in availablePlans) {
                // Plans without a name are skipped. Matching is a case-insensitive substring test,
                // so one plan can fill several fields, and a later match overwrites an earlier
                // one.
                val name = plan.name ?: continue
                if (name.contains("agua", ignoreCase = true)) {
                    updateUiState {
                        copy(
                            waterSuscription = plan,
                        )
                    }
                }
                if (name.contains("americano", ignoreCase = true)) {
                    updateUiState {
                        copy(
                            americanoSuscription = plan,
                        )
                    }
                }
                if (name.contains("recargas", ignoreCase = true)) {
                    updateUiState {
                        copy(
                            inPromo = plan,
                        )
                    }
                }
            }
        }

        updateUiState {
            copy(
                openCart = shoppingCartResult.data() ?: 0,
            )
        }
    }

    /**
     * Writes the same qtyNotifications field as the customer load, so whichever finishes last sets
     * the count.
     */
    suspend fun getPushQty() {
        val notificationDef = withContext(Dispatchers.IO) {
            async { homeRepository.getPushNotificationsQty() }
        }
        val notificationResult = notificationDef.await()
        if (notificationResult !is DataResult.Success<NotificationCounter>) {
            return
        }
        updateUiState {
            copy(
                qtyNotifications = notificationResult.data()?.counter ?: 0,
            )
        }
    }

    private suspend fun getDrive() {
        withContext(Dispatchers.IO) {
            val driveResult = homeRepository.getDrive()
            // On failure driveUrl keeps its previous value.
            if (driveResult is DataResult.Success) {
                updateUiState {
                    copy(
                        driveUrl = driveResult.data,
                    )
                }
            }
        }
    }
}
