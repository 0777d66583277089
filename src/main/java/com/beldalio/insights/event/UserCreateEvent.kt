/*
 * Holds one user-create event as built by the create tracker: clock-derived timing, device and app
 * context, and the new user's details.
 */
package com.beldalio.insights.event

import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device

internal data class UserCreateEvent(
    val startTimeMs: Long,
    val durationMs: Long,
    val customerDeviceId: String?,
    val device: Device,
    val app: AppDetails,

    val userId: String,
    val loginIdentifier: String,
    val phoneNumber: String?,
    val firstName: String?,
    val lastName: String?,
    val fullName: String?,
    val emailAddress: String?,
    val metaData: Map<String, String?>?
)
