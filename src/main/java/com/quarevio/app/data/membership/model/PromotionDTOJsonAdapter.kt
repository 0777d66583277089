/*
 * Converts PromotionDTO to and from a JSON object keyed Description, UrlIcon and Quantity, each
 * read and written as a nullable string. fromJson makes one pass over the object, puts each
 * matched value in a local and then builds the DTO, so a missing key leaves its property null.
 * toJson writes the three fields in a fixed order.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotionDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionDTO>() {
  /**
   * Positions here pick the branches in fromJson: Description is 0, UrlIcon 1 and Quantity 2.
   * Reordering this list without renumbering the branches sends values to the wrong property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Description", "UrlIcon",
      "Quantity")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  override fun toString(): String = "GeneratedJsonAdapter(PromotionDTO)"

  override fun fromJson(reader: JsonReader): PromotionDTO {
    var result0: String? = null
    var result1: String? = null
    var result2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value wins, because each branch simply reassigns its
        // local.
        0 -> result0 = nullableStringAdapter.fromJson(reader)
        1 -> result1 = nullableStringAdapter.fromJson(reader)
        2 -> result2 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PromotionDTO(
        description = result0,
        urlIcon = result1,
        quantity = result2
    )
  }

  override fun toJson(writer: JsonWriter, value_: PromotionDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("UrlIcon")
    nullableStringAdapter.toJson(writer, value_.urlIcon)
    writer.name("Quantity")
    nullableStringAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }
}
