/*
 * Encrypts bytes with an embedded RSA public key under PKCS#1 v1.5 padding by splitting the input
 * into chunks and joining each chunk's ciphertext block in order. The key bytes are Base64-decoded
 * and parsed once, on first use of the object, and that one key serves every call. A malformed key
 * therefore fails at that first access rather than inside encrypt.
 */
package com.beldalio.insights.encryption

import android.util.Base64
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.time.Timer
import com.beldalio.scan.framework.util.chunk
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

internal object RsaEncryptor {
    val publicKeyBytes = Base64.decode(
        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwwtEogX85DjYPta7E2IvFb" +
            "sAxD7DvTV6qDOhG+zpes1w8T5clIIQ+oNB7KlekJ8CZNpYQzgNfCAbPPcotZ9F7tva" +
            "cY9zvtZ/JNkvdOfo4up63vWsMDXfOpxL53g9uZSQaSKqE2WhueCVnBXODUQfKYq6wM" +
            "+zIczc8nyUvbt7Ya+xTCMjkOHpybVqsZZj6dBz6hWrpkIkn/NBm/OIrDTLkCMuGMcr" +
            "n1KkvnRkNVtOm08Z3t8EMT5+3GsYDw7wpcFwWBJ8vYx1B4xkfVTaDwX4RaTIRoCHd+" +
            "QF0kGF7Yt8KPni3wm+oeTvtFYVdmwRTPrv4R2rdVaHRurp/zEdsHDP8wIDAQAB",
        Base64.DEFAULT
    )

    val publicKey = KeyFactory.getInstance("RSA")
        .generatePublic(X509EncodedKeySpec(publicKeyBytes)) as RSAPublicKey

    val timer = Timer.newInstance(Config.logTag, "encryption")

    fun encrypt(cleartext: ByteArray): ByteArray {
        val maxChunkSize = (publicKey.modulus.bitCount() / 8) - 11
        val outputStream = ByteArrayOutputStream()
        cleartext.chunk(maxChunkSize).forEach { chunk ->
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            // Each doFinal yields one block as long as the modulus in bytes, so the output is the
            // block count times that length, and chunk order is kept.
            outputStream.write(cipher.doFinal(chunk))
        }
        return outputStream.toByteArray()
    }
}
