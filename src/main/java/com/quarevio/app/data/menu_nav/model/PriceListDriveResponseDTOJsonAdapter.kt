/*
 * Reads and writes PriceListDriveResponseDTO as a JSON object with Moshi's streaming JsonReader
 * and JsonWriter. It uses a nullable Int adapter and a nullable Double adapter, both built once
 * from the Moshi instance. Both fields are optional: a missing key or a JSON null leaves that
 * field null, so fromJson does not fail on absent data.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PriceListDriveResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceListDriveResponseDTO>() {
    /**
     * A key's position in this list is the index selectName returns, so the list must stay aligned
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "RecipeId",
        "Price",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "recipeId",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "price",
    )

    /**
     * Capacity 47: a 21-character prefix, the 25-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PriceListDriveResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): PriceListDriveResponseDTO {
        var recipeId: Int? = null
        var price: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"RecipeId":7} yields recipeId 7 and price null; an unlisted key returns -1
            // and is skipped.
            when (reader.selectName(options)) {
                0 -> recipeId = nullableIntAdapter.fromJson(reader)
                1 -> price = nullableDoubleAdapter.fromJson(reader)

                -1 -> {
                    // Unknown Name, Skip It
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PriceListDriveResponseDTO(
            recipeId = recipeId,
            price = price,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PriceListDriveResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("RecipeId")
        nullableIntAdapter.toJson(writer, value_.recipeId)

        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value_.price)

        writer.endObject()
    }
}
