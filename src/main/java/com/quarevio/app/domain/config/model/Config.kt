/*
 * Domain form of the app configuration that the repository writes into preferences.
 * showKingsCoffee and showNotifyArrival default to false when no value is passed.
 */
package com.quarevio.app.domain.config.model

data class Config(
    val urlImageIni: String,
    val dateUploadImageIni: String,
    val dismissRateAppDays: Int,
    val answerRateAppDays: Int,
    val ordersBeforeRate: Int,
    val showKingsCoffee: Boolean = false,
    val urlVoiceBot: String,
    val urlImageSplash: String,
    val dateUploadImageSplash: String,
    val showMemberships: Boolean,
    val showSuscriptions: Boolean,
    val showNotifyArrival: Boolean = false
)
