/*
 * Holds one membership type read from JSON, with price, color, address-form and promotion fields
 * under capitalized keys.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipTypesDTO(
    @param:Json(name = "MembershipId") val membershipId: Int,
    @param:Json(name = "Name") val name: String?,
    @param:Json(name = "Description") val description: String?,
    @param:Json(name = "IdPlanNorvaria") val idPlanNorvaria: String?,
    @param:Json(name = "Price") val price: Double?,
    @param:Json(name = "BackgroundColor") val backgroundColor: String?,
    @param:Json(name = "TextColor") val textColor: String?,
    @param:Json(name = "ShortName") val shortName: String?,
    @param:Json(name = "TextPrice") val textPrice: String?,
    @param:Json(name = "FormAddressUrl") val formAddressUrl: String?,
    @param:Json(name = "FormAddressTitle") val formAddressTitle: String?,
    @param:Json(name = "FormAddressMessage") val formAddressMessage: String?,
    @param:Json(name = "NeedAddress") val needAddress: Boolean?,
    @param:Json(name = "MontlyPrice") val monthlyPrice: String?,
    @param:Json(name = "PeriodPrice") val periodPrice: String?,
    @param:Json(name = "Promotions") val promotions: List<PromotionDTO>
)
