/*
 * Reads and writes GenderDTO as a JSON object with keys Id and Sexo, in the same way as the color
 * card adapter: fromJson matches keys by index in options, skips unknown ones, and rejects null or
 * missing values; toJson writes both keys in order.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GenderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GenderDTO>() {
  /**
   * Index 0 is Id and 1 is Sexo, matching the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Sexo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "sexo")

  public override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("GenderDTO").append(')')
  }

  public override fun fromJson(reader: JsonReader): GenderDTO {
    var id: Int? = null
    var sexo: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> sexo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sexo", "Sexo",
            reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Example: {"Id":2} ends the loop with sexo still null, so missingProperty throws for Sexo.
    return GenderDTO(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        sexo = sexo ?: throw Util.missingProperty("sexo", "Sexo", reader)
    )
  }

  /**
   * Writing a null GenderDTO throws unless the adapter is wrapped with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, `value_`: GenderDTO?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, `value_`.id)
    writer.name("Sexo")
    stringAdapter.toJson(writer, `value_`.sexo)
    writer.endObject()
  }
}
