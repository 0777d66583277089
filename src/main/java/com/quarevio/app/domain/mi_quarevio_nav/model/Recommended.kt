/*
 * Holds a client's referral code, the text to share and the referral steps.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

/**
 * The two ids, the more-info URL and the button flag can never be null; every other field may be.
 */
data class Recommended(
        val referralId: Int,
        val clientId: Int,
        val clientReferralBy: String?,
        val code: String?,
        val messageToShare: String?,
        val urlToShare: String?,
        val subjectToShare: String?,
        val step1: String?,
        val step2: String?,
        val urlMoreInfoReferralProgram: String,
        val showButtonMoreInfo: Boolean
)
