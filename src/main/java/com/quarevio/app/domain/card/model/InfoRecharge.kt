package com.quarevio.app.domain.card.model

/**
 * Información necesaria para realizar recargas
 */
data class InfoRecharge(
    val idCliente: Int,
    val nombre: String,
    val idCuentaLealtad: Long,
    val email: String,
    val telefono: String,
    val idClienteNorvaria: Int,
    val idNorvaria: String,
    val idOpenPay: String,
    val activo: Boolean,
    val vendorType: String
)
