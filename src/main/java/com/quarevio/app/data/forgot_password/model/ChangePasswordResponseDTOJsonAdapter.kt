/*
 * Moshi adapter that converts ChangePasswordResponseDTO to and from JSON with six keys. fromJson
 * loops over the object's members and sends each known key, by its index in options, to the Int,
 * String or Boolean adapter; unknown keys are skipped along with their values. Once the object
 * closes, it throws for any of the six keys that never appeared. toJson writes all six keys in a
 * fixed order. Each typed adapter is fetched from Moshi once and shared by every field of that
 * type, so intAdapter serves both the id and Code.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordResponseDTO>() {
    /**
     * Indices 0 to 5 follow this list, and the when branches below depend on that order. Adding a
     * key means appending it here and adding its branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RequestChangePassId", "Password", "RepeatPassword",
            "Success", "Message", "Code")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "requestChangePassId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    /**
     * This is the primitive Boolean adapter, so Success must be a JSON true or false; a null is
     * refused.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    /**
     * 47 is the exact length: 21 prefix characters, 25 in the class name and one closing
     * parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("ChangePasswordResponseDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): ChangePasswordResponseDTO {
        var requestChangePassId: Int? = null
        var password: String? = null
        var repeatPassword: String? = null
        var success: Boolean? = null
        var message: String? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that is not in options yields -1 and is skipped together with its value, so
            // extra fields from the server do not make parsing fail.
            when (reader.selectName(options)) {
                0 -> requestChangePassId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestChangePassId",
                        "RequestChangePassId", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "Password",
                        reader)
                2 -> repeatPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeatPassword",
                        "RepeatPassword", reader)
                3 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "Success",
                        reader)
                4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "Message", reader)
                5 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in declaration order, so when several keys are missing, the exception
        // names RequestChangePassId first, then Password, and so on.
        if (requestChangePassId == null) {
            throw Util.missingProperty("requestChangePassId", "RequestChangePassId", reader)
        }
        if (password == null) {
            throw Util.missingProperty("password", "Password", reader)
        }
        if (repeatPassword == null) {
            throw Util.missingProperty("repeatPassword", "RepeatPassword", reader)
        }
        if (success == null) {
            throw Util.missingProperty("success", "Success", reader)
        }
        if (message == null) {
            throw Util.missingProperty("message", "Message", reader)
        }
        if (code == null) {
            throw Util.missingProperty("code", "Code", reader)
        }
        return ChangePasswordResponseDTO(
            requestChangePassId = requestChangePassId,
            password = password,
            repeatPassword = repeatPassword,
            success = success,
            message = message,
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordResponseDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Key names and order mirror options, so reading this output back with fromJson yields an
        // equal DTO.
        writer.name("RequestChangePassId")
        intAdapter.toJson(writer, value.requestChangePassId)
        writer.name("Password")
        stringAdapter.toJson(writer, value.password)
        writer.name("RepeatPassword")
        stringAdapter.toJson(writer, value.repeatPassword)
        writer.name("Success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("Message")
        stringAdapter.toJson(writer, value.message)
        writer.name("Code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
