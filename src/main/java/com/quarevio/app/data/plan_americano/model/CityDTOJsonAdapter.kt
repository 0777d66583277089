/*
 * Converts CityDTO to and from a JSON object keyed LocationId, Name and ShortName. fromJson walks
 * the object's members, matches each key against options, and buffers the parsed values in
 * nullable locals until the object closes; only then does it build the DTO. toJson writes the
 * three fields back in a fixed order. Integer and string parsing is delegated to adapters taken
 * from the supplied Moshi once, at construction.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CityDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CityDTO>() {
  /**
   * The position of each name fixes its branch in fromJson: 0 is LocationId, 1 is Name and 2 is
   * ShortName.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("LocationId", "Name",
      "ShortName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "locationId")

  /**
   * This one string adapter serves both Name and ShortName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The capacity is the exact result length: 29 = 21 for the prefix with its opening parenthesis,
   * plus 7 for CityDTO, plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CityDTO").append(')') }

  public override fun fromJson(reader: JsonReader): CityDTO {
    var locationId: Int? = null
    var name: String? = null
    var shortName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null for a known key throws at once, and a repeated key overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> locationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationId",
            "LocationId", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        2 -> shortName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortName",
            "ShortName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If any key never appeared, this throws, so an empty object fails on locationId first.
    return CityDTO(
        locationId = locationId ?: throw Util.missingProperty("locationId", "LocationId", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        shortName = shortName ?: throw Util.missingProperty("shortName", "ShortName", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CityDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("LocationId")
    intAdapter.toJson(writer, value_.locationId)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("ShortName")
    stringAdapter.toJson(writer, value_.shortName)
    writer.endObject()
  }
}
