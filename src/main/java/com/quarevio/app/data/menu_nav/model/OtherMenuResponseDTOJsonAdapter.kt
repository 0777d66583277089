/*
 * Reads and writes OtherMenuResponseDTO through a Moshi reader and writer. The four keys are
 * matched by index in an options table, and values go to an Int adapter and a String adapter built
 * once in the constructor. No field is required: reading {} yields a DTO with every property null.
 * Unknown keys are skipped, and writing emits all four keys in table order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OtherMenuResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OtherMenuResponseDTO>() {
  /**
   * Positions 0 to 3 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("IdClasificacion", "Titulo",
      "UrlImagenBackground", "UrlImagenProducto")

  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "idClasificacion")

  /**
   * This one adapter serves Titulo and both image URL fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "titulo")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("OtherMenuResponseDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): OtherMenuResponseDTO {
    var idClasificacion: Int? = null
    var titulo: String? = null
    var urlImagenBackground: String? = null
    var urlImagenProducto: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> idClasificacion = intAdapter.fromJson(reader)
        1 -> titulo = stringAdapter.fromJson(reader)
        2 -> urlImagenBackground = stringAdapter.fromJson(reader)
        3 -> urlImagenProducto = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missing-property checks here, unlike ModifierResponseDTO, because every
    // constructor parameter is nullable.
    return OtherMenuResponseDTO(
        idClasificacion = idClasificacion,
        titulo = titulo,
        urlImagenBackground = urlImagenBackground,
        urlImagenProducto = urlImagenProducto
    )
  }

  override fun toJson(writer: JsonWriter, value_: OtherMenuResponseDTO?) {
    if (value_ == null) {
      throw
          NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("IdClasificacion")
    intAdapter.toJson(writer, value_.idClasificacion)
    writer.name("Titulo")
    stringAdapter.toJson(writer, value_.titulo)
    writer.name("UrlImagenBackground")
    stringAdapter.toJson(writer, value_.urlImagenBackground)
    writer.name("UrlImagenProducto")
    stringAdapter.toJson(writer, value_.urlImagenProducto)
    writer.endObject()
  }
}
