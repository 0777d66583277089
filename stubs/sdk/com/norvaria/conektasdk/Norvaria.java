/*
 * Stand-in for the Conekta Android SDK (not served here): the public key and the device id that tokens carry.
 * Only the members the app calls.
 */
package com.norvaria.conektasdk;

import android.app.Activity;
import android.provider.Settings;

public class Norvaria {
    private static String publicKey;
    private static String deviceFingerprint;

    public static void setPublicKey(String key) { publicKey = key; }

    public static String getPublicKey() { return publicKey; }

    public static String getDeviceFingerprint() { return deviceFingerprint; }

    /** Keeps the device id that later tokens carry. */
    public void collectDevice(Activity activity) {
        deviceFingerprint = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
