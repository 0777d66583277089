/*
 * Converts PromotiosResponseDTO to and from JSON. fromJson reads key by key through a name table
 * into local variables, then builds the DTO. toJson writes all eight keys back in a fixed order.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PromotiosResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PromotiosResponseDTO>() {

    /**
     * Order matters: selectName returns an index into this list, and the when branches below rely
     * on it. For example, "Version" is 7 and maps to version.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Descripcion",
        "Fecha",
        "TextoBoton",
        "Titulo",
        "UrlAndroid",
        "UrlImagen",
        "UrlIos",
        "Version"
    )

    /**
     * One adapter serves all seven String fields. The Int adapter is used only for Version; both
     * accept JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "descripcion")
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "version")

    /**
     * Each local stays null unless its key is read, so absent keys produce null properties rather
     * than an error.
     */
    override fun fromJson(reader: JsonReader): PromotiosResponseDTO {
        var descripcion: String? = null
        var fecha: String? = null
        var textoBoton: String? = null
        var titulo: String? = null
        var urlAndroid: String? = null
        var urlImagen: String? = null
        var urlIos: String? = null
        var version: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key with any other spelling or case gives -1. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the unmatched name and its value, including nested objects or arrays,
                    // are consumed so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> descripcion = nullableStringAdapter.fromJson(reader)
                1 -> fecha = nullableStringAdapter.fromJson(reader)
                2 -> textoBoton = nullableStringAdapter.fromJson(reader)
                3 -> titulo = nullableStringAdapter.fromJson(reader)
                4 -> urlAndroid = nullableStringAdapter.fromJson(reader)
                5 -> urlImagen = nullableStringAdapter.fromJson(reader)
                6 -> urlIos = nullableStringAdapter.fromJson(reader)
                7 -> version = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Arguments are positional and must follow the constructor's parameter order.
        return PromotiosResponseDTO(
            descripcion,
            fecha,
            textoBoton,
            titulo,
            urlAndroid,
            urlImagen,
            urlIos,
            version
        )
    }

    /**
     * Key order in the output follows these calls, not the name table. Null properties are handed
     * to the writer as null values.
     */
    override fun toJson(writer: JsonWriter, value_: PromotiosResponseDTO?) {
        // Null input throws. Callers must wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Descripcion")
        nullableStringAdapter.toJson(writer, value_.descripcion)
        writer.name("Fecha")
        nullableStringAdapter.toJson(writer, value_.fecha)
        writer.name("TextoBoton")
        nullableStringAdapter.toJson(writer, value_.textoBoton)
        writer.name("Titulo")
        nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("UrlAndroid")
        nullableStringAdapter.toJson(writer, value_.urlAndroid)
        writer.name("UrlImagen")
        nullableStringAdapter.toJson(writer, value_.urlImagen)
        writer.name("UrlIos")
        nullableStringAdapter.toJson(writer, value_.urlIos)
        writer.name("Version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PromotiosResponseDTO)"
}
