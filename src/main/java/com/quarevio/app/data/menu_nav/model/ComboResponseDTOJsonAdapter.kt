/*
 * Reads and writes ComboResponseDTO as a JSON object through Moshi, using one delegate adapter per
 * value type. fromJson walks the object's names, matches each against the options table by index,
 * and sends the value to the String, Double or Int delegate, skipping names it does not know.
 * toJson writes the ten keys in the same order as that table. The index order in options must stay
 * in step with the when branches in fromJson.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ComboResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ComboResponseDTO>() {
  /**
   * Position in this list is the index selectName returns, so "BackgroundImage" is 0 and
   * "idRecipeCombo" is 9, matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BackgroundImage", "Description",
      "Discount", "Name", "PriceCombo", "PriceTotal", "ShortName", "UrlImage", "idCombo",
      "idRecipeCombo")

  /**
   * One String adapter serves backgroundImage, description, name, shortName and urlImage.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundImage")

  /**
   * javaObjectType asks for the boxed Double, so a JSON null can decode to null instead of needing
   * a primitive value.
   */
  private val doubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  /**
   * Boxed Int for the same reason, shared by idCombo and idRecipeCombo.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "idCombo")

  /**
   * 38 is the exact length of "GeneratedJsonAdapter(ComboResponseDTO)": 21 for the prefix, 16 for
   * the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ComboResponseDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ComboResponseDTO {
    // Every local starts null, so an absent key leaves its property null, and a key that appears
    // twice keeps the last value read.
    var backgroundImage: String? = null
    var description: String? = null
    var discount: Double? = null
    var name: String? = null
    var priceCombo: Double? = null
    var priceTotal: Double? = null
    var shortName: String? = null
    var urlImage: String? = null
    var idCombo: Int? = null
    var idRecipeCombo: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options, which falls through to the skip branch.
      when (reader.selectName(options)) {
        0 -> backgroundImage = stringAdapter.fromJson(reader)
        1 -> description = stringAdapter.fromJson(reader)
        2 -> discount = doubleAdapter.fromJson(reader)
        3 -> name = stringAdapter.fromJson(reader)
        4 -> priceCombo = doubleAdapter.fromJson(reader)
        5 -> priceTotal = doubleAdapter.fromJson(reader)
        6 -> shortName = stringAdapter.fromJson(reader)
        7 -> urlImage = stringAdapter.fromJson(reader)
        8 -> idCombo = intAdapter.fromJson(reader)
        9 -> idRecipeCombo = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, nested objects or arrays included, so the loop
          // resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Construction cannot fail for missing keys, because every parameter accepts null.
    return ComboResponseDTO(
        backgroundImage = backgroundImage,
        description = description,
        discount = discount,
        name = name,
        priceCombo = priceCombo,
        priceTotal = priceTotal,
        shortName = shortName,
        urlImage = urlImage,
        idCombo = idCombo,
        idRecipeCombo = idRecipeCombo
    )
  }

  /**
   * A null DTO is rejected here; callers that may pass null need the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ComboResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BackgroundImage")
    stringAdapter.toJson(writer, value_.backgroundImage)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("Discount")
    doubleAdapter.toJson(writer, value_.discount)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("PriceCombo")
    doubleAdapter.toJson(writer, value_.priceCombo)
    writer.name("PriceTotal")
    doubleAdapter.toJson(writer, value_.priceTotal)
    writer.name("ShortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.name("UrlImage")
    stringAdapter.toJson(writer, value_.urlImage)
    writer.name("idCombo")
    intAdapter.toJson(writer, value_.idCombo)
    writer.name("idRecipeCombo")
    intAdapter.toJson(writer, value_.idRecipeCombo)
    writer.endObject()
  }
}
