/*
 * Converts JSON objects with capitalized keys to AddresseDTO and back using Moshi. Reading walks
 * the object once, matches each key against a fixed name table by index and hands its value to one
 * of three shared nullable adapters for Int, String and Boolean. Keys not in the table are
 * skipped, and keys that never appear leave their property null. Writing emits all fourteen keys
 * in a fixed order and rejects a null top-level value.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import kotlin.collections.emptySet

@Suppress("DEPRECATION", "unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantExplicitType",
    "LocalVariableName")
class AddresseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AddresseDTO>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson; for example "City" yields 3 and fills city. Reordering either side would route
   * values into the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("AddressId", "AddressName",
      "BetweenStreets", "City", "Country", "FullAddress", "Id", "MainAddress", "MainStreet", "Number",
      "State", "Status", "Suburd", "ZipCode")

  /**
   * One instance serves both Int keys, AddressId and Id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "addressId")

  /**
   * Shared by all ten String-valued keys.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "addressName")

  /**
   * Shared by MainAddress and Status.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "mainAddress")

  /**
   * The capacity 33 is the exact length of "GeneratedJsonAdapter(AddresseDTO)": 21 + 11 + 1
   * characters.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("AddresseDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): AddresseDTO {
    // All locals start null, so a missing key yields a null property, and a key that repeats keeps
    // its last value.
    var addressId: Int? = null
    var addressName: String? = null
    var betweenStreets: String? = null
    var city: String? = null
    var country: String? = null
    var fullAddress: String? = null
    var id: Int? = null
    var mainAddress: Boolean? = null
    var mainStreet: String? = null
    var number: String? = null
    var state: String? = null
    var status: Boolean? = null
    var suburd: String? = null
    var zipCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An unmatched name returns -1 without being consumed.
      when (reader.selectName(options)) {
        0 -> addressId = nullableIntAdapter.fromJson(reader)
        1 -> addressName = nullableStringAdapter.fromJson(reader)
        2 -> betweenStreets = nullableStringAdapter.fromJson(reader)
        3 -> city = nullableStringAdapter.fromJson(reader)
        4 -> country = nullableStringAdapter.fromJson(reader)
        5 -> fullAddress = nullableStringAdapter.fromJson(reader)
        6 -> id = nullableIntAdapter.fromJson(reader)
        7 -> mainAddress = nullableBooleanAdapter.fromJson(reader)
        8 -> mainStreet = nullableStringAdapter.fromJson(reader)
        9 -> number = nullableStringAdapter.fromJson(reader)
        10 -> state = nullableStringAdapter.fromJson(reader)
        11 -> status = nullableBooleanAdapter.fromJson(reader)
        12 -> suburd = nullableStringAdapter.fromJson(reader)
        13 -> zipCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, nested objects included, so the next loop pass
          // starts at a name again.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No property is required, so an empty object {} builds a DTO with every field null.
    return AddresseDTO(
        addressId = addressId,
        addressName = addressName,
        betweenStreets = betweenStreets,
        city = city,
        country = country,
        fullAddress = fullAddress,
        id = id,
        mainAddress = mainAddress,
        mainStreet = mainStreet,
        number = number,
        state = state,
        status = status,
        suburd = suburd,
        zipCode = zipCode
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddresseDTO?) {
    if (value_ == null) {
      // Callers that need null support must wrap this adapter with nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is written on each call, even when its value is null; the nullable adapters handle
    // null values.
    writer.name("AddressId")
    nullableIntAdapter.toJson(writer, value_.addressId)
    writer.name("AddressName")
    nullableStringAdapter.toJson(writer, value_.addressName)
    writer.name("BetweenStreets")
    nullableStringAdapter.toJson(writer, value_.betweenStreets)
    writer.name("City")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("Country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("FullAddress")
    nullableStringAdapter.toJson(writer, value_.fullAddress)
    writer.name("Id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("MainAddress")
    nullableBooleanAdapter.toJson(writer, value_.mainAddress)
    writer.name("MainStreet")
    nullableStringAdapter.toJson(writer, value_.mainStreet)
    writer.name("Number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("State")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("Status")
    nullableBooleanAdapter.toJson(writer, value_.status)
    writer.name("Suburd")
    nullableStringAdapter.toJson(writer, value_.suburd)
    writer.name("ZipCode")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    // The output key order follows these calls; it matches the order of the options list.
    writer.endObject()
  }
}
