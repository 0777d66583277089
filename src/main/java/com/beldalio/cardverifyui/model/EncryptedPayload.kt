/*
 * Serializable record for one scan, grouping identifiers, device and app info, challenged card,
 * result, statistics, timing, hardware checks and model versions under snake_case keys via
 * kotlinx.serialization.
 */
package com.beldalio.cardverifyui.model

import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import com.beldalio.scan.framework.api.dto.ScanStatistics
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name, not the Kotlin package, is the type name that polymorphic
 * serialization records for this class.
 */
@Serializable
@SerialName("com.beldalio.scan.payment.verify.crypto.domain.EncryptedPayload")
data class EncryptedPayload(
    @SerialName("instance_id") val instanceId: String,
    @SerialName("scan_id") val scanId: String?,
    val device: ClientDevice?,
    @SerialName("card_challenged") val challengedCard: ChallengedPaymentCard?,
    val app: AppInfo?,
    val scan: ScanResult,
    val stats: ScanStatistics,
    @SerialName("timestamp_ms") val timestampMs: Long,
    @SerialName("hardware_checks") val hardwareChecks: HardwareChecks,
    @SerialName("model_versions") val modelVersions: List<ModelVersion>,
) {
    /**
     * An empty companion lets other code declare extension functions on
     * EncryptedPayload.Companion.
     */
    companion object
}
