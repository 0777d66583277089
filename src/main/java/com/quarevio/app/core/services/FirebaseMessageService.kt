/*
 * Receives Firebase Cloud Messaging pushes and token refreshes for the app, turns data payloads
 * into a NotificationData, shows it as a system notification, keeps a badge counter in
 * QuarevioPreferences and broadcasts each new count. handleIntent is the gate: token-refresh
 * intents always pass, and other intents pass only while a non-empty auth token is stored. In the
 * foreground the intent extras are fed straight into onMessageReceived; in the background the
 * SDK's own handling takes over. onMessageReceived holds a wake lock while it parses, updates the
 * counter, posts the notification and enqueues a NotificationWorker. onNewToken stores each new
 * token and sends it to HomeRepository on an IO coroutine.
 */
package com.quarevio.app.core.services

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.work.Data
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.quarevio.app.MainActivity
import com.quarevio.app.R
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.core.workers.NotificationWorker
import com.quarevio.app.data.home.model.PushTokenRequestDTO
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.NotificationData
import com.quarevio.app.domain.home.model.ScreenParams
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint(FirebaseMessagingService::class)
class FirebaseMessageService : Hilt_FirebaseMessageService() {

    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var powerManager: PowerManager

    @Inject
    lateinit var quarevioPreferences: QuarevioPreferences

    private var notificationCount = 0

    /**
     * Any exception in this method, including the null assertions on the intent or its extras,
     * lands in the catch below. The intent is then logged at debug level and dropped.
     */
    override fun handleIntent(intent: Intent?) {
        try {
            // Token refresh intents always go to the default handling so that onNewToken runs.
            if (intent?.action == "com.google.firebase.messaging.NEW_TOKEN") {
                super.handleIntent(intent)
                return
            }
            if (isAppOnForeground()) {
                // Both a null and an empty auth token count as logged out, and in that case the
                // push is discarded without being shown.
                if (quarevioPreferences.headerAuthToken != null && quarevioPreferences.headerAuthToken != "") {
                    // In the foreground the intent extras are turned into a message and handled directly
                    val b = RemoteMessage.Builder("MyFirebaseMessagingService")
                    // Every extra is turned into a string with toString, so a null extra arrives
                    // in the message data as the text "null".
                    for (key in intent!!.extras!!.keySet()) {
                        b.addData(key, intent.extras!![key].toString())
                    }
                    // Calling onMessageReceived directly skips super.handleIntent, so the SDK does
                    // not also process or display this intent.
                    onMessageReceived(b.build())
                }
            } else {
                if (quarevioPreferences.headerAuthToken != null && quarevioPreferences.headerAuthToken != "") {
                    super.handleIntent(intent)
                }
            }
        } catch (e: Exception) {
            Timber.tag("handleIntent: ").d(e.toString())
        }
    }

