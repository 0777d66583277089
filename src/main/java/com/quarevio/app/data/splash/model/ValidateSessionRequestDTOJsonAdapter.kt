/*
 * Moshi adapter for ValidateSessionRequestDTO: fromJson reads the single MacAddress field, and
 * toJson writes it back under the same name.
 */
package com.quarevio.app.data.splash.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateSessionRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateSessionRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("MacAddress")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "macAddress")

  public override fun toString(): String = "GeneratedJsonAdapter(ValidateSessionRequestDTO)"

  public override fun fromJson(reader: JsonReader): ValidateSessionRequestDTO {
    var macAddress: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for MacAddress, the only entry in options, and -1 for any other name.
      when (reader.selectName(options)) {
        // An explicit JSON null here throws rather than leaving macAddress null.
        0 -> macAddress = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("macAddress",
            "MacAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next field.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If MacAddress never appeared, macAddress is still null and a missing-property error is
    // thrown.
    return ValidateSessionRequestDTO(
        macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ValidateSessionRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MacAddress")
    stringAdapter.toJson(writer, value_.macAddress)
    writer.endObject()
  }
}
