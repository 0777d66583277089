/*
 * Reads a payment status passed as a JSON string under the "payment_status_data" saved-state key,
 * parses it once with Moshi at construction, and exposes it through UiState for a payment result
 * screen. The init block calls load, which writes the parsed data into state through setUiState.
 * Two navigation events are declared, for exiting and for opening the privacy screen.
 */
package com.quarevio.app.ui.card

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

@HiltViewModel
class PaymentResultViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<PaymentResultViewModel.UiState, PaymentResultViewModel.NavigationEvent>(UiState(), applicationContext as SuperApp) {

    // The payment status arrives as a JSON string in the saved state
    private val argsUrl: NavigationData.PaymentStatusData? = checkNotNull(savedStateHandle.get<String>("payment_status_data")).let { url ->
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        // checkNotNull above throws if the key is absent, while fromJson can still return null,
        // which leaves paymentStatusData null after load.
        moshi.adapter(NavigationData.PaymentStatusData::class.java).fromJson(url)
    }

    sealed class MyCardsViewModelEvent {
        data class ShowDialog(val show: Boolean) : MyCardsViewModelEvent()
    }

    sealed class NavigationEvent {
        object Exit: NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }

    /**
     * State starts visible with no payment data until load replaces it.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val paymentStatusData: NavigationData.PaymentStatusData? = null
    ): BaseStateViewModel.UiState

    /**
     * Property initializers and init blocks run in declaration order, so argsUrl is already parsed
     * when load reads it.
     */
    init {
        load()
    }

    override fun load() {
        setUiState { uiState ->
            uiState.copy(
                paymentStatusData = argsUrl?.let {
                    // Rebuilds the data field by field instead of storing argsUrl itself.
                    NavigationData.PaymentStatusData(
                        title  = it.title,
                        subtitle  = it.subtitle,
                        imgUrl  = it.imgUrl,
                        imgDrawable = it.imgDrawable,
                        showTerms  = it.showTerms,
                        isSuccess  = it.isSuccess,
                        amount = it.amount,
                        isRecharge = it.isRecharge,
                        codigoMoneda = it.codigoMoneda,
                        prevScreen = it.prevScreen
                    )
                }
            )
        }

    }
}
