/*
 * Converts between a JSON object and a FeatureProductsResponseDTO. fromJson reads the object's
 * members in a single pass. It matches each name against a precomputed key table and hands the
 * value to one of two shared nullable adapters. toJson writes the four keys in a fixed order
 * through the same adapters.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureProductsResponseDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FeatureProductsResponseDTO>() {
    /**
     * The order matters: selectName returns the position in this list, so the index branches in
     * fromJson must follow it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "IdClasificacion",
        "Titulo",
        "UrlImagenBackground",
        "UrlImagenProducto",
    )

    /**
     * javaObjectType asks for the boxed Integer type, so the adapter can carry null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "idClasificacion")

    /**
     * A single adapter serves all three text fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "titulo")

    /**
     * A capacity of 48 is the exact length: 21 for the prefix, 26 for the class name and 1 for the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FeatureProductsResponseDTO").append(')')
    }

    /**
     * A key that is absent leaves its property null, and a key that repeats keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): FeatureProductsResponseDTO {
        var idClasificacion: Int? = null
        var titulo: String? = null
        var urlImagenBackground: String? = null
        var urlImagenProducto: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options yields -1 and stays unread, so that branch has to skip
            // both the name and its value.
            when (reader.selectName(this.options)) {
                0 -> idClasificacion = this.nullableIntAdapter.fromJson(reader)
                1 -> titulo = this.nullableStringAdapter.fromJson(reader)
                2 -> urlImagenBackground = this.nullableStringAdapter.fromJson(reader)
                3 -> urlImagenProducto = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FeatureProductsResponseDTO(
            idClasificacion = idClasificacion,
            titulo = titulo,
            urlImagenBackground = urlImagenBackground,
            urlImagenProducto = urlImagenProducto,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FeatureProductsResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("IdClasificacion")
        this.nullableIntAdapter.toJson(writer, value_.idClasificacion)
        writer.name("Titulo")
        this.nullableStringAdapter.toJson(writer, value_.titulo)
        writer.name("UrlImagenBackground")
        this.nullableStringAdapter.toJson(writer, value_.urlImagenBackground)
        writer.name("UrlImagenProducto")
        this.nullableStringAdapter.toJson(writer, value_.urlImagenProducto)
        writer.endObject()
    }
}
