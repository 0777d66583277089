/*
 * Holds referral and sharing data read from JSON with capitalized keys. referralId, clientId,
 * urlMoreInfoReferralProgram and showButtonMoreInfo are non-null, and the code, the sharing texts
 * and the step texts are nullable.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedDTO(
    @Json(name = "ReferralId") val referralId: Int,
    @Json(name = "ClientId") val clientId: Int,
    @Json(name = "ClientReferralBy") val clientReferralBy: String?,
    @Json(name = "Code") val code: String?,
    @Json(name = "MessageToShare") val messageToShare: String?,
    @Json(name = "UrlToShare") val urlToShare: String?,
    @Json(name = "SubjectToShare") val subjectToShare: String?,
    @Json(name = "Step1") val step1: String?,
    @Json(name = "Step2") val step2: String?,
    @Json(name = "UrlMoreInfoReferralProgram") val urlMoreInfoReferralProgram: String,
    @Json(name = "ShowButtonMoreInfo") val showButtonMoreInfo: Boolean,
)
