/*
 * Converts PlanExchangeStatusDTO to and from a JSON object with the keys PlanExchangeDetails and
 * NextExchangeAvailable. Each list element is parsed by whatever adapter moshi supplies for
 * PlanExchangeDetailDTO. Unlike the detail fields, the list is required: fromJson fails at once on
 * an explicit null, and again after the loop if the key never appeared.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PlanExchangeStatusDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlanExchangeStatusDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("PlanExchangeDetails", "NextExchangeAvailable")

  /**
   * Built from the parameterized type List<PlanExchangeDetailDTO>, so moshi pairs its list adapter
   * with the element adapter.
   */
  private val listOfPlanExchangeDetailDTOAdapter: JsonAdapter<List<PlanExchangeDetailDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PlanExchangeDetailDTO::class.java),
      emptySet(), "planExchangeDetails")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "nextExchangeAvailable")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlanExchangeStatusDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): PlanExchangeStatusDTO {
    var property0: List<PlanExchangeDetailDTO>? = null
    var property1: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Rejects {"PlanExchangeDetails": null} immediately with an error that names both the
          // Kotlin and the JSON property.
          property0 = listOfPlanExchangeDetailDTOAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("planExchangeDetails", "PlanExchangeDetails", reader)
        }
        1 -> property1 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlanExchangeStatusDTO(
        planExchangeDetails = property0 ?: throw Util.missingProperty("planExchangeDetails",
            "PlanExchangeDetails", reader),
        nextExchangeAvailable = property1
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlanExchangeStatusDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("PlanExchangeDetails")
    listOfPlanExchangeDetailDTOAdapter.toJson(writer, value_.planExchangeDetails)
    writer.name("NextExchangeAvailable")
    nullableStringAdapter.toJson(writer, value_.nextExchangeAvailable)
    writer.endObject()
  }
}
