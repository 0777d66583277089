package com.beldalio.insights.instrumentation

import android.content.Context

/**
 * Login success and failure take the same arguments; userId and metaData may be omitted.
 */
interface UserLoginEventTracker : EventTracker {
    /**
     * The user has successfully logged in.
     */
    fun recordSuccess(context: Context, loginIdentifier: String?, userId: String? = null, metaData: Map<String, String?> = emptyMap())

    /**
     * The user fails to log in for any reason.
     */
    fun recordFailure(context: Context, loginIdentifier: String?, userId: String? = null, metaData: Map<String, String?> = emptyMap())
}
