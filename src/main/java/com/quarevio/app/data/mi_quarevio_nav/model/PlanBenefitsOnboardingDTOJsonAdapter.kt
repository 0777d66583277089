/*
 * Reads and writes PlanBenefitsOnboardingDTO as a JSON object using Moshi's streaming API.
 * fromJson keeps one local per property, starting at null, and fills it when selectName matches a
 * key; it skips unknown keys and builds the DTO after the closing brace. Because a later match
 * overwrites an earlier one, a key sent twice keeps its last value. toJson emits all seven keys in
 * table order, sharing one String? adapter and one Int? adapter that are fetched from Moshi at
 * construction.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanBenefitsOnboardingDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<PlanBenefitsOnboardingDTO>() {
  /**
   * Positions 0 to 6 in this table are the case labels in fromJson, so reordering or inserting a
   * name without renumbering the branches would store values in the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("BackgroundColor", "Description",
      "ImageBackground", "ImageUrl", "PlanBenefitOnboardingId", "PlanId", "Title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "backgroundColor")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "planBenefitOnboardingId")

  /**
   * The capacity of 47 is 21 for the prefix, plus 25 for the class name, plus 1 for the
   * parenthesis.
   */
  public override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PlanBenefitsOnboardingDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PlanBenefitsOnboardingDTO {
    var backgroundColor: String? = null
    var description: String? = null
    var imageBackground: String? = null
    var imageUrl: String? = null
    var planBenefitOnboardingId: Int? = null
    var planId: Int? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> imageBackground = nullableStringAdapter.fromJson(reader)
        3 -> imageUrl = nullableStringAdapter.fromJson(reader)
        4 -> planBenefitOnboardingId = nullableIntAdapter.fromJson(reader)
        5 -> planId = nullableIntAdapter.fromJson(reader)
        6 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well, nested structures included, leaves the reader at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, so the reader is past this object when it sits inside an array
    // or another object.
    reader.endObject()
    return PlanBenefitsOnboardingDTO(
        backgroundColor = backgroundColor,
        description = description,
        imageBackground = imageBackground,
        imageUrl = imageUrl,
        planBenefitOnboardingId = planBenefitOnboardingId,
        planId = planId,
        title = title
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlanBenefitsOnboardingDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("BackgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("ImageBackground")
    nullableStringAdapter.toJson(writer, value_.imageBackground)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("PlanBenefitOnboardingId")
    nullableIntAdapter.toJson(writer, value_.planBenefitOnboardingId)
    writer.name("PlanId")
    nullableIntAdapter.toJson(writer, value_.planId)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
