/*
 * Holds one membership plan as received in JSON. Each @Json annotation binds a capitalized wire
 * key to a Kotlin property, and every property is nullable, so missing keys or explicit nulls
 * decode to null rather than failing. Promotions is a nested list decoded element by element with
 * PromotionDTO's own mapping.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true tells Moshi to use an adapter built at build time for this class instead
 * of reflection. The wire names, including MontlyPrice and IdPlanNorvaria, must match the incoming
 * keys exactly.
 */
@JsonClass(generateAdapter = true)
data class NextMembreshipDTO(
    @Json(name = "BackgroundColor")
    val backgroundColor: String?,
    @Json(name = "BenefitUrl")
    val benefitUrl: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "FormAddressMessage")
    val formAddressMessage: String?,
    @Json(name = "FormAddressTitle")
    val formAddressTitle: String?,
    @Json(name = "FormAddressUrl")
    val formAddressUrl: String?,
    @Json(name = "IdPlanNorvaria")
    val idPlanNorvaria: String?,
    @Json(name = "MembershipId")
    val membershipId: Int?,
    @Json(name = "MontlyPrice")
    val montlyPrice: String?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "NeedAddress")
    val needAddress: Boolean?,
    @Json(name = "PeriodPrice")
    val periodPrice: String?,
    @Json(name = "Price")
    val price: Double?,
    @Json(name = "Promotions")
    val promotions: List<PromotionDTO>?,
    @Json(name = "ShortName")
    val shortName: String?,
    @Json(name = "TextColor")
    val textColor: String?,
    @Json(name = "TextPrice")
    val textPrice: String?,
    @Json(name = "TitleMember")
    val titleMember: String?
)
