/*
 * Moshi adapter that converts ChangePasswordRequestDTO to and from a JSON object with the keys
 * RequestChangePassId, Password and RepeatPassword. fromJson reads the keys in any order into
 * nullable locals, then checks that all three appeared before it builds the DTO. toJson writes the
 * three keys in a fixed order. The Int adapter and the String adapter are fetched from Moshi once,
 * at construction, and serve every field of their type.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChangePasswordRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ChangePasswordRequestDTO>() {
    /**
     * The order of this list fixes the indices that selectName returns: 0 is RequestChangePassId,
     * 1 is Password and 2 is RepeatPassword. Reordering the list requires reordering the when
     * branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RequestChangePassId", "Password", "RepeatPassword")

    /**
     * This is the primitive Int adapter, so a JSON null for the id is refused instead of becoming
     * a null field.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "requestChangePassId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "password")

    /**
     * The capacity of 46 equals the length of the built text: 21 characters of prefix, 24 of the
     * class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ChangePasswordRequestDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): ChangePasswordRequestDTO {
        var requestChangePassId: Int? = null
        var password: String? = null
        var repeatPassword: String? = null
        reader.beginObject()
        // If the input repeats a key, the value is read again and the later value overwrites the
        // earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> requestChangePassId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestChangePassId",
                        "RequestChangePassId", reader)
                1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "Password",
                        reader)
                2 -> repeatPassword = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("repeatPassword",
                        "RepeatPassword", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the object leaves its local null and throws here, after
        // endObject. An explicit JSON null threw earlier, inside the loop.
        if (requestChangePassId == null) {
            throw Util.missingProperty("requestChangePassId", "RequestChangePassId", reader)
        }
        if (password == null) {
            throw Util.missingProperty("password", "Password", reader)
        }
        if (repeatPassword == null) {
            throw Util.missingProperty("repeatPassword", "RepeatPassword", reader)
        }
        return ChangePasswordRequestDTO(
            requestChangePassId = requestChangePassId,
            password = password,
            repeatPassword = repeatPassword,
        )
    }

    override fun toJson(writer: JsonWriter, value: ChangePasswordRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RequestChangePassId")
        intAdapter.toJson(writer, value.requestChangePassId)
        writer.name("Password")
        stringAdapter.toJson(writer, value.password)
        writer.name("RepeatPassword")
        stringAdapter.toJson(writer, value.repeatPassword)
        writer.endObject()
    }
}
