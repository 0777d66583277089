/*
 * Converts ToppingPriceDriveResponseDTO to and from JSON with Moshi. Both fields are nullable, so
 * fromJson has no required-key or null checks. Reading {} yields a DTO with both fields null, and
 * unknown keys are skipped.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "unused")
internal class ToppingPriceDriveResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToppingPriceDriveResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of(
      "InventoryItemId",
      "Price",
  )

  /**
   * The boxed Java types select Moshi's null-tolerant Integer and Double adapters, so a JSON null
   * becomes a Kotlin null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "inventoryItemId")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  override fun toString(): String = "GeneratedJsonAdapter(ToppingPriceDriveResponseDTO)"

  override fun fromJson(reader: JsonReader): ToppingPriceDriveResponseDTO {
    reader.beginObject()

    var inventoryItemId: Int? = null
    var price: Double? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // Missing and null keys give the same result here: the local simply stays null.
        0 -> inventoryItemId = nullableIntAdapter.fromJson(reader)
        1 -> price = nullableDoubleAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    return ToppingPriceDriveResponseDTO(
        inventoryItemId = inventoryItemId,
        price = price
    )
  }

  /**
   * The DTO itself must be non-null, and its null fields are handed to the nullable adapters.
   */
  override fun toJson(writer: JsonWriter, value_: ToppingPriceDriveResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("InventoryItemId")
    nullableIntAdapter.toJson(writer, value_.inventoryItemId)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
