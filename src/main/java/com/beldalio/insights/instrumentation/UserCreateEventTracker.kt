/*
 * Records successful account creation; user ID and login identifier must be passed though
 * nullable, while name, contact details and metadata default to null or empty.
 */
package com.beldalio.insights.instrumentation

import android.content.Context

interface UserCreateEventTracker : EventTracker {
    /**
     * The user successfully created an account.
     */
    fun recordSuccess(
        context: Context,
        userId: String?,
        loginIdentifier: String?,
        phoneNumber: String? = null,
        firstName: String? = null,
        lastName: String? = null,
        fullName: String? = null,
        emailAddress: String? = null,
        metaData: Map<String, String?> = emptyMap()
    )
}
