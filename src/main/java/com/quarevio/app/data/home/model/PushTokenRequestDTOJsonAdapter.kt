/*
 * Converts the push-token request between JSON and PushTokenRequestDTO with Moshi, mapping the
 * JSON keys MacAddress and TokenValue to macAddress and tokenValue. Reading scans the object once,
 * fills two local slots, and builds the DTO only when both slots hold a non-null value. Writing
 * emits both keys in a fixed order. Between calls the adapter keeps nothing but the lookups built
 * in its constructor.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PushTokenRequestDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<PushTokenRequestDTO>() {
  /**
   * The order of these names sets the indexes that selectName returns in fromJson, so reordering
   * them means renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MacAddress", "TokenValue")

  /**
   * A single String adapter serves both fields, because both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "macAddress")

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PushTokenRequestDTO").append(')') }

  public override fun fromJson(reader: JsonReader): PushTokenRequestDTO {
    var macAddress: String? = null
    var tokenValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here at once, while an absent key is caught only after the loop, when
        // the constructor arguments are checked.
        0 -> macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress",
            "MacAddress", reader)
        1 -> tokenValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tokenValue",
            "TokenValue", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PushTokenRequestDTO(
        macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader),
        tokenValue = tokenValue ?: throw Util.missingProperty("tokenValue", "TokenValue", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PushTokenRequestDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MacAddress")
    stringAdapter.toJson(writer, value_.macAddress)
    writer.name("TokenValue")
    stringAdapter.toJson(writer, value_.tokenValue)
    writer.endObject()
  }
}
