/*
 * Converts a RecipeDTO to and from a JSON object keyed "Description", "Price" and "RecipeId". The
 * field adapters are obtained from the given Moshi once, at construction. fromJson collects values
 * by their option index and builds the DTO once the object ends. toJson emits the three keys in a
 * fixed order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RecipeDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecipeDTO>() {
  /**
   * The indexes are 0 for Description, 1 for Price and 2 for RecipeId, and the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Description", "Price", "RecipeId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "description")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "recipeId")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("RecipeDTO").append(')') }

  /**
   * Keys that are missing stay null; for example {"Price": 4.5, "Extra": 1} gives price 4.5,
   * description and recipeId null, and "Extra" is skipped.
   */
  public override fun fromJson(reader: JsonReader): RecipeDTO {
    var description: String? = null
    var price: Double? = null
    var recipeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> price = nullableDoubleAdapter.fromJson(reader)
        2 -> recipeId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader at the start of the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecipeDTO(
        description = description,
        price = price,
        recipeId = recipeId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: RecipeDTO?) {
    // A null recipe throws here; callers that need null support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("RecipeId")
    nullableIntAdapter.toJson(writer, value_.recipeId)
    writer.endObject()
  }
}
