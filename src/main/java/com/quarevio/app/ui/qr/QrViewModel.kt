/*
 * Holds the QR screen state and refreshes it from the repository's content flow, once at creation
 * and again on each user request. Each emission is merged into the current state with copy, so
 * fields a branch does not set keep their earlier values.
 */
package com.quarevio.app.ui.qr

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.qr.QrRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@HiltViewModel
class QrViewModel @Inject constructor(private var qrRepository: QrRepository) : ViewModel() {


    private val _qrUiState = MutableStateFlow(QrUiState())
    /**
     * Read-only view for the UI; only this class writes through the mutable flow.
     */
    val qrUiState: StateFlow<QrUiState> = _qrUiState.asStateFlow()

    private var requestJob: Job? = null

    /**
     * Fetches at creation so the screen gets data without a click.
     */
    init {
        onRequestQR()
    }

    fun onClickRequestQR() {
        onRequestQR()
    }

    private fun onRequestQR() {
        // Each call cancels an earlier collection before starting a new one, so only the latest
        // updates the state.
        requestJob?.cancel()
        requestJob = viewModelScope.launch {
            // Collection runs in viewModelScope, so it ends when the view model is cleared or the
            // job is cancelled.
            qrRepository.getQrContent().collect {
                when (it) {
                    is Resource.Error -> {
                        // An error keeps the last QR content and expiration, so old data can
                        // remain beside the message.
                        _qrUiState.value =
                            qrUiState.value.copy(isLoading = false, error = it.message)
                    }

                    is Resource.Loading -> {
                        // Loading clears any earlier error but leaves the old content in place.
                        _qrUiState.value = qrUiState.value.copy(isLoading = true, error = "")
                    }

                    is Resource.Success -> {
                        _qrUiState.value = qrUiState.value.copy(
                            qrContent = it.data!!.qrContent,
                            qrExpiration = it.data.qrExpiration,
                            isLoading = false,
                            error = ""
                        )
                    }
                }
            }
        }
    }
}
