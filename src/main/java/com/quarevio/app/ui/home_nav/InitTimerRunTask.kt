package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult

/** Polls the order status on each tick of the HomeViewModel.initTimer timer. */
internal class InitTimerRunTask(private val viewModel: HomeViewModel) {

    /**
     * A null orderData or order falls back to querying order 0.
     */
    suspend fun run() {
        // Obtener el estado de la orden del repositorio
        val orderStatusResult = viewModel.shoppingCartRepository.orderStatus(
            viewModel.uiState.value.orderData?.Order?.toInt() ?: 0
        )

        // An Error result leaves the state untouched and the timer running, so the next tick tries
        // again.
        when (orderStatusResult) {
            is DataResult.Success -> {
                // Obtener el orderStatus recibido en esta consulta
                val currentStatus =
                    orderStatusResult.data?.currentStatus

                // Actualizar el estado con la orderStatus
                viewModel.updateUiState {
                    copy(orderStatus = orderStatusResult.data)
                }

                // Verificar si el estado es "EnPuntoVenta" para cancelar el timer
                if (currentStatus.equals("EnPuntoVenta", ignoreCase = true)) {
                    // A null status matches neither check, so the timer keeps running. A null
                    // timer makes the cancel a no-op.
                    viewModel.timer?.cancel()
                }

                // Verificar si el estado es "Cancelada" para marcar la orden como cancelada y cancelar el timer
                if (currentStatus.equals("Cancelada", ignoreCase = true)) {
                    viewModel.updateUiState {
                        copy(isShowDialogOrderCanceled = true)
                    }
                    viewModel.timer?.cancel()
                }
            }
            is DataResult.Error -> {
                // Manejar el error si lo deseas
            }
        }
    }
}
