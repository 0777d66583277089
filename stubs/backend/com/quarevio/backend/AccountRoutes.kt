/*
 * Part of the backend stand-in (see Backend.kt): the endpoints of the app's account part. Log in (with an
 * SMS step for two-step accounts), sign-up by pre-registration and SMS code, password recovery, log out,
 * profile and support info. Codes sent "by SMS" are kept in the store's tables (smsCodes,
 * preRegisters, passwordRequests), where a test can read them.
 */
package com.quarevio.backend

import java.time.Instant
import kotlin.random.Random

object AccountRoutes {
    private val emailRegex = Regex("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")

    fun register(backend: Backend) = with(backend) {
        // ---------- log in ----------
        post("nspv/v3/login") { call ->
            val login = call.str("LoyaltyAccount").orEmpty()
            val user = call.store.findUser(login)
            if (user == null || user.password != call.str("Secret")) Reply.fail(400, "Usuario o contraseña incorrectos")
            if (user.twoStep) {
                val sms = newSms(call.store, user)
                Reply.ok(loginBody(user, "", twoStep = true, smsId = sms["id"] as Long,
                    message = "Enviamos un código al número terminado en ${user.phone.takeLast(4)}"))
            } else {
                Reply.ok(loginBody(user, call.store.issueToken(user)))
            }
        }
        post("nspv/v3/login/RequestAuthCode") { call ->
            val old = sms(call.store, call.str("RequestLoginSmsId"))
            val user = call.store.users.first { it.id == old["userId"] }
            call.store.table("smsCodes").remove(old)
            val sms = newSms(call.store, user)
            Reply.ok(mapOf("RequestLoginSmsId" to sms["id"], "LadaId" to 1, "Cellphone" to user.phone, "Email" to user.email,
                "Success" to true, "Message" to "Enviamos un nuevo código", "Code" to 200))
        }
        post("nspv/v3/login/AuthCode") { call ->
            val sms = sms(call.store, call.str("RequestLoginSmsId"))
            if (sms["code"] != call.str("ValidationCode")) Reply.fail(400, "El código no es correcto")
            call.store.table("smsCodes").remove(sms)
            val user = call.store.users.first { it.id == sms["userId"] }
            Reply.ok(mapOf("RequestLoginSmsId" to sms["id"], "MacAddress" to call.str("MacAddress").orEmpty(),
                "ValidationCode" to sms["code"], "Token" to loginBody(user, call.store.issueToken(user)),
                "Success" to true, "Message" to "", "Code" to 200))
        }
        post("nspv/v1/logout") { call ->
            call.user()
            call.store.revoke(call.token)
            Reply.ok(mapOf("Success" to true))
        }

        // ---------- sign up ----------
        get("nspv/v1/AffiliationElectronic/Ladas") { call -> Reply.ok(rows(call.store, "ladas")) }
        post("nspv/v1/AffiliationElectronic/ValidateCountries") { call ->
            val phone = fullPhone(call.store, call.str("LadaId"), call.str("PhoneNumber"))
            if (call.store.findUser(phone) != null) Reply.fail(400, "Este número ya está registrado")
            Reply.ok(mapOf("ShowRegionNotMatchMessage" to false, "Countries" to rows(call.store, "signupCountries"),
                "Success" to true, "Code" to 200, "Message" to "", "Title" to "", "ImageUrl" to ""))
        }
        post("nspv/v1/AffiliationElectronic/ValidateEmail") { call ->
            val email = call.str("Email").orEmpty()
            when {
                !emailRegex.matches(email) -> Reply.ok(mapOf("IsValid" to false, "Message" to "El correo no es válido"))
                call.store.findUser(email) != null -> Reply.ok(mapOf("IsValid" to false, "Message" to "Este correo ya está registrado"))
                else -> Reply.ok(mapOf("IsValid" to true, "Message" to ""))
            }
        }
        post("nspv/v2/AffiliationElectronic/PreRegister") { call ->
            val b = call.body()
            val email = call.str("Correo").orEmpty()
            val password = call.str("Contrasena").orEmpty()
            val phone = fullPhone(call.store, call.str("LadaId"), call.str("Celular"))
            if (!emailRegex.matches(email)) Reply.fail(400, "El correo no es válido")
            if (password.length < 8) Reply.fail(400, "La contraseña no es válida")
            if (b["AceptoTerminosYCondiciones"] != true) Reply.fail(400, "Debes aceptar los términos y condiciones")
            if (call.store.findUser(email) != null || call.store.findUser(phone) != null) Reply.fail(400, "La cuenta ya existe")
            val record = b.toMutableMap()
            val id = call.store.nextId()
            record += mapOf("PreRegistroAfiliadoId" to id, "phone" to phone, "code" to code(), "validated" to false)
            call.store.table("preRegisters") += record
            Reply.ok(preRegisterBody(record, "Te enviamos un código por SMS"))
        }
        post("nspv/v1/AffiliationElectronic/RequestAuthCodeSMS") { call ->
            val record = preRegister(call.store, call.str("PreRegistroAfiliadoId"))
            record["code"] = code()
            Reply.ok(mapOf("PreRegistroAfiliadoId" to record["PreRegistroAfiliadoId"], "Celular" to record["Celular"],
                "Success" to true, "Mensaje" to "Te enviamos un nuevo código", "Code" to 200))
        }
        post("nspv/v1/AffiliationElectronic/ValidateAuthCodeSMS") { call ->
            val record = preRegister(call.store, call.str("PreRegistroAfiliadoId"))
            if (record["code"] != call.str("Codigo")) Reply.fail(400, "El código no es correcto")
            if (record["validated"] != true) {
                record["validated"] = true
                call.store.users += Store.User(call.store.nextId(), record["Correo"].toString(), record["phone"].toString(),
                    record["Contrasena"].toString(), record["Nombres"].toString(), record["Apellidos"].toString(),
                    loyaltyNumber = "9".repeat(4) + (call.store.nextId() % 10_000_000_000L).toString().padStart(10, '0'),
                    data = mutableMapOf("birthDate" to record["FechaNacimiento"]))
            }
            Reply.ok(mapOf("Codigo" to record["code"], "PreRegistroAfiliadoId" to record["PreRegistroAfiliadoId"],
                "Celular" to record["Celular"], "Success" to true, "Mensaje" to "", "Code" to 200))
        }
        post("nspv/v1/registerLogin") { call ->
            val phone = fullPhone(call.store, call.str("LadaId"), call.str("LoyaltyAccount"))
            // Only an account whose sign-up code was validated gets a session this way.
            val validated = call.store.table("preRegisters").any { it["phone"] == phone && it["validated"] == true }
            val user = call.store.findUser(phone)
            if (user == null || !validated) Reply.fail(400, "La cuenta no ha sido validada")
            val token = call.store.issueToken(user)
            Reply.ok(mapOf("idDevice" to 1, "idCliente" to user.id, "Token" to token,
                "StartTime" to Instant.now().toString(), "Activo" to true))
        }

        // ---------- forgot / change password ----------
        post("nspv/v1/ChangePassword/Request") { call ->
            val data = call.str("DataValidation").orEmpty()
            val ladaId = call.str("LadaId")
            val user = call.store.findUser(if (ladaId == null) data else fullPhone(call.store, ladaId, data))
                ?: Reply.fail(400, "No encontramos una cuenta con ese dato")
            val request = mutableMapOf<String, Any?>("RequestChangePassId" to call.store.nextId(), "userId" to user.id,
                "code" to code(), "validated" to false, "DataValidation" to data, "LadaId" to (ladaId?.toInt() ?: 0))
            call.store.table("passwordRequests") += request
            Reply.ok(passwordRequestBody(request, user))
        }
        post("nspv/v1/ChangePassword/ValidateAuthCode") { call ->
            val request = passwordRequest(call.store, call.str("RequestChangePassId"))
            if (request["code"] != call.str("ValidationCode")) Reply.fail(400, "El código no es correcto")
            request["validated"] = true
            Reply.ok(mapOf("RequestChangePassId" to request["RequestChangePassId"], "TypeRequest" to 1,
                "ValidationCode" to request["code"], "Success" to true, "Message" to "", "Code" to 200))
        }
        post("nspv/v1/ChangePassword") { call ->
            val request = passwordRequest(call.store, call.str("RequestChangePassId"))
            val password = call.str("Password").orEmpty()
            if (request["validated"] != true) Reply.fail(400, "Primero valida el código")
            if (password.length < 8 || password != call.str("RepeatPassword")) Reply.fail(400, "Las contraseñas no son válidas")
            call.store.users.first { it.id == request["userId"] }.password = password
            call.store.table("passwordRequests").remove(request)
            Reply.ok(mapOf("RequestChangePassId" to request["RequestChangePassId"], "Password" to "", "RepeatPassword" to "",
                "Success" to true, "Message" to "Tu contraseña se actualizó", "Code" to 200))
        }

        // ---------- profile ----------
        get("nspv/v1/Profile") { call ->
            val user = call.user()
            val color = rows(call.store, "carColors").firstOrNull { it["Id"] == user.data["colorCarId"] }
            val type = rows(call.store, "carTypes").firstOrNull { it["Id"] == user.data["typeCarId"] }
            val image = profileImages(call.store).firstOrNull { it["IdImage"] == user.data["profileImageId"] }
            Reply.ok(mapOf("idClient" to user.id, "LoyaltyAccount" to user.loyaltyNumber.toLongOrNull().let { it ?: 0L },
                "CustomerName" to "${user.name} ${user.lastName}".trim(), "Name" to user.name, "LastName" to user.lastName,
                "BirthDate" to user.data["birthDate"], "Email" to user.email, "Phone" to user.phone, "Occupation" to null,
                "Gender" to null,
                "ColorCar" to color?.let { mapOf("Id" to it["Id"], "Name" to it["Name"], "Color" to it["Color"],
                    "CheckColor" to it["IconCheck"], "BorderColorSelected" to it["BorderColorSelected"], "BorderColorNormal" to it["BorderColorNormal"]) },
                "TypeCar" to type?.let { mapOf("Id" to it["Id"], "Type" to it["Type"], "Image" to it["Image"]) },
                "ProfileImage" to image?.plus("Selected" to true)))
        }
        put("nspv/v1/Profile/UpdateBirthday") { call ->
            val user = call.user()
            val birthday = call.str("Birthday").orEmpty()
            if (!Regex("^\\d{2}-\\d{2}-\\d{4}$").matches(birthday)) Reply.fail(400, "Fecha no válida")
            user.data["birthDate"] = birthday
            Reply.ok(mapOf("Success" to true, "Message" to "Fecha de nacimiento actualizada"))
        }
        get("nspv/v1/Profile/ColorCar") { call ->
            val user = call.user()
            Reply.ok(rows(call.store, "carColors").map { it + ("Selected" to (it["Id"] == user.data["colorCarId"])) })
        }
        put("nspv/v1/Profile/UpdateColorCar") { call ->
            val user = call.user()
            val id = call.str("idColorAuto")?.toInt()
            if (rows(call.store, "carColors").none { it["Id"] == id }) Reply.fail(400, "Color no válido")
            user.data["colorCarId"] = id
            Reply.ok(updated("Color actualizado"))
        }
        get("nspv/v1/Profile/TypeCar") { call ->
            val user = call.user()
            Reply.ok(rows(call.store, "carTypes").map { it + ("Selected" to (it["Id"] == user.data["typeCarId"])) })
        }
        put("nspv/v1/Profile/UpdateTypeCar") { call ->
            val user = call.user()
            val id = call.str("idTipoAuto")?.toInt()
            if (rows(call.store, "carTypes").none { it["Id"] == id }) Reply.fail(400, "Tipo no válido")
            user.data["typeCarId"] = id
            Reply.ok(updated("Tipo de auto actualizado"))
        }
        get("nspv/v1/Profile/GetProfileImages") { call ->
            val user = call.user()
            fun mark(list: List<Map<String, Any?>>) = list.map { it + ("Selected" to (it["IdImage"] == user.data["profileImageId"])) }
            Reply.ok(mapOf("InitialImages" to mark(rows(call.store, "profileImages")),
                "QuarevioPlusImages" to mark(rows(call.store, "plusProfileImages"))))
        }
        post("nspv/v1/Profile/UpdateCustomerProfileImage/{imageId}") { call ->
            val user = call.user()
            val id = call.path("imageId").toIntOrNull()
            if (profileImages(call.store).none { it["IdImage"] == id }) Reply.fail(400, "Imagen no válida")
            user.data["profileImageId"] = id
            Reply.ok(updated("Imagen actualizada"))
        }
        get("nspv/v1/SupportInfo") { call -> Reply.ok(call.store.value("supportInfo")) }
    }

