/*
 * Converts DeliveryMapResponseDTO to and from a JSON object with FloorNumber and LocalNumbers
 * keys. fromJson sends the floor to a String adapter and the array to a List<String> adapter built
 * for that parameterized type. toJson writes both keys back in that order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryMapResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryMapResponseDTO>() {
    /**
     * Keys must match exactly, so index 0 is FloorNumber and 1 is LocalNumbers. Any other key,
     * including a differently cased one, returns -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FloorNumber", "LocalNumbers")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "floorNumber")

    /**
     * Types.newParameterizedType keeps the String element type, so Moshi looks up a list adapter
     * for List<String> rather than for a raw List.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "localNumbers")

    /**
     * The capacity of 44 equals the output length: 21 characters of prefix, 22 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("DeliveryMapResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryMapResponseDTO {
        var floorNumber: String? = null
        var localNumbers: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> floorNumber = nullableStringAdapter.fromJson(reader)
                // The list adapter reads the entire JSON array before the loop moves on to the
                // next key.
                1 -> localNumbers = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value drops an unknown pair as one unit,
                    // including any nested structure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input leaves its field null, so an empty object gives both fields
        // null.
        return DeliveryMapResponseDTO(
                floorNumber = floorNumber,
                localNumbers = localNumbers
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryMapResponseDTO?) {
        // A null DTO throws here. Callers need a nullSafe wrapper to write JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("FloorNumber")
        nullableStringAdapter.toJson(writer, value_.floorNumber)
        writer.name("LocalNumbers")
        nullableListOfStringAdapter.toJson(writer, value_.localNumbers)
        writer.endObject()
    }
}
