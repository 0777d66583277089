/*
 * Converts RegisterLoginResponseDTO to and from a JSON object whose five keys (idDevice,
 * idCliente, Token, StartTime and Activo) are all required and non-null. fromJson collects each
 * value in a nullable local and skips unknown keys, then checks every local once the object
 * closes. toJson writes the same five keys in order. The int, string and boolean adapters are
 * fetched once from Moshi and shared by the fields of the same type.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE - DO NOT MODIFY BY HAND
 * Add properties with @Json(name = "field name") to the constructor of the class to modify this.
 */
public class RegisterLoginResponseDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegisterLoginResponseDTO>() {

    /**
     * Index order here, from 0 for idDevice to 4 for Activo, is what the when branches in fromJson
     * match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idDevice", "idCliente", "Token",
            "StartTime", "Activo")

    /**
     * Shared by idDevice and idCliente; the string adapter below likewise serves both Token and
     * StartTime.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "idDevice")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "token")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "activo")

    /**
     * 46 is 21 prefix characters plus 24 in the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RegisterLoginResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): RegisterLoginResponseDTO {
        var idDevice: Int? = null
        var idCliente: Int? = null
        var token: String? = null
        var startTime: String? = null
        var activo: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is present with a JSON null fails at once through unexpectedNull, while a
            // key that never appears is caught only after endObject.
            when (reader.selectName(options)) {
                0 -> idDevice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idDevice",
                        "idDevice", reader)
                1 -> idCliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCliente",
                        "idCliente", reader)
                2 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token",
                        "Token", reader)
                3 -> startTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startTime", "StartTime", reader)
                4 -> activo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activo",
                        "Activo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name has to be skipped before its value, because selectName did
                    // not consume it.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body without Activo gets through the loop and then throws missingProperty
        // for activo here, so a partly filled DTO is never returned.
        return RegisterLoginResponseDTO(
            idDevice = idDevice ?: throw Util.missingProperty("idDevice", "idDevice", reader),
            idCliente = idCliente ?: throw Util.missingProperty("idCliente", "idCliente", reader),
            token = token ?: throw Util.missingProperty("token", "Token", reader),
            startTime = startTime ?: throw Util.missingProperty("startTime", "StartTime", reader),
            activo = activo ?: throw Util.missingProperty("activo", "Activo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterLoginResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idDevice")
        intAdapter.toJson(writer, value_.idDevice)
        writer.name("idCliente")
        intAdapter.toJson(writer, value_.idCliente)
        writer.name("Token")
        stringAdapter.toJson(writer, value_.token)
        writer.name("StartTime")
        stringAdapter.toJson(writer, value_.startTime)
        writer.name("Activo")
        booleanAdapter.toJson(writer, value_.activo)
        writer.endObject()
    }
}
