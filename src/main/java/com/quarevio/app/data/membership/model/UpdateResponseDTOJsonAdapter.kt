/*
 * Reads and writes UpdateResponseDTO as a JSON object keyed Success, Code, Message, Title and
 * ImageUrl. fromJson enforces the two required properties in two places. A null read for Success
 * or Code throws as soon as it is seen, and a key that never appears throws a missing-property
 * error once the object ends. The three string keys stay null when absent, and unknown keys are
 * skipped.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("Success", "Code", "Message",
      "Title", "ImageUrl")

  /**
   * A primitive type is requested because success and code are non-null Boolean and Int in the
   * DTO.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "code")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(UpdateResponseDTO)"

  override fun fromJson(reader: JsonReader): UpdateResponseDTO {
    // The locals are nullable even for required properties, so null can mean "key not seen yet"
    // until the check after endObject.
    var result0: Boolean? = null
    var result1: Int? = null
    var result2: String? = null
    var result3: String? = null
    var result4: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result for Success is rejected here with an unexpected-null error that names both
        // the property and its JSON key; Code is handled the same way below.
        0 -> result0 = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
            "Success", reader)
        1 -> result1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
            reader)
        2 -> result2 = nullableStringAdapter.fromJson(reader)
        3 -> result3 = nullableStringAdapter.fromJson(reader)
        4 -> result4 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"Code": 0, "Message": "x"} reaches this point with result0 still null, so
    // construction stops with a missing-property error for success. Message, title and imageUrl
    // need no such check.
    return UpdateResponseDTO(
        success = result0 ?: throw Util.missingProperty("success", "Success", reader),
        code = result1 ?: throw Util.missingProperty("code", "Code", reader),
        message = result2,
        title = result3,
        imageUrl = result4
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Success")
    // success and code are written without null handling because the DTO cannot hold null for
    // them.
    booleanAdapter.toJson(writer, value_.success)
    writer.name("Code")
    intAdapter.toJson(writer, value_.code)
    writer.name("Message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("Title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("ImageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.endObject()
  }
}
