/*
 * Converts ToppingDTO to and from JSON objects with Moshi. Reading matches each key by index
 * against a fixed option list, passes the value to one of three shared nullable adapters and
 * builds the DTO after the object closes; writing emits the same eight keys in the same order. The
 * order in options must stay in step with the when branches in fromJson.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ToppingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ToppingDTO>() {
    /**
     * selectName returns a name's position in this list, so 0 is NombreCorto and 7 is ToppingId;
     * reordering here without changing the when branches swaps fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("NombreCorto",
        "ToppingName", "ToppingDisplay", "FavoriteDetailRecipe", "FavoriteDetailToppingId",
        "Price", "Quantity", "ToppingId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nombreCorto")

    /**
     * javaObjectType gives the boxed Integer, so a JSON null reads as null instead of failing as a
     * primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "favoriteDetailRecipe")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ToppingDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): ToppingDTO {
        // Every local starts null, so a key missing from the JSON leaves that property null in the
        // result.
        var nombreCorto: String? = null
        var toppingName: String? = null
        var toppingDisplay: String? = null
        var favoriteDetailRecipe: Int? = null
        var favoriteDetailToppingId: Int? = null
        var price: Double? = null
        var quantity: Int? = null
        var toppingId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"Price":1.5,"Price":2.0} ends with
            // price 2.0.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1; both the name and its value are consumed so the reader
                    // is positioned at the next entry.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nombreCorto = nullableStringAdapter.fromJson(reader)
                1 -> toppingName = nullableStringAdapter.fromJson(reader)
                2 -> toppingDisplay = nullableStringAdapter.fromJson(reader)
                3 -> favoriteDetailRecipe = nullableIntAdapter.fromJson(reader)
                4 -> favoriteDetailToppingId = nullableIntAdapter.fromJson(reader)
                5 -> price = nullableDoubleAdapter.fromJson(reader)
                6 -> quantity = nullableIntAdapter.fromJson(reader)
                7 -> toppingId = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ToppingDTO(
            nombreCorto = nombreCorto,
            toppingName = toppingName,
            toppingDisplay = toppingDisplay,
            favoriteDetailRecipe = favoriteDetailRecipe,
            favoriteDetailToppingId = favoriteDetailToppingId,
            price = price,
            quantity = quantity,
            toppingId = toppingId
        )
    }

    override fun toJson(writer: JsonWriter, value: ToppingDTO?) {
        // Rejects a null object rather than writing it; nullability of the whole object is left to
        // a wrapping adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as options, each value through the same shared adapter
        // used for reading.
        writer.beginObject()
        writer.name("NombreCorto")
        nullableStringAdapter.toJson(writer, value.nombreCorto)
        writer.name("ToppingName")
        nullableStringAdapter.toJson(writer, value.toppingName)
        writer.name("ToppingDisplay")
        nullableStringAdapter.toJson(writer, value.toppingDisplay)
        writer.name("FavoriteDetailRecipe")
        nullableIntAdapter.toJson(writer, value.favoriteDetailRecipe)
        writer.name("FavoriteDetailToppingId")
        nullableIntAdapter.toJson(writer, value.favoriteDetailToppingId)
        writer.name("Price")
        nullableDoubleAdapter.toJson(writer, value.price)
        writer.name("Quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("ToppingId")
        nullableIntAdapter.toJson(writer, value.toppingId)
        writer.endObject()
    }
}
