/*
 * Reads and writes PricePresentationResponseDTO as a JSON object with Moshi's streaming JsonReader
 * and JsonWriter. While scanning keys, fromJson keeps both fields in nullable locals. At the end
 * it requires both, so each must appear with a non-null value. toJson writes PresentationId and
 * then Price.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PricePresentationResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PricePresentationResponseDTO>() {
    /**
     * selectName returns the index in this list, 0 for PresentationId and 1 for Price, matching
     * the when branches; unknown keys give -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PresentationId",
        "Price",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "presentationId",
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "price",
    )

    /**
     * Capacity 50: a 21-character prefix, the 28-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
            .append("PricePresentationResponseDTO")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PricePresentationResponseDTO {
        var presentationId: Long? = null
        var price: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result here throws at once, naming both the Kotlin property and the JSON
                // key.
                0 -> presentationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "presentationId", "PresentationId", reader
                )

                1 -> price = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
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
        // Example: with {"Price":3.0}, the loop ends with presentationId still null, so
        // missingProperty throws for PresentationId before Price is checked.
        return PricePresentationResponseDTO(
            presentationId = presentationId ?: throw Util.missingProperty(
                "presentationId",
                "PresentationId",
                reader
            ),
            price = price ?: throw Util.missingProperty("price", "Price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: PricePresentationResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PresentationId")
        longAdapter.toJson(writer, value_.presentationId)

        writer.name("Price")
        doubleAdapter.toJson(writer, value_.price)

        writer.endObject()
    }
}
