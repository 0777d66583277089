/*
 * Decodes the GPS-disabled screen's navigation argument and exposes that screen's UI state as a
 * read-only StateFlow. During init, the JSON string stored under the saved-state key is parsed
 * with Moshi into GpsDisabledData. Its comeFromMiQuarevioNav flag is then copied into the state.
 * Screen events come in through onEvent.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

@HiltViewModel
class GeolocationPermissionsGeneralViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val quarevioPreferences: QuarevioPreferences,
) : ViewModel() {

    /**
     * Compose state that starts false and sits apart from the StateFlow below; nothing in this
     * class changes it.
     */
    val permissionGranted = mutableStateOf(false)
    private val args: NavigationData.GpsDisabledData?

    private val _gpsDisabledGeneralUiState = MutableStateFlow(GpsDisabledGeneralUIState())
    val gpsDisabledGeneralUiState = _gpsDisabledGeneralUiState.asStateFlow()

    init {
        // When isJson rejects the stored value, args is set to null and no decoding is tried.
        args = if (savedStateHandle.get<String>("gps_disabled_screen_data").isJson()) {
            val data = savedStateHandle.get<String>("gps_disabled_screen_data")!!
            // The reflection-based Kotlin adapter factory goes last, so Moshi's built-in adapters
            // win for the types they cover.
            val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
            val jsonAdapter: JsonAdapter<NavigationData.GpsDisabledData> =
                moshi.adapter(NavigationData.GpsDisabledData::class.java)
            // fromJson can return null, for example on a JSON null literal, which the fallback
            // below treats as false.
            jsonAdapter.fromJson(data)
        } else {
            null
        }
        // comeFromMiQuarevioNav is false when args are missing, not JSON, or decode to null.
        _gpsDisabledGeneralUiState.value = gpsDisabledGeneralUiState.value.copy(
            comeFromMiQuarevioNav = args?.comeFromMiQuarevioNav ?: false
        )
    }

    fun onEvent(event: GpsDisabledGeneralUIEvent) {
        // None of the events triggers an action.
        when (event) {
            GpsDisabledGeneralUIEvent.OnDontAskAgainClick -> {
            }

            GpsDisabledGeneralUIEvent.SaveDontAskAgain -> {
            }

            GpsDisabledGeneralUIEvent.SaveDontAskAgainQuarevioNav -> {
            }
        }
    }
}
