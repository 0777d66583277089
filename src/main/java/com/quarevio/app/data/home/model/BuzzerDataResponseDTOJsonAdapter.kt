/*
 * Maps BuzzerDataResponseDTO to and from a JSON object with Status and Message keys using Moshi.
 * Both fields are nullable. fromJson tolerates missing or null keys and skips unrecognized ones,
 * while toJson writes both keys every time and emits null where a value is absent.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BuzzerDataResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BuzzerDataResponseDTO>() {
  /**
   * Index 0 is Status and index 1 is Message, and the when branches in fromJson rely on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Status", "Message")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "status")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("BuzzerDataResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): BuzzerDataResponseDTO {
    var status: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> status = this.nullableIntAdapter.fromJson(reader)
        1 -> message = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} produces BuzzerDataResponseDTO(null, null) rather than an error.
    return BuzzerDataResponseDTO(
        status = status,
        message = message
    )
  }

  override fun toJson(writer: JsonWriter, value_: BuzzerDataResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Status")
    this.nullableIntAdapter.toJson(writer, value_.status)
    writer.name("Message")
    this.nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
