/*
 * Converts RecipeTypeDTO to and from JSON with Moshi, following the same pattern as the recipe
 * adapter but over three keys. Incoming keys are matched through the options table, one Int
 * adapter and one String adapter decode the values, and unknown keys are skipped.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecipeTypeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecipeTypeDTO>() {
  /**
   * selectName returns 0, 1 or 2 according to a name's position here, matching the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RecipeTypeId", "Description",
      "UrlImage")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "recipeTypeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  /**
   * The capacity of 35 is the label's exact length: 21 characters of prefix, 13 for the type name
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("RecipeTypeDTO").append(')') }

  public override fun fromJson(reader: JsonReader): RecipeTypeDTO {
    var recipeTypeId: Int? = null
    var description: String? = null
    var urlImage: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A missing key leaves its field null, and a repeated key keeps the last value read.
      when (reader.selectName(options)) {
        0 -> recipeTypeId = nullableIntAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> urlImage = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Skipping both the name and the value keeps the reader on the next key, whatever shape
          // the unknown value has.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecipeTypeDTO(
        recipeTypeId = recipeTypeId,
        description = description,
        urlImage = urlImage
    )
  }

  /**
   * Throws on a null DTO and always emits the three keys in a fixed order. Null fields are left to
   * the writer's null handling.
   */
  public override fun toJson(writer: JsonWriter, value_: RecipeTypeDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RecipeTypeId")
    nullableIntAdapter.toJson(writer, value_.recipeTypeId)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("UrlImage")
    nullableStringAdapter.toJson(writer, value_.urlImage)
    writer.endObject()
  }
}
