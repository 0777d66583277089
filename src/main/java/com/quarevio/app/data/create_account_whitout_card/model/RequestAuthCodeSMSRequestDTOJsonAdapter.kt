/*
 * Converts RequestAuthCodeSMSRequestDTO to and from a two-key JSON object. fromJson reads
 * PreRegistroAfiliadoId and Celular in any order and ignores other keys. It builds the DTO only
 * after the object closes, and only when both keys are present and non-null. toJson writes the two
 * keys back in a fixed order.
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
public class RequestAuthCodeSMSRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<RequestAuthCodeSMSRequestDTO>() {

    /**
     * Index 0 is PreRegistroAfiliadoId and index 1 is Celular, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PreRegistroAfiliadoId",
            "Celular")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "preRegistroAfiliadoId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "celular")

    /**
     * 50 is 21 prefix characters plus 28 in the class name plus 1 closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("RequestAuthCodeSMSRequestDTO").append(')') }

    override fun fromJson(reader: JsonReader): RequestAuthCodeSMSRequestDTO {
        var preRegistroAfiliadoId: Int? = null
        var celular: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The ?: throw keeps a JSON null from being stored, and the error names both the
                // property and the key.
                0 -> preRegistroAfiliadoId = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("preRegistroAfiliadoId", "PreRegistroAfiliadoId",
                        reader)
                1 -> celular = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("celular", "Celular", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing field throws here; for example, an object holding only Celular fails on
        // preRegistroAfiliadoId.
        return RequestAuthCodeSMSRequestDTO(
            preRegistroAfiliadoId = preRegistroAfiliadoId ?:
                    throw Util.missingProperty("preRegistroAfiliadoId", "PreRegistroAfiliadoId",
                            reader),
            celular = celular ?: throw Util.missingProperty("celular", "Celular", reader)
        )
    }

    /**
     * Null input throws NullPointerException, so callers that need null output must wrap the
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: RequestAuthCodeSMSRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PreRegistroAfiliadoId")
        intAdapter.toJson(writer, value_.preRegistroAfiliadoId)
        writer.name("Celular")
        stringAdapter.toJson(writer, value_.celular)
        writer.endObject()
    }
}
