/*
 * Reports login outcomes through LoginEventSender. Both recording methods build the same
 * UserLoginEvent and differ only in the success flag. Each event takes its start time and duration
 * from the clock mark made when the tracker was created, and reads device and app details from the
 * Context. Repeated calls on one tracker all measure duration from that same mark.
 */
package com.beldalio.insights.event

import android.content.Context
import com.beldalio.insights.instrumentation.UserLoginEventTracker
import com.beldalio.insights.send.LoginEventSender
import com.beldalio.scan.framework.time.Clock
import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device

class DefaultUserLoginEventTracker(
    private val customerDeviceId: String?
) : UserLoginEventTracker {

    /**
     * Set when the tracker is created; both startTimeMs and durationMs in every sent event derive
     * from it.
     */
    override val startedAt = Clock.markNow()

    override fun recordFailure(
        context: Context,
        loginIdentifier: String?,
        userId: String?,
        metaData: Map<String, String?>
    ) {
        // A null loginIdentifier is sent as an empty string, while userId may stay null, which
        // differs from the create event.
        LoginEventSender.sendLoginEvent(
            context,
            UserLoginEvent(
                startedAt.toMillisecondsSinceEpoch(),
                startedAt.elapsedSince().inMilliseconds.toLong(),
                customerDeviceId,
                Device.fromContext(context),
                AppDetails.fromContext(context),

                loginIdentifier.orEmpty(),
                false,
                userId,
                metaData
            )
        )
    }

    /**
     * Identical to recordFailure except that success is true.
     */
    override fun recordSuccess(
        context: Context,
        loginIdentifier: String?,
        userId: String?,
        metaData: Map<String, String?>
    ) {
        LoginEventSender.sendLoginEvent(
            context,
            UserLoginEvent(
                startedAt.toMillisecondsSinceEpoch(),
                startedAt.elapsedSince().inMilliseconds.toLong(),
                customerDeviceId,
                Device.fromContext(context),
                AppDetails.fromContext(context),

                loginIdentifier.orEmpty(),
                true,
                userId,
                metaData
            )
        )
    }
}
