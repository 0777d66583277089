/*
 * Reads and writes LoyaltyAccountLevelDTO with Moshi, requiring all four string properties to be
 * present and non-null. fromJson collects values into nullable locals and rejects a JSON null as
 * soon as it is read. After the closing brace it rejects any key that never appeared. toJson
 * writes the four keys in a fixed order. Unknown keys are skipped, so extra fields in the input do
 * not fail parsing.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoyaltyAccountLevelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoyaltyAccountLevelDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Color",
        "Level", "MessageShowLevelInfo", "TextColor")

    /**
     * A single non-null String adapter serves all four fields; "color" only labels it with the
     * first property that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "color")

    /**
     * 44 is the exact length of "GeneratedJsonAdapter(LoyaltyAccountLevelDTO)": 21 + 22 + 1.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("LoyaltyAccountLevelDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): LoyaltyAccountLevelDTO {
        var color: String? = null
        var level: String? = null
        var messageShowLevelInfo: String? = null
        var textColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value fails here at once, and the exception names
                // both the property and the key. For example, {"Color":null} reports color and
                // Color.
                0 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color",
                    "Color", reader)
                1 -> level = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("level",
                    "Level", reader)
                2 -> messageShowLevelInfo = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("messageShowLevelInfo",
                    "MessageShowLevelInfo", reader)
                3 -> textColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("textColor",
                    "TextColor", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only here, checked in argument order.
        // {"Color":"x","TextColor":"y"} throws missingProperty for level before
        // messageShowLevelInfo is looked at.
        return LoyaltyAccountLevelDTO(
            color = color ?: throw Util.missingProperty("color", "Color", reader),
            level = level ?: throw Util.missingProperty("level", "Level", reader),
            messageShowLevelInfo = messageShowLevelInfo ?:
                    throw Util.missingProperty("messageShowLevelInfo", "MessageShowLevelInfo",
                reader),
            textColor = textColor ?: throw Util.missingProperty("textColor", "TextColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoyaltyAccountLevelDTO?) {
        // A null DTO is rejected; wrap the adapter with nullSafe() to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Color")
        stringAdapter.toJson(writer, value_.color)
        writer.name("Level")
        stringAdapter.toJson(writer, value_.level)
        writer.name("MessageShowLevelInfo")
        stringAdapter.toJson(writer, value_.messageShowLevelInfo)
        writer.name("TextColor")
        stringAdapter.toJson(writer, value_.textColor)
        writer.endObject()
    }
}
