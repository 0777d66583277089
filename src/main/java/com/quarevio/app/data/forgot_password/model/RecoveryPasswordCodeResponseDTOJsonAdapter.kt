/*
 * Converts between JSON objects and RecoveryPasswordCodeResponseDTO using Moshi's streaming reader
 * and writer. fromJson walks the object key by key, matches each name against the options table
 * and stores the value in a nullable local. Once the object closes, every local must be set or
 * parsing fails. toJson writes all ten keys back in a fixed order. Three per-type adapters,
 * obtained from the Moshi instance at construction, do the value-level work in both directions.
 */
package com.quarevio.app.data.forgot_password.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecoveryPasswordCodeResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecoveryPasswordCodeResponseDTO>() {
  /**
   * The order here is the contract with the when branches in fromJson, because selectName returns
   * the position of the matched key. Reordering or inserting a name without renumbering the
   * branches sends values to the wrong properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ClientId", "Code", "DataValidation",
      "DateCreated", "LadaId", "Message", "RequestChangePassId", "RequestChangePassStatus", "Success",
      "TypeRequest")

  /**
   * One Int adapter serves all six Int properties, and stringAdapter likewise serves the three
   * String ones.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "clientId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "dataValidation")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "success")

  /**
   * Capacity 53 is the exact length: 21 characters for the prefix, 31 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("RecoveryPasswordCodeResponseDTO").append(')') 
  }

  /**
   * Keys may arrive in any order, and a repeated key overwrites the earlier value because each
   * branch reassigns its local.
   */
  override fun fromJson(reader: JsonReader): RecoveryPasswordCodeResponseDTO {
    var clientId: Int? = null
    var code: Int? = null
    var dataValidation: String? = null
    var dateCreated: String? = null
    var ladaId: Int? = null
    var message: String? = null
    var requestChangePassId: Int? = null
    var requestChangePassStatus: Int? = null
    var success: Boolean? = null
    var typeRequest: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            // An explicit JSON null is rejected at once, naming both the Kotlin and JSON property,
            // instead of being treated as absent.
            clientId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("clientId",
                "ClientId", reader)
        }
        1 -> {
            code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "Code", reader)
        }
        2 -> {
            dataValidation = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dataValidation", "DataValidation", reader)
        }
        3 -> {
            dateCreated = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("dateCreated", "DateCreated", reader)
        }
        4 -> {
            ladaId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ladaId", "LadaId",
                reader)
        }
        5 -> {
            message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
                "Message", reader)
        }
        6 -> {
            requestChangePassId = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requestChangePassId", "RequestChangePassId", reader)
        }
        7 -> {
            requestChangePassStatus = intAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("requestChangePassStatus", "RequestChangePassStatus", reader)
        }
        8 -> {
            success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success",
                "Success", reader)
        }
        9 -> {
            typeRequest = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeRequest",
                "TypeRequest", reader)
        }
        -1 -> {
          // Unknown keys give -1, and the name and its whole value, nested objects or arrays
          // included, are skipped so that extra server fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, and that becomes a missing-property error
    // here. For example, a reply without TypeRequest fails even when the other nine keys are
    // valid.
    return RecoveryPasswordCodeResponseDTO(
        clientId = clientId ?: throw Util.missingProperty("clientId", "ClientId", reader),
        code = code ?: throw Util.missingProperty("code", "Code", reader),
        dataValidation = dataValidation ?: throw Util.missingProperty("dataValidation",
            "DataValidation", reader),
        dateCreated = dateCreated ?: throw Util.missingProperty("dateCreated", "DateCreated",
            reader),
        ladaId = ladaId ?: throw Util.missingProperty("ladaId", "LadaId", reader),
        message = message ?: throw Util.missingProperty("message", "Message", reader),
        requestChangePassId = requestChangePassId ?: throw
            Util.missingProperty("requestChangePassId", "RequestChangePassId", reader),
        requestChangePassStatus = requestChangePassStatus ?: throw
            Util.missingProperty("requestChangePassStatus", "RequestChangePassStatus", reader),
        success = success ?: throw Util.missingProperty("success", "Success", reader),
        typeRequest = typeRequest ?: throw Util.missingProperty("typeRequest", "TypeRequest",
            reader)
    )
  }

  /**
   * Writing a null DTO throws unless the adapter is wrapped with nullSafe(). The keys written
   * match the names read in fromJson, so the output parses back with this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: RecoveryPasswordCodeResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ClientId")
    intAdapter.toJson(writer, value_.clientId)
    writer.name("Code")
    intAdapter.toJson(writer, value_.code)
    writer.name("DataValidation")
    stringAdapter.toJson(writer, value_.dataValidation)
    writer.name("DateCreated")
    stringAdapter.toJson(writer, value_.dateCreated)
    writer.name("LadaId")
    intAdapter.toJson(writer, value_.ladaId)
    writer.name("Message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("RequestChangePassId")
    intAdapter.toJson(writer, value_.requestChangePassId)
    writer.name("RequestChangePassStatus")
    intAdapter.toJson(writer, value_.requestChangePassStatus)
    writer.name("Success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("TypeRequest")
    intAdapter.toJson(writer, value_.typeRequest)
    writer.endObject()
  }
}
