/*
 * Encrypts bytes with one fixed RSA public key by splitting them into chunks, encrypting each with
 * PKCS#1 v1.5 padding and concatenating the ciphertext blocks in input order. The key is decoded
 * and parsed once, when the object is first used.
 */
package com.beldalio.cardverifyui.encryption

import android.util.Base64
import com.beldalio.scan.framework.Config
import com.beldalio.scan.framework.time.Timer
import com.beldalio.scan.framework.util.chunk
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.interfaces.RSAPublicKey
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

internal object RsaEncryption {

    private val publicKeyBytes = Base64.decode("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAwwtEogX85DjYPta7E2IvFbsAxD7DvTV6qDOhG+zpes1w8T5clIIQ+oNB7KlekJ8CZNpYQzgNfCAbPPcotZ9F7tvacY9zvtZ/JNkvdOfo4up63vWsMDXfOpxL53g9uZSQaSKqE2WhueCVnBXODUQfKYq6wM+zIczc8nyUvbt7Ya+xTCMjkOHpybVqsZZj6dBz6hWrpkIkn/NBm/OIrDTLkCMuGMcrn1KkvnRkNVtOm08Z3t8EMT5+3GsYDw7wpcFwWBJ8vYx1B4xkfVTaDwX4RaTIRoCHd+QF0kGF7Yt8KPni3wm+oeTvtFYVdmwRTPrv4R2rdVaHRurp/zEdsHDP8wIDAQAB", Base64.DEFAULT)
    private val publicKey = KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(publicKeyBytes)) as RSAPublicKey
    private val timer = Timer.newInstance(Config.getLogTag(), "encryption")

    fun encrypt(cleartext: ByteArray): ByteArray {
        // PKCS#1 v1.5 padding takes 11 bytes of every block, so each input chunk is the key's byte
        // size minus 11.
        val inputBlockSize = (publicKey.modulus.bitCount() / 8) - 11
        val encrypted = ByteArrayOutputStream()

        cleartext.chunk(inputBlockSize).forEach {
            // A new cipher is created and initialised for every chunk, so no cipher state is
            // shared between blocks.
            val cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, publicKey)
            encrypted.write(cipher.doFinal(it))
        }

        return encrypted.toByteArray()
    }
}
