/*
 * Converts MessageV2DTO to and from a JSON object keyed Text and Delivery, using Moshi adapters
 * for a nullable string and a boolean. fromJson reads the keys in any order into nullable locals
 * and builds the DTO only after endObject. Text may be absent or null, but a null Delivery throws
 * inside the loop and a missing one throws after it.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MessageV2DTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MessageV2DTO>() {
  /**
   * The indices match the when branches in fromJson: 0 is Text and 1 is Delivery. selectName
   * returns -1 for any other name, and that value is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Text", "Delivery")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "delivery")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("MessageV2DTO").append(')')
  }

  override fun fromJson(reader: JsonReader): MessageV2DTO {
    var text: String? = null
    var delivery: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> delivery = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("delivery", "Delivery", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return MessageV2DTO(
        text = text,
        delivery = delivery ?: throw Util.missingProperty("delivery", "Delivery", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MessageV2DTO?) {
    // Null DTOs are rejected here, so callers that need a JSON null wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("Text")
    nullableStringAdapter.toJson(writer, value_.text)

    writer.name("Delivery")
    booleanAdapter.toJson(writer, value_.delivery)

    writer.endObject()
  }
}
