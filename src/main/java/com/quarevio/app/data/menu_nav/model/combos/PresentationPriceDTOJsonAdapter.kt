/*
 * Converts PresentationPriceDTO to and from JSON with Moshi's streaming reader and writer. Each
 * property goes through a nullable adapter taken from the Moshi instance at construction, so JSON
 * nulls become Kotlin nulls. fromJson matches keys against a fixed options table and builds the
 * DTO once the object closes, while toJson writes all six keys in a fixed order, nulls included.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PresentationPriceDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PresentationPriceDTO>() {
  /**
   * Position in this list is the index selectName returns, so reordering these names means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Active", "DisplayIndicator",
      "Id", "Price", "idPresentation", "IdPresentation")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "active")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "displayIndicator")

  /**
   * One adapter serves Id, idPresentation and IdPresentation; the "id" argument only labels the
   * property in Moshi's error messages.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "price")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("PresentationPriceDTO").append(')') }

  override fun fromJson(reader: JsonReader): PresentationPriceDTO {
    var active: Boolean? = null
    var displayIndicator: String? = null
    var id: Int? = null
    var price: Double? = null
    var idPresentation: Int? = null
    var Id_Presentation: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Matching is case-sensitive, so "idPresentation" and "IdPresentation" fill different
      // locals, and a key repeated in one object overwrites its earlier value.
      when (reader.selectName(options)) {
        0 -> active = nullableBooleanAdapter.fromJson(reader)
        1 -> displayIndicator = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableIntAdapter.fromJson(reader)
        3 -> price = nullableDoubleAdapter.fromJson(reader)
        4 -> idPresentation = nullableIntAdapter.fromJson(reader)
        5 -> Id_Presentation = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown key's value must be consumed as well, or the next hasNext and selectName
          // would read it instead of a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required: an empty object yields a DTO with all six properties null.
    return PresentationPriceDTO(
        active = active,
        displayIndicator = displayIndicator,
        id = id,
        price = price,
        idPresentation = idPresentation,
        Id_Presentation = Id_Presentation,
    )
  }

  override fun toJson(writer: JsonWriter, value_: PresentationPriceDTO?) {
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
    writer.name("idPresentation")
    nullableIntAdapter.toJson(writer, value_.idPresentation)
    writer.name("IdPresentation")
    nullableIntAdapter.toJson(writer, value_.Id_Presentation)
    writer.endObject()
  }
}
