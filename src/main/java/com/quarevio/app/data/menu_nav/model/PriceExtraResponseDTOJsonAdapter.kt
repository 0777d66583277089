/*
 * Reads and writes PriceExtraResponseDTO as a JSON object through Moshi's streaming JsonReader and
 * JsonWriter. fromJson matches each key against the options table and routes its value to one of
 * two adapters built once from the Moshi instance. The ids may be missing or null, but Price is
 * required. toJson writes all three keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PriceExtraResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceExtraResponseDTO>() {
    /**
     * Order must match the when branches: selectName returns a key's index in this list, or -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IdPresentationTopping",
        "IdDetModifier",
        "Price",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "idPresentationTopping",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "price",
    )

    /**
     * Capacity 43 fits exactly: a 21-character prefix, the 21-character type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PriceExtraResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceExtraResponseDTO {
        var idPresentationTopping: Long? = null
        var idDetModifier: Long? = null
        var price: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"Price":12.5,"IdPresentationTopping":5,"Note":1} yields ids 5 and null and
            // price 12.5, and the Note pair is skipped.
            when (reader.selectName(options)) {
                0 -> idPresentationTopping = nullableLongAdapter.fromJson(reader)
                1 -> idDetModifier = nullableLongAdapter.fromJson(reader)
                2 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "price", "Price", reader
                )

                -1 -> {
                    // Unknown Name, Skip It
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If no Price key was seen, price is still null here and missingProperty throws.
        return PriceExtraResponseDTO(
            idPresentationTopping = idPresentationTopping,
            idDetModifier = idDetModifier,
            price = price ?: throw Util.missingProperty("price", "Price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceExtraResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IdPresentationTopping")
        nullableLongAdapter.toJson(writer, value_.idPresentationTopping)

        writer.name("IdDetModifier")
        nullableLongAdapter.toJson(writer, value_.idDetModifier)

        writer.name("Price")
        doubleAdapter.toJson(writer, value_.price)

        writer.endObject()
    }
}
