/*
 * Reads and writes the ScreenParams JSON object, whose keys are ScreenIdentifier and Params, as
 * NotificationResponseDTO.ScreenParamsDTO. fromJson matches each name against a two-entry options
 * table and skips any other name together with its value. It then builds the DTO from what it
 * found, leaving absent fields null. toJson writes both keys in a fixed order through the same two
 * nested adapters.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationResponseDTO_ScreenParamsDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationResponseDTO.ScreenParamsDTO>() {
  /**
   * selectName returns 0 for ScreenIdentifier and 1 for Params, and the branches in fromJson rely
   * on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ScreenIdentifier", "Params")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "screenIdentifier")

  /**
   * The adapter is resolved for a parameterised MutableMap of String to String. The property it
   * fills is typed as a read-only Map.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "params")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("NotificationResponseDTO.ScreenParamsDTO").append(')') }

  /**
   * For {"Params":{"id":"7"}} this returns a DTO with screenIdentifier null and params holding id
   * mapped to "7".
   */
  override fun fromJson(reader: JsonReader): NotificationResponseDTO.ScreenParamsDTO {
    reader.beginObject()
    var screenIdentifier: String? = null
    var params: Map<String, String>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> screenIdentifier = this.nullableStringAdapter.fromJson(reader)
        1 -> params = this.nullableMapOfStringStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NotificationResponseDTO.ScreenParamsDTO(
        screenIdentifier = screenIdentifier,
        params = params
    )
  }

  /**
   * A null DTO is refused, while null fields inside it are delegated to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: NotificationResponseDTO.ScreenParamsDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ScreenIdentifier")
    this.nullableStringAdapter.toJson(writer, value_.screenIdentifier)
    writer.name("Params")
    this.nullableMapOfStringStringAdapter.toJson(writer, value_.params)
    writer.endObject()
  }
}
