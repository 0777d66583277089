/*
 * Converts JSON objects to and from MilkDTO with Moshi. fromJson reads keys in any order, matching
 * each against the options table by index, and skips unknown keys. All four properties are
 * nullable, so an absent or null key gives null and nothing is required. toJson always writes the
 * four keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MilkDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MilkDTO>() {
  /**
   * The order of these names sets the indices 0 to 3 used in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("TipoLecheId", "Descripcion",
      "UrlImagen", "Price")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "tipoLecheId")

  /**
   * This one adapter reads and writes both description and urlImagen.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val nullableFloatAdapter: JsonAdapter<Float?> =
      moshi.adapter(Float::class.javaObjectType, emptySet(), "price")

  /**
   * The capacity 29 is the exact result length: 21 for the prefix, 7 for "MilkDTO" and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("MilkDTO").append(')') }

  override fun fromJson(reader: JsonReader): MilkDTO {
    reader.beginObject()
    var tipoLecheId: Int? = null
    var description: String? = null
    var urlImagen: String? = null
    var price: Float? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tipoLecheId = nullableIntAdapter.fromJson(reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> urlImagen = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MilkDTO(
        tipoLecheId = tipoLecheId,
        description = description,
        urlImagen = urlImagen,
        price = price,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MilkDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("TipoLecheId")
    nullableIntAdapter.toJson(writer, value_.tipoLecheId)
    writer.name("Descripcion")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("UrlImagen")
    nullableStringAdapter.toJson(writer, value_.urlImagen)
    writer.name("Price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
