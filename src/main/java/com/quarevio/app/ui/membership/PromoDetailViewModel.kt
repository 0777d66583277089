/*
 * Shows one promotion passed to the screen as a URL-encoded JSON navigation argument, and turns a
 * QR button press into navigation. The argument is decoded and parsed with Moshi once, when the
 * view model is built. load() then copies the parsed promotion into UiState. onEvent forwards the
 * press as an OpenPromotionQrScreen navigation event.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PromoDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context
) :
    BaseStateViewModel<PromoDetailViewModel.UiState, PromoDetailViewModel.NavigationEvent>(
        initialUiState = UiState(), application = applicationContext as SuperApp
    ) {
    /**
     * Any failure while decoding or parsing the "promo_detail_screen" argument happens during
     * construction. fromJson returns a nullable result, so promoDetail may be null and is always
     * read through ?.
     */
    private val promoDetail = run {
        val decodedScreen = checkNotNull(
            URLDecoder.decode(
                (savedStateHandle["promo_detail_screen"] as String?),
                StandardCharsets.UTF_8.name()
            )
        )
        // addLast ranks KotlinJsonAdapterFactory after Moshi's built-in adapters, so the
        // reflective Kotlin adapter is used only for types those adapters don't handle.
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        moshi.adapter(NavigationData.PromoDetail::class.java)
            .fromJson(decodedScreen)
    }

    override fun load() =
        setUiState {
            // URLDecoder turns '+' into a space, so spaces in qrCode are mapped back to '+'. In
            // image, each '-' becomes '/'. A null promoDetail leaves the state's promoDetail null.
            // The parsed argument is named through the view model: inside this lambda a bare
            // promoDetail is the state's own (still null) field.
            it.copy(
                promoDetail = this@PromoDetailViewModel.promoDetail?.copy(
                    image = this@PromoDetailViewModel.promoDetail.image?.replace("-", "/"),
                    qrCode = this@PromoDetailViewModel.promoDetail.qrCode?.replace(" ", "+")
                )
            )
        }

    /**
     * The promotion sent is the one carried by the event, not the promoDetail held in UiState, and
     * it may be null.
     */
    fun onEvent(event: PromoDetailViewModelEvent) {
        when (event) {
            is PromoDetailViewModelEvent.onGenerateQRPress -> {
            // The push runs in viewModelScope, so it is cancelled if the view model is cleared
            // before the coroutine runs.
            viewModelScope.launch {
                pushNavigationEvent(
                    NavigationEvent.OpenPromotionQrScreen(event.promotion)
                )
            }
        }
        }
    }

    sealed class PromoDetailViewModelEvent {
        data class onGenerateQRPress(val promotion: NavigationData.PromoDetail?) :
            PromoDetailViewModelEvent()
    }

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        data class OpenPromotionQrScreen(val promotion: NavigationData.PromoDetail?) : NavigationEvent()
    }

    /**
     * isVisible starts true, and promoDetail stays null until load() copies the parsed argument
     * in.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val promoDetail: NavigationData.PromoDetail? = null,
    ) : BaseStateViewModel.UiState
}
