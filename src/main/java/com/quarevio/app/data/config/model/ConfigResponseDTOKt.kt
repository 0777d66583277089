@file:JvmName("ConfigResponseDTOKt")

package com.quarevio.app.data.config.model

import com.quarevio.app.domain.config.model.Config

/**
 * Named arguments keep this mapping independent of Config's parameter order.
 */
fun ConfigResponseDTO.toDomain() = Config(
  urlImageIni = urlImageIni,
  dateUploadImageIni = dateUploadImageIni,
  dismissRateAppDays = dismissRateAppDays,
  answerRateAppDays = answerRateAppDays,
  ordersBeforeRate = ordersBeforeRate,
  showKingsCoffee = showKingsCoffee,
  urlVoiceBot = urlVoiceBot,
  urlImageSplash = urlImageSplash,
  dateUploadImageSplash = dateUploadImageSplash,
  showMemberships = showMemberships,
  showSuscriptions = showSuscriptions,
  showNotifyArrival = showNotifyArrival,
)
