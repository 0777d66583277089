/*
 * Converts the JSON body of an SMS auth-code validation response to and from
 * ValidateAuthCodeSMSResponseDTO with Moshi. The options table maps the six JSON keys to indexes
 * that fromJson branches on. Each value is read through one of three delegate adapters (String,
 * Int, Boolean), and toJson reuses the same delegates. Every property is required: a JSON null
 * fails inside the read loop, and an absent key fails only after the whole object is read. Unknown
 * keys are skipped.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateAuthCodeSMSResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ValidateAuthCodeSMSResponseDTO>() {
  /**
   * The order of these names sets the indexes 0 to 5 that selectName returns, so reordering them
   * without reordering the when branches would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Codigo", "PreRegistroAfiliadoId",
      "Celular", "Success", "Mensaje", "Code")

  /**
   * This one String delegate serves Codigo, Celular and Mensaje.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codigo")

  /**
   * javaPrimitiveType asks Moshi for the primitive int adapter; PreRegistroAfiliadoId and Code
   * both use it.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "preRegistroAfiliadoId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "success")

  /**
   * The capacity 52 is the exact output length: 21 characters for the prefix, 30 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ValidateAuthCodeSMSResponseDTO").append(')') }

  override fun fromJson(reader: JsonReader): ValidateAuthCodeSMSResponseDTO {
    // Each local starts as null, so after the loop a null means the key never appeared in the
    // object.
    var codigo: String? = null
    var preRegistroAfiliadoId: Int? = null
    var celular: String? = null
    var success: Boolean? = null
    var mensaje: String? = null
    var code: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key outside options gives -1.
      when (reader.selectName(options)) {
        0 -> {
          codigo = stringAdapter.fromJson(reader)
          if (codigo == null) {
            // The key is present but its value is JSON null, which the non-null property cannot
            // hold.
            throw Util.unexpectedNull("codigo", "Codigo", reader)
          }
        }
        1 -> {
          preRegistroAfiliadoId = intAdapter.fromJson(reader)
          if (preRegistroAfiliadoId == null) {
            throw Util.unexpectedNull("preRegistroAfiliadoId", "PreRegistroAfiliadoId", reader)
          }
        }
        2 -> {
          celular = stringAdapter.fromJson(reader)
          if (celular == null) {
            throw Util.unexpectedNull("celular", "Celular", reader)
          }
        }
        3 -> {
          success = booleanAdapter.fromJson(reader)
          if (success == null) {
            throw Util.unexpectedNull("success", "Success", reader)
          }
        }
        4 -> {
          mensaje = stringAdapter.fromJson(reader)
          if (mensaje == null) {
            throw Util.unexpectedNull("mensaje", "Mensaje", reader)
          }
        }
        5 -> {
          code = intAdapter.fromJson(reader)
          if (code == null) {
            throw Util.unexpectedNull("code", "Code", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // If a key appears twice, the later value overwrites the earlier one, because presence is
    // checked only after endObject.
    reader.endObject()
    return ValidateAuthCodeSMSResponseDTO(
        codigo = codigo ?: throw Util.missingProperty("codigo", "Codigo", reader),
        preRegistroAfiliadoId = preRegistroAfiliadoId ?: throw
            Util.missingProperty("preRegistroAfiliadoId", "PreRegistroAfiliadoId", reader),
        celular = celular ?: throw Util.missingProperty("celular", "Celular", reader),
        success = success ?: throw Util.missingProperty("success", "Success", reader),
        mensaje = mensaje ?: throw Util.missingProperty("mensaje", "Mensaje", reader),
        code = code ?: throw Util.missingProperty("code", "Code", reader)
    )
  }

  /**
   * Keys are always written in the same fixed order and all six are written, whatever order they
   * were read in.
   */
  override fun toJson(writer: JsonWriter, value_: ValidateAuthCodeSMSResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("Codigo")
    stringAdapter.toJson(writer, value_.codigo)
    writer.name("PreRegistroAfiliadoId")
    intAdapter.toJson(writer, value_.preRegistroAfiliadoId)
    writer.name("Celular")
    stringAdapter.toJson(writer, value_.celular)
    writer.name("Success")
    booleanAdapter.toJson(writer, value_.success)
    writer.name("Mensaje")
    stringAdapter.toJson(writer, value_.mensaje)
    writer.name("Code")
    intAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
