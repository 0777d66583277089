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
        // The app's recharge endpoints: the card key, the recharge config and customer info, the charge and NetPay's confirm
        get("nspv/v1/Recharge/KeyStore") { call -> call.user(); Reply.ok(mapOf("KeyStore" to call.store.value("rechargeKeyStore"))) }
        get("nspv/v3/Recharge/Config") { call ->
            call.user()
            @Suppress("UNCHECKED_CAST")
            val config = (call.store.value("rechargeConfig") as Map<String, Any?>).toMutableMap()
            Reply.ok(config + ("RechargeToken" to UUID.randomUUID().toString()))
        }
        get("nspv/v1/Recharge") { call ->
            val user = call.user()
            Reply.ok(mapOf("idCliente" to user.id, "Nombre" to "${user.name} ${user.lastName}".trim(), "idCuentaLealtad" to (user.loyaltyNumber.toLongOrNull() ?: 0L),
                "Email" to user.email, "Telefono" to user.phone, "idClienteNorvaria" to 0, "Activo" to true,
                "VendorType" to call.store.value("rechargeVendorType")))
        }
        post("nspv/v3/Recharge") { call ->
            val user = call.user()
            @Suppress("UNCHECKED_CAST")
            val config = call.store.value("rechargeConfig") as Map<String, Any?>
            val amount = call.str("RechargeAmount")?.toDoubleOrNull() ?: Reply.fail(400, "Monto inválido")
            if (amount < (config["MinAmount"] as Double) || amount > (config["MaxAmount"] as Double)) Reply.fail(400, "Monto fuera de rango")
            val token = call.str("CardToken").orEmpty()
            val vendor = call.str("VendorType").orEmpty()
            val vaultCard = call.store.table("vaultTokens").firstOrNull { it["token"] == token }
            if (token.isBlank() || (vendor.equals("Netpay", true) && vaultCard == null)) Reply.fail(400, "Token de tarjeta inválido")
            val idRecharge = call.store.nextId().toString()
            // The recharge raises the prepaid balance that the customer reply reads
            val customer = CartRoutes.customer(call)
            val balance = (customer["SaldoPrepago"] as Number).toDouble() + if (vendor.equals("Netpay", true)) 0.0 else amount
            user.data["SaldoPrepago"] = balance
            // A NetPay charge is held for review behind a 3DS challenge whose authentication id the confirm must bring back
            val authTx = if (vaultCard != null) "auth_$idRecharge" else null
            call.store.table("recharges") += mutableMapOf("IdRecharge" to idRecharge, "user" to user.id, "amount" to amount, "vendor" to vendor,
                "CardToken" to token, "confirmed" to !vendor.equals("Netpay", true), "authTx" to authTx, "ReferenceID" to call.str("ReferenceID"))
            Reply.ok(mapOf("CardToken" to token, "IdClientNorvaria" to 0, "RechargeAmount" to amount, "CreditCardNumber" to call.str("CreditCardNumber"),
                "CardBrand" to call.str("CardBrand"), "ClientName" to call.str("ClientName"), "ClientNumber" to call.str("ClientNumber"),
                "ClientEmail" to call.str("ClientEmail"), "Intellicard" to (call.str("Intellicard")?.toLongOrNull() ?: 0L), "Success" to true,
                "Message" to "Recarga exitosa", "IdRecharge" to idRecharge, "AcceptTermAndConditions" to true, "SaldoPrepago" to balance,
                "SaldoMonedero" to customer["SaldoMonedero"], "VendorType" to vendor, "DeviceSessionId" to call.str("DeviceSessionId"),
                "TransactionToken" to if (vaultCard != null) "tx_$idRecharge" else null,
                "StatusNetPay" to if (vaultCard != null) "review" else null, "CodigoMoneda" to customer["CodigoMoneda"],
                "AcsUrl3DS" to authTx?.let { call.request.requestUrl!!.resolve("/acs/$idRecharge").toString() }, "PaReq3DS" to authTx?.let { "pareq_$idRecharge" },
                "AuthenticationTransactionID3DS" to authTx))
        }
        post("nspv/v1/Recharge/NetPay/Confirm") { call ->
            val user = call.user()
            val recharge = call.store.table("recharges").firstOrNull { it["IdRecharge"] == call.str("IdRecharge") && it["user"] == user.id }
                ?: Reply.fail(404, "Recarga no encontrada")
            if (call.str("TransactionToken") != "tx_${recharge["IdRecharge"]}") Reply.fail(400, "Transacción inválida")
            if (recharge["authTx"] != null && call.str("ProcessorTransactionId") != recharge["authTx"]) Reply.fail(400, "Autenticación 3DS no completada")
            if (recharge["confirmed"] != true) {
                recharge["confirmed"] = true
                user.data["SaldoPrepago"] = (CartRoutes.customer(call)["SaldoPrepago"] as Number).toDouble() + recharge["amount"] as Double
            }
            Reply.ok(mapOf("IdRecharge" to recharge["IdRecharge"], "TransactionToken" to call.str("TransactionToken"),
                "ProcessorTransactionId" to call.str("ProcessorTransactionId"), "Success" to true, "Message" to "Recarga confirmada"))
        }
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