    /**
     * STARTED or RESUMED means at least one activity of the process is visible.
     */
    private fun isAppOnForeground(): Boolean {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        return lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
    }



    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)


        Timber.tag("CloudMessage").d("From: %s", message.from)


        // A partial wake lock keeps the CPU running while the message is handled. The finally
        // block releases it on every path, including the early return, and the 10-minute timeout
        // caps it if release is never reached.
        val wakeLock: PowerManager.WakeLock = powerManager.newWakeLock(
            PowerManager.PARTIAL_WAKE_LOCK,
            "QuarevioApp:PushNotificationWakeLock"
        )
        wakeLock.acquire(10 * 60 * 1000L)

        try {
            val notificationData = message.data
            Timber.tag("CloudMessage").d("Message Data: %s", notificationData)
            // Only null is rejected here, unlike handleIntent, which also rejects an empty token.
            if (quarevioPreferences.headerAuthToken == null) {
                return
            }

            val parsedNotification = parseNotificationData(notificationData)

            // A payload that fails to parse or has no TitleNotification is not shown as a custom
            // notification; it falls through to the notification-payload branch below.
            if (parsedNotification != null && !parsedNotification.titleNotification.isNullOrEmpty()) {
                // A server BadgeNumber overwrites the stored counter. Otherwise the stored count
                // is incremented: "4" becomes 5, while a missing or non-numeric value counts as 0
                // and becomes 1.
                if (parsedNotification.badgeNumber != null) {
                    quarevioPreferences.pushCounter = parsedNotification.badgeNumber.toString()
                    sendBroadcast(parsedNotification.badgeNumber)
                } else {
                    val currentCount = quarevioPreferences.pushCounter?.toIntOrNull() ?: 0
                    val newCount = currentCount + 1
                    quarevioPreferences.pushCounter = newCount.toString()
                    sendBroadcast(newCount)
                }

                showCustomNotification(parsedNotification)
                enqueueWorker(parsedNotification)
            } else {
                // If the message carries no notification payload either, nothing is shown.
                message.notification?.let { notification ->
                    showNotification(notification.title, notification.body)
                }
            }
        } finally {
            wakeLock.release()
        }
    }

    /**
     * Keys are matched case-sensitively. Numeric fields go through toIntOrNull, so "abc" becomes
     * null, and a missing title or message becomes "". Viewed is true only for "true" in any
     * letter case.
     */
    private fun parseNotificationData(data: Map<String, String>): NotificationData? {
        return try {
            val gson = Gson()
            // Expected shape: {"ScreenIdentifier":"Home","Params":{"id":"7"}} gives
            // ScreenParams("Home", {"id"="7"}). A malformed value, or a Params entry that is not a
            // primitive, makes asString throw. Only screenParams is nulled then; the rest of the
            // notification is still built.
            val screenParams = data["ScreenParams"]?.let { json ->
                try {
                    val jsonObject = gson.fromJson(json, JsonObject::class.java)
                    val screenIdentifier = jsonObject.get("ScreenIdentifier").asString
                    val params = jsonObject.getAsJsonObject("Params").entrySet()
                        .associate { it.key to it.value.asString }
                    ScreenParams(screenIdentifier, params)
                } catch (e: Exception) {
                    Timber.tag("FirebaseMessageService").e(e, "Error parsing ScreenParams")
                    null
                }
            }
            NotificationData(
                activityAndroid = data["ActivityAndroid"],
                clientId = data["ClientId"]?.toIntOrNull(),
                detailDescription = data["DetailDescription"],
                link = data["Link"],
                messageNotification = data["MessageNotification"] ?: "",
                notificationActionId = data["NotificationActionId"]?.toIntOrNull(),
                notificationActionName = data["NotificationActionName"],
                notificationCategoryId = data["NotificationCategoryId"]?.toIntOrNull(),
                notificationCategoryName = data["NotificationCategoryName"],
                notificationClientId = data["NotificationClientId"]?.toIntOrNull(),
                notificationScreenId = data["NotificationScreenId"]?.toIntOrNull(),
                notificationScreenName = data["NotificationScreenName"],
                notificationTypeId = data["NotificationTypeId"]?.toIntOrNull(),
                notificationTypeName = data["NotificationTypeName"],
                titleNotification = data["TitleNotification"] ?: "",
                typeNotification = data["TypeNotification"],
                urlImage = data["UrlImage"],
                versionAppMin = data["VersionAppMin"],
                viewControllerIos = data["ViewControllerIos"],
                viewed = data["Viewed"]?.toBoolean(),
                false,
                screenParams = screenParams,
                badgeNumber = data["BadgeNumber"]?.toIntOrNull()
            )
        } catch(e: Exception) {
            Timber.tag("FirebaseMessageService").e(e, "Error parsing notification data")
            null
        }
    }

    /**
     * The id is the current time in milliseconds truncated to Int, so each plain notification gets
     * a fresh id instead of replacing the last one.
     */
    private fun showNotification(title: String?, body: String?) {
        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_quarevio_noti_small)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_quarevio_noti_large))
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setPriority(NotificationCompat.PRIORITY_HIGH)

        val notificationManager = NotificationManagerCompat.from(this)

        ensureNotificationChannel(notificationManager, channelId)

        try {
            notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder.build())
        } catch (e: SecurityException) {
            // A SecurityException from notify is logged and the notification is skipped; the
            // service keeps running.
            Timber.tag("FirebaseMessageService").e("Error showing notification: %s", e.message)
        }
    }

    /**
     * This notification uses the same PendingIntent as both its tap action and its full-screen
     * intent, so either one opens MainActivity with the NotificationData attached.
     */
    private fun showCustomNotification(notification: NotificationData) {
        val channelId = getString(R.string.default_notification_channel_id)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_quarevio_noti_small)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_quarevio_noti_large))
            .setContentTitle(notification.titleNotification)
            .setContentText(notification.messageNotification)
            .setAutoCancel(true)
            .setContentIntent(createPendingIntent(notification))
            .setCategory(NotificationCompat.CATEGORY_MESSAGE)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setFullScreenIntent(createPendingIntent(notification), true)

        val notificationManager = NotificationManagerCompat.from(this)

        ensureNotificationChannel(notificationManager, channelId)

        try {
            // The client id is the notification id, so a push with the same id replaces the
            // visible one, and all pushes without an id share 0.
            val id: Int = notification.notificationClientId ?: 0
            notificationManager.notify(id, notificationBuilder.build())
        } catch (e: SecurityException) {
            Timber.tag("FirebaseMessageService").e("Error showing custom notification: %s", e.message)
        }
    }




    /**
     * On API 34 and up, the broadcast is a system broadcast limited to this package and to holders
     * of the permission named by R.string.notification_permission. On older versions it goes
     * through LocalBroadcastManager in-process, so a listener must register on the matching path.
     */
    private fun sendBroadcast(newBadgeCount: Int) {
        val intent = Intent("UPDATE_BADGE_COUNT")
        intent.putExtra("badgeCount", newBadgeCount)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            intent.setPackage(applicationContext.packageName)
            applicationContext.sendBroadcast(
                intent,
                applicationContext.getString(R.string.notification_permission)
            )
        } else {
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }

    /**
     * Creating a channel that already exists does not change its importance. Calling this before
     * every notify is therefore harmless and covers the first post on API 26 and up.
     */
    private fun ensureNotificationChannel(notificationManager: NotificationManagerCompat, channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "High Priority Channel",
                NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Channel for important notifications"
                enableLights(true)
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * The request code is notificationClientId, so different ids get separate PendingIntents.
     * FLAG_UPDATE_CURRENT replaces the extras when the same id repeats. The Serializable cast
     * throws if NotificationData is not Serializable.
     */
    private fun createPendingIntent(notification: NotificationData): PendingIntent {
        val intent = Intent(this, MainActivity::class.java).apply {
            putExtra("notificationData", notification as Serializable)
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        }
        val flags =
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        return PendingIntent.getActivity(
            applicationContext, notification.notificationClientId ?: 0, intent, flags)
    }

    /**
     * An explicit badge number is saved as is. Otherwise the stored counter is decremented with a
     * floor at 0: "3" becomes 2, while "0", null or non-numeric values become 0.
     */
    private fun updateNotificationCounter(badgeNumber: Int? = null) {
        val counterToSave = badgeNumber ?: quarevioPreferences.pushCounter?.toIntOrNull()?.let {
            if (it > 0) it - 1 else 0
        } ?: 0

        quarevioPreferences.pushCounter = counterToSave.toString()
        sendBroadcast(counterToSave)
    }

    /**
     * The worker receives the client id, with 0 when it is null, plus the title and message under
     * these exact keys.
     */
    private fun enqueueWorker(notification: NotificationData) {
        val inputData = Data.Builder()
            .putInt("notificationClientId", notification.notificationClientId ?: 0)
            .putString("titleNotification", notification.titleNotification)
            .putString("messageNotification", notification.messageNotification)
            .build()

        val workRequest = OneTimeWorkRequestBuilder<NotificationWorker>()
            .setInputData(inputData)
            .build()

        WorkManager.getInstance(applicationContext).enqueue(workRequest)
    }


    private fun markNotificationAsRead(clientId: Int) {
        // The coroutine runs in a new scope that is not tied to the service's lifecycle. A failing
        // repository call is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                homeRepository.notificationRead(clientId)
                try {
                    Timber.tag("FirebaseMessageService").d("Notification marked as read: $clientId")
                } catch (e: Exception) {
                    Timber.tag("FirebaseMessageService").e(e, "Error marking notification as read: $clientId")
                }
            } catch (e: Exception) {
                Timber.tag("FirebaseMessageService").e(e, "Error marking notification as read: $clientId")
            }
        }
    }

    /**
     * The token is saved locally before the network call, so it is kept even if the upload fails.
     * The device uuid is sent as "" when none is stored, and failures are logged without a retry.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.tag("FirebaseMessageService").d("New token: %s", token)
        CoroutineScope(Dispatchers.IO).launch {
            try {
                saveGCMToken(token)
                val deviceId = quarevioPreferences.uuid.orEmpty()
                val request = PushTokenRequestDTO(deviceId, token)
                homeRepository.saveNotificationToken(request)
            } catch(e: Exception) {
                Timber.tag("FirebaseMessageService").e(e, "Error saving new token")
            }
        }
    }

    private fun saveGCMToken(token: String) {
        quarevioPreferences.notificationToken = token
    }
}
