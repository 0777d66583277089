/*
 * Reads and writes DeliveryTypeResponseDTO for Moshi, requiring all three keys to be present and
 * non-null. fromJson collects values into nullable locals while scanning keys, then throws if any
 * stayed unset; toJson writes the three keys in a fixed order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DeliveryTypeResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeliveryTypeResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("DeliveryTypeId",
      "Description", "Name")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "deliveryTypeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeliveryTypeResponseDTO").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryTypeResponseDTO {
    var deliveryTypeId: Int? = null
    var description: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow options: 0 is DeliveryTypeId, 1 Description, 2 Name; -1 is any other key.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here with the reader's path, separate from a key that is
        // absent, which is caught after the loop.
        0 -> deliveryTypeId = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deliveryTypeId", "DeliveryTypeId", reader)
        1 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "Description", reader)
        2 -> name = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("name", "Name", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped together with their values, so extra fields in the input do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing-key checks run only after endObject, so e.g. {"DeliveryTypeId":3,"Name":"x"} parses
    // fully and then fails on Description.
    return DeliveryTypeResponseDTO(
        deliveryTypeId = deliveryTypeId ?: throw Util.missingProperty("deliveryTypeId",
            "DeliveryTypeId", reader),
        description = description ?: throw Util.missingProperty("description", "Description",
            reader),
        name = name ?: throw Util.missingProperty("name", "Name", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DeliveryTypeResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("DeliveryTypeId")
    intAdapter.toJson(writer, value_.deliveryTypeId)
    writer.name("Description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("Name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }
}
