/*
 * Reads and writes ValidateAuthCodeRequestDTO as a two-key JSON object with Moshi's streaming API.
 * fromJson collects both values, skips unknown keys and fails if either value is null or absent.
 * toJson writes both keys in a fixed order.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateAuthCodeRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateAuthCodeRequestDTO>() {
  /**
   * Positions 0 and 1 must stay aligned with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RequestChangePassId",
      "ValidationCode")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "requestChangePassId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "validationCode")

  /**
   * 48 is 21 for the prefix, plus 26 for the class name, plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("ValidateAuthCodeRequestDTO").append(')') 
  }

  override fun fromJson(reader: JsonReader): ValidateAuthCodeRequestDTO {
    var requestChangePassId: Int? = null
    var validationCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for RequestChangePassId, 1 for ValidationCode and -1 for any other
      // name.
      when (reader.selectName(options)) {
        0 -> {
            requestChangePassId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requestChangePassId", "RequestChangePassId", reader)
        }
        1 -> {
            validationCode = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("validationCode", "ValidationCode", reader)
        }
        -1 -> {
          // An unrecognised key is dropped along with its entire value, so parsing continues at
          // the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"RequestChangePassId": 5} on its own fails here with a missing ValidationCode
    // error.
    return ValidateAuthCodeRequestDTO(
        requestChangePassId = requestChangePassId ?: throw
            Util.missingProperty("requestChangePassId", "RequestChangePassId", reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode",
            "ValidationCode", reader)
    )
  }

  /**
   * A null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateAuthCodeRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RequestChangePassId")
    intAdapter.toJson(writer, value_.requestChangePassId)
    writer.name("ValidationCode")
    stringAdapter.toJson(writer, value_.validationCode)
    writer.endObject()
  }
}
