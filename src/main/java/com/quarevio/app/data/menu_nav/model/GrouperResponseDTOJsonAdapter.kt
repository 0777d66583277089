/*
 * Reads and writes GrouperResponseDTO as a JSON object for Moshi. The constructor takes one
 * delegate adapter per value type from the Moshi instance. fromJson matches each key against a
 * fixed name table, stores the value in a local, and builds the DTO after the object closes.
 * toJson writes every property under its JSON key in a fixed order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GrouperResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<GrouperResponseDTO>() {
  /**
   * selectName returns indexes that follow this key order, so 0 means GrouperId and 7 means
   * Translations; if the list is reordered, the when branches in fromJson must be reordered to
   * match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("GrouperId", "GrouperGuid",
      "Description", "Image", "ImageBackground", "GrouperParent", "Position", "Translations")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "grouperId")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "grouperGuid")

  /**
   * Boxed Long and Int types are used for the optional fields so that a JSON null comes back as
   * null rather than failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "grouperParent")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val listOfTranslationResponseDTOAdapter: JsonAdapter<List<TranslationResponseDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TranslationResponseDTO::class.java),
      emptySet(), "translations")

  /**
   * Capacity 40 is the exact length: 21 characters of prefix, 18 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("GrouperResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): GrouperResponseDTO {
    var grouperId: Long? = null
    var grouperGuid: String? = null
    var description: String? = null
    var image: String? = null
    var imageBackground: String? = null
    var grouperParent: Long? = null
    var position: Int? = null
    var translations: List<TranslationResponseDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A required key that is present but holds JSON null is rejected at once; if a key
        // repeats, the later value overwrites the earlier one.
        0 -> grouperId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("grouperId",
            "GrouperId", reader)
        1 -> grouperGuid = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> image = nullableStringAdapter.fromJson(reader)
        4 -> imageBackground = nullableStringAdapter.fromJson(reader)
        5 -> grouperParent = nullableLongAdapter.fromJson(reader)
        6 -> position = nullableIntAdapter.fromJson(reader)
        7 -> translations = listOfTranslationResponseDTOAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("translations", "Translations", reader)
      }
    }
    reader.endObject()
    // Absent required keys are only detected here, after endObject, so {"GrouperId":5} is fully
    // read and then fails with missingProperty on Translations.
    return GrouperResponseDTO(
      grouperId = grouperId ?: throw Util.missingProperty("grouperId", "GrouperId", reader),
      grouperGuid = grouperGuid,
      description = description,
      image = image,
      imageBackground = imageBackground,
      grouperParent = grouperParent,
      position = position,
      translations = translations ?: throw Util.missingProperty("translations", "Translations",
          reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GrouperResponseDTO?) {
    // The delegate adapters write null fields as JSON null, and the writer's serializeNulls
    // setting decides whether those keys appear at all.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("GrouperId")
    longAdapter.toJson(writer, value_.grouperId)
    writer.name("GrouperGuid")
    nullableStringAdapter.toJson(writer, value_.grouperGuid)
    writer.name("Description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("Image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("ImageBackground")
    nullableStringAdapter.toJson(writer, value_.imageBackground)
    writer.name("GrouperParent")
    nullableLongAdapter.toJson(writer, value_.grouperParent)
    writer.name("Position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("Translations")
    listOfTranslationResponseDTOAdapter.toJson(writer, value_.translations)
    writer.endObject()
  }
}
