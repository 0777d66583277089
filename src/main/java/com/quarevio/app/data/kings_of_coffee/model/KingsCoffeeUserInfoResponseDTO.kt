/*
 * Holds the user-info reply as one immutable record. Each property is bound to a capitalized JSON
 * key through @Json. Every property is non-null, so with the adapter below, a reply that lacks any
 * key or sends null for one fails to parse instead of getting a default.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * points and messageWalletPoints are text while walletAmount is a number, so callers cannot do
 * arithmetic on points without parsing it first.
 */
@JsonClass(generateAdapter = true)
data class KingsCoffeeUserInfoResponseDTO(
    @Json(name = "MessageGreetings")      val messageGreetings: String,
    @Json(name = "Points")                val points: String,
    @Json(name = "MessageWalletPoints")   val messageWalletPoints: String,
    @Json(name = "WalletAmount")          val walletAmount: Double,
    @Json(name = "Movements")             val movements: List<KingsCoffeeMovementResponseDTO>,
    @Json(name = "UrlTermsAndConditions") val urlTermsAndConditions: String,
    @Json(name = "UrlPrivacy")            val urlPrivacy: String,
    @Json(name = "UrlDynamic")            val urlDynamic: String,
    @Json(name = "Greetings")             val greetings: String,
    @Json(name = "CustomerName")          val customerName: String,
    @Json(name = "BuyPointsAvailable")    val buyPointsAvailable: Boolean,
    @Json(name = "CounterInfo")           val counterInfo: KingsCoffeeCounterInfoResponseDTO,
)
