package com.quarevio.app.core.utils.encrypt

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// Card numbers are kept in Room as AES ciphertext under the key from Recharge/KeyStore (see CardEntityExt).
private const val AES_MODE = "AES/CBC/PKCS5Padding"
private const val IV_SIZE = 16

private fun aesKey(key: String) = SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(key.toByteArray()), "AES")

/** Base64 of IV + ciphertext of this text under [key]. */
fun String.encryptAES(key: String): String {
    val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
    val cipher = Cipher.getInstance(AES_MODE).apply { init(Cipher.ENCRYPT_MODE, aesKey(key), IvParameterSpec(iv)) }
    return Base64.encodeToString(iv + cipher.doFinal(toByteArray()), Base64.NO_WRAP)
}

/** The text that [encryptAES] encrypted under [key]; null when it isn't such a text or the key differs. */
fun String.decryptAES(key: String): String? = try {
    val data = Base64.decode(this, Base64.NO_WRAP)
    val cipher = Cipher.getInstance(AES_MODE)
        .apply { init(Cipher.DECRYPT_MODE, aesKey(key), IvParameterSpec(data.copyOfRange(0, IV_SIZE))) }
    String(cipher.doFinal(data, IV_SIZE, data.size - IV_SIZE))
} catch (e: Exception) {
    null
}
