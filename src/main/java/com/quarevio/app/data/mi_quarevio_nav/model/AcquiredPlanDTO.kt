/*
 * Describes one acquired plan as decoded from JSON by Moshi, with each PascalCase key mapped to a
 * camelCase property. Every property is nullable, so a missing key or a JSON null decodes to null
 * instead of failing the parse. Benefit and plan-type lists nest other DTOs.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AcquiredPlanDTO(

    @Json(name = "BorderColor")
    val borderColor: String?,

    @Json(name = "ColorBackground")
    val colorBackground: String?,

    @Json(name = "Description")
    val description: String?,

    @Json(name = "DescriptionSection")
    val descriptionSection: String?,

    @Json(name = "ExchangeXDay")
    val exchangeXDay: Int?,

    @Json(name = "Icon")
    val icon: String?,

    @Json(name = "IconBackground")
    val iconBackground: String?,

    @Json(name = "Image")
    val image: String?,

    @Json(name = "ImageBackground")
    val imageBackground: String?,

    @Json(name = "ImageSection")
    val imageSection: String?,

    @Json(name = "IntervalMinXExchange")
    val intervalMinXExchange: Int?,

    @Json(name = "MinimumPrice")
    val minimumPrice: String?,

    @Json(name = "Name")
    val name: String?,

    @Json(name = "PlanBenefits")
    val planBenefits: List<PlanBenefitDTO>?,

    @Json(name = "PlanBenefitsOnboarding")
    val planBenefitsOnboarding: List<PlanBenefitsOnboardingDTO>?,

    @Json(name = "PlanBenefitsResume")
    val planBenefitsResume: List<PlanBenefitsResumeDTO>?,

    @Json(name = "PlanClienteId")
    val planClienteId: Int?,

    @Json(name = "PlanId")
    val planId: Int?,

    @Json(name = "PlanTypes")
    val planTypes: List<PlanTypeDTO>?,

    @Json(name = "ProductConsumed")
    val productConsumed: String?,

    @Json(name = "Recharge")
    val recharge: Boolean?,

    @Json(name = "Subtitle")
    val subtitle: String?,

    @Json(name = "VersionDetail")
    val versionDetail: Int?
)
