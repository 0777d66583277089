/*
 * Converts membership network DTOs into domain models, with one toModel() extension per type.
 * Nested lists are converted by calling the matching extension for each element:
 * MembershipOnboardingDTO reaches OnboardingMembershipDetailDTO, MembershipTypesDTO reaches
 * PromotionDTO, and MembershipResponseDTO reaches BenefitDTO. Only the membership type and
 * promotion converters replace nulls with defaults; the others copy fields unchanged.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.membership.model.BenefitDTO
import com.quarevio.app.data.membership.model.MembershipOnboardingDTO
import com.quarevio.app.data.membership.model.MembershipResponseDTO
import com.quarevio.app.data.membership.model.MembershipTypesDTO
import com.quarevio.app.data.membership.model.OnboardingMembershipDetailDTO
import com.quarevio.app.data.membership.model.PromotionDTO
import com.quarevio.app.data.membership.model.UpdateMembershipDTO
import com.quarevio.app.domain.membership.model.Benefit
import com.quarevio.app.domain.membership.model.MembershipOnboarding
import com.quarevio.app.domain.membership.model.MembershipResponse
import com.quarevio.app.domain.membership.model.MembershipTypes
import com.quarevio.app.domain.membership.model.OnboardingMembershipDetail
import com.quarevio.app.domain.membership.model.Promotion
import com.quarevio.app.domain.membership.model.UpdateMembership

/**
 * A null onboardingDetails list stays null rather than becoming empty, so callers must check it
 * before iterating.
 */
fun MembershipOnboardingDTO.toModel(): MembershipOnboarding {
    return MembershipOnboarding(
        onboardingId = onboardingId,
        identifier = identifier,
        onboardingDetails = onboardingDetails?.map { it.toModel() }
    )
}

fun OnboardingMembershipDetailDTO.toModel(): OnboardingMembershipDetail {
    return OnboardingMembershipDetail(
        description = description,
        image = image,
        onboardingDetailId = onboardingDetailId,
        title = title,
        background = background
    )
}

/**
 * Each field read with orEmpty() falls back to an empty value, price falls back to 0.0 and
 * needAddress to false, so a DTO with name and price missing gives name "" and price 0.0.
 * membershipId is copied as is, and promotions is mapped without a null check, unlike the nullable
 * lists in the other converters here.
 */
fun MembershipTypesDTO.toModel(): MembershipTypes {
    return MembershipTypes(
        membershipId = membershipId,
        name = name.orEmpty(),
        description = description.orEmpty(),
        idPlanNorvaria = idPlanNorvaria.orEmpty(),
        price = price ?: 0.0,
        backgroundColor = backgroundColor.orEmpty(),
        textColor = textColor.orEmpty(),
        shortName = shortName.orEmpty(),
        textPrice = textPrice.orEmpty(),
        formAddressUrl = formAddressUrl.orEmpty(),
        formAddressTitle = formAddressTitle.orEmpty(),
        formAddressMessage = formAddressMessage.orEmpty(),
        needAddress = needAddress ?: false,
        monthlyPrice = monthlyPrice.orEmpty(),
        periodPrice = periodPrice.orEmpty(),
        promotions = promotions.map { it.toModel() }
    )
}

/**
 * A missing description, icon URL or quantity becomes an empty string, so these three fields of
 * the domain Promotion are never null.
 */
fun PromotionDTO.toModel(): Promotion {
    return Promotion(
        description = description.orEmpty(),
        urlIcon = urlIcon.orEmpty(),
        quantity = quantity.orEmpty()
    )
}

fun BenefitDTO.toModel(): Benefit {
    return Benefit(
        UrlIcon = urlIcon,
        Description = description
    )
}

/**
 * Benefits stays null when the DTO list is null; otherwise each BenefitDTO becomes a Benefit built
 * with the capitalised UrlIcon and Description parameters.
 */
fun MembershipResponseDTO.toModel(): MembershipResponse {
    return MembershipResponse(
        Title = title,
        Benefits = benefits?.map { it.toModel() },
        Success = success,
        Code = code,
        Message = message,
        ImageUrl = imageUrl
    )
}

/**
 * The refund and charge amounts and the status fields are copied one to one, with no defaults.
 */
fun UpdateMembershipDTO.toModel(): UpdateMembership {
    return UpdateMembership(
        monthRefund = monthRefund,
        amountRefund = amountRefund,
        amountCharge = amountCharge,
        title = title,
        messageClient = messageClient,
        success = success,
        code = code,
        message = message,
        imageUrl = imageUrl
    )
}
