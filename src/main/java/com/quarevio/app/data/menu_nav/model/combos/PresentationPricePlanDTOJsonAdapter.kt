/*
 * Converts PresentationPricePlanDTO to and from JSON with Moshi's streaming reader and writer.
 * Each property passes through a nullable adapter built from the given Moshi instance, so JSON
 * nulls map to Kotlin nulls. fromJson collects values by key into locals and constructs the DTO
 * after the object ends, while toJson always emits all five keys in one fixed order, writing nulls
 * too.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PresentationPricePlanDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PresentationPricePlanDTO>() {
  /**
   * selectName returns the index of a key in this list, so the order here must match the numbered
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Active", "DisplayIndicator", "Id",
      "Price", "IdPresentation")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayIndicator")

  /**
   * Shared by Id and IdPresentation; the "id" argument only names the property in Moshi's error
   * messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("PresentationPricePlanDTO").append(')') }

  override fun fromJson(reader: JsonReader): PresentationPricePlanDTO {
    var active: Boolean? = null
    var displayIndicator: String? = null
    var id: Int? = null
    var price: Double? = null
    var IdPresentation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is case-sensitive, so a lowercase "idPresentation" key counts as unknown and is
      // skipped.
      when (reader.selectName(options)) {
        0 -> active = nullableBooleanAdapter.fromJson(reader)
        1 -> displayIndicator = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        3 -> price = nullableDoubleAdapter.fromJson(reader)
        4 -> IdPresentation = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so an empty object gives a DTO with all fields null.
    return PresentationPricePlanDTO(
        active = active,
        displayIndicator = displayIndicator,
        id = id,
        price = price,
        IdPresentation = IdPresentation,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PresentationPricePlanDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Active")
    nullableBooleanAdapter.toJson(writer, value_.active)
    writer.name("DisplayIndicator")
    nullableStringAdapter.toJson(writer, value_.displayIndicator)
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("Price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("IdPresentation")
    nullableIntAdapter.toJson(writer, value_.IdPresentation)
    writer.endObject()
  }
}
