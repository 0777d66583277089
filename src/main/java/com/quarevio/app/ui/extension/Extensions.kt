/*
 * Stateless helpers for opening a settings screen, shaping card-expiry style input, checking phone
 * numbers and JSON text, and mapping text or numeric codes to PlanTypeEnum.
 */
package com.quarevio.app.ui.extension

import android.content.Context
import android.content.Intent
import com.quarevio.app.ui.plan_americano.PlanTypeEnum
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

fun Context.openAppSettings(specificSetting: String) {
    val intent = Intent(specificSetting)
    this.startActivity(intent)
}

/**
 * Keeps only digits and slashes, then takes the first two characters before the first slash and
 * the last two after it: "12/2025" gives "12/25", and "1a2" gives "12/".
 */
fun filterInput(input: String): String {
    val cleaned = input.replace("[^0-9/]".toRegex(), "")
    val parts = cleaned.split("/")

    val month = parts.getOrNull(0)?.take(2) ?: ""
    val year = parts.getOrNull(1)?.takeLast(2) ?: ""

    // The slash is always present, so empty input returns "/".
    return "$month/$year"
}

fun String?.isValidPhoneNumber(): Boolean {
    if (this.isNullOrBlank()) return false
    // Acepta números de 10 dígitos o que inicien con un '+' seguido de entre 1 y 3 dígitos y 10 dígitos adicionales.
    val pattern = "^[0-9]{10}$|^[+][0-9]{1,3}[0-9]{10}$"
    // matches needs the whole string to fit one of the two alternatives, so surrounding spaces
    // fail.
    return this.matches(pattern.toRegex())
}

fun String?.assignPlanType(): PlanTypeEnum? {
    // Branch order matters: text containing both "cafe" and "agua" maps to AMERICANO. A null
    // receiver fails every branch and returns null.
    return when {
        this?.contains("café", true) == true ||
            this?.contains("cafe", true) == true ||
            this?.contains("mexicano", true) == true -> {
            PlanTypeEnum.AMERICANO
        }

        this?.contains("agua", true) == true ->
            PlanTypeEnum.AGUA

        this?.contains("recargas", true) == true ->
            PlanTypeEnum.RECARGA

        this?.contains("membership", true) == true ->
            PlanTypeEnum.MEMBERSHIP

        else -> null
    }
}

fun Int?.assignPlanType(): PlanTypeEnum? {
    // Codes other than 4, 1 and 3 give null, and no code maps to MEMBERSHIP.
    return when (this) {
        4 -> PlanTypeEnum.AMERICANO
        1 -> PlanTypeEnum.AGUA
        3 -> PlanTypeEnum.RECARGA
        else -> null
    }
}

fun String?.isJson(): Boolean {
    "".assignPlanType()
    if (this == null) return false
    // Tries an object first, then an array, so bare values such as "5" return false.
    return try {
        JSONObject(this)
        true
    } catch (e: JSONException) {
        try {
            JSONArray(this)
            true
        } catch (e: JSONException) {
            false
        }
    }
}
