package com.beldalio.insights.instrumentation

import com.beldalio.insights.event.DefaultUserCreateEventTracker
import com.beldalio.insights.event.DefaultUserLoginEventTracker

/**
 * JvmStatic and JvmOverloads let Java callers skip deviceId. Each call returns a new tracker.
 */
object BouncerUserInstrumentation {
    /**
     * Track the creation of a user.
     */
    @JvmStatic
    @JvmOverloads
    fun trackUserCreate(deviceId: String? = null): UserCreateEventTracker =
        DefaultUserCreateEventTracker(customerDeviceId = deviceId)

    /**
     * Track the login event of a user.
     */
    @JvmStatic
    @JvmOverloads
    fun trackUserLogin(deviceId: String? = null): UserLoginEventTracker =
        DefaultUserLoginEventTracker(customerDeviceId = deviceId)
}
