/*
 * Converts between JSON objects and ComboDetailResponseDTO for Moshi. The options table, the
 * shared per-type adapters and the when branches in fromJson are tied together by index.
 * selectName returns a key's position in options, and that number picks which local variable the
 * matching adapter fills. fromJson then builds the DTO from those locals, while toJson walks the
 * same eleven keys in the same order to write it back.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ComboDetailResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ComboDetailResponseDTO>() {
    /**
     * Positions here are the branch numbers in fromJson, for example Recipes is index 6, so
     * reordering, adding or removing a key means changing the matching when branch too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("BackgroundImage", "Description", "Discount", "Name",
            "PriceCombo", "PriceTotal", "Recipes", "ShortName", "UrlImage", "idCombo",
            "idRecipeCombo")

    /**
     * One nullable adapter per value type is shared by every field of that type; this string
     * adapter serves five keys, not just BackgroundImage.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "backgroundImage")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "discount")

    private val nullableListOfRecipeDTOAdapter: JsonAdapter<List<RecipeDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecipeDTO::class.java),
            emptySet(), "recipes")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "idCombo")

    /**
     * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of the class name
     * and the closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("ComboDetailResponseDTO").append(')') }

    public override fun fromJson(reader: JsonReader): ComboDetailResponseDTO {
        // Each field starts as null, so a key absent from the JSON leaves its property null; if a
        // key repeats, the last value read wins.
        var backgroundImage: String? = null
        var description: String? = null
        var discount: Double? = null
        var name: String? = null
        var priceCombo: Double? = null
        var priceTotal: Double? = null
        var recipes: List<RecipeDTO>? = null
        var shortName: String? = null
        var urlImage: String? = null
        var idCombo: Int? = null
        var idRecipeCombo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> backgroundImage = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> discount = nullableDoubleAdapter.fromJson(reader)
                3 -> name = nullableStringAdapter.fromJson(reader)
                4 -> priceCombo = nullableDoubleAdapter.fromJson(reader)
                5 -> priceTotal = nullableDoubleAdapter.fromJson(reader)
                6 -> recipes = nullableListOfRecipeDTOAdapter.fromJson(reader)
                7 -> shortName = nullableStringAdapter.fromJson(reader)
                8 -> urlImage = nullableStringAdapter.fromJson(reader)
                9 -> idCombo = nullableIntAdapter.fromJson(reader)
                10 -> idRecipeCombo = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped before the value so the reader moves past the whole
                    // unknown entry, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ComboDetailResponseDTO(
            backgroundImage = backgroundImage,
            description = description,
            discount = discount,
            name = name,
            priceCombo = priceCombo,
            priceTotal = priceTotal,
            recipes = recipes,
            shortName = shortName,
            urlImage = urlImage,
            idCombo = idCombo,
            idRecipeCombo = idRecipeCombo,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ComboDetailResponseDTO?) {
        // A null DTO is rejected here; only a nullSafe-wrapped adapter writes it as JSON null.
        // Null properties go through the nullable adapters, so whether they appear depends on the
        // writer's null setting.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("BackgroundImage")
        nullableStringAdapter.toJson(writer, value_.backgroundImage)
        writer.name("Description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("Discount")
        nullableDoubleAdapter.toJson(writer, value_.discount)
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("PriceCombo")
        nullableDoubleAdapter.toJson(writer, value_.priceCombo)
        writer.name("PriceTotal")
        nullableDoubleAdapter.toJson(writer, value_.priceTotal)
        writer.name("Recipes")
        nullableListOfRecipeDTOAdapter.toJson(writer, value_.recipes)
        writer.name("ShortName")
        nullableStringAdapter.toJson(writer, value_.shortName)
        writer.name("UrlImage")
        nullableStringAdapter.toJson(writer, value_.urlImage)
        writer.name("idCombo")
        nullableIntAdapter.toJson(writer, value_.idCombo)
        writer.name("idRecipeCombo")
        nullableIntAdapter.toJson(writer, value_.idRecipeCombo)
        writer.endObject()
    }
}
