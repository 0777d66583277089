/*
 * Tracks the device position for the shopping cart view model once permission is granted, keeping
 * a reference position in tempPosition. The first emitted location sets it and calls
 * getDeviceLocation; later locations replace it only after moving more than 40 units, as measured
 * by calculateDistance.
 */
package com.quarevio.app.ui.shopping_cart

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.utils.calculateDistance
import kotlinx.coroutines.launch

internal fun ShoppingCartV2ViewModel.collectLocationIfPermitted() {
    // A null permissionEnable counts as not granted, so no collection starts.
    if (uiState.permissionEnable == true) {
        viewModelScope.launch {
            locationFlow().collect { location ->
                if (uiState.tempPosition == null) {
                    getDeviceLocation(fusedLocationClient)
                    val locationLocal = Location("locationTemp").apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    setUiState {
                        it.copy(
                            tempPosition = locationLocal,
                        )
                    }
                } else {
                    val currentPosition = Location("currentPosition").apply {
                        latitude = location.latitude
                        longitude = location.longitude
                    }
                    // The current uiState is read at each emission, so a point 50 away from the
                    // stored one replaces it, while one 30 away leaves the state unchanged.
                    if (calculateDistance(uiState.tempPosition!!, currentPosition) > 40) {
                        setUiState { state ->
                            state.copy(
                                tempPosition = currentPosition,
                            )
                        }
                    }
                }
            }
        }
    }
}
