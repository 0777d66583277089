/*
 * Converts PreRegisterResponseDTO to and from a JSON object with Moshi. fromJson walks the
 * object's keys once and matches each against a fixed name table by index. It reads each value
 * with a per-type delegate adapter, keeps it in a local, and builds the DTO only after endObject,
 * so missing required keys are caught only at the end. toJson writes all sixteen keys in a fixed
 * order with the same delegates. The delegates are resolved once, from the Moshi instance passed
 * to the constructor, and reused on every call.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [PreRegisterResponseDTO] to handle API naming like
 * "PreRegistroAfiliadoId", "AceptoTerminosYCondiciones", etc.
 */
class PreRegisterResponseDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreRegisterResponseDTO>() {

    /**
     * The index order here is a contract with the when branches in fromJson: position 0 is
     * PreRegistroAfiliadoId and 15 is Code. Inserting or reordering a name without renumbering the
     * branches sends values into the wrong fields. Matching is exact and case-sensitive, which is
     * why idPais stays lowercase.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "PreRegistroAfiliadoId",
        "Nombres",
        "Correo",
        "LadaId",
        "Celular",
        "Contrasena",
        "AceptoTerminosYCondiciones",
        "AceptoRecibirComunicados",
        "CodigoRecomendados",
        "TipoRegistroId",
        "IdClienteAfiliado",
        "IdClienteGenerado",
        "idPais",
        "Success",
        "Mensaje",
        "Code"
    )

    /**
     * The third argument is the property name Moshi uses when reporting a lookup failure. This one
     * adapter serves every required Int field, even though it is labelled with the first.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "preRegistroAfiliadoId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nombres")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "aceptoTerminosYCondiciones")
    /**
     * Built from the same String type as stringAdapter; the difference is only that its callers
     * accept a null result instead of throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "codigoRecomendados")
    /**
     * javaObjectType requests the boxed Integer adapter, so a JSON null comes back as null for the
     * optional client ids. The required Int fields use the primitive intAdapter with explicit null
     * checks instead.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "idClienteAfiliado")

    override fun fromJson(reader: JsonReader): PreRegisterResponseDTO {
        // Temp vars
        var preRegistroAfiliadoId: Int? = null
        var nombres: String? = null
        var correo: String? = null
        var ladaId: Int? = null
        var celular: String? = null
        var contrasena: String? = null
        var aceptoTerminosYCondiciones: Boolean? = null
        var aceptoRecibirComunicados: Boolean? = null
        var codigoRecomendados: String? = null
        var tipoRegistroId: Int? = null
        var idClienteAfiliado: Int? = null
        var idClienteGenerado: Int? = null
        var idPais: Int? = null
        var success: Boolean? = null
        var mensaje: String? = null
        var code: Int? = null

        // Each local above stays null until its key is read, and that null is how absence is
        // detected after the loop. A key repeated in the JSON overwrites the earlier value.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the name and returns its index in options when it matches. When
            // nothing matches, it returns -1 without consuming the name.
            when (reader.selectName(options)) {
                0 -> {
                    preRegistroAfiliadoId = intAdapter.fromJson(reader)
                    // A key that is present with a null value is rejected here with
                    // unexpectedNull. This differs from the missingProperty error raised later for
                    // an absent key, and every required branch repeats the pattern.
                    if (preRegistroAfiliadoId == null) throw Util.unexpectedNull("preRegistroAfiliadoId", "PreRegistroAfiliadoId", reader)
                }
                1 -> {
                    nombres = stringAdapter.fromJson(reader)
                    if (nombres == null) throw Util.unexpectedNull("nombres", "Nombres", reader)
                }
                2 -> {
                    correo = stringAdapter.fromJson(reader)
                    if (correo == null) throw Util.unexpectedNull("correo", "Correo", reader)
                }
                3 -> {
                    ladaId = intAdapter.fromJson(reader)
                    if (ladaId == null) throw Util.unexpectedNull("ladaId", "LadaId", reader)
                }
                4 -> {
                    celular = stringAdapter.fromJson(reader)
                    if (celular == null) throw Util.unexpectedNull("celular", "Celular", reader)
                }
                5 -> {
                    contrasena = stringAdapter.fromJson(reader)
                    if (contrasena == null) throw Util.unexpectedNull("contrasena", "Contrasena", reader)
                }
                6 -> {
                    aceptoTerminosYCondiciones = booleanAdapter.fromJson(reader)
                    if (aceptoTerminosYCondiciones == null) throw Util.unexpectedNull("aceptoTerminosYCondiciones", "AceptoTerminosYCondiciones", reader)
                }
                7 -> {
                    aceptoRecibirComunicados = booleanAdapter.fromJson(reader)
                    if (aceptoRecibirComunicados == null) throw Util.unexpectedNull("aceptoRecibirComunicados", "AceptoRecibirComunicados", reader)
                }
                8 -> {
                    // Optional field: a JSON null and an absent key both leave codigoRecomendados
                    // null, so the two cases cannot be told apart afterwards.
                    codigoRecomendados = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    tipoRegistroId = intAdapter.fromJson(reader)
                    if (tipoRegistroId == null) throw Util.unexpectedNull("tipoRegistroId", "TipoRegistroId", reader)
                }
                10 -> {
                    // Same optional handling as CodigoRecomendados, and the IdClienteGenerado
                    // branch below follows it too.
                    idClienteAfiliado = nullableIntAdapter.fromJson(reader)
                }
                11 -> {
                    idClienteGenerado = nullableIntAdapter.fromJson(reader)
                }
                12 -> {
                    idPais = intAdapter.fromJson(reader)
                    if (idPais == null) throw Util.unexpectedNull("idPais", "idPais", reader)
                }
                13 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) throw Util.unexpectedNull("success", "Success", reader)
                }
                14 -> {
                    mensaje = stringAdapter.fromJson(reader)
                    if (mensaje == null) throw Util.unexpectedNull("mensaje", "Mensaje", reader)
                }
                15 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) throw Util.unexpectedNull("code", "Code", reader)
                }
                -1 -> {
                    // Unknown keys are dropped. For {"Success":true,"Extra":[1,2]}, the name Extra
                    // misses the table, so skipName discards it and skipValue discards the whole
                    // array, leaving the reader on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Required fields are checked only here, once the whole object is read, so the error names
        // the first absent key in constructor argument order, not JSON order. For example, a body
        // lacking both Code and Correo reports Correo.
        return PreRegisterResponseDTO(
            preRegistroAfiliadoId = preRegistroAfiliadoId
                ?: throw Util.missingProperty("preRegistroAfiliadoId", "PreRegistroAfiliadoId", reader),
            nombres = nombres ?: throw Util.missingProperty("nombres", "Nombres", reader),
            correo = correo ?: throw Util.missingProperty("correo", "Correo", reader),
            ladaId = ladaId ?: throw Util.missingProperty("ladaId", "LadaId", reader),
            celular = celular ?: throw Util.missingProperty("celular", "Celular", reader),
            contrasena = contrasena ?: throw Util.missingProperty("contrasena", "Contrasena", reader),
            aceptoTerminosYCondiciones = aceptoTerminosYCondiciones
                ?: throw Util.missingProperty("aceptoTerminosYCondiciones", "AceptoTerminosYCondiciones", reader),
            aceptoRecibirComunicados = aceptoRecibirComunicados
                ?: throw Util.missingProperty("aceptoRecibirComunicados", "AceptoRecibirComunicados", reader),
            codigoRecomendados = codigoRecomendados,
            tipoRegistroId = tipoRegistroId
                ?: throw Util.missingProperty("tipoRegistroId", "TipoRegistroId", reader),
            idClienteAfiliado = idClienteAfiliado,
            idClienteGenerado = idClienteGenerado,
            idPais = idPais ?: throw Util.missingProperty("idPais", "idPais", reader),
            success = success ?: throw Util.missingProperty("success", "Success", reader),
            mensaje = mensaje ?: throw Util.missingProperty("mensaje", "Mensaje", reader),
            code = code ?: throw Util.missingProperty("code", "Code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PreRegisterResponseDTO?) {
        // Only a nullSafe wrapper around this adapter lets a null DTO become JSON null. Called
        // directly, a null value aborts before anything is written.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("PreRegistroAfiliadoId"); intAdapter.toJson(writer, value.preRegistroAfiliadoId)
        writer.name("Nombres"); stringAdapter.toJson(writer, value.nombres)
        writer.name("Correo"); stringAdapter.toJson(writer, value.correo)
        writer.name("LadaId"); intAdapter.toJson(writer, value.ladaId)
        writer.name("Celular"); stringAdapter.toJson(writer, value.celular)
        writer.name("Contrasena"); stringAdapter.toJson(writer, value.contrasena)
        writer.name("AceptoTerminosYCondiciones"); booleanAdapter.toJson(writer, value.aceptoTerminosYCondiciones)
        writer.name("AceptoRecibirComunicados"); booleanAdapter.toJson(writer, value.aceptoRecibirComunicados)
        // For the three nullable properties, the writer's serializeNulls setting decides whether a
        // null writes the key with null or drops the key entirely.
        writer.name("CodigoRecomendados"); nullableStringAdapter.toJson(writer, value.codigoRecomendados)
        writer.name("TipoRegistroId"); intAdapter.toJson(writer, value.tipoRegistroId)
        writer.name("IdClienteAfiliado"); nullableIntAdapter.toJson(writer, value.idClienteAfiliado)
        writer.name("IdClienteGenerado"); nullableIntAdapter.toJson(writer, value.idClienteGenerado)
        writer.name("idPais"); intAdapter.toJson(writer, value.idPais)
        writer.name("Success"); booleanAdapter.toJson(writer, value.success)
        writer.name("Mensaje"); stringAdapter.toJson(writer, value.mensaje)
        writer.name("Code"); intAdapter.toJson(writer, value.code)
        writer.endObject()
    }

    /**
     * Returns a fixed label for debugging. The capacity 44 is exactly the length of the assembled
     * text (20 + 1 + 22 + 1 characters), so the builder never has to grow.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter").append('(').append("PreRegisterResponseDTO").append(')')
    }
}
