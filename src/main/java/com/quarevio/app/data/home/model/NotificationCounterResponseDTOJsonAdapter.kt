/*
 * Reads and writes NotificationCounterResponseDTO as a JSON object with one "Counter" key, using
 * an Int adapter from the given Moshi instance. fromJson fills a nullable local while scanning
 * names and builds the DTO only after endObject. A null or absent value therefore raises an error
 * rather than defaulting to zero.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [NotificationCounterResponseDTO].
 */
public class NotificationCounterResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationCounterResponseDTO>() {
  /**
   * selectName returns 0 for "Counter" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Counter")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "counter")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("NotificationCounterResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): NotificationCounterResponseDTO {
    var counter: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> counter = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("counter", "Counter", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "Counter" throws here, and a duplicate key keeps the last value read.
    return NotificationCounterResponseDTO(
        counter = counter ?: throw Util.missingProperty("counter", "Counter", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NotificationCounterResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Counter")
    intAdapter.toJson(writer, value_.counter)
    writer.endObject()
  }
}
