/*
 * Converts PlanBenefitDTO to and from JSON with Moshi's streaming reader and writer. fromJson
 * walks the object's keys and matches each one by index against a fixed name table. It hands each
 * value to a shared String? or Int? adapter and builds the DTO once the object closes. toJson
 * writes the same four keys back in a fixed order, using adapters fetched from Moshi once, at
 * construction.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanBenefitDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlanBenefitDTO>() {
  /**
   * The index order here must match the when branches in fromJson: 0 Description, 1 Icon, 2
   * PlanBenefitId, 3 Title.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Description", "Icon",
      "PlanBenefitId", "Title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "planBenefitId")

  /**
   * The capacity of 36 is the exact length of the result: 21 for the prefix, 14 for the class name
   * and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("PlanBenefitDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PlanBenefitDTO {
    var description: String? = null
    var icon: String? = null
    var planBenefitId: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> planBenefitId = nullableIntAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName returned -1 without consuming the name, so skipping both the name and its
          // value, nested structures included, puts the reader at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlanBenefitDTO(
        description = description,
        icon = icon,
        planBenefitId = planBenefitId,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlanBenefitDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("PlanBenefitId")
    nullableIntAdapter.toJson(writer, value_.planBenefitId)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
