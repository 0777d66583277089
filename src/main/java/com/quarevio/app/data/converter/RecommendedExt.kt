/*
 * Copies the referral program data from the API object into its domain model.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.mi_quarevio_nav.model.RecommendedDTO
import com.quarevio.app.domain.mi_quarevio_nav.model.Recommended

/**
 * Each field is copied under the same name with no fallback, so any null the DTO allows reaches
 * the model unchanged.
 */
fun RecommendedDTO.toModel(): Recommended {
    return Recommended(
        referralId = this.referralId,
        clientId = this.clientId,
        clientReferralBy = this.clientReferralBy,
        code = this.code,
        messageToShare = this.messageToShare,
        urlToShare = this.urlToShare,
        subjectToShare = this.subjectToShare,
        step1 = this.step1,
        step2 = this.step2,
        urlMoreInfoReferralProgram = this.urlMoreInfoReferralProgram,
        showButtonMoreInfo = this.showButtonMoreInfo
    )
}
