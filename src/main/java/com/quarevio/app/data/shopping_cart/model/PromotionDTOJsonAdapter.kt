/*
 * Converts a PromotionDTO to and from a JSON object whose keys are capitalized, except "idPromo".
 * Each field's value is handed to a nullable adapter that is obtained from the given Moshi once,
 * at construction. Reading and writing both use these shared adapters. fromJson matches each key
 * to its position in options, collects the values in local variables and builds the DTO only after
 * the object has closed. toJson writes all eight keys in one fixed order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PromotionDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PromotionDTO>() {
  /**
   * The position of each name here is the index that selectName returns, so the when branches in
   * fromJson must follow this order; for example "Discount" is 4 and "idPromo" is 7.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Code", "Description", "Name",
      "CodeQR", "Discount", "IsPromoQR", "ShortName", "idPromo")

  /**
   * One String adapter serves all five string fields; the last argument only names the field for
   * Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "code")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "discount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isPromoQR")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "idPromo")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("PromotionDTO").append(')') }

  /**
   * A key that is absent leaves its field null, and a key that appears twice keeps the later
   * value.
   */
  public override fun fromJson(reader: JsonReader): PromotionDTO {
    var code: String? = null
    var description: String? = null
    var name: String? = null
    var codeQR: String? = null
    var discount: Double? = null
    var isPromoQR: Boolean? = null
    var shortName: String? = null
    var idPromo: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> codeQR = nullableStringAdapter.fromJson(reader)
        4 -> discount = nullableDoubleAdapter.fromJson(reader)
        5 -> isPromoQR = nullableBooleanAdapter.fromJson(reader)
        6 -> shortName = nullableStringAdapter.fromJson(reader)
        7 -> idPromo = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped as well as the name, or the next selectName would land on a
          // value instead of a name.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace here leaves the caller's reader positioned just past this
    // object.
    reader.endObject()
    return PromotionDTO(
        code = code,
        description = description,
        name = name,
        codeQR = codeQR,
        discount = discount,
        isPromoQR = isPromoQR,
        shortName = shortName,
        idPromo = idPromo
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromotionDTO?) {
    if (value_ == null) {
      // Writing a null DTO is refused instead of being written as JSON null; nullSafe() provides
      // that behaviour.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("CodeQR")
    nullableStringAdapter.toJson(writer, value_.codeQR)
    writer.name("Discount")
    nullableDoubleAdapter.toJson(writer, value_.discount)
    writer.name("IsPromoQR")
    nullableBooleanAdapter.toJson(writer, value_.isPromoQR)
    writer.name("ShortName")
    nullableStringAdapter.toJson(writer, value_.shortName)
    writer.name("idPromo")
    nullableIntAdapter.toJson(writer, value_.idPromo)
    writer.endObject()
  }
}
