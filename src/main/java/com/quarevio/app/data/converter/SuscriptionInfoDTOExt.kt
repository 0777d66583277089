/*
 * Converts subscription plan info into domain models. The plan converter calls the exchange-status
 * converter, which in turn maps each exchange detail, so one call converts the whole nested
 * structure.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.plan_americano.model.PlanExchangeDetailDTO
import com.quarevio.app.data.plan_americano.model.PlanExchangeStatusDTO
import com.quarevio.app.data.plan_americano.model.SuscriptionInfoDTO
import com.quarevio.app.domain.plan_americano.model.PlanExchangeDetail
import com.quarevio.app.domain.plan_americano.model.PlanExchangeStatus
import com.quarevio.app.domain.plan_americano.model.SuscriptionInfo

/**
 * Missing counts (exchangeXDay, remainingDays, percentageProgress, versionDetail) become 0 and
 * missing texts become empty strings, except borderColor, which falls back to the hex colour
 * "#ECECEC". The model's planExchangeStatus is null whenever the DTO's is. price,
 * planClientId and the progress fields pass through unchanged. The DTO's subtitleInstructions
 * feeds the model's subtitleInstructions.
 */
fun SuscriptionInfoDTO.toModel(): SuscriptionInfo{
    // Besides the fields the note above covers, intervalMinXExchange, planTypeId,
    // planTypeAmountDays, the recurring-charge flags, hasGift, statusGift, showGift and urlGuide
    // are copied without a fallback. By contrast, urlHowToUse becomes an empty string when
    // missing, while urlGuide does not.
    return SuscriptionInfo(
        planId = this.planId,
        name = this.name ?: "",
        description = this.description ?: "",
        subtitle = this.subtitle ?: "",
        image = this.image ?: "",
        icon = this.icon ?: "",
        iconBackground = this.iconBackground ?: "",
        colorBackground = this.colorBackground ?: "",
        imageBackground = this.imageBackground ?: "",
        exchangeType = this.exchangeType ?: "",
        detailSubtitle = this.detailSubtitle ?: "",
        exchangeXDay = this.exchangeXDay ?: 0,
        intervalMinXExchange = this.intervalMinXExchange,
        planClientId = this.planClientId,
        planTypeId = this.planTypeId,
        planTypeName = this.planTypeName ?: "",
        planTypeDescription = this.planTypeDescription ?: "",
        planTypeAmountDays = this.planTypeAmountDays,
        price = this.price,
        dateStart = this.dateStart ?: "",
        dateEnd = this.dateEnd ?: "",
        remainingDays = this.remainingDays ?: 0,
        showRecurringCharge = this.showRecurringCharge,
        hasRecurringCharge = this.hasRecurringCharge,
        progressTodayDescription = this.progressTodayDescription,
        floatPercentageProgress = this.floatPercentageProgress,
        percentageProgress = this.percentageProgress ?: 0,
        subtitleInstructions = this.subtitleInstructions ?: "",
        hatchInstruction = this.hatchInstruction ?: "",
        footerTextInstructions = this.footerTextInstructions ?: "",
        hasGift = this.hasGift,
        statusGift = this.statusGift,
        statusLabel = this.statusLabel ?: "",
        urlGuide = this.urlGuide,
        imageGift = this.imageGift ?: "",
        showGift = this.showGift,
        versionDetail =  this.versionDetail ?: 0,
        planExchangeStatus = this.planExchangeStatus?.toModel() ,
        brandCard = this.brandCard ?: "",
        brandCardImageUrl = this.brandCardImageUrl ?: "",
        cardNumber = this.cardNumber ?: "",
        urlHowToUse = this.urlHowToUse ?: "",
        namePlanType = this.namePlanType ?: "",
        borderColor = this.borderColor ?: "#ECECEC"
    )
}

/**
 * The detail list is mapped item by item in order, with no null check of its own, and a missing
 * nextExchangeAvailable becomes an empty string.
 */
fun PlanExchangeStatusDTO.toModel(): PlanExchangeStatus{
    val exchangeDetail = this.planExchangeDetails.map { it.toModel() }
    return PlanExchangeStatus(
        planExchangeDetails = exchangeDetail,
        nextExchangeAvailable = this.nextExchangeAvailable ?: ""
    )
}

/**
 * All four texts fall back to an empty string. statusColor gets no default colour, unlike the
 * plan's borderColor.
 */
fun PlanExchangeDetailDTO.toModel(): PlanExchangeDetail{
    return PlanExchangeDetail(
        title = this.title ?: "",
        status = this.status ?: "",
        statusColor = this.statusColor ?: "",
        imageUrl = this.imageUrl ?: ""
    )
}
