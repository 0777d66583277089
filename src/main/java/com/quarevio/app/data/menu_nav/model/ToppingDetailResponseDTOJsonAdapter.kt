/*
 * Converts ToppingDetailResponseDTO to and from JSON with Moshi, mapping the capitalized JSON keys
 * onto the DTO's properties. fromJson reads the object once. It matches each key by index against
 * the options table and hands each value to a typed adapter that Moshi supplied at construction.
 * The DTO is built only after the object is closed. Six fields are required and must be non-null,
 * while Guid and Position may be null or absent. toJson writes the same eight keys in a fixed
 * order.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "unused")
internal class ToppingDetailResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ToppingDetailResponseDTO>() {
  /**
   * The order of these names fixes the index that selectName returns, so reordering them means
   * renumbering the when branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "PresentationSizeId",
      "PresentationToppingId",
      "ModifierDetailId",
      "Maximum",
      "MaximumFree",
      "Amount",
      "Guid",
      "Position",
  )

  /**
   * One Long adapter serves all three id fields, and one Double adapter below serves Maximum,
   * MaximumFree and Amount.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "presentationSizeId")

  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "maximum")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "guid")

  /**
   * Int::class.javaObjectType asks for the boxed Integer adapter, which can yield null, matching
   * the nullable position property.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  override fun toString(): String = "GeneratedJsonAdapter(ToppingDetailResponseDTO)"

  override fun fromJson(reader: JsonReader): ToppingDetailResponseDTO {
    reader.beginObject()

    // Every local starts as null, so after the loop a null means the key never appeared; if a key
    // is repeated, the last value wins.
    var presentationSizeId: Long? = null
    var presentationToppingId: Long? = null
    var modifierDetailId: Long? = null
    var maximum: Double? = null
    var maximumFree: Double? = null
    var amount: Double? = null
    var guid: String? = null
    var position: Int? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key, so
          // unrecognized keys are ignored rather than failing the read.
          reader.skipValue()
        }
        // A key that is present with a null value fails here through unexpectedNull, which is a
        // different error from the missingProperty thrown after the loop for an absent key.
        0 -> presentationSizeId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("presentationSizeId", "PresentationSizeId",
          reader)
        1 -> presentationToppingId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("presentationToppingId", "PresentationToppingId",
          reader)
        2 -> modifierDetailId = longAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("modifierDetailId", "ModifierDetailId", reader)
        3 -> maximum = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maximum", "Maximum", reader)
        4 -> maximumFree = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("maximumFree", "MaximumFree", reader)
        5 -> amount = doubleAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("amount", "Amount", reader)
        // Guid and Position treat null and absence the same way, since both leave the local null.
        6 -> guid = nullableStringAdapter.fromJson(reader)
        7 -> position = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()

    // Arguments are checked in the order written, so {"PresentationSizeId":1} fails with a
    // missingProperty error for presentationToppingId first.
    return ToppingDetailResponseDTO(
        presentationSizeId = presentationSizeId ?:
            throw Util.missingProperty("presentationSizeId", "PresentationSizeId", reader),
        presentationToppingId = presentationToppingId ?:
            throw Util.missingProperty("presentationToppingId", "PresentationToppingId", reader),
        modifierDetailId = modifierDetailId ?:
            throw Util.missingProperty("modifierDetailId", "ModifierDetailId", reader),
        maximum = maximum ?: throw Util.missingProperty("maximum", "Maximum", reader),
        maximumFree = maximumFree ?:
            throw Util.missingProperty("maximumFree", "MaximumFree", reader),
        amount = amount ?: throw Util.missingProperty("amount", "Amount", reader),
        guid = guid,
        position = position
    )
  }

  /**
   * A null value is rejected outright, and callers that need to write null must use a nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: ToppingDetailResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as the options table, and guid and position go through
    // the nullable adapters.
    writer.beginObject()
    writer.name("PresentationSizeId")
    longAdapter.toJson(writer, value_.presentationSizeId)
    writer.name("PresentationToppingId")
    longAdapter.toJson(writer, value_.presentationToppingId)
    writer.name("ModifierDetailId")
    longAdapter.toJson(writer, value_.modifierDetailId)
    writer.name("Maximum")
    doubleAdapter.toJson(writer, value_.maximum)
    writer.name("MaximumFree")
    doubleAdapter.toJson(writer, value_.maximumFree)
    writer.name("Amount")
    doubleAdapter.toJson(writer, value_.amount)
    writer.name("Guid")
    nullableStringAdapter.toJson(writer, value_.guid)
    writer.name("Position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.endObject()
  }
}
