/*
 * Sends a user login event to the client events endpoint as a fire-and-forget coroutine, copying
 * UserLoginEvent fields onto a ClientEventUserLogin body. Unlike the suspending posters,
 * sendLoginEvent returns a Job at once. The request runs on Dispatchers.IO in GlobalScope, so
 * ending the caller's scope does not cancel it. The returned Job is the only handle for awaiting
 * or cancelling it.
 */
package com.beldalio.insights.send

import android.content.Context
import com.beldalio.insights.dto.ClientEventUserLogin
import com.beldalio.insights.event.UserLoginEvent
import com.beldalio.scan.framework.api.Network
import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal object LoginEventSender {
    /**
     * Send a userLoginEvent.
     */
    fun sendLoginEvent(context: Context, userLoginEvent: UserLoginEvent): Job =
        GlobalScope.launch(Dispatchers.IO) {
            // Nothing here catches exceptions from postData, so a failed request ends the returned
            // Job with that exception.
            Network.postData(
                context.applicationContext,
                "/insight/v1/client/events/add",
                ClientEventUserLogin(
                    startTimeMs = userLoginEvent.startTimeMs,
                    durationMs = userLoginEvent.durationMs,
                    customerDeviceId = userLoginEvent.customerDeviceId,
                    device = ClientDevice.fromDevice(userLoginEvent.device),
                    app = AppInfo.fromAppDetails(userLoginEvent.app),
                    loginIdentifier = userLoginEvent.loginIdentifier,
                    success = userLoginEvent.success,
                    userId = userLoginEvent.userId,
                    metaData = userLoginEvent.metaData
                ),
                ClientEventUserLogin.serializer()
            )
        }
}
