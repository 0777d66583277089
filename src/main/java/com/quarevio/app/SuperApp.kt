/*
 * Sets up the app process at start: it initializes Firebase, stores device and app values (device
 * ID, OS version, app version, language tag, release) in preferences, starts a catalog load, and
 * gets the FCM token to save locally and send to the backend. Fields marked @Inject can be used
 * only after super.onCreate(). The language tag is rebuilt on every configuration change. The
 * companion object holds the resources and the coroutine scope shared across the process.
 */
package com.quarevio.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.home.model.PushTokenRequestDTO
import com.quarevio.app.data.local.RoomApp
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.menu_nav.MenuNavRepository
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import timber.log.Timber

@HiltAndroidApp(Application::class)
class SuperApp : Hilt_SuperApp(), Configuration.Provider {

    @Inject
    lateinit var quarevioPreferences: QuarevioPreferences

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var roomApp: RoomApp

    @Inject
    lateinit var homeRepository: HomeRepository

    @Inject
    lateinit var menuNavRepository: MenuNavRepository

    companion object {

        /**
         * Null until onCreate assigns it, so readers running earlier see null.
         */
        var res: Resources? = null
        var firstOpenApp = true
        /**
         * Shared scope on the main dispatcher. validateCatalogs launches into it and shifts the
         * work to IO.
         */
        var applicationScope = MainScope()

    }

    /**
     * WorkManager reads this provider's configuration, so workers are built by the Hilt factory
     * and can receive injected dependencies; workerFactory must already be injected when
     * WorkManager starts.
     */
    override fun getWorkManagerConfiguration(): Configuration =
        Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()

    override fun onLowMemory() {
        super.onLowMemory()
        // Later launches go to a new MainScope. The old scope is not cancelled here, so jobs
        // already in it keep running.
        applicationScope = MainScope()
    }

    override fun onCreate() {
        // Hilt injects the @Inject fields during this call, so none of them may be read before it.
        super.onCreate()
        // Under a test runner the manifest's FirebaseInitProvider does not run before onCreate;
        // this reads the same res values and returns the existing app when the provider did run.
        FirebaseApp.initializeApp(this)
        res = resources
        // Runs asynchronously and also stores the token on success, as does the coroutine below.
        printNotificationToken()

        quarevioPreferences.setUUID(Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID))
        quarevioPreferences.setHeaderOSVersion(Build.VERSION.RELEASE.toString())
        quarevioPreferences.setHeaderAppVersion(packageManager.getPackageInfoCompat(packageName).versionName.orEmpty())
        // Combines the primary system language with the region from getDeviceRegion. For example,
        // "es" with "MX" gives "es-MX", while an empty region gives just "es".
        val locale = Resources.getSystem().configuration.locales.get(0)
        val deviceRegion = getDeviceRegion()
        val appLocale = Locale(locale.language, deviceRegion)
        quarevioPreferences.setHeaderLanguage(appLocale.toLanguageTag())
        quarevioPreferences.setHeaderAppRelease("4")

        validateCatalogs()

        // Runs in its own IO scope. If fetching the token throws, nothing is saved or sent, and
        // the exception is only logged.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Obtener el token FCM
                val token = getFirebaseToken()
                println("Token FCM: $token")


                saveGCMToken(token)
                // setUUID above has already run, so the request pairs the stored device ID with
                // the new token.
                val api = PushTokenRequestDTO(quarevioPreferences.getUUID(), token)
                homeRepository.saveNotificationToken(api)

            } catch (e: Exception) {
                // Manejar errores
                Timber.tag("FirebaseMessageService").e(e, "Error saving new token")
            }
        }
    }

    private fun saveGCMToken(token: String) {
        quarevioPreferences.setNotificationToken(token)
    }
    private fun validateCatalogs() {
        applicationScope.launch(Dispatchers.IO) {
            menuNavRepository.loadCatalogs()
        }
    }

    override fun onConfigurationChanged(newConfig: android.content.res.Configuration) {
        super.onConfigurationChanged(newConfig)

        // Uses the new configuration's primary locale but reads the region again from the device,
        // the same way onCreate does.
        val locale = newConfig.locales.get(0)
        val deviceRegion = getDeviceRegion()
        val appLocale = Locale(locale.language, deviceRegion)
        quarevioPreferences.setHeaderLanguage(appLocale.toLanguageTag())
    }

    // Reads the version code of this application's own package
    @Throws(PackageManager.NameNotFoundException::class)
    fun getVersionCode(context: Context): Long =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the code reads the long version code. Older releases return the int
            // versionCode, which is widened to Long.
            packageManager.getPackageInfo(packageName, 0).longVersionCode
        } else @Suppress("DEPRECATION") {
            packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
        }

    private fun notificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
// the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel("channel_id", "Channel name", NotificationManager.IMPORTANCE_HIGH)
// Register the channel with the system
            val notificationManager: NotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * await suspends until the FCM task completes, returns its token, and throws if the task
     * fails.
     */
    suspend fun getFirebaseToken(): String {
        val task = com.google.firebase.messaging.FirebaseMessaging.getInstance().token
        return task.await()
    }

    private fun printNotificationToken() {
        // The success listener only logs. The complete listener writes task.result to preferences,
        // and only when the task succeeded.
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                if (!TextUtils.isEmpty(token)) {
                    Log.e("RetrivebeToklen", "retrieve token successful : $token")
                } else {
                    Log.e("Token", "token should not be null...")
                }
            }
            .addOnFailureListener { }
            .addOnCanceledListener { }
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    quarevioPreferences.setNotificationToken(task.result)
                    Log.e("This Token", "This is the token : ${task.result}")
                }
            }
    }

}
