/*
 * Converts RequestAuthCodeSMSResponseDTO to and from a JSON object by hand. fromJson reads keys in
 * any order, matches each against the options table by index, and passes its value to the shared
 * int, string or boolean adapter. It builds the DTO only after the object closes. toJson writes
 * all five keys in a fixed order using the same adapters. No field may be null or absent: either
 * case throws a JsonDataException built by Util, naming both the Kotlin property and the JSON key.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestAuthCodeSMSResponseDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RequestAuthCodeSMSResponseDTO>() {
    /**
     * The index order here must match the when branches in fromJson: 0 is PreRegistroAfiliadoId
     * and 4 is Code, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("PreRegistroAfiliadoId", "Celular", "Success",
            "Mensaje", "Code")

    /**
     * Serves both Int fields, preRegistroAfiliadoId and code.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "preRegistroAfiliadoId")

    /**
     * Serves both String fields, celular and mensaje.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "celular")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "success")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("RequestAuthCodeSMSResponseDTO").append(')') }

    override fun fromJson(reader: JsonReader): RequestAuthCodeSMSResponseDTO {
        // A null local means its key has not been seen yet.
        var preRegistroAfiliadoId: Int? = null
        var celular: String? = null
        var success: Boolean? = null
        var mensaje: String? = null
        var code: Int? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    preRegistroAfiliadoId = intAdapter.fromJson(reader)
                    // A key present with an explicit JSON null fails here at once, before the
                    // missing-key checks at the end.
                    if (preRegistroAfiliadoId == null) {
                        throw Util.unexpectedNull("preRegistroAfiliadoId", "PreRegistroAfiliadoId",
                                reader)
                    }
                }

                1 -> {
                    celular = stringAdapter.fromJson(reader)
                    if (celular == null) {
                        throw Util.unexpectedNull("celular", "Celular", reader)
                    }
                }

                2 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw Util.unexpectedNull("success", "Success", reader)
                    }
                }

                3 -> {
                    mensaje = stringAdapter.fromJson(reader)
                    if (mensaje == null) {
                        throw Util.unexpectedNull("mensaje", "Mensaje", reader)
                    }
                }

                4 -> {
                    code = intAdapter.fromJson(reader)
                    if (code == null) {
                        throw Util.unexpectedNull("code", "Code", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped too, so the reader sits at the next name; extra
                    // keys are ignored rather than failing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so the elvis throws missingProperty;
        // for example, a body without Code fails here even if the other four keys parsed.
        return RequestAuthCodeSMSResponseDTO(
                preRegistroAfiliadoId = preRegistroAfiliadoId ?: throw
                        Util.missingProperty("preRegistroAfiliadoId", "PreRegistroAfiliadoId", reader),
                celular = celular ?: throw Util.missingProperty("celular", "Celular", reader),
                success = success ?: throw Util.missingProperty("success", "Success", reader),
                mensaje = mensaje ?: throw Util.missingProperty("mensaje", "Mensaje", reader),
                code = code ?: throw Util.missingProperty("code", "Code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestAuthCodeSMSResponseDTO?) {
        // Null input is rejected; wrapping the adapter with nullSafe() writes JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("PreRegistroAfiliadoId")
        intAdapter.toJson(writer, value.preRegistroAfiliadoId)
        writer.name("Celular")
        stringAdapter.toJson(writer, value.celular)
        writer.name("Success")
        booleanAdapter.toJson(writer, value.success)
        writer.name("Mensaje")
        stringAdapter.toJson(writer, value.mensaje)
        writer.name("Code")
        intAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
