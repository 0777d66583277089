/*
 * Stores the app's settings in one SharedPreferences instance, taken from
 * PreferencesManager.prefs, and exposes each setting as a typed property or a get/set method pair.
 * Each key is a private constant in the companion object. Reads go straight to the shared store,
 * and every write opens an editor, puts one value and calls apply(). The store's in-memory copy
 * therefore changes at once, while the disk write happens in the background. Some getters replace
 * a missing key with a fixed fallback, and observeSplashImageUrl turns the change-listener API
 * into a Flow. The @JvmName methods at the end delegate to the properties so callers can use
 * setX(value) or getX() forms.
 */
package com.quarevio.app.core.utils.preferences

import android.content.SharedPreferences
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeConfig
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.launch

/**
 * Manages application Preferences in [SharedPreferences]
 *
 * Provides handy access methods to all preferences used.
 */
class QuarevioPreferences(private val preferencesManager: PreferencesManager) {

    /**
     * Preference for the authorization token
     */
    var headerAuthToken: String?
        get() = preferencesManager.prefs.getString(PREF_HEADER_AUTH_TOKEN, null)
        set(value) {
            // SharedPreferences treats putString with a null value as removing the key, so
            // assigning null clears the token and the getter then returns null.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_HEADER_AUTH_TOKEN,
                value
            )
            editor.apply()
        }

    /**
     * The counter is stored as a String, not an Int, and reads null until first written, so
     * callers get no numeric default here.
     */
    var pushCounter: String?
        get() = preferencesManager.prefs.getString(PREF_PUSH_COUNTER, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_PUSH_COUNTER,
                value
            )
            editor.apply()
        }


    /**
     * Same pattern as pushCounter: a nullable string with no fallback, and assigning null removes
     * the key.
     */
    var notificationRead: String?
        get() = preferencesManager.prefs.getString(PREF_PUSH_READ, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_PUSH_READ,
                value
            )
            editor.apply()
        }

    /**
     * The getter returns null until a session id has been stored. The session id can also be read
     * through getOpenPaySessionId further down.
     */
    var openPaySessionId: String?
        get() = preferencesManager.prefs.getString(PREF_OPEN_PAY_SESSION_ID, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_OPEN_PAY_SESSION_ID,
                value
            )
            editor.apply()
        }

    /**
     * Kept under its own key, separate from headerAuthToken, so writing one token never changes
     * the other.
     */
    var headerRechargeToken: String?
        get() = preferencesManager.prefs.getString(PREF_HEADER_RECHARGE_TOKEN, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_HEADER_RECHARGE_TOKEN,
                value
            )
            editor.apply()
        }

    /**
     * Preference header OsVersion
     */
    var headerOSVersion: String?
        get() = preferencesManager.prefs.getString(
            PREF_HEADER_OS_VERSION,
            null
        ) ?: "none"
        set(value) {
            // The getter returns "none" whenever the key is absent. Because a null write removes
            // the key, assigning null here reads back as "none", not null, even though the type is
            // nullable.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_HEADER_OS_VERSION,
                value
            )
            editor.apply()
        }

    /**
     * Preference header app version
     */
    var headerAppVersion: String?
        get() = preferencesManager.prefs.getString(
            PREF_HEADER_APP_VERSION,
            null
        ) ?: "0"
        set(value) {
            // As with the OS version, a missing key reads back as "0". So after headerAppVersion =
            // null, the getter returns "0".
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_HEADER_APP_VERSION,
                value
            )
            editor.apply()
        }

    /**
     * Preference header release app
     */
    var headerAppRelease: String?
        get() = preferencesManager.prefs.getString(
            PREF_HEADER_RELEASE,
            null
        ) ?: "es_MX"
        set(value) {
            // A missing key reads back as "es_MX", so the getter only yields null if that fallback
            // is ever removed.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_HEADER_RELEASE,
                value
            )
            editor.apply()
        }

    /**
     * Preference header language
     */
    var headerLanguage: String?
        get() = preferencesManager.prefs.getString(
            PREF_HEADER_LANGUAGE,
            null
        ) ?: "es_MX"
        set(value) {
            // Shares the "es_MX" fallback with headerAppRelease but uses its own key, so setting
            // one never changes the other.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_HEADER_LANGUAGE,
                value
            )
            editor.apply()
        }

    /**
     * Preference uuid
     */
    var UUID: String?
        get() = preferencesManager.prefs.getString(PREF_UUID, null) ?: ""
        set(value) {
            // The getter maps a missing key to the empty string, so readers of UUID get "" rather
            // than null after a null write or on a fresh install.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_UUID,
                value
            )
            editor.apply()
        }

    /**
     * Preference Inimage
     */
    var urlImageIni: String?
        get() = preferencesManager.prefs.getString(PREF_URL_IMAGE_INI, null) ?: ""
        set(value) {
            // Like UUID, a missing key reads back as "" instead of null.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_URL_IMAGE_INI,
                value
            )
            editor.apply()
        }

    /**
     * Preference Inimage
     */
    var dateUploadImageIni: String?
        get() = preferencesManager.prefs.getString(PREF_DATE_UPLOAD_IMAGE_INI, null)
        set(value) {
            // No fallback is applied, so this reads null until a value is stored.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_DATE_UPLOAD_IMAGE_INI,
                value
            )
            editor.apply()
        }


    /**
     * -1 is returned when nothing has been stored, which keeps "never set" apart from a stored 0.
     */
    var dismissRateAppDays: Int
        get() = preferencesManager.prefs.getInt(
            PREF_DISMISS_RATE_APP_DAYS,
            -1
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putInt(
                PREF_DISMISS_RATE_APP_DAYS,
                value
            )
            editor.apply()
        }

    /**
     * Uses the same -1 sentinel for "never stored" as dismissRateAppDays.
     */
    var answerRateAppDays: Int
        get() = preferencesManager.prefs.getInt(
            PREF_ANSWER_RATE_APP_DAYS,
            -1
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putInt(
                PREF_ANSWER_RATE_APP_DAYS,
                value
            )
            editor.apply()
        }

    /**
     * Also reads -1 until first written, so a stored 0 is a real value, not an absence.
     */
    var ordersBeforeRate: Int
        get() = preferencesManager.prefs.getInt(
            PREF_ORDERS_BEFORE_RATE,
            -1
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putInt(
                PREF_ORDERS_BEFORE_RATE,
                value
            )
            editor.apply()
        }

    /**
     * A plain nullable string; assigning null removes the key.
     */
    var urlVoiceBot: String?
        get() = preferencesManager.prefs.getString(PREF_URL_VOICE_BOT, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_URL_VOICE_BOT,
                value
            )
            editor.apply()
        }

    /**
     * Emits the current splash image URL and again on every change of it
     */
    fun observeSplashImageUrl(): Flow<String?> {
        // The preferences object and key are captured once, so the flow watches the same store for
        // its whole life.
        val prefs = preferencesManager.prefs
        val key = PREF_URL_IMAGE_SPLASH
        return callbackFlow {
            // Checks contains first, so an absent key is reported as null rather than read.
            fun currentValue(): String? = if (prefs.contains(key)) prefs.getString(key, null) else null
            // The listener fires for every key in the store, so it returns early unless the
            // changed key is the splash URL key.
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, changedKey ->
                if (key != changedKey) return@OnSharedPreferenceChangeListener
                // The send runs in a coroutine launched in the flow's producer scope, so the
                // listener callback returns without waiting for the value to be delivered.
                launch { trySendBlocking(currentValue()) }
            }
            // Emits the stored value before registering the listener, so a collector gets the
            // current URL at once without waiting for a change.
            trySendBlocking(currentValue())
            // SharedPreferences keeps listeners only weakly, and this listener stays reachable
            // because the awaitClose block below still refers to it.
            prefs.registerOnSharedPreferenceChangeListener(listener)
            // awaitClose suspends until the collector cancels, then unregisters the listener.
            // callbackFlow throws IllegalStateException if its block finishes without awaitClose.
            awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
        }
    }

    /**
     * Writes the key that observeSplashImageUrl watches, so a change here reaches active
     * collectors through the listener. Passing null removes the key, and collectors then receive
     * null.
     */
    fun setUrlImageSplash(urlImageSplash: String?) {
        val editor = preferencesManager.prefs.edit()
        editor.putString(
            PREF_URL_IMAGE_SPLASH,
            urlImageSplash
        )
        editor.apply()
    }


    /**
     * Defaults to true when never stored, unlike most Boolean flags here, which default to false.
     */
    var deliveryCarType: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_DELIVERY_CAR_TYPE,
            true
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_DELIVERY_CAR_TYPE,
                value
            )
            editor.apply()
        }


    /**
     * A plain nullable string with no fallback, stored under its own key apart from the splash
     * URL.
     */
    var dateUploadImageSplash: String?
        get() = preferencesManager.prefs.getString(PREF_DATE_UPLOAD_IMAGE_SPLASH, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_DATE_UPLOAD_IMAGE_SPLASH,
                value
            )
            editor.apply()
        }


    /**
     * Preference Nigth mode
     */
    var darkMode: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_DARK_MODE,
            false
        )
        set(value) {
            // Reads false until a value has been written.
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_DARK_MODE,
                value
            )
            editor.apply()
        }

    /**
     * Defaults to true, so the first read on a fresh install is true until false is stored.
     */
    var onboarding: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_ONBOARDING,
            true
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_ONBOARDING,
                value
            )
            editor.apply()
        }

    /**
     * Uses a separate key from headerAppVersion and has no fallback, so the two can hold different
     * values.
     */
    var appVersion: String?
        get() = preferencesManager.prefs.getString(
            PREF_APP_VERSION,
            null
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_APP_VERSION,
                value
            )
            editor.apply()
        }

    /**
     * Reads false until set, so the first read returns false.
     */
    var dontAskAgainGps: Boolean
        get() = preferencesManager.prefs.getBoolean(PREF_DONT_ASK_AGAIN_GPS, false)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(PREF_DONT_ASK_AGAIN_GPS, value)
            editor.apply()
        }

    /**
     * Reads false when the key has never been written.
     */
    var pushNotification: Boolean
        get() = preferencesManager.prefs.getBoolean(PREF_SYS_PUSH_NOTIFICATION_ID, false)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_SYS_PUSH_NOTIFICATION_ID,
                value
            )
            editor.apply()
        }

    /**
     * Reads false when the key has never been written.
     */
    var messageGeolocation: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_SYS_MESSAGE_GEOLOCATION_ID,
            false
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_SYS_MESSAGE_GEOLOCATION_ID,
                value
            )
            editor.apply()
        }

    /**
     * Reads false when the key has never been written.
     */
    var recommendDrives: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_SYS_RECOMMEND_DRIVES_ID,
            false
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_SYS_RECOMMEND_DRIVES_ID,
                value
            )
            editor.apply()
        }

    /**
     * Defaults to true on first read, like deliveryCarType and onboarding.
     */
    var shortcutsOrder: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_IS_SHORTCUT_ORDER_ID,
            true
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_IS_SHORTCUT_ORDER_ID,
                value
            )
            editor.apply()
        }

    /**
     * Get saved preference
     */
    /**
     * Set string
     */
    var notificationToken: String?
        get() = preferencesManager.prefs.getString(PREF_NOTIFICATION_TOKEN, null)
        set(value) {
            // Reads null until a token is stored; assigning null removes it. Also reachable
            // through getNotificationToken and setNotificationToken below.
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_NOTIFICATION_TOKEN,
                value
            )
            editor.apply()
        }

    /**
     * -1 is returned when no drive id has been stored, keeping "none" apart from id 0.
     */
    var driveId: Int
        get() = preferencesManager.prefs.getInt(PREF_DRIVE_ID, -1)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putInt(PREF_DRIVE_ID, value)
            editor.apply()
        }

    /**
     * Defaults to true, so the flag reads true until false is written.
     */
    var firtsTime: Boolean
        get() = preferencesManager.prefs.getBoolean(
            PREF_FIRST_TIME,
            true
        )
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_FIRST_TIME,
                value
            )
            editor.apply()
        }

    /**
     * A plain nullable string; null removes the key.
     */
    var buzzerData: String?
        get() = preferencesManager.prefs.getString(PREF_BUZZER, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_BUZZER,
                value
            )
            editor.apply()
        }

    /**
     * A nullable string with no fallback.
     */
    var pickupTime: String?
        get() = preferencesManager.prefs.getString(PREF_PICKUP_TIME, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_PICKUP_TIME,
                value
            )
            editor.apply()
        }

    /**
     * Defaults to 0 rather than the -1 sentinel used by the rate counters, so "never stored" and a
     * stored 0 read the same.
     */
    var buzzerPressedTimes: Int
        get() = preferencesManager.prefs.getInt(PREF_BUZZER_PRESSED_TIMES, 0)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putInt(
                PREF_BUZZER_PRESSED_TIMES,
                value
            )
            editor.apply()
        }


    /**
     * Stored with putLong and read with getLong. Reading this key through another typed getter
     * would throw ClassCastException.
     */
    var buzzerRemainingTime: Long
        get() = preferencesManager.prefs.getLong(PREF_BUZZER_REMAINING_TIME, 0)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putLong(
                PREF_BUZZER_REMAINING_TIME,
                value
            )
            editor.apply()
        }

    /**
     * Returns null when no card id has been saved.
     */
    fun getSavedCardChecked(): String? = preferencesManager.prefs.getString(PREF_SAVED_CARD_ID, null)

    /**
     * The parameter is non-null, so this method can overwrite the value but cannot clear it.
     */
    fun setSavedCardChecked(cardid: String) {
        val editor = preferencesManager.prefs.edit()
        editor.putString(PREF_SAVED_CARD_ID, cardid)
        editor.apply()
    }

    /**
     * Returns null when nothing is stored under the recharge-info key.
     */
    fun getInfoRechargeTemp(): String? = preferencesManager.prefs.getString(PREF_INFO_RECHARGE_TEMP, null)

    /**
     * The argument is stored under PREF_INFO_RECHARGE_TEMP whatever its name suggests. It is
     * non-null, so clearing goes through the infoRechargeTemp property instead.
     */
    fun setInfoRechargeTemp(cardid: String) {
        val editor = preferencesManager.prefs.edit()
        editor.putString(PREF_INFO_RECHARGE_TEMP, cardid)
        editor.apply()
    }

    /**
     * Returns null when the key is absent; configCardRechargeTemp reads through this method.
     */
    fun getConfigCardRechargeTemp(): String? =
        preferencesManager.prefs.getString(PREF_CONFIG_CARD_RECHARGE_TEMP, null)

    /**
     * Non-null argument; to remove the value, assign null to configCardRechargeTemp.
     */
    fun setConfigCardRechargeTemp(cardid: String) {
        val editor = preferencesManager.prefs.edit()
        editor.putString(PREF_CONFIG_CARD_RECHARGE_TEMP, cardid)
        editor.apply()
    }

    /**
     * A nullable string; assigning null removes the key.
     */
    var monedaRechargeTemp: String?
        get() = preferencesManager.prefs.getString(PREF_MONEDA_RECHARGE_TEMP, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_MONEDA_RECHARGE_TEMP,
                value
            )
            editor.apply()
        }

    /**
     * Uses a literal key rather than a companion constant, so the getter and setter strings must
     * stay identical.
     */
    fun getTestTokenTemp(): String? = preferencesManager.prefs.getString("TEST_TOKEN_TEMP", null)

    /**
     * Writes under the same literal key that getTestTokenTemp reads.
     */
    fun setTestTokenTemp(tokenTemp: String) {
        val editor = preferencesManager.prefs.edit()
        editor.putString("TEST_TOKEN_TEMP", tokenTemp)
        editor.apply()
    }

    /**
     * Serialises the config to a JSON string with a new Gson instance and stores that string, so
     * the object's field names become part of the stored data.
     */
    fun setKingsCoffeeSubscribeInfo(kingsCoffeeConfigInfo: KingsCoffeeConfig) {
        val infoString = Gson().toJson(kingsCoffeeConfigInfo)
        val editor = preferencesManager.prefs.edit()
        editor.putString(PREF_KINGS_COFFEE, infoString)
        editor.apply()
    }

    /**
     * Returns null when the key is absent or blank, and when parsing fails.
     */
    fun getKingsCoffeeSubscribeInfo(): KingsCoffeeConfig? {
        val infoString = preferencesManager.prefs.getString(PREF_KINGS_COFFEE, null)
        // Any exception from Gson, for example from JSON that no longer matches the class, is
        // caught and turned into null, so callers cannot tell bad data from no data.
        return try {
            if (!infoString.isNullOrBlank())
                Gson().fromJson(infoString, KingsCoffeeConfig::class.java)
            else null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * A nullable string; null removes the key.
     */
    var locationGuid: String?
        get() = preferencesManager.prefs.getString(PREF_LOCATION_GUID, null)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putString(
                PREF_LOCATION_GUID,
                value
            )
            editor.apply()
        }

    /**
     * Reads false until set.
     */
    var showMemberships: Boolean
        get() = preferencesManager.prefs.getBoolean(PREF_SHOW_MEMBERSHIPS, false)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_SHOW_MEMBERSHIPS,
                value
            )
            editor.apply()
        }

    /**
     * Reads false until set.
     */
    var showSuscriptions: Boolean
        get() = preferencesManager.prefs.getBoolean(PREF_SHOW_SUSCRIPTIONS, false)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_SHOW_SUSCRIPTIONS,
                value
            )
            editor.apply()
        }

    /**
     * Reads false until set.
     */
    var showNotifyArrival: Boolean
        get() = preferencesManager.prefs.getBoolean(PREF_SHOW_NOTIFY_ARRIVAL, false)
        set(value) {
            val editor = preferencesManager.prefs.edit()
            editor.putBoolean(
                PREF_SHOW_NOTIFY_ARRIVAL,
                value
            )
            editor.apply()
        }

    /*
     * The accessor forms the callers use (setX(value) / getX()) beside the properties above; the JVM
     * names differ from the properties' own getters and setters.
     */
    var uuid: String?
        get() = UUID
        set(value) { UUID = value }
    var urlImageSplash: String?
        @JvmName("urlImageSplashValue") get() = preferencesManager.prefs.getString(PREF_URL_IMAGE_SPLASH, null)
        @JvmName("urlImageSplashStore") set(value) = setUrlImageSplash(value)
    /**
     * Unlike setConfigCardRechargeTemp, this setter accepts null and so can remove the key. The
     * renamed accessors avoid a clash with the get/set methods of the same name.
     */
    var configCardRechargeTemp: String?
        @JvmName("configCardRechargeTempValue") get() = getConfigCardRechargeTemp()
        @JvmName("configCardRechargeTempStore") set(value) { preferencesManager.prefs.edit().putString(PREF_CONFIG_CARD_RECHARGE_TEMP, value).apply() }
    /**
     * Nullable counterpart of setInfoRechargeTemp; assigning null removes the key.
     */
    var infoRechargeTemp: String?
        @JvmName("infoRechargeTempValue") get() = getInfoRechargeTemp()
        @JvmName("infoRechargeTempStore") set(value) { preferencesManager.prefs.edit().putString(PREF_INFO_RECHARGE_TEMP, value).apply() }

    /**
     * UUID already maps a missing key to "", so orEmpty only narrows the type to non-null String.
     * Renaming it to uuidValue avoids a clash with UUID's own getter.
     */
    @JvmName("uuidValue") fun getUUID(): String = UUID.orEmpty()
    @JvmName("uuidStore") fun setUUID(value: String?) { UUID = value }
    @JvmName("headerOSVersionStore") fun setHeaderOSVersion(value: String?) { headerOSVersion = value }
    @JvmName("headerAppVersionStore") fun setHeaderAppVersion(value: String?) { headerAppVersion = value }
    @JvmName("headerLanguageStore") fun setHeaderLanguage(value: String?) { headerLanguage = value }
    @JvmName("headerAppReleaseStore") fun setHeaderAppRelease(value: String?) { headerAppRelease = value }
    /**
     * Getters follow the same rule: the "...Value" JVM name keeps them from colliding with the
     * property's getter.
     */
    @JvmName("headerAuthTokenValue") fun getHeaderAuthToken(): String? = headerAuthToken
    @JvmName("headerAuthTokenStore") fun setHeaderAuthToken(value: String?) { headerAuthToken = value }
    @JvmName("notificationTokenValue") fun getNotificationToken(): String? = notificationToken
    @JvmName("notificationTokenStore") fun setNotificationToken(value: String?) { notificationToken = value }
    @JvmName("messageGeolocationStore") fun setMessageGeolocation(value: Boolean) { messageGeolocation = value }
    @JvmName("recommendDrivesStore") fun setRecommendDrives(value: Boolean) { recommendDrives = value }
    @JvmName("onboardingStore") fun setOnboarding(value: Boolean) { onboarding = value }
    /**
     * Returns -1 when no drive id is stored, as the property does.
     */
    @JvmName("driveIdValue") fun getDriveId(): Int = driveId
    @JvmName("driveIdStore") fun setDriveId(value: Int) { driveId = value }
    @JvmName("shortcutsOrderValue") fun getShortcutsOrder(): Boolean = shortcutsOrder
    @JvmName("shortcutsOrderStore") fun setShortcutsOrder(value: Boolean) { shortcutsOrder = value }
    /**
     * Returns null until a session id has been stored.
     */
    @JvmName("openPaySessionIdValue") fun getOpenPaySessionId(): String? = openPaySessionId
    @JvmName("deliveryCarTypeStore") fun setDeliveryCarType(value: Boolean) { deliveryCarType = value }
    @JvmName("dontAskAgainGpsStore") fun setDontAskAgainGps(value: Boolean) { dontAskAgainGps = value }
    @JvmName("locationGuidStore") fun setLocationGuid(value: String?) { locationGuid = value }
    @JvmName("monedaRechargeTempStore") fun setMonedaRechargeTemp(value: String?) { monedaRechargeTemp = value }
    @JvmName("pickupTimeStore") fun setPickupTime(value: String?) { pickupTime = value }
    @JvmName("buzzerDataStore") fun setBuzzerData(value: String?) { buzzerData = value }

    /**
     * These strings are the names under which values stay on the device. Renaming one leaves
     * existing values unreachable, and each key must always be read with the same type it was
     * written with.
     */
    companion object {
        private const val PREF_HEADER_AUTH_TOKEN = "pref_h_auth_token"
        private const val PREF_PUSH_COUNTER = "pref_push_counter"
        private const val PREF_PUSH_READ = "pref_push_read"
        private const val PREF_INFO_RECHARGE_TEMP = "pref_info_recharge_temp"
        private const val PREF_CONFIG_CARD_RECHARGE_TEMP = "pref_config_card_recharge_temp"
        private const val PREF_HEADER_RECHARGE_TOKEN = "pref_h_recharge_token"
        private const val PREF_HEADER_OS_VERSION = "pref_h_os_version"
        private const val PREF_HEADER_APP_VERSION = "pref_h_app_version"
        private const val PREF_HEADER_RELEASE = "pref_h_app_release"
        private const val PREF_HEADER_LANGUAGE = "pref_h_language"

        private const val PREF_UUID = "pref_uuid"
        private const val PREF_URL_IMAGE_INI = "pref_url_image_init"
        private const val PREF_URL_VOICE_BOT = "pref_url_voice_bot"
        private const val PREF_URL_IMAGE_SPLASH = "pref_url_image_splash"
        private const val PREF_DATE_UPLOAD_IMAGE_INI = "pref_date_upload_image_ini"
        private const val PREF_DISMISS_RATE_APP_DAYS = "pref_dismiss_rate_app_days"
        private const val PREF_ANSWER_RATE_APP_DAYS = "pref_answer_rate_app_days"
        private const val PREF_ORDERS_BEFORE_RATE = "pref_orders_before_rate"


        private const val PREF_DATE_UPLOAD_IMAGE_SPLASH = "pref_date_upload_image_splash"
        private const val PREF_DELIVERY_CAR_TYPE = "pref_delivery_car_type"
        private const val PREF_DARK_MODE = "pref_dark_mode"
        private const val PREF_ONBOARDING = "pref_onboarding"
        private const val PREF_APP_VERSION = "pref_app_version"
        private const val PREF_DONT_ASK_AGAIN_GPS = "pref_dont_ask_again_gps"
        private const val PREF_NOTIFICATION_TOKEN = "pref_notification_token"
        private const val PREF_BUZZER = "pref_buzzer"
        private const val PREF_PICKUP_TIME = "pref_pickup_time"
        private const val PREF_FIRST_TIME = "pref_first_time"

        private const val PREF_SYS_PUSH_NOTIFICATION_ID = "pref_sys_push_notification_id"
        private const val PREF_SYS_MESSAGE_GEOLOCATION_ID = "pref_sys_message_geolocation_id"
        private const val PREF_SYS_RECOMMEND_DRIVES_ID = "pref_sys_recommend_drives_id"
        private const val PREF_IS_SHORTCUT_ORDER_ID = "pref_is_shortcut_order_id"

        /**
         * The stored strings must stay exactly as written, even where they differ from the
         * constant names, because existing data is kept under them.
         */
        private const val PREF_BUZZER_PRESSED_TIMES = "pref_presed_times"
        private const val PREF_BUZZER_REMAINING_TIME = "pref_remaing_times"

        private const val PREF_SAVED_CARD_ID = "pref_saved_card_id"
        private const val PREF_CUSTOMER_TEMP = "pref_customer_temp"
        private const val PREF_MONEDA_RECHARGE_TEMP = "pref_moneda_recharge_temp"

        private const val PREF_KINGS_COFFEE = "pref_kings_coffee_info"

        private const val PREF_DRIVE_ID = "pref_drive_id"
        private const val PREF_OPEN_PAY_SESSION_ID = "pref_open_pay_session_id"

        private const val PREF_NETPAY_FINGERPRINT = "pref_netpay_fingerprint"

        private const val PREF_LOCATION_GUID = "pref_location_guid"
        private const val PREF_SHOW_MEMBERSHIPS = "pref_show_memberships"
        private const val PREF_SHOW_SUSCRIPTIONS = "pref_show_suscriptions"
        private const val PREF_SHOW_KINGS_COFFEE = "pref_show_kings_coffee"

        private const val PREF_SHOW_NOTIFY_ARRIVAL = "pref_show_notify_arrival"

    }
}
