/*
 * Immutable value type for a customer record that groups Boolean flags, string and numeric
 * identifiers, Double amounts and a LoyaltAccountLevel; as a data class it gets value-based
 * equals, hashCode, toString and copy over every constructor property.
 */
package com.quarevio.app.domain.home.model

/**
 * Only showMemberships and showSuscriptions have defaults (false), so callers may omit them; the
 * Convertido fields, keyStore, qrInformation and tokenEncode accept null.
 */
data class Customer(
  val activo: Boolean,
  val authorizeToOrder: Boolean,
  val codigoMoneda: String,
  val compartirUbicacionActivo: Boolean,
  val norvariaActivo: Boolean,
  val fechaNacimiento: String,
  val hasMembership: Boolean,
  val idPais: Int,
  val keyStore: String?,
  val loyaltyAccountLevel: LoyaltAccountLevel,
  val membresiaActivo: Boolean,
  val nip: String,
  val nombre: String,
  val planesActivo: Boolean,
  val qrCodeActivo: Boolean,
  val qrInformation: Any?,
  val recomendadosActivo: Boolean,
  val saldoMonedero: Double,
  val saldoPrepago: Double,
  val saldoMonederoConvertido: Double?,
  val saldoPrepagoConvertido: Double?,
  val codigoMonedaConvertido: String?,
  val tipoCuentaLealtad: String,
  val tokenEncode: Any?,
  val voicebotActivo: Boolean,
  val idCliente: Int,
  val idCuentaLealtad: Long,
  val idTipoIntelicard: Int,
  val showMemberships: Boolean = false,
  val showSuscriptions: Boolean = false
)
