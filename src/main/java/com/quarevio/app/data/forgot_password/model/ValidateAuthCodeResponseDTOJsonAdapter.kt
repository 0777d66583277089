/*
 * Converts ValidateAuthCodeResponseDTO to and from a JSON object whose keys are capitalized, such
 * as "RequestChangePassId", using Moshi. fromJson reads the object in one pass, matching each key
 * against a fixed option table and holding values in local nullables. It builds the DTO only after
 * endObject, so all six keys must be present and non-null. toJson writes the same six keys in a
 * fixed order. The int, string and boolean sub-adapters are fetched from Moshi once, at
 * construction, and reused for every field of that type.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateAuthCodeResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ValidateAuthCodeResponseDTO>() {
  /**
   * selectName returns an index into this table, so the order here must match the when branches in
   * fromJson; for example "Success" yields 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("RequestChangePassId",
      "TypeRequest", "ValidationCode", "Success", "Message", "Code")

  /**
   * This single primitive Int adapter serves RequestChangePassId, TypeRequest and Code.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "requestChangePassId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "validationCode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("ValidateAuthCodeResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): ValidateAuthCodeResponseDTO {
    var requestChangePassId: Int? = null
    var typeRequest: Int? = null
    var validationCode: String? = null
    var success: Boolean? = null
    var message: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // An explicit JSON null fails at once with unexpectedNull, while a key that never appears
        // is caught only after the loop ends.
        0 -> requestChangePassId = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("requestChangePassId", "RequestChangePassId", reader)
        1 -> typeRequest = this.intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("typeRequest", "TypeRequest", reader)
        2 -> validationCode = this.stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("validationCode", "ValidationCode", reader)
        3 -> success = this.booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("success", "Success", reader)
        4 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "Message", reader)
        5 -> code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name leaves the reader at the next key, so extra
          // fields in a response do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its local null and throws missingProperty; for example, a
    // body without "Code" fails even if the other five keys are valid. When a key repeats, the
    // last value wins because each occurrence overwrites the local.
    return ValidateAuthCodeResponseDTO(
        requestChangePassId = requestChangePassId ?: throw Util.missingProperty("requestChangePassId",
            "RequestChangePassId", reader),
        typeRequest = typeRequest ?: throw Util.missingProperty("typeRequest", "TypeRequest",
            reader),
        validationCode = validationCode ?: throw Util.missingProperty("validationCode",
            "ValidationCode", reader),
        success = success ?: throw Util.missingProperty("success", "Success", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        code = code ?: throw Util.missingProperty("code", "Code", reader)
    )
  }

  /**
   * A null DTO throws instead of being written as JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateAuthCodeResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("RequestChangePassId")
    this.intAdapter.toJson(writer, value_.requestChangePassId)
    writer.name("TypeRequest")
    this.intAdapter.toJson(writer, value_.typeRequest)
    writer.name("ValidationCode")
    this.stringAdapter.toJson(writer, value_.validationCode)
    writer.name("Success")
    this.booleanAdapter.toJson(writer, value_.success)
    writer.name("Message")
    this.stringAdapter.toJson(writer, value_.message)
    writer.name("Code")
    this.intAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
