/*
 * Converts JSON objects to and from TranslationResponseDTO for Moshi. fromJson reads fields in any
 * order into nullable locals, rejecting explicit nulls as they arrive and missing fields once the
 * object closes, then builds the DTO. toJson writes all four properties back under the same
 * PascalCase names. Both directions share the options table and the String and Int adapters
 * resolved once from the supplied Moshi.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslationResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationResponseDTO>() {
    /**
     * Index order here fixes the branch numbers in fromJson's when: RegisterGuid is 0, CountryId
     * 1, Key 2, Value 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("RegisterGuid", "CountryId",
            "Key", "Value")

    /**
     * Shared by all three String properties, both when reading and when writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            kotlin.collections.emptySet(), "registerGuid")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            kotlin.collections.emptySet(), "countryId")

    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("TranslationResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): TranslationResponseDTO {
        var registerGuid: String? = null
        var countryId: Int? = null
        var key: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside the options, so extra JSON keys are
            // skipped rather than failing the parse.
            when (reader.selectName(options)) {
                0 -> registerGuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("registerGuid",
                        "RegisterGuid", reader)

                // A JSON null for any field throws at once instead of leaving the local null.
                1 -> countryId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countryId",
                        "CountryId", reader)

                2 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "Key",
                        reader)

                3 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
                        "Value", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local still null here means its key never appeared; for example an object with only
        // RegisterGuid and Key fails on CountryId. Duplicate keys keep the last value read.
        return TranslationResponseDTO(
            registerGuid = registerGuid ?: throw Util.missingProperty("registerGuid", "RegisterGuid",
                    reader),
            countryId = countryId ?: throw Util.missingProperty("countryId", "CountryId", reader),
            key = key ?: throw Util.missingProperty("key", "Key", reader),
            value = value_ ?: throw Util.missingProperty("value__", "Value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TranslationResponseDTO?) {
        if (value_ == null) {
            // The DTO type is non-null, so null cannot be written directly; callers need the
            // nullSafe wrapper the message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RegisterGuid")
        stringAdapter.toJson(writer, value_.registerGuid)
        writer.name("CountryId")
        intAdapter.toJson(writer, value_.countryId)
        writer.name("Key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("Value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
