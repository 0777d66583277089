/*
 * Holds feature settings, text and URLs. Only subscribed and available are var, so they can change
 * in place while every other field stays fixed.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeConfig(
    var subscribed: Boolean,
    var available: Boolean,
    val year: String,
    val urlTermsAndConditions: String,
    val urlPrivacy: String,
    val contactMessage: String,
    val cellphoneCDS: String,
    val phoneNumberCDS: String,
    val phoneNumberOchoCDS: String,
    val urlBases: String,
    val availableRoyalty: Boolean,
    val urlBasesRoyalty: String
)
