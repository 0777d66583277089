/*
 * Converts FavoriteItemDTO to and from JSON with Moshi's streaming reader and writer. Delegate
 * adapters fetched from the Moshi instance at construction handle the Int, String and topping-list
 * values, and the options table routes each known key to one branch of fromJson. Reading fills
 * local variables key by key and builds the DTO once the object closes. Writing emits all eight
 * keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FavoriteItemDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FavoriteItemDTO>() {
    /**
     * Index order here must match the when branches in fromJson, since selectName returns the
     * position of the matched key or -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("FavoriteDetailRecipe",
        "FavoriteId", "RecipeId", "RecipeName", "DisplayRecipe", "DisplayToppings", "Quantity",
        "Toppings")

    /**
     * The boxed Integer type lets a JSON null read as null; this one adapter serves all four Int
     * fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "favoriteDetailRecipe")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "recipeName")

    /**
     * Each list element is read and written by the adapter Moshi resolves for FavoriteToppingDTO.
     */
    private val nullableListOfFavoriteToppingDTOAdapter:
            JsonAdapter<List<FavoriteToppingDTO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, FavoriteToppingDTO::class.java),
            emptySet(), "toppings")

    /**
     * Capacity 37 equals the output length: 21 prefix characters, 15 for the type name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("FavoriteItemDTO").append(')') }

    override fun fromJson(reader: JsonReader): FavoriteItemDTO {
        var favoriteDetailRecipe: Int? = null
        var favoriteId: Int? = null
        var recipeId: Int? = null
        var recipeName: String? = null
        var displayRecipe: String? = null
        var displayToppings: String? = null
        var quantity: Int? = null
        var toppings: List<FavoriteToppingDTO>? = null
        reader.beginObject()
        // Given {"RecipeId":12,"Extra":[1,2],"RecipeId":7}, the unknown key is skipped with its
        // whole value and recipeId ends as 7; keys that never appear stay null, and no key is
        // required.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> favoriteDetailRecipe = nullableIntAdapter.fromJson(reader)

                1 -> favoriteId = nullableIntAdapter.fromJson(reader)

                2 -> recipeId = nullableIntAdapter.fromJson(reader)

                3 -> recipeName = nullableStringAdapter.fromJson(reader)

                4 -> displayRecipe = nullableStringAdapter.fromJson(reader)

                5 -> displayToppings = nullableStringAdapter.fromJson(reader)

                6 -> quantity = nullableIntAdapter.fromJson(reader)

                7 -> toppings = nullableListOfFavoriteToppingDTOAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so an enclosing reader, such as a list of these items,
        // continues at the next element.
        reader.endObject()
        return FavoriteItemDTO(
            favoriteDetailRecipe = favoriteDetailRecipe,
            favoriteId = favoriteId,
            recipeId = recipeId,
            recipeName = recipeName,
            displayRecipe = displayRecipe,
            displayToppings = displayToppings,
            quantity = quantity,
            toppings = toppings
        )
    }

    override fun toJson(writer: JsonWriter, value: FavoriteItemDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All eight keys are written even when their values are null; whether null entries show up
        // in the output depends on the writer's serializeNulls setting.
        writer.name("FavoriteDetailRecipe")
        nullableIntAdapter.toJson(writer, value.favoriteDetailRecipe)
        writer.name("FavoriteId")
        nullableIntAdapter.toJson(writer, value.favoriteId)
        writer.name("RecipeId")
        nullableIntAdapter.toJson(writer, value.recipeId)
        writer.name("RecipeName")
        nullableStringAdapter.toJson(writer, value.recipeName)
        writer.name("DisplayRecipe")
        nullableStringAdapter.toJson(writer, value.displayRecipe)
        writer.name("DisplayToppings")
        nullableStringAdapter.toJson(writer, value.displayToppings)
        writer.name("Quantity")
        nullableIntAdapter.toJson(writer, value.quantity)
        writer.name("Toppings")
        nullableListOfFavoriteToppingDTOAdapter.toJson(writer,
            value.toppings)
        writer.endObject()
    }
}