    // Gson reads numbers as Doubles; the seed's ids are compared after the same conversion.
    private fun List<MutableMap<String, Any?>>.normalized() = onEach { row ->
        row.replaceAll { _, v -> if (v is Double && v == Math.floor(v)) v.toInt() else v }
    }

    private fun rows(store: Store, name: String) = store.table(name).normalized()

    private fun profileImages(store: Store) = rows(store, "profileImages") + rows(store, "plusProfileImages")

    private fun code() = Random.nextInt(10000, 100000).toString()

    private fun newSms(store: Store, user: Store.User): MutableMap<String, Any?> =
        mutableMapOf<String, Any?>("id" to store.nextId(), "userId" to user.id, "code" to code()).also { store.table("smsCodes") += it }

    private fun sms(store: Store, id: String?) =
        store.table("smsCodes").firstOrNull { it["id"].toString() == id } ?: Reply.fail(400, "La solicitud no existe")

    private fun preRegister(store: Store, id: String?) =
        store.table("preRegisters").firstOrNull { it["PreRegistroAfiliadoId"].toString() == id } ?: Reply.fail(400, "El registro no existe")

    private fun passwordRequest(store: Store, id: String?) =
        store.table("passwordRequests").firstOrNull { it["RequestChangePassId"].toString() == id } ?: Reply.fail(400, "La solicitud no existe")

