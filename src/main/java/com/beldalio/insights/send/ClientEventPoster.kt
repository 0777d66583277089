/*
 * Turns one UserCreateEvent into a ClientEventUserCreate request body and posts it to the client
 * events endpoint. The caller builds the poster with a Context and the event, then calls the
 * suspending post from a coroutine. post chooses no dispatcher itself, so the caller's coroutine
 * context decides where it starts.
 */
package com.beldalio.insights.send

import android.content.Context
import com.beldalio.insights.dto.ClientEventUserCreate
import com.beldalio.insights.event.UserCreateEvent
import com.beldalio.scan.framework.api.Network
import com.beldalio.scan.framework.api.dto.AppInfo
import com.beldalio.scan.framework.api.dto.ClientDevice

internal class ClientEventPoster(
    private val context: Context,
    private val event: UserCreateEvent
) {
    /**
     * Nothing here catches errors, so any exception from Network.postData reaches the caller of
     * post.
     */
    suspend fun post() {
        // Only the application context is handed on, so the request never receives an Activity
        // context, and device and app details are mapped to their wire DTOs first.
        Network.postData(
            context.applicationContext,
            "/insight/v1/client/events/add",
            ClientEventUserCreate(
                startTimeMs = event.startTimeMs,
                durationMs = event.durationMs,
                customerDeviceId = event.customerDeviceId,
                device = ClientDevice.fromDevice(event.device),
                app = AppInfo.fromAppDetails(event.app),
                userId = event.userId,
                loginIdentifier = event.loginIdentifier,
                phoneNumber = event.phoneNumber,
                firstName = event.firstName,
                lastName = event.lastName,
                fullName = event.fullName,
                emailAddress = event.emailAddress,
                metaData = event.metaData
            ),
            ClientEventUserCreate.serializer()
        )
    }
}
