/*
 * Reads and writes ModifierDetailShoppingCartDTO as a JSON object with ModifierDetailId and Price,
 * passing each value to Moshi's Long and Double adapters. fromJson accepts the keys in any order
 * and skips unknown ones. Both fields are required, so an explicit null throws unexpectedNull
 * during the loop, and an absent key throws missingProperty after endObject.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModifierDetailShoppingCartDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ModifierDetailShoppingCartDTO>() {
  /**
   * Index 0 maps to modifierDetailId and 1 maps to price, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ModifierDetailId", "Price")

  private val longAdapter: JsonAdapter<Long> =
      moshi.adapter(Long::class.java, emptySet(), "modifierDetailId")

  private val doubleAdapter: JsonAdapter<Double> =
      moshi.adapter(Double::class.java, emptySet(), "price")

  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ModifierDetailShoppingCartDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ModifierDetailShoppingCartDTO {
    // These locals stay null until their key is read, so null after the loop means the key never
    // appeared.
    var modifierDetailId: Long? = null
    var price: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> modifierDetailId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("modifierDetailId", "ModifierDetailId", reader)

        1 -> price = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("price", "Price", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return ModifierDetailShoppingCartDTO(
        modifierDetailId = modifierDetailId ?: throw Util.missingProperty("modifierDetailId",
            "ModifierDetailId", reader),
        price = price ?: throw Util.missingProperty("price", "Price", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ModifierDetailShoppingCartDTO?) {
    // A null DTO is refused, and nullSafe() is the way to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("ModifierDetailId")
    longAdapter.toJson(writer, value_.modifierDetailId)

    writer.name("Price")
    doubleAdapter.toJson(writer, value_.price)

    writer.endObject()
  }
}
