/*
 * Part of the backend stand-in (see Backend.kt): the endpoints of the app's payment part, and the NetPay
 * gateway's endpoints that its SDKs call (keys, token vault, cardinal-auth; the SDKs' fixed URLs point here
 * through the `netpay.gateway.url` setting). The token vault really opens the libsodium box the SDK seals.
 */
package com.quarevio.backend

import android.util.Base64
import com.goterl.lazysodium.LazySodiumAndroid
import com.goterl.lazysodium.SodiumAndroid
import com.goterl.lazysodium.utils.Key
import com.goterl.lazysodium.utils.KeyPair
import java.util.Calendar
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

object PaymentRoutes {
    const val GATEWAY_URL_SETTING = "netpay.gateway.url"
    private val sodium by lazy { LazySodiumAndroid(SodiumAndroid()) }

    fun register(backend: Backend) = with(backend) {
        // NetPay gateway: a fresh server key pair per reference key
        get("ops/g") { call ->
            merchant(call)
            val keyPair = sodium.cryptoBoxKeypair()
            val referenceKey = UUID.randomUUID().toString()
            call.store.table("gatewayKeys") += mutableMapOf("referenceKey" to referenceKey, "secretKey" to keyPair.secretKey.asBytes)
            Reply.ok(mapOf("referenceKey" to referenceKey, "publicKey" to b64(keyPair.publicKey.asBytes)))
        }
        post("v3/tokenVault") { call ->
            val merchant = merchant(call)
            @Suppress("UNCHECKED_CAST")
            val dto = call.body()["tokenRequestDTO"] as Map<String, Any?>? ?: Reply.fail(400, "tokenRequestDTO requerido")
            @Suppress("UNCHECKED_CAST")
            val keys = dto["keys"] as Map<String, Any?>? ?: Reply.fail(400, "keys requerido")
            val serverKey = call.store.table("gatewayKeys").firstOrNull { it["referenceKey"] == keys["referenceKey"] }
                ?: Reply.fail(400, "referenceKey desconocida")
            val message = try {
                val cipherHex = String(unb64(dto["secrets"].toString()))
                val nonce = unb64(keys["token"].toString())
                val pair = KeyPair(Key.fromBytes(unb64(keys["publicKey"].toString())), Key.fromBytes(serverKey["secretKey"] as ByteArray))
                sodium.cryptoBoxOpenEasy(cipherHex, nonce, pair)
            } catch (e: Exception) {
                Reply.fail(400, "No se pudo abrir la tarjeta")
            }
            val (pan, _, expiry, cvv) = message.split('|').also { if (it.size != 4) Reply.fail(400, "Formato inválido") }
            val (month, year) = expiry.split('/').map { it.toIntOrNull() ?: -1 }
            val error = cardError(pan, month, year, cvv)
            if (error != null) return@post Reply(400, mapOf("message" to error))
            val token = "np_" + UUID.randomUUID().toString().replace("-", "")
            val brand = brandOf(pan)
            call.store.table("vaultTokens") += mutableMapOf("token" to token, "merchant" to merchant, "lastFourDigits" to pan.takeLast(4),
                "brand" to brand, "deviceFingerPrint" to call.str("deviceFingerPrint"))
            Reply.ok(mapOf("token" to token, "lastFourDigits" to pan.takeLast(4), "brand" to brand, "cardPrefix" to pan.take(6),
                "type" to "credit", "scheme" to brand))
        }
        // The merchant JWT whose ReferenceId the Cardinal SDK is initialised with
        post("v3/cardinal-auth") { call ->
            val merchant = merchant(call)
            val referenceId = UUID.randomUUID().toString()
            call.store.table("cardinalSessions") += mutableMapOf("referenceId" to referenceId, "merchant" to merchant, "amount" to call.str("amount"))
            val header = b64url("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
            val now = System.currentTimeMillis() / 1000
            val body = b64url(Backend.gson.toJson(mapOf("jti" to UUID.randomUUID().toString(), "iat" to now, "exp" to now + 3600,
                "iss" to merchant, "ReferenceId" to referenceId)).toByteArray())
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(merchant.toByteArray(), "HmacSHA256")) }
            Reply.ok(mapOf("jwt" to "$header.$body." + b64url(mac.doFinal("$header.$body".toByteArray()))))
        }
    }

    /** The merchant api key of "Authorization"; unknown keys are refused. */
    private fun merchant(call: Call): String {
        val key = call.header("Authorization").orEmpty()
        if (call.store.table("netpayMerchants").none { it["apiKey"] == key }) Reply.fail(401, "Llave de comercio inválida")
        return key
    }

    fun cardError(pan: String, month: Int, year: Int, cvv: String): String? {
        val now = Calendar.getInstance()
        val fullYear = if (year in 0..99) 2000 + year else year
        return when {
            !pan.matches(Regex("\\d{13,19}")) || !luhn(pan) -> "Número de tarjeta inválido"
            month !in 1..12 || fullYear < now.get(Calendar.YEAR) ||
                (fullYear == now.get(Calendar.YEAR) && month < now.get(Calendar.MONTH) + 1) -> "Tarjeta vencida"
            !cvv.matches(Regex(if (brandOf(pan) == "amex") "\\d{4}" else "\\d{3}")) -> "CVV inválido"
            else -> null
        }
    }

    private fun luhn(pan: String) = pan.reversed().mapIndexed { i, c ->
        val d = (c - '0') * (if (i % 2 == 1) 2 else 1); if (d > 9) d - 9 else d
    }.sum() % 10 == 0

    private fun brandOf(pan: String) = when {
        pan.startsWith("34") || pan.startsWith("37") -> "amex"
        pan.startsWith("4") -> "visa"
        pan.matches(Regex("^(5[1-5]|2[2-7]).*")) -> "mastercard"
        else -> "unknown"
    }

    private fun b64(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.NO_WRAP)
    private fun unb64(text: String) = Base64.decode(text, Base64.NO_WRAP)
    private fun b64url(bytes: ByteArray) = Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
