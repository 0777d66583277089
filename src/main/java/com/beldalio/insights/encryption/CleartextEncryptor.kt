/*
 * Defers RSA encryption of fixed bytes to invocation; any Throwable, including key setup failure,
 * is logged and turned into null.
 */
package com.beldalio.insights.encryption

import android.util.Log
import com.beldalio.scan.framework.Config

internal class CleartextEncryptor(
    private val cleartext: ByteArray
) : () -> ByteArray? {
    override fun invoke(): ByteArray? {
        return try {
            RsaEncryptor.encrypt(cleartext)
        } catch (t: Throwable) {
            Log.e(Config.logTag, "Unable to encrypt cleartext")
            null
        }
    }
}
