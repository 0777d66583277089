/*
 * Carries the card-based sign-up payload. Moshi writes each property under the PascalCase key in
 * its @Json annotation, so renaming a Kotlin property leaves the wire format unchanged.
 */
package com.quarevio.app.data.signup_with_card.model

import com.squareup.moshi.Json

/**
 * Every field is non-null, so each key is always present in the serialized body.
 */
data class AffiliateRequest(
    @Json(name = "IntellicardId")
    val intellicardId: String,
    @Json(name = "VerificationCode")
    val verificationCode: String,
    @Json(name = "Name")
    val name: String,
    @Json(name = "LastName")
    val lastName: String,
    @Json(name = "Birthday")
    val birthday: String,
    @Json(name = "Email")
    val email: String,
    @Json(name = "Password")
    val password: String,
    @Json(name = "NIP")
    val nip: String,
    @Json(name = "TermsAndConditions")
    val termsAndConditions: Boolean,
    @Json(name = "Privacy")
    val privacy: Boolean,
    @Json(name = "Benefits")
    val benefits: Boolean
)
