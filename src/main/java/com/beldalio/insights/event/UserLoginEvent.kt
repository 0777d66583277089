/*
 * Holds one login attempt: timing, device and app context, identifier, whether it succeeded, and
 * optional user id and metadata.
 */
package com.beldalio.insights.event

import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device

internal data class UserLoginEvent(
    val startTimeMs: Long,
    val durationMs: Long,
    val customerDeviceId: String?,
    val device: Device,
    val app: AppDetails,

    val loginIdentifier: String,
    val success: Boolean,
    val userId: String?,
    val metaData: Map<String, String?>?
)
