/*
 * Reads and writes MeasurementUnitsResponseDTO as a JSON object for Moshi. fromJson matches keys
 * against a fixed name table, holds each value in a local, and checks the required fields only
 * after the object closes. toJson writes all five keys in declaration order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeasurementUnitsResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeasurementUnitsResponseDTO>() {
  /**
   * The indexes 0 to 4 that selectName returns follow this key order and must match the when
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("MeasurementUnitsId",
      "MeasurementUnitsGuid", "Name", "Description", "Translations")

  /**
   * The required id uses the primitive int type; the guid, name and description share one nullable
   * String adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "measurementUnitsId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "measurementUnitsGuid")

  private val listOfTranslationResponseDTOAdapter: JsonAdapter<List<TranslationResponseDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TranslationResponseDTO::class.java),
      emptySet(), "translations")

  /**
   * 49 = 21 prefix characters + 27 for the class name + 1 closing parenthesis.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MeasurementUnitsResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): MeasurementUnitsResponseDTO {
    var measurementUnitsId: Int? = null
    var measurementUnitsGuid: String? = null
    var name: String? = null
    var description: String? = null
    var translations: List<TranslationResponseDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required key throws unexpectedNull immediately, which is a
        // different error from the one for an absent key.
        0 -> measurementUnitsId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "measurementUnitsId", "MeasurementUnitsId", reader)
        1 -> measurementUnitsGuid = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> description = nullableStringAdapter.fromJson(reader)
        4 -> translations = listOfTranslationResponseDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("translations", "Translations", reader)
      }
    }
    reader.endObject()
    // A missing required key throws missingProperty only here, after the whole object has been
    // read; for example, {"MeasurementUnitsId":3} fails on Translations.
    return MeasurementUnitsResponseDTO(
      measurementUnitsId = measurementUnitsId ?: throw Util.missingProperty("measurementUnitsId",
          "MeasurementUnitsId", reader),
      measurementUnitsGuid = measurementUnitsGuid,
      name = name,
      description = description,
      translations = translations ?: throw Util.missingProperty("translations", "Translations", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MeasurementUnitsResponseDTO?) {
    // A null DTO throws. Null fields inside a DTO go through the delegate adapters, and whether
    // their keys appear depends on the writer's serializeNulls setting.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("MeasurementUnitsId")
    intAdapter.toJson(writer, value_.measurementUnitsId)
    writer.name("MeasurementUnitsGuid")
    nullableStringAdapter.toJson(writer, value_.measurementUnitsGuid)
    writer.name("Name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Translations")
    listOfTranslationResponseDTOAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
