/*
 * Parses PlanBenefitsResumeDTO from a JSON object and writes it back. fromJson collects
 * Description and PlanBenefitResumeId into locals that default to null and ignores any other keys.
 * toJson writes both keys back in that order.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanBenefitsResumeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlanBenefitsResumeDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Description",
      "PlanBenefitResumeId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "planBenefitResumeId")

  /**
   * The capacity of 43 is the exact result length: 21 prefix characters, 21 for the class name and
   * 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlanBenefitsResumeDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PlanBenefitsResumeDTO {
    var description: String? = null
    var planBenefitResumeId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> description = nullableStringAdapter.fromJson(reader)
        1 -> planBenefitResumeId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlanBenefitsResumeDTO(
        description = description,
        planBenefitResumeId = planBenefitResumeId
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlanBenefitsResumeDTO?): Unit {
    // A null value is rejected here instead of being written as JSON null, so nullable use must go
    // through the wrapper named in the message.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("PlanBenefitResumeId")
    nullableIntAdapter.toJson(writer, value_.planBenefitResumeId)
    writer.endObject()
  }
}
