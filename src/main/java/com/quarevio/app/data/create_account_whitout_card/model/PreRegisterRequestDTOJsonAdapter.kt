/*
 * Reads and writes PreRegisterRequestDTO as a flat JSON object with fixed key names. Three shared
 * value adapters, for String, Int and Boolean, do the per-value work. fromJson collects each key
 * into a nullable local and builds the object only after the closing brace. toJson writes all
 * thirteen keys in one fixed order.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreRegisterRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PreRegisterRequestDTO>() {
  /**
   * The index of each name here picks the branch in fromJson, so "Nombres" is 0 and "DeviceId" is
   * 12. Reordering this list without renumbering those branches would store values in the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("Nombres", "Apellidos", "FechaNacimiento", "Correo",
      "LadaId", "Celular", "Contrasena", "AceptoTerminosYCondiciones", "AceptoRecibirComunicados",
      "CodigoRecomendados", "TipoRegistroId", "idPais", "DeviceId")

  /**
   * One adapter serves every String property, although only "nombres" is passed as the label for
   * this lookup.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nombres")

  /**
   * The primitive int adapter reads whole numbers only, so a value such as 1.5 for "LadaId" makes
   * reading fail.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "ladaId")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "aceptoTerminosYCondiciones")

  /**
   * The capacity of 43 is the exact length of the result: 21 characters for
   * "GeneratedJsonAdapter(", 21 for "PreRegisterRequestDTO", and 1 for ")".
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PreRegisterRequestDTO").append(')')
  }

  /**
   * The locals stay null until their key is read. This separates a key that never appeared,
   * reported after the loop, from an explicit JSON null, which throws at once.
   */
  override fun fromJson(reader: JsonReader): PreRegisterRequestDTO {
    var nombres: String? = null
    var apellidos: String? = null
    var fechaNacimiento: String? = null
    var correo: String? = null
    var ladaId: Int? = null
    var celular: String? = null
    var contrasena: String? = null
    var aceptoTerminosYCondiciones: Boolean? = null
    var aceptoRecibirComunicados: Boolean? = null
    var codigoRecomendados: String? = null
    var tipoRegistroId: Int? = null
    var idPais: Int? = null
    var deviceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one. A key that differs only in
      // case, such as "nombres", matches no option and takes the -1 branch.
      when (reader.selectName(options)) {
        // Given {"Nombres": null}, the adapter returns null and unexpectedNull throws. A missing
        // property is never left null.
        0 -> nombres = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("nombres", "Nombres", reader)
        1 -> apellidos = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("apellidos", "Apellidos", reader)
        2 -> fechaNacimiento = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fechaNacimiento", "FechaNacimiento", reader)
        3 -> correo = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("correo", "Correo", reader)
        4 -> ladaId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("ladaId", "LadaId", reader)
        5 -> celular = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("celular", "Celular", reader)
        6 -> contrasena = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contrasena", "Contrasena", reader)
        7 -> aceptoTerminosYCondiciones = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("aceptoTerminosYCondiciones",
                "AceptoTerminosYCondiciones", reader)
        8 -> aceptoRecibirComunicados = booleanAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("aceptoRecibirComunicados", "AceptoRecibirComunicados",
                reader)
        9 -> codigoRecomendados = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("codigoRecomendados", "CodigoRecomendados", reader)
        10 -> tipoRegistroId = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("tipoRegistroId", "TipoRegistroId", reader)
        11 -> idPais = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("idPais", "idPais", reader)
        12 -> deviceId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("deviceId", "DeviceId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown name and its whole value, including any nested object or array, are
          // consumed, so the next loop pass starts at the following key.
          reader.skipValue()
        }
      }
    }
    // The object is closed before the required-key checks below. Any missing key therefore throws
    // with the reader positioned after the whole object.
    reader.endObject()
    // Each null local here means its key never appeared. For example, a body without "DeviceId"
    // ends at the last check with missingProperty naming deviceId.
    return PreRegisterRequestDTO(
        nombres = nombres ?: throw Util.missingProperty("nombres", "Nombres", reader),
        apellidos = apellidos ?: throw Util.missingProperty("apellidos", "Apellidos", reader),
        fechaNacimiento = fechaNacimiento ?: throw Util.missingProperty("fechaNacimiento",
            "FechaNacimiento", reader),
        correo = correo ?: throw Util.missingProperty("correo", "Correo", reader),
        ladaId = ladaId ?: throw Util.missingProperty("ladaId", "LadaId", reader),
        celular = celular ?: throw Util.missingProperty("celular", "Celular", reader),
        contrasena = contrasena ?: throw Util.missingProperty("contrasena", "Contrasena", reader),
        aceptoTerminosYCondiciones = aceptoTerminosYCondiciones ?:
            throw Util.missingProperty("aceptoTerminosYCondiciones", "AceptoTerminosYCondiciones",
            reader),
        aceptoRecibirComunicados = aceptoRecibirComunicados ?:
            throw Util.missingProperty("aceptoRecibirComunicados", "AceptoRecibirComunicados",
            reader),
        codigoRecomendados = codigoRecomendados ?:
            throw Util.missingProperty("codigoRecomendados", "CodigoRecomendados", reader),
        tipoRegistroId = tipoRegistroId ?: throw Util.missingProperty("tipoRegistroId",
            "TipoRegistroId", reader),
        idPais = idPais ?: throw Util.missingProperty("idPais", "idPais", reader),
        deviceId = deviceId ?: throw Util.missingProperty("deviceId", "DeviceId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PreRegisterRequestDTO?): Unit {
    // A null DTO cannot be written directly. Wrapping this adapter with nullSafe() writes a JSON
    // null instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // No property is checked for null because the DTO's properties are non-null types. Each of the
    // thirteen names is written before its value, in the same order as options.
    writer.beginObject()
    writer.name("Nombres")
    stringAdapter.toJson(writer, value_.nombres)
    writer.name("Apellidos")
    stringAdapter.toJson(writer, value_.apellidos)
    writer.name("FechaNacimiento")
    stringAdapter.toJson(writer, value_.fechaNacimiento)
    writer.name("Correo")
    stringAdapter.toJson(writer, value_.correo)
    writer.name("LadaId")
    intAdapter.toJson(writer, value_.ladaId)
    writer.name("Celular")
    stringAdapter.toJson(writer, value_.celular)
    writer.name("Contrasena")
    stringAdapter.toJson(writer, value_.contrasena)
    writer.name("AceptoTerminosYCondiciones")
    booleanAdapter.toJson(writer, value_.aceptoTerminosYCondiciones)
    writer.name("AceptoRecibirComunicados")
    booleanAdapter.toJson(writer, value_.aceptoRecibirComunicados)
    writer.name("CodigoRecomendados")
    stringAdapter.toJson(writer, value_.codigoRecomendados)
    writer.name("TipoRegistroId")
    intAdapter.toJson(writer, value_.tipoRegistroId)
    writer.name("idPais")
    intAdapter.toJson(writer, value_.idPais)
    writer.name("DeviceId")
    stringAdapter.toJson(writer, value_.deviceId)
    writer.endObject()
  }
}
