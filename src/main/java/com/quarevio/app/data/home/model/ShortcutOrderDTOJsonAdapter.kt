/*
 * Converts ShortcutOrderDTO to and from a JSON object whose three integer keys, Order,
 * RelDetailShortcutClientId and ShortcutId, are all required. fromJson collects each value into a
 * nullable local while scanning and rejects a JSON null for any of them immediately. After the
 * object closes, it throws if any key never appeared. toJson writes the three keys in a fixed
 * order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortcutOrderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ShortcutOrderDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Order",
      "RelDetailShortcutClientId", "ShortcutId")

  /**
   * One primitive-int adapter reads and writes all three fields.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "order")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ShortcutOrderDTO").append(')') }

  public override fun fromJson(reader: JsonReader): ShortcutOrderDTO {
    // These locals start as null only to mark a key as not yet seen; null is never a final value
    // here.
    var order: Int? = null
    var relDetailShortcutClientId: Int? = null
    var shortcutId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "Order",
            reader)
        1 -> relDetailShortcutClientId = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("relDetailShortcutClientId", "RelDetailShortcutClientId", reader)

        2 -> shortcutId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortcutId",
            "ShortcutId", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"Order":2,"ShortcutId":5} the loop ends with relDetailShortcutClientId still null, so
    // construction throws for RelDetailShortcutClientId and no object is returned.
    return ShortcutOrderDTO(
        order = order ?: throw Util.missingProperty("order", "Order", reader),
        relDetailShortcutClientId = relDetailShortcutClientId ?: throw
            Util.missingProperty("relDetailShortcutClientId", "RelDetailShortcutClientId", reader),

        shortcutId = shortcutId ?: throw Util.missingProperty("shortcutId", "ShortcutId", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ShortcutOrderDTO?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Order")
    intAdapter.toJson(writer, value_.order)
    writer.name("RelDetailShortcutClientId")
    intAdapter.toJson(writer, value_.relDetailShortcutClientId)
    writer.name("ShortcutId")
    intAdapter.toJson(writer, value_.shortcutId)
    writer.endObject()
  }
}
