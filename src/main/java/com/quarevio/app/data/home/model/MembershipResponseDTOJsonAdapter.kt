/*
 * Reads and writes MembershipResponseDTO with Moshi. fromJson gathers the four string values into
 * locals as their keys appear, in any order, and builds the DTO after the closing brace. toJson
 * writes them back under the same keys. Because every property is nullable there are no presence
 * or null checks, so {} produces a DTO with all four fields null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MembershipResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MembershipResponseDTO>() {
    /**
     * Each name's position is the index selectName returns, which must match the 0 to 3 branches
     * in fromJson; moving "Title" off index 3 would leave title unfilled.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Description",
        "Image", "TextPrice", "Title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    /**
     * 43 is the exact length of "GeneratedJsonAdapter(MembershipResponseDTO)": 21 + 21 + 1.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MembershipResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): MembershipResponseDTO {
        var description: String? = null
        var image: String? = null
        var textPrice: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                2 -> textPrice = nullableStringAdapter.fromJson(reader)
                3 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MembershipResponseDTO(
            description = description,
            image = image,
            textPrice = textPrice,
            title = title
        )
    }

    /**
     * A null DTO is rejected with NullPointerException rather than written; the nullSafe() wrapper
     * handles null instead.
     */
    override fun toJson(writer: JsonWriter, value_: MembershipResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("Image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("TextPrice")
        nullableStringAdapter.toJson(writer, value_.textPrice)
        writer.name("Title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
