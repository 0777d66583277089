/*
 * Reads and writes ClassificationResponseDTO as a JSON object through Moshi. The constructor
 * builds a table of the ten JSON keys and gets one adapter per value type from the Moshi instance.
 * fromJson maps each key to a field by its index in that table, and toJson writes the same keys
 * back in the same order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClassificationResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClassificationResponseDTO>() {
  /**
   * The order of keys here fixes the indices used in the when branches of fromJson, so reordering
   * or inserting a key means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ClasificacionId", "id",
      "DescriptionApp", "Destacado", "Nombre", "UrlBackground", "UrlIcon", "UrlIconMenu",
      "UrlImagen", "UrlNutrimental")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "clasificacionId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  /**
   * This one adapter is shared by all eight String fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "descriptionApp")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "destacado")

  override fun toString(): String = "GeneratedJsonAdapter(ClassificationResponseDTO)"

  /**
   * Every field starts at null, so keys missing from the object stay null, and a repeated key
   * overwrites the earlier value with the later one.
   */
  override fun fromJson(reader: JsonReader): ClassificationResponseDTO {
    var clasificacionId: Long? = null
    var id: Int? = null
    var descriptionApp: String? = null
    var destacado: Boolean? = null
    var nombre: String? = null
    var urlBackground: String? = null
    var urlIcon: String? = null
    var urlIconMenu: String? = null
    var urlImagen: String? = null
    var urlNutrimental: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> clasificacionId = nullableLongAdapter.fromJson(reader)
        1 -> id = nullableIntAdapter.fromJson(reader)
        2 -> descriptionApp = nullableStringAdapter.fromJson(reader)
        3 -> destacado = nullableBooleanAdapter.fromJson(reader)
        4 -> nombre = nullableStringAdapter.fromJson(reader)
        5 -> urlBackground = nullableStringAdapter.fromJson(reader)
        6 -> urlIcon = nullableStringAdapter.fromJson(reader)
        7 -> urlIconMenu = nullableStringAdapter.fromJson(reader)
        8 -> urlImagen = nullableStringAdapter.fromJson(reader)
        9 -> urlNutrimental = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader aligned on the next key, so
          // extra fields from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClassificationResponseDTO(
        clasificacionId = clasificacionId,
        id = id,
        descriptionApp = descriptionApp,
        destacado = destacado,
        nombre = nombre,
        urlBackground = urlBackground,
        urlIcon = urlIcon,
        urlIconMenu = urlIconMenu,
        urlImagen = urlImagen,
        urlNutrimental = urlNutrimental
    )
  }

  /**
   * A null value is refused with an exception rather than written as JSON null, and the message
   * points callers to nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ClassificationResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, null ones included, under the same keys as options, so fromJson can
    // read the output back.
    writer.beginObject()
    writer.name("ClasificacionId")
    nullableLongAdapter.toJson(writer, value_.clasificacionId)
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("DescriptionApp")
    nullableStringAdapter.toJson(writer, value_.descriptionApp)
    writer.name("Destacado")
    nullableBooleanAdapter.toJson(writer, value_.destacado)
    writer.name("Nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("UrlBackground")
    nullableStringAdapter.toJson(writer, value_.urlBackground)
    writer.name("UrlIcon")
    nullableStringAdapter.toJson(writer, value_.urlIcon)
    writer.name("UrlIconMenu")
    nullableStringAdapter.toJson(writer, value_.urlIconMenu)
    writer.name("UrlImagen")
    nullableStringAdapter.toJson(writer, value_.urlImagen)
    writer.name("UrlNutrimental")
    nullableStringAdapter.toJson(writer, value_.urlNutrimental)
    writer.endObject()
  }
}
