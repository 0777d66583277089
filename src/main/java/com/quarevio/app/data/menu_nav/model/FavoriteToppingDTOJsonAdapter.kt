/*
 * Converts FavoriteToppingDTO to and from JSON with Moshi's streaming reader and writer. Two
 * delegate adapters from the Moshi instance handle the Int and String values. fromJson routes each
 * known key through the options table into local variables and builds the DTO after the object
 * closes. toJson writes all six keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FavoriteToppingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteToppingDTO>() {
    /**
     * Positions 0 to 5 must line up with the when branches in fromJson; selectName returns -1 for
     * any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FavoriteDetailToppingId",
        "FavoriteDetailRecipe", "ToppingId", "Quantity", "ToppingName", "ToppingDisplay")

    /**
     * Shared by the four Int fields; the boxed Integer type means a JSON null yields null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "favoriteDetailToppingId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "toppingName")

    /**
     * Capacity 40 is the exact output length: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("FavoriteToppingDTO").append(')') }

    override fun fromJson(reader: JsonReader): FavoriteToppingDTO {
        var favoriteDetailToppingId: Int? = null
        var favoriteDetailRecipe: Int? = null
        var toppingId: Int? = null
        var quantity: Int? = null
        var toppingName: String? = null
        var toppingDisplay: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"ToppingId":3,"Quantity":2,"Note":"x"}, toppingId is 3 and quantity is 2, the
            // Note pair is skipped, and the other three properties stay null.
            when (reader.selectName(options)) {
                0 -> favoriteDetailToppingId = nullableIntAdapter.fromJson(reader)

                1 -> favoriteDetailRecipe = nullableIntAdapter.fromJson(reader)

                2 -> toppingId = nullableIntAdapter.fromJson(reader)

                3 -> quantity = nullableIntAdapter.fromJson(reader)

                4 -> toppingName = nullableStringAdapter.fromJson(reader)

                5 -> toppingDisplay = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The closing brace must be consumed before returning, or an enclosing list reader would
        // find this object still open.
        reader.endObject()
        return FavoriteToppingDTO(
            favoriteDetailToppingId = favoriteDetailToppingId,
            favoriteDetailRecipe = favoriteDetailRecipe,
            toppingId = toppingId,
            quantity = quantity,
            toppingName = toppingName,
            toppingDisplay = toppingDisplay
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteToppingDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null properties are handed to the delegates as they are; whether they appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("FavoriteDetailToppingId")
        nullableIntAdapter.toJson(writer, value.favoriteDetailToppingId)
        writer.name("FavoriteDetailRecipe")
        nullableIntAdapter.toJson(writer, value.favoriteDetailRecipe)
        writer.name("ToppingId")
        nullableIntAdapter.toJson(writer, value.toppingId)
        writer.name("Quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("ToppingName")
        nullableStringAdapter.toJson(writer, value.toppingName)
        writer.name("ToppingDisplay")
        nullableStringAdapter.toJson(writer, value.toppingDisplay)
        writer.endObject()
    }
}
