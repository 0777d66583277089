/*
 * Moshi adapter for RecoveryPasswordCodeRequestDTO. fromJson gathers DataValidation and LadaId in
 * any order, skips unknown keys and demands only DataValidation at the end. toJson writes both
 * keys and passes a null LadaId straight to the nullable Int adapter.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecoveryPasswordCodeRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecoveryPasswordCodeRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("DataValidation", "LadaId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataValidation")

    /**
     * The boxed Integer type gives an adapter that accepts JSON null, so a null LadaId and an
     * absent LadaId both end as ladaId = null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "ladaId")

    /**
     * 52 = 21 prefix characters + 30 for the class name + 1 closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("RecoveryPasswordCodeRequestDTO").append(')')
        }

    override fun fromJson(reader: JsonReader): RecoveryPasswordCodeRequestDTO {
        var dataValidation: String? = null
        var ladaId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> dataValidation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataValidation",
                        "DataValidation", reader)
                // There is no null check here: an explicit null and a missing key both leave
                // ladaId null, which the constructor accepts.
                1 -> ladaId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only DataValidation is mandatory; for example, {"LadaId":1} fails here with a
        // missing-property error.
        if (dataValidation == null) {
            throw Util.missingProperty("dataValidation", "DataValidation", reader)
        }
        return RecoveryPasswordCodeRequestDTO(
            dataValidation = dataValidation,
            ladaId = ladaId,
        )
    }

    override fun toJson(writer: JsonWriter, value: RecoveryPasswordCodeRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("DataValidation")
        stringAdapter.toJson(writer, value.dataValidation)
        writer.name("LadaId")
        nullableIntAdapter.toJson(writer, value.ladaId)
        writer.endObject()
    }
}
