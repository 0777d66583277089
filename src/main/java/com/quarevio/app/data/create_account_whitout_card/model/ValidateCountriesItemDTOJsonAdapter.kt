/*
 * Reads and writes a single country entry (CountryId, Name, Image) with Moshi. fromJson walks the
 * object once and matches each key against options. It stores each value in a nullable local,
 * skips unknown keys, then builds the DTO. A JSON null throws unexpectedNull as soon as it is
 * read, while a key absent from the object throws missingProperty after endObject.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateCountriesItemDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateCountriesItemDTO>() {
  /**
   * The indexes 0, 1 and 2 returned by selectName follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("CountryId", "Name", "Image")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "countryId")

  /**
   * Name and Image share this delegate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ValidateCountriesItemDTO").append(')') }

  override fun fromJson(reader: JsonReader): ValidateCountriesItemDTO {
    var countryId: Int? = null
    var name: String? = null
    var image: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A non-numeric value makes the Int delegate throw before the null check is reached.
          countryId = intAdapter.fromJson(reader)
          if (countryId == null) {
            throw Util.unexpectedNull("countryId", "CountryId", reader)
          }
        }
        1 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "Name", reader)
          }
        }
        2 -> {
          image = stringAdapter.fromJson(reader)
          if (image == null) {
            throw Util.unexpectedNull("image", "Image", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue must follow skipName so that the reader moves past the whole unknown pair,
          // including a nested object or array, before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"CountryId":1,"Name":"X"} reaches this point with image still null and throws
    // missingProperty for Image.
    return ValidateCountriesItemDTO(
        countryId = countryId ?: throw Util.missingProperty("countryId", "CountryId", reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader),
        image = image ?: throw Util.missingProperty("image", "Image", reader)
    )
  }

  /**
   * A null DTO is rejected here; writing a null requires wrapping the adapter with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateCountriesItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("CountryId")
    intAdapter.toJson(writer, value_.countryId)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("Image")
    stringAdapter.toJson(writer, value_.image)
    writer.endObject()
  }
}
