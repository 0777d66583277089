/*
 * Converts CurrentUserLocationDTO to and from a JSON object with Latitude and Longitude keys.
 * fromJson reads the object once and sends each recognised key to one shared nullable Double
 * adapter. toJson writes both keys back in a fixed order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CurrentUserLocationDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CurrentUserLocationDTO>() {
    /**
     * Keys must match exactly, so index 0 is Latitude and 1 is Longitude. A key written "latitude"
     * in lower case returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Latitude", "Longitude")

    /**
     * Both fields are nullable Doubles, so this one adapter reads and writes both of them.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "latitude")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CurrentUserLocationDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): CurrentUserLocationDTO {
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
                    // skipName has to run first so the reader moves past the key. skipValue then
                    // drops the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its field null. A key that appears twice keeps the
        // last value read.
        return CurrentUserLocationDTO(
            latitude = latitude,
            longitude = longitude
        )
    }

    override fun toJson(writer: JsonWriter, value_: CurrentUserLocationDTO?) {
        // A null DTO throws here. Callers can only write JSON null for it through a nullSafe
        // wrapper.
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
