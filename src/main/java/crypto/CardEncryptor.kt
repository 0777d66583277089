/*
 * Encrypts one plaintext string for a server whose Base64 public key is supplied, using the
 * libsodium public-key box through lazysodium. Each call makes a fresh client key pair and a
 * random nonce, then seals the message with the server public key and the client secret key. It
 * returns the Base64 nonce, the Base64 client public key, the caller's reference key and the
 * encoded ciphertext together in an NPKeyTokenDTO, which gives the server what it needs to open
 * the box with its own secret key.
 */
package crypto

import android.util.Base64
import com.goterl.lazysodium.LazySodiumAndroid
import com.goterl.lazysodium.SodiumAndroid
import com.goterl.lazysodium.exceptions.SodiumException
import com.goterl.lazysodium.interfaces.Box
import com.goterl.lazysodium.utils.Key
import com.goterl.lazysodium.utils.KeyPair
import mx.com.quavito.sdk_card_tokenization.domain.model.tokenization.NPKeyTokenDTO
import java.nio.charset.StandardCharsets

object CardEncryptor {
    /**
     * One lazysodium instance is shared by every call to encrypt.
     */
    val sodium = LazySodiumAndroid(SodiumAndroid())

    fun encrypt(message: String, publicKeyStr: String, referenceKey: String?) : NPKeyTokenDTO?{
        try {

            // A new key pair per call means no two messages share a client key; only its public
            // half leaves this method.
            val clientKP = sodium.cryptoBoxKeypair()


            val clientPublicKey = clientKP.publicKey
            val clientPublicKeyB64 = String(
                Base64.encode(clientPublicKey.asBytes, Base64.NO_WRAP),
                StandardCharsets.UTF_8
            )

            val clientSecretKey = clientKP.secretKey
            val clientSecretKeyB64 = String(
                Base64.encode(clientSecretKey.asBytes, Base64.NO_WRAP),
                StandardCharsets.UTF_8
            )

            // A random nonce per call; it is sent to the server as token, because the box cannot
            // be opened without it.
            val nonce = sodium.nonce(Box.NONCEBYTES)

            // Handle of bytes to received server public
            val clientReceivedPublicKeyBytes = Base64.decode(publicKeyStr.toByteArray(), Base64.NO_WRAP)
            val clientReceivedPublicKey = Key.fromBytes(clientReceivedPublicKeyBytes)

            // The secret key is rebuilt from its Base64 form, giving the same bytes as
            // clientSecretKey.
            val clientSecretKeyBytes = Base64.decode(clientSecretKeyB64, Base64.NO_WRAP)
            val clientSecretKeyFromB64 = Key.fromBytes(clientSecretKeyBytes)

            // Pair keys
            val clientKeyPair = KeyPair(clientReceivedPublicKey, clientSecretKeyFromB64)

            // The pair mixes the server's public key with the client's secret key, so only the
            // holder of the server secret key can open the box.
            val cipherText = sodium.cryptoBoxEasy(String(message.toByteArray(), StandardCharsets.UTF_8), nonce, clientKeyPair)!!

            val response = NPKeyTokenDTO()
            val tokenB64 = String(Base64.encode(nonce, Base64.NO_WRAP), StandardCharsets.UTF_8)
            response.token = tokenB64
            response.publicKey = clientPublicKeyB64
            response.referenceKey = referenceKey

            // The encoded ciphertext is Base64-encoded once more
            val cipherTextB64Base64 = String(
                Base64.encode(cipherText.toByteArray(), Base64.NO_WRAP),
                StandardCharsets.UTF_8
            )

            // The server must decode this Base64 first and then lazysodium's own encoding of the
            // ciphertext.
            response.secretsB64 = cipherTextB64Base64

            return response

        }catch (e: SodiumException) {
            // Only SodiumException becomes null; an IllegalArgumentException from malformed Base64
            // in publicKeyStr propagates to the caller.
            return null
        }
    }
}
