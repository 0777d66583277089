/*
 * Holds one client's membership record as decoded from a JSON response whose PascalCase keys are
 * mapped onto camelCase properties by each @Json name. Status flags, dates, loyalty-level colors,
 * prices and messages arrive as plain values. Nothing here parses dates or checks colors, so the
 * short and long-format date strings are kept side by side exactly as sent. The nested address,
 * promotion, membership-data and upgrade objects are decoded by the adapters Moshi resolves for
 * those types.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generator builds this class's JSON adapter at compile time. Every property except
 * isScheduledNextPayment is nullable and has no default, so a missing or null key simply yields
 * null. isScheduledNextPayment is non-null with no default, so a body that omits it or sends null
 * makes the generated adapter throw JsonDataException. Keys not declared here are skipped.
 */
@JsonClass(generateAdapter = true)
data class ClientMembershipResponseDTO(

    @Json(name = "Addresses") val addresses: List<AddresseDTO>?,

    @Json(name = "BackgroundColor") val backgroundColor: String?,
    @Json(name = "Banner") val banner: String?,
    @Json(name = "BenefitUrl") val benefitUrl: String?,

    @Json(name = "ClientAge") val clientAge: String?,
    @Json(name = "ClientOccupation") val clientOccupation: String?,
    @Json(name = "Code") val code: Int?,
    @Json(name = "CustomerBirthday") val customerBirthday: String?,
    @Json(name = "CustomerName") val customerName: String?,

    @Json(name = "DateEnd") val dateEnd: String?,
    @Json(name = "DateNextCharge") val dateNextCharge: String?,
    @Json(name = "DateStart") val dateStart: String?,
    @Json(name = "DateStartLongFormat") val dateStartLongFormat: String?,
    @Json(name = "DateEndLongFormat") val dateEndLongFormat: String?,
    @Json(name = "DateNextChargeLongFormat") val dateNextChargeLongFormat: String?,
    @Json(name = "Description") val description: String?,

    @Json(name = "Email") val email: String?,

    @Json(name = "HasMembership") val hasMembership: Boolean?,

    @Json(name = "IdClient") val idClient: Int?,
    @Json(name = "IdPlanNorvaria") val idPlanNorvaria: String?,

    @Json(name = "ImageUrl") val imageUrl: String?,
    @Json(name = "IsScheduledNextPayment") val isScheduledNextPayment: Boolean,

    @Json(name = "LastName") val lastName: String?,
    @Json(name = "LoyaltyAccount") val loyaltyAccount: Long?,
    @Json(name = "LoyaltyAccountLevel") val loyaltyAccountLevel: Int?,
    @Json(name = "LoyaltyAccountLevelBackgroundColor") val loyaltyAccountLevelBackgroundColor: String?,
    @Json(name = "LoyaltyAccountLevelDescription") val loyaltyAccountLevelDescription: String?,
    @Json(name = "LoyaltyAccountLevelTextColor") val loyaltyAccountLevelTextColor: String?,

    @Json(name = "MemberInfo") val memberInfo: String?,
    @Json(name = "MembershipData") val membershipData: MembershipDataDTO?,
    @Json(name = "MembershipId") val membershipId: Int?,
    @Json(name = "MembershipIdType") val membershipIdType: Int?,
    @Json(name = "MembershipName") val membershipName: String?,
    @Json(name = "Message") val message: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "NextChargeMessage") val nextChargeMessage: String?,

    @Json(name = "Phone") val phone: String?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "Promotions") val promotions: List<PromotionDTO>?,

    @Json(name = "ShortName") val shortName: String?,
    @Json(name = "ShowUpgradeMembership") val showUpgradeMembership: Boolean?,
    @Json(name = "Subtitle") val subtitle: String?,
    @Json(name = "Success") val success: Boolean?,

    @Json(name = "TextColor") val textColor: String?,
    @Json(name = "TextPrice") val textPrice: String?,
    @Json(name = "Title") val title: String?,
    @Json(name = "TitleMember") val titleMember: String?,

    @Json(name = "UpgradeInfo") val upgradeInfo: UpgradeInfoDTO?
)
