/*
 * Immutable QR screen state; defaults mean empty, idle and error-free.
 */
package com.quarevio.app.ui.qr

data class QrUiState(
    val qrContent: String = "",
    val qrExpiration: String = "",
    val isLoading: Boolean = false,
    val error: String = ""
)
