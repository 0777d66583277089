/*
 * Reads and writes PromotionDTO, whose three properties are all nullable strings. All three are
 * handled by a single String adapter. fromJson matches keys by index against options, skips
 * unknown keys and leaves absent or null keys as null. toJson emits the keys in a fixed order. The
 * list adapter in NextMembreshipDTOJsonAdapter reaches this class for each promotion element.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PromotionDTO>() {

    /**
     * Indices 0 to 2 in this list correspond to the branches of fromJson, so they must stay in
     * step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Description",
        "Quantity",
        "UrlIcon"
    )

    /**
     * This adapter returns null for a JSON null; the last argument only labels errors.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    override fun toString(): String {
        return buildString(34) {
            append("GeneratedJsonAdapter(")
            append("PromotionDTO")
            append(')')
        }
    }

    /**
     * Quantity is read only as a JSON string, so a bare number such as 3 makes the String adapter
     * throw rather than convert it.
     */
    override fun fromJson(reader: JsonReader): PromotionDTO {
        var description: String? = null
        var quantity: String? = null
        var urlIcon: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name not in options returns -1 and is left unconsumed, so the -1 branch skips both
            // the name and its value.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> quantity = nullableStringAdapter.fromJson(reader)
                2 -> urlIcon = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PromotionDTO(
            description = description,
            quantity = quantity,
            urlIcon = urlIcon
        )
    }

    /**
     * Null values are rejected; nullable list elements need this adapter wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PromotionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("Quantity")
        nullableStringAdapter.toJson(writer, value_.quantity)
        writer.name("UrlIcon")
        nullableStringAdapter.toJson(writer, value_.urlIcon)
        writer.endObject()
    }
}
