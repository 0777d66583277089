/*
 * Models a membership update result with refund and charge figures, client-facing text and status
 * fields; every property is nullable, so any key may be absent.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateMembershipDTO(
  @Json(name = "MonthRefund") val monthRefund: Int?,
  @Json(name = "AmountRefund") val amountRefund: Double?,
  @Json(name = "AmountCharge") val amountCharge: Double?,
  @Json(name = "Title") val title: String?,
  @Json(name = "MessageClient") val messageClient: String?,
  @Json(name = "Success") val success: Boolean?,
  @Json(name = "Code") val code: Int?,
  @Json(name = "Message") val message: String?,
  @Json(name = "ImageUrl") val imageUrl: String?,
)
