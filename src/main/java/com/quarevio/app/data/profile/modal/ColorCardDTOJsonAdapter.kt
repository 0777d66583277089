/*
 * Converts ColorCardDTO to and from a JSON object keyed by the @Json names. fromJson reads the
 * object once, matching each key by its index in options and decoding it with one of three
 * adapters taken from Moshi at construction; toJson writes all six keys in a fixed order.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ColorCardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ColorCardDTO>() {
  /**
   * selectName returns the index of a name here, so the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Id", "Name", "Color",
      "CheckColor", "BorderColorSelected", "BorderColorNormal")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Used for the three optional colors, so a JSON null there becomes null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "checkColor")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("ColorCardDTO").append(')')
  }

  public override fun fromJson(reader: JsonReader): ColorCardDTO {
    // Nullable locals let a null after the loop mean the key never appeared.
    var id: Int? = null
    var name: String? = null
    var color: String? = null
    var checkColor: String? = null
    var borderColorSelected: String? = null
    var borderColorNormal: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails at once.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "Id", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "Name",
            reader)
        2 -> color = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "Color",
            reader)
        3 -> checkColor = nullableStringAdapter.fromJson(reader)
        4 -> borderColorSelected = nullableStringAdapter.fromJson(reader)
        5 -> borderColorNormal = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    // Missing required keys are caught only after endObject, and a repeated key keeps its last
    // value. Example: {"Id":3,"Name":"Red","Color":"#F00"} gives a card with all three optional
    // colors null.
    return ColorCardDTO(
        id = id ?: throw Util.missingProperty("id", "Id", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        color = color ?: throw Util.missingProperty("color", "Color", reader),
        checkColor = checkColor,
        borderColorSelected = borderColorSelected,
        borderColorNormal = borderColorNormal
    )
  }

  /**
   * A null value throws; how a null optional color is written depends on the writer's
   * serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, `value_`: ColorCardDTO?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Id")
    intAdapter.toJson(writer, `value_`.id)
    writer.name("Name")
    stringAdapter.toJson(writer, `value_`.name)
    writer.name("Color")
    stringAdapter.toJson(writer, `value_`.color)
    writer.name("CheckColor")
    nullableStringAdapter.toJson(writer, `value_`.checkColor)
    writer.name("BorderColorSelected")
    nullableStringAdapter.toJson(writer, `value_`.borderColorSelected)
    writer.name("BorderColorNormal")
    nullableStringAdapter.toJson(writer, `value_`.borderColorNormal)
    writer.endObject()
  }
}
