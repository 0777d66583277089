/*
 * Reads and writes the plan recipes response as JSON by hand. Each capitalized key maps to one
 * nullable field through a per-type delegate adapter that Moshi supplies when this adapter is
 * built. Parsing walks the object once and matches names by their index in the options table.
 * Writing emits all three keys, and the writer decides whether null values appear in the output.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.quarevio.app.data.menu_nav.model.combos.RecipeDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SuscriptionPlanRecipesResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SuscriptionPlanRecipesResponseDTO>() {
    /**
     * Indexes 0, 1 and 2 in this table select the branches in fromJson. Reordering the names
     * without reordering the branches would store values in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PlanId", "Recipes",
            "UrlRestrictions")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "planId")

    private val nullableListOfRecipeDTOAdapter: JsonAdapter<List<RecipeDTO>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, RecipeDTO::class.java),
            emptySet(), "recipes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "urlRestrictions")

    override fun toString(): String =
            StringBuilder(55).append("GeneratedJsonAdapter(SuscriptionPlanRecipesResponseDTO)").toString()

    /**
     * Every field starts at null and is overwritten only when its key appears. A repeated key
     * keeps its last value, and unknown keys are skipped rather than rejected, so the result is
     * never missing a field.
     */
    override fun fromJson(reader: JsonReader): SuscriptionPlanRecipesResponseDTO {
        var planId: Int? = null
        var recipes: List<RecipeDTO>? = null
        var urlRestrictions: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> planId = nullableIntAdapter.fromJson(reader)
                1 -> recipes = nullableListOfRecipeDTOAdapter.fromJson(reader)
                2 -> urlRestrictions = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SuscriptionPlanRecipesResponseDTO(
            planId = planId,
            recipes = recipes,
            urlRestrictions = urlRestrictions
        )
    }

    /**
     * A null value is refused outright; callers must wrap this adapter with nullSafe to write a
     * null response.
     */
    override fun toJson(writer: JsonWriter, value_: SuscriptionPlanRecipesResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PlanId")
        nullableIntAdapter.toJson(writer, value_.planId)
        writer.name("Recipes")
        nullableListOfRecipeDTOAdapter.toJson(writer, value_.recipes)
        writer.name("UrlRestrictions")
        nullableStringAdapter.toJson(writer, value_.urlRestrictions)
        writer.endObject()
    }
}
