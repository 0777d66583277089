/*
 * Converts ModifierResponseDTO to and from JSON by hand with a Moshi reader and writer. Keys are
 * matched by index against a fixed options table. Values go to child adapters that are built once
 * from the Moshi instance and shared across calls. Unknown keys are skipped. Reading fails when
 * ModifierId is null or missing, and writing emits all six keys in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ModifierResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModifierResponseDTO>() {
  /**
   * The index of each name here is what the when branches in fromJson switch on, 0 for ModifierId
   * through 5 for Translations, so reordering this list breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ModifierId", "ModifierGuid",
      "Description", "Position", "Priority", "Translations")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "modifierId")

  /**
   * One adapter serves both ModifierGuid and Description.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "modifierGuid")

  /**
   * The boxed Int type lets Position and Priority hold null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "position")

  private val translationsAdapter: JsonAdapter<List<TranslationResponseDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TranslationResponseDTO::class.java),
      emptySet(), "translations")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ModifierResponseDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ModifierResponseDTO {
    var modifierId: Long? = null
    var modifierGuid: String? = null
    var description: String? = null
    var position: Int? = null
    var priority: Int? = null
    var translations: List<TranslationResponseDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for ModifierId is rejected at once, with an exception naming both the
        // property and the JSON key.
        0 -> modifierId = longAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("modifierId", "ModifierId", reader)
        1 -> modifierGuid = stringAdapter.fromJson(reader)
        2 -> description = stringAdapter.fromJson(reader)
        3 -> position = intAdapter.fromJson(reader)
        4 -> priority = intAdapter.fromJson(reader)
        5 -> translations = translationsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The check runs after the whole object is read, so key order does not matter. For example,
    // {"Description":"x"} throws missingProperty, while {"ModifierId":5} yields a DTO with the
    // other five fields null.
    return ModifierResponseDTO(
        modifierId = modifierId ?: throw Util.missingProperty("modifierId", "ModifierId", reader),
        modifierGuid = modifierGuid,
        description = description,
        position = position,
        priority = priority,
        translations = translations
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModifierResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys are written in the same order as the options table, so the output of toJson can be read
    // back by fromJson into an equal DTO.
    writer.name("ModifierId")
    longAdapter.toJson(writer, value_.modifierId)
    writer.name("ModifierGuid")
    stringAdapter.toJson(writer, value_.modifierGuid)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("Position")
    intAdapter.toJson(writer, value_.position)
    writer.name("Priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("Translations")
    translationsAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
