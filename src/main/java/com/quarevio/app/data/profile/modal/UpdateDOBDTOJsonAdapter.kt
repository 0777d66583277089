/*
 * Reads and writes UpdateDOBDTO as a JSON object with keys Success and Message, both required.
 * Parsing collects them into nullable locals, skips other keys and constructs the DTO after the
 * object closes. Writing emits Success then Message.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateDOBDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateDOBDTO>() {
    /**
     * Success maps to index 0 and Message to 1 in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Success", "Message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UpdateDOBDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDOBDTO {
        var success: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "Success", reader)
                // Because Message is non-null in the DTO, a JSON null throws here rather than
                // passing through as it does for the strings in UpdateCarDTO.
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "Message", reader)
            }
        }
        reader.endObject()
        // Missing keys are caught only after endObject, so {"Success":false} is read fully and
        // then throws on Message.
        if (success == null) throw Util.missingProperty("success", "Success", reader)
        if (message == null) throw Util.missingProperty("message", "Message", reader)
        return UpdateDOBDTO(success,message)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: UpdateDOBDTO?
    ) {
        // Null input is refused; callers that need null output must wrap the adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Success")
        booleanAdapter.toJson(writer, value_.success)
        writer.name("Message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
