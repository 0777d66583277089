/*
 * Maps ShorcutsOrderRequestDTO to and from a JSON object with the keys Check and ShortcutOrder.
 * fromJson scans the object once, keeps the last value seen for each key, skips unknown keys, and
 * accepts absent or null values for both fields. Each list element is handled by the adapter Moshi
 * resolves for ShortcutOrderDTO, so that type's rules, such as its required integers, apply inside
 * the array.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShorcutsOrderRequestDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<ShorcutsOrderRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Check", "ShortcutOrder")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "check")

  /**
   * The list type must be built as a parameterized List<ShortcutOrderDTO>; a raw List class would
   * lose the element type, and the elements would not decode as ShortcutOrderDTO.
   */
  private val nullableListOfShortcutOrderDTOAdapter: JsonAdapter<List<ShortcutOrderDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ShortcutOrderDTO::class.java),
      emptySet(), "shortcutOrder")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("ShorcutsOrderRequestDTO").append(')') }

  public override fun fromJson(reader: JsonReader): ShorcutsOrderRequestDTO {
    var check: Boolean? = null
    var shortcutOrder: List<ShortcutOrderDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> check = nullableBooleanAdapter.fromJson(reader)
        1 -> shortcutOrder = nullableListOfShortcutOrderDTOAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ShorcutsOrderRequestDTO(
        check = check,
        shortcutOrder = shortcutOrder
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShorcutsOrderRequestDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Check")
    nullableBooleanAdapter.toJson(writer, value_.check)
    writer.name("ShortcutOrder")
    nullableListOfShortcutOrderDTOAdapter.toJson(writer, value_.shortcutOrder)
    writer.endObject()
  }
}
