/*
 * Wraps RsaEncryption.encrypt as a no-argument function that returns the ciphertext, or logs and
 * returns null if encryption throws anything.
 */
package com.beldalio.cardverifyui.encryption

import android.util.Log
import com.beldalio.scan.framework.Config

/**
 * Encrypt cleartext.
 */
internal class EncryptCleartext(
    val cleartext: ByteArray
) : () -> ByteArray? {

    override fun invoke(): ByteArray? = try {
        RsaEncryption.encrypt(cleartext)
    } catch (t: Throwable) {
        Log.e(Config.getLogTag(), "Unable to encrypt cleartext")
        null
    }
}
