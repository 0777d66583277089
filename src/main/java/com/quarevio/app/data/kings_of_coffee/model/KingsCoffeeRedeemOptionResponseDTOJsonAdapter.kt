/*
 * Reads and writes KingsCoffeeRedeemOptionResponseDTO as a flat JSON object with six fixed keys.
 * fromJson resolves each key through an options table into one of six nullable locals and skips
 * any key it does not know. It constructs the DTO only after the object closes, so the order of
 * keys in the payload does not matter. One Float adapter handles value and points, and one String
 * adapter handles the four text fields. toJson writes the six keys back in declaration order.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KingsCoffeeRedeemOptionResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KingsCoffeeRedeemOptionResponseDTO>() {
  /**
   * Index order here must match the branches 0 to 5 in fromJson, because selectName returns the
   * position in this list.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Value", "ValueDisplay", "Points",
      "PointsDisplay", "Message", "MessagePoints")

  /**
   * Shared by both numeric properties; a value such as 0.1 is kept only approximately after
   * narrowing to Float.
   */
  private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
      "value")

  /**
   * Reused for all four string properties, despite the "valueDisplay" label.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "valueDisplay")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("KingsCoffeeRedeemOptionResponseDTO").append(')')
    }


  /**
   * Each key may appear once or repeat; on a repeat the later value replaces the earlier one.
   */
  override fun fromJson(reader: JsonReader): KingsCoffeeRedeemOptionResponseDTO {
    // Named value_ here, and the same label is reused in the null and missing-key errors below.
    var value_: Float? = null
    var valueDisplay: String? = null
    var points: Float? = null
    var pointsDisplay: String? = null
    var message: String? = null
    var messagePoints: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For an unknown key, -1 is returned and the name is left unread, which the -1 branch relies
      // on.
      when (reader.selectName(options)) {
        // A literal null for Value throws at once, which is distinct from a missing Value key.
        0 -> value_ = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "Value",
            reader)
        1 -> valueDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("valueDisplay",
            "ValueDisplay", reader)
        2 -> points = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points", "Points",
            reader)
        3 -> pointsDisplay = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsDisplay",
            "PointsDisplay", reader)
        4 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "Message", reader)
        5 -> messagePoints = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messagePoints",
            "MessagePoints", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips a whole nested value, such as an object or array, so any extra payload fields
          // are tolerated.
          reader.skipValue()
        }
      }
    }
    // After this call the reader sits past the object, so a failure in the checks below still
    // leaves the stream consumed.
    reader.endObject()
    // The checks run in argument order, so an object lacking both Value and Message reports Value.
    return KingsCoffeeRedeemOptionResponseDTO(
        value = value_ ?: throw Util.missingProperty("value__", "Value", reader),
        valueDisplay = valueDisplay ?: throw Util.missingProperty("valueDisplay", "ValueDisplay",
            reader),
        points = points ?: throw Util.missingProperty("points", "Points", reader),
        pointsDisplay = pointsDisplay ?: throw Util.missingProperty("pointsDisplay",
            "PointsDisplay", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        messagePoints = messagePoints ?: throw Util.missingProperty("messagePoints",
            "MessagePoints", reader)
    )
  }

  /**
   * Writes a complete object or throws; nothing is written for a null value.
   */
  override fun toJson(writer: JsonWriter, value_: KingsCoffeeRedeemOptionResponseDTO?) {
    // Fails before beginObject, so the writer is left untouched when the value is null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The output uses the same six keys that fromJson accepts, so a written object reads back to
    // an equal DTO.
    writer.beginObject()
    writer.name("Value")
    floatAdapter.toJson(writer, value_.value)
    writer.name("ValueDisplay")
    stringAdapter.toJson(writer, value_.valueDisplay)
    writer.name("Points")
    floatAdapter.toJson(writer, value_.points)
    writer.name("PointsDisplay")
    stringAdapter.toJson(writer, value_.pointsDisplay)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("MessagePoints")
    stringAdapter.toJson(writer, value_.messagePoints)
    writer.endObject()
  }
}
