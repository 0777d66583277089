/* Stand-in for the card-scan framework's scan statistics DTO (com.beldalio.scan.framework.api.dto, not served). */
package com.beldalio.scan.framework.api.dto

import com.beldalio.scan.framework.Stats
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ScanStatistics(
    @SerialName("tasks") val tasks: List<String>
) {
    companion object {
        fun fromStats() = ScanStatistics(Stats.recorded())
    }
}
