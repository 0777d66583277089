package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The keys are matched exactly, with mixed casing. idCliente, idCuentaLealtad, idClienteNorvaria
 * and Activo are required, and every String may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class InfoRechargeDTO(
    @Json(name = "idCliente") val idCliente: Int,
    @Json(name = "Nombre") val nombre: String?,
    @Json(name = "idCuentaLealtad") val idCuentaLealtad: Long,
    @Json(name = "Email") val email: String?,
    @Json(name = "Telefono") val telefono: String?,
    @Json(name = "idClienteNorvaria") val idClienteNorvaria: Int,
    @Json(name = "idNorvaria") val idNorvaria: String?,
    @Json(name = "idOpenPay") val idOpenPay: String?,
    @Json(name = "Activo") val activo: Boolean,
    @Json(name = "VendorType") val vendorType: String?
)
