/*
 * Reads and writes KingsCoffeeMovementResponseDTO as a flat JSON object with five fixed keys.
 * fromJson walks the object once, matching each key against a prebuilt options table and filling
 * one nullable local per property. It builds the DTO only after the closing brace, once it knows
 * every key was seen. toJson writes the same keys back in a fixed order. One shared string adapter
 * serves all four text properties, and a double adapter serves the points.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class KingsCoffeeMovementResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<KingsCoffeeMovementResponseDTO>() {
  /**
   * The position of each name here is the index selectName returns, so the order must match the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("DateFormat", "TypeMovement",
      "Drive", "Points", "PointsFormat")

  /**
   * One String adapter is reused for the four string properties; the "dateFormat" name only labels
   * it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dateFormat")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "points")

  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("KingsCoffeeMovementResponseDTO").append(')')
    }


  /**
   * Stays in the same object loop until hasNext is false. A repeated key overwrites the earlier
   * value, so the last occurrence wins.
   */
  override fun fromJson(reader: JsonReader): KingsCoffeeMovementResponseDTO {
    // Each local stays null until its key is read; a leftover null after the loop means the key
    // was absent.
    var dateFormat: String? = null
    var typeMovement: String? = null
    var drive: String? = null
    var points: Double? = null
    var pointsFormat: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 to 4 for a known key, or -1 without consuming the name.
      when (reader.selectName(options)) {
        // An explicit JSON null for a known key fails here at once, instead of being treated as a
        // missing key.
        0 -> dateFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateFormat",
            "DateFormat", reader)
        1 -> typeMovement = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeMovement",
            "TypeMovement", reader)
        2 -> drive = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("drive", "Drive",
            reader)
        // A JSON integer such as 12 is still accepted and stored as 12.0.
        3 -> points = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("points",
            "Points", reader)
        4 -> pointsFormat = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pointsFormat",
            "PointsFormat", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped to keep the reader aligned on the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before the DTO is built, so the reader is left positioned after
    // this object.
    reader.endObject()
    // The first absent key raises missingProperty, and no partial DTO is returned.
    return KingsCoffeeMovementResponseDTO(
        dateFormat = dateFormat ?: throw Util.missingProperty("dateFormat", "DateFormat", reader),
        typeMovement = typeMovement ?: throw Util.missingProperty("typeMovement", "TypeMovement",
            reader),
        drive = drive ?: throw Util.missingProperty("drive", "Drive", reader),
        points = points ?: throw Util.missingProperty("points", "Points", reader),
        pointsFormat = pointsFormat ?: throw Util.missingProperty("pointsFormat", "PointsFormat",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: KingsCoffeeMovementResponseDTO?) {
    // A null value is rejected, so callers that need nullable output must wrap this adapter with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in declaration order, whatever order they arrived in.
    writer.beginObject()
    writer.name("DateFormat")
    stringAdapter.toJson(writer, value_.dateFormat)
    writer.name("TypeMovement")
    stringAdapter.toJson(writer, value_.typeMovement)
    writer.name("Drive")
    stringAdapter.toJson(writer, value_.drive)
    writer.name("Points")
    doubleAdapter.toJson(writer, value_.points)
    writer.name("PointsFormat")
    stringAdapter.toJson(writer, value_.pointsFormat)
    writer.endObject()
  }
}
