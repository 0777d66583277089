/*
 * Converts DriveLocationDTO to and from a JSON object with Latitude and Longitude keys. fromJson
 * sends both keys to one shared nullable Double adapter and ignores other keys. toJson writes both
 * keys back in a fixed order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DriveLocationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DriveLocationDTO>() {
    /**
     * Index 0 is Latitude and 1 is Longitude. Matching is exact, so differently cased keys return
     * -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Latitude",
            "Longitude")

    /**
     * One adapter serves both coordinates because both are nullable Doubles.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    /**
     * The capacity of 38 is the output length: 21 characters of prefix, 16 for the class name and
     * 1 for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("DriveLocationDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): DriveLocationDTO {
        var latitude: Double? = null
        var longitude: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> latitude = nullableDoubleAdapter.fromJson(reader)
                1 -> longitude = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first, then the value, so the reader lands on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys leave a field null. A repeated key keeps its last value.
        return DriveLocationDTO(
                latitude = latitude,
                longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriveLocationDTO?) {
        // A null DTO throws here. Only a nullSafe wrapper writes JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)
        writer.name("Longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)
        writer.endObject()
    }
}
