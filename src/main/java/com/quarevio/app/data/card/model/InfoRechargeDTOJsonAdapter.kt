/*
 * Reads and writes InfoRechargeDTO as a JSON object, using Moshi. fromJson accepts the keys in any
 * order and routes each value by its index in options to a shared Int, Long, Boolean or nullable
 * String adapter. It builds the DTO only after the closing brace. Four primitive fields raise
 * unexpectedNull when null and missingProperty when absent. toJson writes the ten keys in the same
 * order as options.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class InfoRechargeDTOJsonAdapter(moshi: Moshi) : JsonAdapter<InfoRechargeDTO>() {
  /**
   * selectName yields 0 for idCliente up to 9 for VendorType, and the branch numbers in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("idCliente", "Nombre",
      "idCuentaLealtad", "Email", "Telefono", "idClienteNorvaria", "idNorvaria", "idOpenPay",
      "Activo", "VendorType")

  /**
   * idCliente and idClienteNorvaria share this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "idCliente")

  /**
   * All six String fields share this adapter, so each of them tolerates JSON null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nombre")

  /**
   * idCuentaLealtad needs a Long reader. A number such as 3000000000 is beyond Int range and would
   * be rejected by intAdapter.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "idCuentaLealtad")

  /**
   * This adapter is used only for Activo, and fromJson turns a null from it into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "activo")

  /**
   * The capacity of 37 matches the result exactly: 21 characters of prefix, 15 for InfoRechargeDTO
   * and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("InfoRechargeDTO").append(')') }

  /**
   * Nullable locals record whether each key was seen, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): InfoRechargeDTO {
    var idCliente: Int? = null
    var nombre: String? = null
    var idCuentaLealtad: Long? = null
    var email: String? = null
    var telefono: String? = null
    var idClienteNorvaria: Int? = null
    var idNorvaria: String? = null
    var idOpenPay: String? = null
    var activo: Boolean? = null
    var vendorType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the name is not in options.
      when (reader.selectName(options)) {
        0 -> {
          idCliente = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCliente",
              "idCliente", reader)
        }
        1 -> nombre = nullableStringAdapter.fromJson(reader)
        2 -> {
          idCuentaLealtad = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idCuentaLealtad",
              "idCuentaLealtad", reader)
        }
        3 -> email = nullableStringAdapter.fromJson(reader)
        4 -> telefono = nullableStringAdapter.fromJson(reader)
        5 -> {
          idClienteNorvaria = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("idClienteNorvaria",
              "idClienteNorvaria", reader)
        }
        6 -> idNorvaria = nullableStringAdapter.fromJson(reader)
        7 -> idOpenPay = nullableStringAdapter.fromJson(reader)
        8 -> {
          // The property activo and the key Activo differ in case, and the error names both.
          activo = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("activo", "Activo",
              reader)
        }
        9 -> vendorType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whole, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checks run in argument order, so an object missing both idCliente and Activo reports
    // idCliente first.
    return InfoRechargeDTO(
        idCliente = idCliente ?: throw Util.missingProperty("idCliente", "idCliente", reader),
        nombre = nombre,
        idCuentaLealtad = idCuentaLealtad ?: throw Util.missingProperty("idCuentaLealtad",
            "idCuentaLealtad", reader),
        email = email,
        telefono = telefono,
        idClienteNorvaria = idClienteNorvaria ?: throw Util.missingProperty("idClienteNorvaria",
            "idClienteNorvaria", reader),
        idNorvaria = idNorvaria,
        idOpenPay = idOpenPay,
        activo = activo ?: throw Util.missingProperty("activo", "Activo", reader),
        vendorType = vendorType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: InfoRechargeDTO?): Unit {
    // Null is rejected before any output is written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The names here match options exactly, so the written object parses back with fromJson.
    writer.beginObject()
    writer.name("idCliente")
    intAdapter.toJson(writer, value_.idCliente)
    writer.name("Nombre")
    nullableStringAdapter.toJson(writer, value_.nombre)
    writer.name("idCuentaLealtad")
    longAdapter.toJson(writer, value_.idCuentaLealtad)
    writer.name("Email")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("Telefono")
    nullableStringAdapter.toJson(writer, value_.telefono)
    writer.name("idClienteNorvaria")
    intAdapter.toJson(writer, value_.idClienteNorvaria)
    writer.name("idNorvaria")
    nullableStringAdapter.toJson(writer, value_.idNorvaria)
    writer.name("idOpenPay")
    nullableStringAdapter.toJson(writer, value_.idOpenPay)
    writer.name("Activo")
    booleanAdapter.toJson(writer, value_.activo)
    writer.name("VendorType")
    nullableStringAdapter.toJson(writer, value_.vendorType)
    writer.endObject()
  }
}
