/*
 * Serializable holder for hardware check results, here only a nullable safety_net string.
 */
package com.beldalio.cardverifyui.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.HardwareChecks")
data class HardwareChecks(
    @SerialName("safety_net") val safetyNet: String?
)
