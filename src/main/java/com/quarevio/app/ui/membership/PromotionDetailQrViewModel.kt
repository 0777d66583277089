/*
 * Reads a promotion from the "promo_detail_qr_screen" navigation argument, a URL-encoded JSON
 * string, in the same way as PromoDetailViewModel. It publishes the result as promoDetailObj
 * through a read-only StateFlow. Parsing and the character fix-ups run once, at construction, so
 * collectors get the promotion in the first value they read.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quarevio.app.domain.qr.QrRepository
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.net.URLDecoder
import java.nio.charset.StandardCharsets
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class PromotionDetailQrViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private var qrRepository: QrRepository
) : ViewModel() {
    
    /**
     * Only this class writes the mutable flow. Callers see it through qrUiState, which they cannot
     * change.
     */
    private val _qrUiState = MutableStateFlow(QrUiState())
    val qrUiState: StateFlow<QrUiState> = _qrUiState.asStateFlow()

    private val promoDetail = run {
        val decodedScreen = checkNotNull(
            URLDecoder.decode(
                (savedStateHandle["promo_detail_qr_screen"] as String?),
                StandardCharsets.UTF_8.name()
            )
        )
        val moshi = Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
        moshi.adapter(NavigationData.PromoDetail::class.java)
            .fromJson(decodedScreen)
    }

    /**
     * This block must stay below promoDetail, because Kotlin runs initializers in source order;
     * placed above it, the block would read promoDetail as null. qrCode spaces become '+' again
     * and image '-' becomes '/', matching PromoDetailViewModel.
     */
    init {
        _qrUiState.value = qrUiState.value.copy(
            promoDetailObj = promoDetail?.copy(
                image = promoDetail.image?.replace("-", "/"),
                qrCode = promoDetail.qrCode?.replace(" ", "+")
            )
        )
    }

}
