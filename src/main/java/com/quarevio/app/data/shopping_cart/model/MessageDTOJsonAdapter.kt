/*
 * Reads and writes MessageDTO JSON with Moshi, mapping the five capitalized keys to its nullable
 * properties. fromJson walks the object key by key through the options table and builds the DTO
 * after the closing brace; toJson writes the same five keys in the same order.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class MessageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<MessageDTO>() {
  /**
   * The position in this list is the index selectName returns, so "PlaceName" at 4 feeds
   * placeName. Reordering the list without the when branches would swap fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Delivery", "FloorNumber",
      "LocalNumber", "Message", "PlaceName")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "delivery")

  /**
   * Shared by all four String fields, not only floorNumber.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "floorNumber")

  /**
   * 32 is the exact length: 21 for "GeneratedJsonAdapter(", 10 for "MessageDTO" and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MessageDTO").append(')') }

  /**
   * Absent keys leave their property null, a repeated key keeps its last value, and unknown keys
   * are skipped name first, then value.
   */
  override fun fromJson(reader: JsonReader): MessageDTO {
    reader.beginObject()
    var delivery: Boolean? = null
    var floorNumber: String? = null
    var localNumber: String? = null
    var message: String? = null
    var placeName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          delivery = nullableBooleanAdapter.fromJson(reader)
        }
        1 -> {
          floorNumber = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          localNumber = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          message = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          placeName = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MessageDTO(
        delivery = delivery,
        floorNumber = floorNumber,
        localNumber = localNumber,
        message = message,
        placeName = placeName
    )
  }

  /**
   * Null properties follow the writer's serializeNulls setting: either they are written as JSON
   * null or they are left out with their name.
   */
  override fun toJson(writer: JsonWriter, value_: MessageDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Delivery")
    nullableBooleanAdapter.toJson(writer, value_.delivery)
    writer.name("FloorNumber")
    nullableStringAdapter.toJson(writer, value_.floorNumber)
    writer.name("LocalNumber")
    nullableStringAdapter.toJson(writer, value_.localNumber)
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("PlaceName")
    nullableStringAdapter.toJson(writer, value_.placeName)
    writer.endObject()
  }
}
