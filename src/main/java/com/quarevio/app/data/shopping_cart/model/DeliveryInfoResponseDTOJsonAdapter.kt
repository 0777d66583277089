/*
 * Converts DeliveryInfoResponseDTO to and from a JSON object with MiminumPurchaseAmount and Recipe
 * keys. fromJson reads the amount with a Double adapter and gives the nested Recipe object to a
 * RecipeDTO adapter from the same Moshi instance. toJson writes both keys back in that order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryInfoResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryInfoResponseDTO>() {
    /**
     * Matching is exact and uses the key spelled MiminumPurchaseAmount, so a key spelled
     * MinimumPurchaseAmount returns -1 and is skipped.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("MiminumPurchaseAmount",
            "Recipe")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "miminumPurchaseAmount")

    /**
     * Nested Recipe values are parsed by the adapter that Moshi resolves for RecipeDTO, not by
     * code in this class.
     */
    private val nullableRecipeDTOAdapter: JsonAdapter<RecipeDTO?> =
            moshi.adapter(RecipeDTO::class.java, emptySet(), "recipe")

    /**
     * The capacity of 45 is the output length: 21 characters of prefix, 23 for the class name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("DeliveryInfoResponseDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryInfoResponseDTO {
        var miminumPurchaseAmount: Double? = null
        var recipe: RecipeDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> miminumPurchaseAmount = nullableDoubleAdapter.fromJson(reader)
                // The Recipe adapter consumes the whole nested value, so the loop continues at the
                // next key.
                1 -> recipe = nullableRecipeDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The key is skipped before its value so that the reader stays in step with
                    // the object's key and value pairs.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key missing from the input stays null. A key that appears twice keeps the value read
        // last.
        return DeliveryInfoResponseDTO(
                miminumPurchaseAmount = miminumPurchaseAmount,
                recipe = recipe
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryInfoResponseDTO?) {
        // A null DTO throws here. Only a nullSafe wrapper lets callers write JSON null for it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("MiminumPurchaseAmount")
        nullableDoubleAdapter.toJson(writer, value_.miminumPurchaseAmount)
        writer.name("Recipe")
        nullableRecipeDTOAdapter.toJson(writer, value_.recipe)
        writer.endObject()
    }
}