    /** A phone as the log-in sees it: the area code of the lada plus the ten digits, e.g. "+525512345678". */
    private fun fullPhone(store: Store, ladaId: String?, number: String?): String {
        val digits = number.orEmpty()
        if (!Regex("^\\d{10}$").matches(digits)) Reply.fail(400, "El número debe tener 10 dígitos")
        val lada = rows(store, "ladas").firstOrNull { it["LadaId"].toString() == ladaId }
            ?: Reply.fail(400, "Lada no válida")
        return lada["Codigo"].toString() + digits
    }

    private fun loginBody(user: Store.User, token: String, twoStep: Boolean = false, smsId: Long = 0, message: String? = null) =
        mapOf("idDevice" to 1, "idCliente" to user.id, "Token" to token, "StartTime" to Instant.now().toString(),
            "Activo" to true, "IsTwoStep" to twoStep, "RequestLoginSmsId" to smsId, "MessageSendCode" to message,
            "MissingDataLogin" to false)

    private fun preRegisterBody(r: Map<String, Any?>, message: String) = mapOf(
        "PreRegistroAfiliadoId" to r["PreRegistroAfiliadoId"], "Nombres" to r["Nombres"], "Correo" to r["Correo"],
        "LadaId" to r["LadaId"], "Celular" to r["Celular"], "Contrasena" to "", "AceptoTerminosYCondiciones" to r["AceptoTerminosYCondiciones"],
        "AceptoRecibirComunicados" to r["AceptoRecibirComunicados"], "CodigoRecomendados" to r["CodigoRecomendados"],
        "TipoRegistroId" to r["TipoRegistroId"], "IdClienteAfiliado" to null, "IdClienteGenerado" to null, "idPais" to r["idPais"],
        "Success" to true, "Mensaje" to message, "Code" to 200)

    private fun passwordRequestBody(r: Map<String, Any?>, user: Store.User) = mapOf(
        "ClientId" to user.id, "Code" to 200, "DataValidation" to r["DataValidation"], "DateCreated" to Instant.now().toString(),
        "LadaId" to r["LadaId"], "Message" to "Te enviamos un código", "RequestChangePassId" to r["RequestChangePassId"],
        "RequestChangePassStatus" to 1, "Success" to true, "TypeRequest" to if (r["LadaId"] == 0) 2 else 1)

    private fun updated(message: String) = mapOf("Success" to true, "Code" to 200, "Message" to message, "Title" to "", "ImageUrl" to "")
}
