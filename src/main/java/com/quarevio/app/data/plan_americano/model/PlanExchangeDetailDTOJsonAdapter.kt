/*
 * Reads and writes PlanExchangeDetailDTO as a JSON object with the keys Title, Status, StatusColor
 * and ImageUrl. One shared nullable string adapter handles all four fields. fromJson walks the
 * object once and matches each key by its index in options. toJson writes the four keys in a fixed
 * order.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlanExchangeDetailDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PlanExchangeDetailDTO>() {
  /**
   * The order of these names sets the indexes 0 to 3 that fromJson maps to title, status,
   * statusColor and imageUrl, so reordering them would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Title", "Status", "StatusColor", "ImageUrl")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PlanExchangeDetailDTO").append(')')
    }

  public override fun fromJson(reader: JsonReader): PlanExchangeDetailDTO {
    var property0: String? = null
    var property1: String? = null
    var property2: String? = null
    var property3: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, its last value wins; a JSON null or a missing key leaves the
        // property null.
        0 -> property0 = nullableStringAdapter.fromJson(reader)
        1 -> property1 = nullableStringAdapter.fromJson(reader)
        2 -> property2 = nullableStringAdapter.fromJson(reader)
        3 -> property3 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PlanExchangeDetailDTO(
        title = property0,
        status = property1,
        statusColor = property2,
        imageUrl = property3
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PlanExchangeDetailDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Whether a null property is written as an explicit null or left out depends on the writer's
    // serializeNulls setting.
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("Status")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("StatusColor")
    nullableStringAdapter.toJson(writer, value_.statusColor)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
