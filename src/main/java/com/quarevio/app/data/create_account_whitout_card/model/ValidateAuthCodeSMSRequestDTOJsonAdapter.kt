/*
 * Reads and writes ValidateAuthCodeSMSRequestDTO as a JSON object with three required keys.
 * fromJson walks the object once. It uses the options index to send Codigo and MacAddress through
 * the shared string adapter and PreRegistroAfiliadoId through the int adapter, and it skips
 * unknown keys. The DTO is built only after endObject. A JSON null value, or a key still absent at
 * the end, throws JsonDataException naming both the property and the key. toJson emits the three
 * keys in the fixed order Codigo, PreRegistroAfiliadoId, MacAddress.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateAuthCodeSMSRequestDTOJsonAdapter(moshi: Moshi) :
        JsonAdapter<ValidateAuthCodeSMSRequestDTO>() {
    /**
     * Positions 0 to 2 here are the branch numbers in the when inside fromJson; reordering one
     * without the other sends values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Codigo", "PreRegistroAfiliadoId",
            "MacAddress")

    /**
     * One string adapter serves both codigo and macAddress.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "codigo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "preRegistroAfiliadoId")

    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ValidateAuthCodeSMSRequestDTO").append(')') }

    override fun fromJson(reader: JsonReader): ValidateAuthCodeSMSRequestDTO {
        var codigo: String? = null
        var preRegistroAfiliadoId: Int? = null
        var macAddress: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    codigo = stringAdapter.fromJson(reader)
                    if (codigo == null) {
                        throw Util.unexpectedNull("codigo", "Codigo", reader)
                    }
                }

                1 -> {
                    preRegistroAfiliadoId = intAdapter.fromJson(reader)
                    // A present key holding JSON null fails at once; for example,
                    // PreRegistroAfiliadoId set to null throws unexpectedNull.
                    if (preRegistroAfiliadoId == null) {
                        throw Util.unexpectedNull("preRegistroAfiliadoId", "PreRegistroAfiliadoId",
                                reader)
                    }
                }

                2 -> {
                    macAddress = stringAdapter.fromJson(reader)
                    if (macAddress == null) {
                        throw Util.unexpectedNull("macAddress", "MacAddress", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys never seen leave their local null, so missingProperty fires; a repeated key keeps
        // its last value.
        return ValidateAuthCodeSMSRequestDTO(
                codigo = codigo ?: throw Util.missingProperty("codigo", "Codigo", reader),
                preRegistroAfiliadoId = preRegistroAfiliadoId ?: throw
                Util.missingProperty("preRegistroAfiliadoId", "PreRegistroAfiliadoId", reader),
                macAddress = macAddress ?: throw Util.missingProperty("macAddress", "MacAddress", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ValidateAuthCodeSMSRequestDTO?) {
        // Null input throws; callers that need JSON null must use nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Codigo")
        stringAdapter.toJson(writer, value.codigo)
        writer.name("PreRegistroAfiliadoId")
        intAdapter.toJson(writer, value.preRegistroAfiliadoId)
        writer.name("MacAddress")
        stringAdapter.toJson(writer, value.macAddress)
        writer.endObject()
    }
}
